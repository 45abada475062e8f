/*
 * Checks that each generated view binding of the app inflates its layout under Robolectric. The
 * lazily built bindings list scans the compiled binding classes of two packages.
 * everyBindingInflates calls each binding's inflate through reflection with one themed inflater,
 * and gathers every failure so that a single run reports them all. aMissingViewIsNamedByItsId
 * checks the text of the error that bind raises when a required view is absent.
 */
package net.bravatec.livephish

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every view binding of the app inflates its layout from the app's own resources and finds all its views. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    /**
     * Lazy, so the class-path scan runs only when a test first reads the list.
     */
    private val bindings: List<Class<*>> by lazy {
        listOf("app.databinding", "databinding").flatMap { pkg ->
            val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
            // Sorting keeps the failure report in a stable order, and the suffix filter drops
            // nested or synthetic class files.
            dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
                .map { Class.forName(pkg + "." + it.removeSuffix(".class")) }
        }.filter { ViewBinding::class.java.isAssignableFrom(it) && it.methods.any { m -> m.name == "inflate" } }
    }

    @Test
    fun everyBindingInflates() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        for (type in bindings) {
            try {
                // A layout whose root is <merge> inflates only into a parent.
                val binding = runCatching {
                    // If the three-argument overload does not exist, getMethod throws and
                    // getOrElse falls back to the two-argument one. Result.map, unlike
                    // mapCatching, lets an error thrown by inflate itself reach the catch below
                    // instead of starting the fallback.
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                }.map { it.invoke(null, inflater, FrameLayout(context), false) }
                    .getOrElse { type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(context)) } as ViewBinding
                assertNotNull(binding.root)
            } catch (e: Exception) {
                // Reflection wraps failures in InvocationTargetException, so the innermost cause
                // names the real problem.
                val cause = generateSequence(e as Throwable) { it.cause }.last()
                failures += "${type.simpleName}: $cause"
            }
        }
        // The joined failures are the assertion message, so a failing run lists every broken
        // binding.
        assertEquals(failures.joinToString("\n"), emptyList<String>(), failures)
        // A lower bound on the count, so that a wrong package path that finds few classes cannot
        // pass.
        assert(bindings.size >= 120) { "only ${bindings.size} bindings found" }
        // The rate prompt's binding only binds a layout its dialog inflates.
        databinding.RateAppBinding.bind(inflater.inflate(R.layout.rate_app, null))
    }

    @Test
    fun aMissingViewIsNamedByItsId() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val empty = FrameLayout(context).apply { addView(FrameLayout(context)) }
        val error = runCatching { app.databinding.TosActivityBinding.bind(empty) }.exceptionOrNull()
        // The message carries the full resource name of the missing id, not its number.
        assertEquals("Missing required view with ID: net.bravatec.livephish:id/toolbar", error?.message)
    }
}
