package app.markers

import mt.d_2

@d_2
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeVisibleHttpInterface
