/*
 * Contract for supplying the ids of all listed containers.
 */
package policy

interface ContainerListing {
    fun getContainerIds(): List<String>
}
