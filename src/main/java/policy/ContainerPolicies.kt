/*
 * Returns, for a container id, a PolicyResult whose source is a String.
 */
package policy

interface ContainerPolicies {
    fun getPolicyForContainer(containerId: String): PolicyResult<String>
}
