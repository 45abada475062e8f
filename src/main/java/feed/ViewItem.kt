package feed

/** A sealed class representing items that are displayed in the user's Feed. */
sealed class ViewItem
