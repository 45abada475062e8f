package app.concurrent

// Carries only the SinceKotlin version marker.
@SinceKotlin("1.9")
fun markerVersion() {}
