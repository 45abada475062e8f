/*
 * Gives the d_2 object extension functions that pass straight through to FirebaseApp's static
 * lookup and initialization calls, and the file compiles to the JVM class o_2. A private helper
 * builds a Firebase component that turns the Executor qualified by an annotation into a
 * CoroutineDispatcher.
 */
@file:JvmName("o_2")

package jj

import android.content.Context
import java.util.concurrent.Executor
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.Component
import com.google.firebase.components.Dependency
import com.google.firebase.components.Qualified
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

fun d_2.a(name: String): FirebaseApp {
    return FirebaseApp.getInstance(name)
}

fun d_2.c(): FirebaseApp {
    return FirebaseApp.getInstance()
}

fun d_2.d(): FirebaseOptions {
    // Reads the options of the default app, so it fails whenever c() fails because no default app
    // is initialized.
    return d_2.c().getOptions()
}

fun d_2.e(context: Context): FirebaseApp? {
    // The result is nullable because initializeApp returns null when no default options can be
    // loaded from resources.
    return FirebaseApp.initializeApp(context)
}

fun d_2.f(context: Context, options: FirebaseOptions): FirebaseApp {
    return FirebaseApp.initializeApp(context, options)
}

fun d_2.g(
    context: Context,
    options: FirebaseOptions,
    name: String,
): FirebaseApp {
    return FirebaseApp.initializeApp(context, options, name)
}

/**
 * T qualifies both the CoroutineDispatcher produced and the Executor it reads.
 */
private inline fun <reified T : Annotation> b(): Component<CoroutineDispatcher> {
    return Component.builder(Qualified.qualified(T::class.java, CoroutineDispatcher::class.java))
        .add(Dependency.required(Qualified.qualified(T::class.java, Executor::class.java)))
        .factory { i -> i.get(Qualified.qualified(T::class.java, Executor::class.java)).asCoroutineDispatcher() }
        .build()
}
