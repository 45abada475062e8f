package stash

import kn.c_2

/**
 * orderId is nullable whatever hasAccess says, so check it separately.
 */
data class StashAccessResponse(@c_2("hasAccess") val hasAccess: Boolean, @c_2("orderId") val orderId: String?)
