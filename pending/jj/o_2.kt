@file:JvmName("o_2")

package jj

import android.content.Context
import java.util.concurrent.Executor
import app.deferred.m0_2
import app.deferred.y1_2
import yj.f0_2
import yj.v_2

fun d_2.a(name: String): g_2 {
    return g_2.q(name)
}

fun d_2.c(): g_2 {
    return g_2.p()
}

fun d_2.d(): p_2 {
    // Returns the options of the instance that c() returns.
    return d_2.c().s()
}

/**
 * Can return null, unlike f and g, whose return type is non-null.
 */
fun d_2.e(context: Context): g_2? {
    return g_2.x(context)
}

fun d_2.f(context: Context, options: p_2): g_2 {
    return g_2.y(context, options)
}

fun d_2.g(
    context: Context,
    options: p_2,
    name: String,
): g_2 {
    return g_2.z(context, options, name)
}

/**
 * T qualifies both the m0_2 produced and the Executor it reads.
 */
private inline fun <reified T : Annotation> b(): yj.g_2<m0_2> {
    return yj.g_2.h(f0_2.a(T::class.java, m0_2::class.java))
        .b(v_2.m(f0_2.a(T::class.java, Executor::class.java)))
        .f { i -> y1_2.c(i.j(f0_2.a(T::class.java, Executor::class.java))) }
        .d()
}
