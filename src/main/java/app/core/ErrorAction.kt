package app.core

/**
 * A decision reflecting how to present an error message to the user.
 */
enum class ErrorAction {
    TOAST,
    ALERT_DIALOG,
    NONE,
    ERROR_VIEW,
    EXIT,
    UPGRADE
}
