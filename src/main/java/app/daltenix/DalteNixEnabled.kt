/*
 * Dagger qualifier marking the Boolean that selects the concurrent-playback strategy.
 */
package app.daltenix

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
@MustBeDocumented
annotation class DalteNixEnabled
