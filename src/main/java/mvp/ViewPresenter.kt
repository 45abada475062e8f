package mvp

/**
 * Presenter base of the fragment screens that take their presenter by injection: holds the
 * attached view and runs view actions only while one is attached.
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

    /** Runs [action] with the view when one is attached. */
    fun withView(action: (V) -> Unit) {
        view?.let(action)
    }
}
