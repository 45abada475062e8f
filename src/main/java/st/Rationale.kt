package st

/** Records why a declaration is kept, in words. */
@Retention(AnnotationRetention.SOURCE)
annotation class Rationale(val message: String)
