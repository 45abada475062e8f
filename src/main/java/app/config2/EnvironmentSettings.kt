/*
 * Holds the selected and default server environment; each enum entry carries a string key.
 */
package app.config2

interface EnvironmentSettings {

    var defaultEnvironment: Environment2
    var environment: Environment2

    fun clear()

    enum class Environment2(val key: String) {

        Production("production"),
        Development("development"),
    }

}
