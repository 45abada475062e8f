package mvp

/** Drives one view: attached when the screen is created, detached when it is destroyed. */
interface MvpPresenter<V : MvpView> {
    fun attachView(view: V)

    fun detachView()
}
