/*
 * Parameterless marker annotation whose runtime retention lets reflection detect it.
 */
package app.annotations2

@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class RealTimeData
