/*
 * Implements ApiConfig and EnvironmentSettings in one class, so ConfigProvider can return the same
 * object under either interface. The base URL is read from app.di3.ConfigModule.backendUrl on each
 * access, not cached here.
 */
package app.config2

import android.content.Context
import app.config2.EnvironmentSettings.Environment2

internal class ServerConfig(context: Context) : ApiConfig, EnvironmentSettings {

    override val baseUrl get() = app.di3.ConfigModule.backendUrl

    override var environment: Environment2
        get() = Environment2.Production
        set(value) {}

    override var defaultEnvironment: Environment2
        get() = Environment2.Production
        set(value) {}

    override val accountId get() = ""

    override val token get() = ""

    override val secret = "SECRET_PLACEHOLDER"

    override fun clear() {
        //NOOP not implemented
    }
}
