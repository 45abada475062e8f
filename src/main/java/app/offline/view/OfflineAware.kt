package app.offline.view

/** A screen that works offline by itself: while it is on top, the offline bar stays hidden. */
interface OfflineAware
