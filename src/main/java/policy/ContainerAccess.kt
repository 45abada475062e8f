/*
 * Maps a container id to its access level: none, read, or add.
 */
package policy

interface ContainerAccess {
    fun getAccessFor(containerId: String): AccessLevel
    enum class AccessLevel {
        NoAccess,
        Read,
        Add
    }
}
