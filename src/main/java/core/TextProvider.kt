package core

/**
 * Both values are non-null strings, so implementers must always supply a user id and a user GUID.
 */
interface TextProvider {
    val userId: String
    val userGuid: String
}
