@file:JvmName("AppName")

package util

import android.content.Context

/** The application's label as the launcher shows it. */
fun getAppName(context: Context): String =
    context.applicationInfo.loadLabel(context.packageManager).toString()
