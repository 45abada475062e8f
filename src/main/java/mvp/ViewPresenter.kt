package mvp

import android.os.Handler
import android.os.Looper

/**
 * Presenter base of the fragment screens that take their presenter by injection: holds the
 * attached view and runs view actions on the main thread, only while one is attached (billing
 * events arrive on background threads).
 */
abstract class ViewPresenter<V : MvpView> : MvpPresenter<V> {
    @Volatile
    var view: V? = null
        private set

    override fun attachView(view: V) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs [action] with the view when one is attached, on the main thread. */
    fun withView(action: (V) -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) view?.let(action)
        else mainHandler.post { view?.let(action) }
    }
}
