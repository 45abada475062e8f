package core

/**
 * Both values are non-null strings, so implementers must always supply a name and a description.
 */
interface TextProvider {
    val name: String
    val description: String
}
