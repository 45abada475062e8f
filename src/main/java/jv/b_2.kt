/*
 * Annotation carrying one a_2 cache mode, HASH_MAP unless another is given.
 */
package jv

annotation class b_2(val cache: a_2 = a_2.HASH_MAP)
