package app.offline.view

/** A screen that works offline: while it is on top, the offline bar stays hidden. */
interface OfflineAware
