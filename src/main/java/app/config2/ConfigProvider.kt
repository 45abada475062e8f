/*
 * Builds one ServerConfig lazily on first access and returns that same instance as both ApiConfig
 * and EnvironmentSettings.
 */
package app.config2

import android.content.Context

class ConfigProvider(
    private val context: Context,
) {

    val apiConfig: ApiConfig
        get() = configInstance

    val environmentSettings: EnvironmentSettings
        get() = configInstance

    private val configInstance: ServerConfig
        get() = this.configLazy.value

    private val configLazy: Lazy<ServerConfig> =
        lazy { ServerConfig(context) }

}
