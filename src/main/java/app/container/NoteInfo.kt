/*
 * Contract for an item that carries a single note as text.
 */
package app.container

interface NoteInfo {

    val note: String
}
