package mvp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Fragment base of the MVP screens whose presenter is injected: attaches itself as the view once
 * its views exist and detaches when they are destroyed.
 */
abstract class MvpFragment<V : MvpView, P : MvpPresenter<V>> : Fragment(), MvpView {
    abstract var presenter: P

    /** The presenter this screen is attached to. */
    val attachedPresenter: P
        get() = presenter

    /** Whether the screen is still added to its activity. */
    open fun isActive(): Boolean = isAdded

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        presenter.attachView(this as V)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }
}
