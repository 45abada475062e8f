/*
 * Carries the list of allowed package names as one value; the class does no checking of its own.
 */
package cast

data class SecurityConfig(val allowedPackages: List<String>)
