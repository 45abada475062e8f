/*
 * Adds Byte and Short forms of and, or, xor and inv. Each one widens to Int, applies the Int
 * operation and truncates back, so inv of Byte 15 gives Int -16, which stays -16 (bits 11110000).
 * Being inline, the calls add no overhead.
 */
package app.compat

@SinceKotlin("1.1")
public inline fun Byte.and(other: Byte): Byte = this.toInt().and(other.toInt()).toByte()

@SinceKotlin("1.1")
public inline fun Byte.inv(): Byte = this.toInt().inv().toByte()

@SinceKotlin("1.1")
public inline fun Byte.or(other: Byte): Byte = this.toInt().or(other.toInt()).toByte()

@SinceKotlin("1.1")
public inline fun Byte.xor(other: Byte): Byte = this.toInt().xor(other.toInt()).toByte()


@SinceKotlin("1.1")
public inline fun Short.and(other: Short): Short = this.toInt().and(other.toInt()).toShort()

@SinceKotlin("1.1")
public inline fun Short.inv(): Short = this.toInt().inv().toShort()

@SinceKotlin("1.1")
public inline fun Short.or(other: Short): Short = this.toInt().or(other.toInt()).toShort()

@SinceKotlin("1.1")
public inline fun Short.xor(other: Short): Short = this.toInt().xor(other.toInt()).toShort()
