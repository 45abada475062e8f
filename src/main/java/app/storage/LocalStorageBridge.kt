package app.storage

/**
 * The app's local storage as ServicesModule binds it; its one caller names only the type.
 */
interface LocalStorageBridge
