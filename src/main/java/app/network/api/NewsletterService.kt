/*
 * Posts the choice as a form body without waiting: enqueue runs the call on OkHttp's dispatcher
 * threads, so login returns at once and neither a failure nor a status code reaches the caller.
 */
package app.network.api

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

/** [LoginApi] over the backend's newsletter endpoint; the answer is only logged. */
class NewsletterService(private val client: OkHttpClient, private val baseUrl: String) : LoginApi {
    override fun login(email: String, brand: String, optIn: String, userId: String, platform: String) {
        val body = FormBody.Builder()
            .add("email", email).add("brand", brand).add("optIn", optIn).add("userId", userId).add("platform", platform)
            .build()
        // trimEnd drops every trailing slash of baseUrl, so a base of host/ or host// both give
        // host/api/v1/newsletter.
        val request = Request.Builder().url(baseUrl.trimEnd('/') + "/api/v1/newsletter").post(body).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = Timber.w(e, "newsletter choice not sent")

            // use closes the response, which OkHttp needs in order to release the connection.
            override fun onResponse(call: Call, response: Response) = response.use {
                Timber.d("newsletter choice sent: %d", it.code)
            }
        })
    }
}
