package utils

/**
 * Joins the non-empty entries with ", "; null and empty entries are left out.
 */
fun List<String?>.join(): String = filterNot { it.isNullOrEmpty() }.joinToString(", ")
