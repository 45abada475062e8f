package backend

import android.os.Looper
import app.di.component.BackendBindings
import app.di.component.SingletonC
import app.di3.ConfigModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.bravatec.livephish.LivePhishApplication
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Starts the stand-in server for each test and points the app's component at it. */
abstract class BackendTest {
    protected lateinit var server: StubServer

    @Before
    fun startServer() {
        // Crashlytics hands an uncaught exception on to the default handler, or ends the JVM when
        // there is none. Background threads that fail only here (Firebase sessions gets a null
        // binder from Robolectric; AppAuth refuses the stand-in's plain http) print instead.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught on $thread"); e.printStackTrace() }
        }
        // FileProvider keeps each authority's folders (a shared picture's cache folder) in a static map
        // for the process; each Robolectric test has folders of its own.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Robolectric drops the platform media router's process-wide state after each test, while an
        // earlier test's objects (a media router, a session's route) may still reach it and then
        // fail on the main thread; the new application's router state exists from the start, as in a process.
        RuntimeEnvironment.getApplication().getSystemService(android.content.Context.MEDIA_ROUTER_SERVICE)
        server = StubServer().start()
        System.setProperty(ConfigModule.BACKEND_URL_SETTING, server.url)
        System.setProperty(ConfigModule.IMAGE_URL_SETTING, server.url)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ConfigModule.BACKEND_URL_SETTING)
        System.clearProperty(ConfigModule.IMAGE_URL_SETTING)
    }

    protected fun backend(): BackendBindings =
        ((RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC).backend

    /** Runs [block] off the main thread while the main looper keeps running what it posts. */
    protected fun <T> await(block: suspend () -> T): T {
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { job.await() }
    }
}
