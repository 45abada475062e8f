/*
 * Empty object that the Firebase extension functions in o_2 extend.
 */
package jj

object d_2
