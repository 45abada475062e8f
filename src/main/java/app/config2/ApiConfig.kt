/*
 * Describes the server endpoint and credentials that API calls read.
 */
package app.config2

interface ApiConfig {

    val baseUrl: String

    val accountId: String

    val token: String

    val secret: String

}
