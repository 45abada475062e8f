@file:JvmName("ApiLevel")

package app.meta

import kotlin.SinceKotlin

/** Empty marker function declared as available since Kotlin 1.6. */
@SinceKotlin("1.6")
fun placeholder() {
}
