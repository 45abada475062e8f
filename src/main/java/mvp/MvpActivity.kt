package mvp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base of the MVP screens: creates its presenter, attaches itself as the view in
 * onCreate and detaches it in onDestroy.
 */
abstract class MvpActivity<V : MvpView, P : MvpPresenter<V>> : AppCompatActivity(), MvpView {
    lateinit var presenter: P
        private set

    abstract fun createPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        @Suppress("UNCHECKED_CAST")
        presenter.attachView(this as V)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
