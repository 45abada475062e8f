/*
 * Room DAO that re-keys rows in three per-user tables from an email to a user id. For each table,
 * a count of rows already under the id decides whether an update relabels the email's rows or a
 * delete removes them. updateUserIdentifier runs the three count-then-write pairs inside one Room
 * transaction, so a failure in any step rolls back the earlier moves and deletes.
 */
package dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface UserDao {

    @Query("SELECT count(*) FROM user_playlist WHERE user = :userId")
    suspend fun countPlaylists(userId: String): Int

    /**
     * Rewrites only the user column, so the moved rows keep all their other values.
     */
    @Query("UPDATE user_playlist set user = :userId WHERE user = :email")
    suspend fun movePlaylists(email: String, userId: String)

    @Query("DELETE FROM user_playlist WHERE user = :email")
    suspend fun deletePlaylists(email: String)

    @Query("SELECT count(*) FROM user_show WHERE user = :userId")
    suspend fun countShows(userId: String): Int

    @Query("UPDATE user_show set user = :userId WHERE user = :email")
    suspend fun moveShows(email: String, userId: String)

    @Query("DELETE FROM user_show WHERE user = :email")
    suspend fun deleteShows(email: String)


    @Query("SELECT count(*) FROM user_track_business_model WHERE user = :userId")
    suspend fun countTracks(userId: String): Int

    @Query("UPDATE user_track_business_model set user = :userId WHERE user = :email")
    suspend fun moveTracks(email: String, userId: String)

    @Query("DELETE FROM user_track_business_model WHERE user = :email")
    suspend fun deleteTracks(email: String)


    // Rows stored under the email move to the user id only if that id has none yet; otherwise they are dropped.
    @Transaction
    suspend fun updateUserIdentifier(email: String, userId: String) {
        // Example: if the id already owns 2 playlists, the email's playlists are deleted rather
        // than merged; with 0, they are relabelled.
        if (countPlaylists(userId) == 0) {
            movePlaylists(email, userId)
        } else {
            deletePlaylists(email)
        }

        if (countShows(userId) == 0) {
            moveShows(email, userId)
        } else {
            deleteShows(email)
        }

        // Each table is decided by its own count, so tracks may move even when playlists and shows
        // were dropped.
        if (countTracks(userId) == 0) {
            moveTracks(email, userId)
        } else {
            deleteTracks(email)
        }
    }
}
