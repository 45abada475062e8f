/*
 * Single-method callback. Declaring it as a fun interface lets Kotlin callers pass a lambda.
 */
package app.util2

fun interface ValueConsumer<T> {
    fun accept(value: T)
}
