package app.util

fun String.toUrl(): String =
    when {
        startsWith("http://") || startsWith("https://") -> this
        else -> "https://$this"
    }
