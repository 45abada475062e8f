/*
 * Names the users table and its columns for DatabaseSchema.CREATE_USERS_TABLE, keyed by the
 * BaseColumns _id.
 */
package app.db

import android.provider.BaseColumns

object UserColumns: BaseColumns {
    const val TABLE_NAME = "users"
    const val COLUMN_ID: String = BaseColumns._ID
    const val COLUMN_LOGIN: String = "login"
    const val COLUMN_PASSWORD_HASH: String = "password_hash"
    const val COLUMN_LAST_LOGIN_TIME: String = "last_login_time"
}
