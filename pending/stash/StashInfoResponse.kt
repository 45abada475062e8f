package stash

import kn.c_2

/**
 * Both fields are non-null. No range is enforced on itemCount.
 */
data class StashInfoResponse(@c_2("userId") val userId: String, @c_2("itemCount") val itemCount: Int)
