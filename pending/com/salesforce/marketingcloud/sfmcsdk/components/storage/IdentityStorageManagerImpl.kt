/*
 * Saves identity records as rows in a SQLite table, encrypting each identity field and a JSON form
 * of the attributes through the EncryptionManager before writing. Reads take the row with the
 * newest timestamp, decrypt its fields, rebuild the attributes map and fall back to an all-null
 * record when nothing is stored or loading fails. Encryption and decryption errors do not abort a
 * call; the affected value is kept as stored or plain text instead. The companion's table helpers
 * must have created the table before an instance is used, or the methods return the default record
 * or false.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.storage

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager
import com.salesforce.marketingcloud.sfmcsdk.components.identity.IdentityRecord
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.util.SFMCExtension.toMap
import org.json.JSONObject

/**
 * Implementation of IdentityStorageManager that persists identity attributes to a SQLite database
 * and encrypts sensitive fields (PII/user data) for security.
 */
internal class IdentityStorageManagerImpl(
    private val database: SQLiteDatabase,
    private val encryptionManager: EncryptionManager
) : IdentityStorageManager {

    /**
     * Read failures never reach the caller: a missing table, an empty table or an unreadable row
     * all give a record with null fields and an empty attributes map.
     */
    override fun getIdentity(): IdentityRecord =
        loadIdentityRecordFromDb() ?: createDefaultIdentityRecord()

    override fun saveIdentity(record: IdentityRecord): Boolean {
        return try {
            val values = putValues(record)
            // CONFLICT_REPLACE removes a row that clashes on a unique or primary key constraint
            // and then inserts; without a clash a new row is added, and reads still pick the
            // newest by timestamp.
            val result = insertOrReplace(values)

            // -1 is SQLite's failure result for the insert; exceptions from building the values or
            // from the database are caught below and also return false.
            if (result != -1L) {
                SdkLogger.Unified.d(TAG) { "Saved identity successfully" }
                true
            } else {
                SdkLogger.Unified.w(TAG) { "Failed to save identity" }
                false
            }
        } catch (e: Exception) {
            SdkLogger.Unified.e(TAG, e) { "Failed to save identity: ${e.message}" }
            false
        }
    }

    override fun clearIdentity(): Boolean {
        return try {
            // A null where clause removes every row, not just the newest identity; the count is
            // only logged.
            val deletedCount = deleteAllIdentities()
            SdkLogger.Unified.d(TAG) { "Cleared identity (deleted $deletedCount rows)" }
            true
        } catch (e: Exception) {
            SdkLogger.Unified.e(TAG, e) { "Failed to clear identity: ${e.message}" }
            false
        }
    }

    // region Database Helper Functions

    private fun loadIdentityRecordFromDb(): IdentityRecord? {
        // Both the query and the cursor parsing can throw; catching here turns either into null so
        // getIdentity falls back to the default record.
        return try {
            cursorToIdentityRecord(queryAllIdentities())
        } catch (e: Exception) {
            SdkLogger.Unified.w(TAG) { "Failed to load identity from database: ${e.message}" }
            null
        }
    }

    private fun deleteAllIdentities(): Int =
        database.delete(TABLE_NAME, null, null)

    private fun insertOrReplace(values: ContentValues): Long =
        database.insertWithOnConflict(
            TABLE_NAME,
            null,
            values,
            android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE
        )

    /**
     * Fetches every row sorted newest first; only the first is read, so older rows stay in the
     * table but are ignored.
     */
    private fun queryAllIdentities(): android.database.Cursor =
        database.query(
            TABLE_NAME,
            null, // All columns
            null, // No WHERE clause
            null, // No selection args
            null, // No GROUP BY
            null, // No HAVING
            "$COL_TIMESTAMP DESC" // Order by timestamp DESC to get most recent
        )

    private fun cursorToIdentityRecord(cursor: android.database.Cursor): IdentityRecord? =
        cursor.use { c ->
            if (c.count == 0) {
                null
            } else {
                try {
                    // Because of the query's ordering, this lands on the row with the largest
                    // timestamp.
                    c.moveToFirst()
                    // getColumnIndexOrThrow throws when a column is absent, which the outer catch
                    // turns into a null result for the whole record.
                    val encryptedProfileId =
                        c.getString(c.getColumnIndexOrThrow(COL_PROFILE_ID))
                    val encryptedPartyIdentificationName =
                        c.getString(c.getColumnIndexOrThrow(COL_PARTY_IDENTIFICATION_NAME))
                    val encryptedPartyIdentificationNumber =
                        c.getString(c.getColumnIndexOrThrow(COL_PARTY_IDENTIFICATION_NUMBER))
                    val encryptedPartyIdentificationType =
                        c.getString(c.getColumnIndexOrThrow(COL_PARTY_IDENTIFICATION_TYPE))

                    // Each field is decrypted on its own, so one failure leaves only that field as
                    // its stored text while the others still decrypt.
                    val profileId = decryptField("profileId", encryptedProfileId)
                    val partyIdentificationName =
                        decryptField("partyIdentificationName", encryptedPartyIdentificationName)
                    val partyIdentificationNumber = decryptField(
                        "partyIdentificationNumber",
                        encryptedPartyIdentificationNumber
                    )
                    val partyIdentificationType =
                        decryptField(
                            "partyIdentificationType",
                            encryptedPartyIdentificationType
                        )

                    val encryptedAttributesJson = c.getString(c.getColumnIndexOrThrow(COL_ATTRIBUTES))

                    // Decrypt and parse attributes JSON
                    val attributes: Map<String, String> = try {
                        val decryptedAttributesJson = encryptedAttributesJson?.let {
                            encryptionManager.decrypt(it)
                        }
                        decryptedAttributesJson?.let { json ->
                            JSONObject(json).toMap().mapValues { (_, value) ->
                                value.toString()
                            }
                        } ?: emptyMap()
                    } catch (e: Exception) {
                        SdkLogger.Unified.e(TAG, e) { "Failed to decrypt or parse attributes: ${e.message}, using empty attributes" }
                        emptyMap()
                    }

                    IdentityRecord(
                        profileId = profileId,
                        partyIdentificationName = partyIdentificationName,
                        partyIdentificationNumber = partyIdentificationNumber,
                        partyIdentificationType = partyIdentificationType,
                        attributes = attributes
                    )
                } catch (e: Exception) {
                    SdkLogger.Unified.w(TAG) { "Failed to parse identity from cursor: ${e.message}" }
                    null
                }
            }
        }

    /**
     * A null column stays null; if decryption fails the stored text is returned as is, which also
     * covers values that were written in plain text when encryption failed during save.
     */
    private fun decryptField(fieldName: String, value: String?): String? =
        value?.let {
            try {
                encryptionManager.decrypt(it)
            } catch (ex: Exception) {
                SdkLogger.Unified.e(TAG, ex) { "Failed to decrypt $fieldName, using encrypted value: ${ex.message}" }
                value
            }
        }

    private fun putValues(record: IdentityRecord) = ContentValues().apply {
        put(COL_PROFILE_ID, encryptField("profileId", record.profileId))
        put(COL_PARTY_IDENTIFICATION_NAME, encryptField("partyIdentificationName", record.partyIdentificationName))
        put(COL_PARTY_IDENTIFICATION_NUMBER, encryptField("partyIdentificationNumber", record.partyIdentificationNumber))
        put(COL_PARTY_IDENTIFICATION_TYPE, encryptField("partyIdentificationType", record.partyIdentificationType))
        // The read query sorts on this millisecond save time, so the latest save wins on load.
        put(COL_TIMESTAMP, System.currentTimeMillis())
        // Every row is stamped with CURRENT_VERSION, currently 1.
        put(COL_VERSION, CURRENT_VERSION)

        // Handle attributes serialization and encryption
        val attributesJson = if (record.attributes.isNotEmpty()) {
            JSONObject(record.attributes).toString()
        } else null
        val encryptedAttributes = attributesJson?.let { json ->
            try {
                encryptionManager.encrypt(json)
            } catch (e: Exception) {
                // The plain JSON is written instead, and on load the attributes decrypt step then
                // fails and the map comes back empty.
                SdkLogger.Unified.w(TAG) { "Failed to encrypt attributes, storing unencrypted: ${e.message}" }
                json
            }
        }
        put(COL_ATTRIBUTES, encryptedAttributes)
    }

    private fun createDefaultIdentityRecord(): IdentityRecord =
        IdentityRecord(
            profileId = null,
            partyIdentificationName = null,
            partyIdentificationNumber = null,
            partyIdentificationType = null,
            attributes = emptyMap()
        )

    /**
     * Null passes through as null; an encryption failure writes the plain value, which
     * decryptField returns unchanged if decrypting it fails.
     */
    private fun encryptField(fieldName: String, value: String?): String? =
        value?.let {
            try {
                encryptionManager.encrypt(it)
            } catch (ex: Exception) {
                SdkLogger.Unified.w(TAG) { "Failed to encrypt $fieldName, storing unencrypted: ${ex.message}" }
                it
            }
        }

    // end region

    internal companion object {
        private const val TAG = "IdentityStorageManagerImpl"

        const val TABLE_NAME = "identity_storage"

        // Column names

        // Basic identity fields
        const val COL_PROFILE_ID = "profile_id"
        const val COL_PARTY_IDENTIFICATION_NAME = "party_identification_name"
        const val COL_PARTY_IDENTIFICATION_NUMBER = "party_identification_number"
        const val COL_PARTY_IDENTIFICATION_TYPE = "party_identification_type"

        // Attributes field to store custom attributes as JSON
        const val COL_ATTRIBUTES = "attributes"

        // Metadata fields
        const val COL_TIMESTAMP = "timestamp"
        const val COL_VERSION = "version"

        // Current version
        const val CURRENT_VERSION = 1

        /**
         * IF EXISTS makes this do nothing when the table is absent; when it exists, every stored
         * identity is lost.
         */
        fun dropTable(database: SQLiteDatabase) {
            SdkLogger.Unified.d(TAG) { "Dropping $TABLE_NAME table" }
            database.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        }

        /**
         * Must run, or the table otherwise exist, before any instance method reads or writes.
         */
        fun initTable(database: SQLiteDatabase) {
            SdkLogger.Unified.d(TAG) { "Initializing $TABLE_NAME table" }
            database.execSQL(CREATE_TABLE_STATEMENT)
        }

        /**
         * Compiling a SELECT that names all seven columns fails if the table or any column is
         * missing, so the schema is checked without running a query; the statement is closed at
         * once and any failure returns false.
         */
        fun validateTable(database: SQLiteDatabase) =
            try {
                database.compileStatement("SELECT $COL_PROFILE_ID, $COL_PARTY_IDENTIFICATION_NAME, $COL_PARTY_IDENTIFICATION_NUMBER, $COL_PARTY_IDENTIFICATION_TYPE, $COL_ATTRIBUTES, $COL_TIMESTAMP, $COL_VERSION FROM $TABLE_NAME").close()
                true
            } catch (e: Exception) {
                SdkLogger.Unified.w(TAG) { "Table $TABLE_NAME is invalid: ${e.message}" }
                false
            }
    }
}
