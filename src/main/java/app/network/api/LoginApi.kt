package app.network.api

/** Signs a new account up for the newsletter, or records that it declined. */
interface LoginApi {
    fun login(email: String, brand: String, optIn: String, userId: String, platform: String)
}
