package start

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import app.di3.ConfigModule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import net.bravatec.livephish.R
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * The README's start command: runs the app under Robolectric against the stand-in server, from
 * the manifest's launcher activity on, and writes a PNG of each screen it opens (each bottom tab
 * of the main screen too) to the folder named by -Dstart.screens. Skipped without that setting.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {

    private var shot = 0

    @Test
    fun start() {
        val out = System.getProperty("start.screens")
        assumeTrue("run with -Dstart.screens=DIR", out != null)
        val dir = File(out!!).apply { mkdirs() }
        // Crashlytics hands an uncaught exception on to the default handler, or ends the JVM when
        // there is none (as in backend.BackendTest): a background thread that fails only here prints.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught on $thread"); e.printStackTrace() }
        }

        val server = StubServer().start()
        System.setProperty(ConfigModule.BACKEND_URL_SETTING, server.url)
        System.setProperty(ConfigModule.IMAGE_URL_SETTING, server.url)
        try {
            val app = RuntimeEnvironment.getApplication()
            // The device reaches the internet (Robolectric's default network lacks that
            // capability, and the app's connectivity monitor then shows each tab offline).
            home.online(true)
            // Firebase sessions' service comes from its library manifest, which is not merged
            // here: binding fails as it would without it (Robolectric otherwise binds it to null).
            shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
            val user = JsonParser.parseString(File("stubs/server/data/users.json").readText()).asJsonArray[0].asJsonObject
            app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                .putString("user_email", user["email"].asString)
                .putString("user_password", user["password"].asString)
                .commit()

            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                intent = settle(activity)
                write(dir, activity, type.simpleName)
                activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_panel)?.let { tabs ->
                    for (i in 0 until tabs.menu.size()) {
                        val item = tabs.menu.getItem(i)
                        tabs.selectedItemId = item.itemId
                        settle(activity)
                        write(dir, activity, "${type.simpleName}-${item.title}")
                    }
                }
            }
            println("start: screens written to ${dir.absolutePath}; server saw ${server.requests}")
        } finally {
            server.stop()
            System.clearProperty(ConfigModule.BACKEND_URL_SETTING)
            System.clearProperty(ConfigModule.IMAGE_URL_SETTING)
        }
    }

    /**
     * Runs the main looper, its clock too (so frames lay out what arrived), while background calls
     * answer; returns the next activity of the app started meanwhile. What the app asks of the
     * system (the notification permission, say) is printed, not followed.
     */
    private fun settle(activity: Activity): Intent? {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(activity).nextStartedActivity?.let {
                if (it.component?.packageName == activity.packageName) return it
                println("start: ${activity.javaClass.simpleName} asks the system: $it")
            }
            Thread.sleep(50)
        }
        return null
    }

    private fun write(dir: File, activity: Activity, name: String) {
        val root: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(dir, "%02d-%s.png".format(++shot, name.replace(Regex("[^A-Za-z0-9-]"), "_")))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: ${file.path}")
    }
}
