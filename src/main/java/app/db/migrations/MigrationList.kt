/*
 * Supplies the ordered list of schema migrations through MigrationProvider.
 */
package app.db.migrations

import app.db2.Migration
import app.db2.MigrationProvider

object MigrationList: MigrationProvider {
    /**
     * CreateInitialSchemaMigration comes first because the later ALTER statements need the tracks
     * and playlists tables it creates. Reordering the list could put an ALTER before its table
     * exists.
     */
    override val migrations: List<Migration> = listOf(
            CreateInitialSchemaMigration(),
            AddPlaylistsMetadataMigration(),
            AddTracksSummaryMigration(),
            AddTracksIsHlsMigration(),
            AddTracksHasSony360Migration(),
            AddPlaylistCreateDateMigration(),
            AddArtistIdMigration(),
            AddTracksDateCreatedMigration(),
            CreateIndexesMigration(),
            AddBusinessModelMigration()
    )
}
