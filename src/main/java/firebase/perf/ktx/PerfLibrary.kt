package firebase.perf.ktx

/** Name of the performance KTX library. */
internal const val LIBRARY_NAME: String = "fire-perf-ktx"
