package app.download.qualifiers

import javax.inject.Qualifier

/**
 * Names one of the download data source factories (the upstream or the decrypting reader).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DataSourceName(val value: String)
