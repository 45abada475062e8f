package mvp

/** A screen that a presenter drives. */
interface MvpView
