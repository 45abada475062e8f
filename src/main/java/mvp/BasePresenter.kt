package mvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

/**
 * Presenter base: holds the attached view, the Rx subscriptions and the coroutines it started;
 * detaching the view disposes and cancels them.
 */
abstract class BasePresenter<V : BaseView> : MvpPresenter<V>, CoroutineScope {
    private val job = SupervisorJob()
    private val disposables = CompositeDisposable()

    @Volatile
    var view: V? = null
        private set

    // The presenter's coroutines start on the main thread, where its view lives; the calls they
    // await (Retrofit's suspend functions and deferreds) leave it themselves.
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun attachView(view: V) {
        this.view = view
    }

    override fun detachView() {
        view = null
        disposables.clear()
        job.cancelChildren()
    }

    /** Called once the screen has built its views. */
    open fun onViewCreated() {}

    /** Runs [action] with the view when one is attached. */
    fun withView(action: (V) -> Unit) {
        view?.let(action)
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}
