/*
 * Declares a source that exposes a list of legacy Migration objects.
 */
package app.db2

interface MigrationProvider {
    val migrations: List<Migration>
}
