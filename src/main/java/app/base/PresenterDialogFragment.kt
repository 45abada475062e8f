package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import mvp.MvpPresenter
import mvp.MvpView

/**
 * Dialog base of the MVP dialogs: creates its presenter when its views exist, attaches itself as
 * the view, and detaches when the views are destroyed.
 */
abstract class PresenterDialogFragment<V : MvpView, P : MvpPresenter<V>> : DialogFragment(), MvpView {

    /** The presenter while the views exist, else null. */
    var attachedPresenter: P? = null
        private set

    abstract fun createPresenter(): P

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        attachedPresenter = createPresenter().also { it.attachView(this as V) }
    }

    override fun onDestroyView() {
        attachedPresenter?.detachView()
        attachedPresenter = null
        super.onDestroyView()
    }
}
