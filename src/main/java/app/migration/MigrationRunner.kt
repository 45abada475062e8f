/*
 * Runs one of two storage migrations in answer to a confirm prompt. onConfirm runs
 * nukeLegacyMigration and onCancel runs userLoginMigration, and each runs only when that
 * migration's shouldMigrate returns true.
 */
package app.migration

import app.common.ConfirmListener
import migration.StorageMigration

class MigrationRunner(
    private val userLoginMigration: StorageMigration,
    private val nukeLegacyMigration: NukeLegacyStorageMigration,
) : ConfirmListener {

    override fun onConfirm() {
        val beforeCutoff: Boolean = nukeLegacyMigration.shouldMigrate()
        if (beforeCutoff) {
            nukeLegacyMigration.migrate()
        }
    }

    override fun onCancel() {
        val shouldMoveUserId: Boolean = userLoginMigration.shouldMigrate()
        if (shouldMoveUserId) {
            userLoginMigration.migrate()
        }
    }
}
