/*
 * Three access kinds for a playlist: Subscription, Purchased or Free.
 */
package app.db.model

enum class PlaylistAccess {

    Subscription,
    Purchased,
    Free

}
