/*
 * Same four LoginModel fields, but as a distinct data class it never equals an
 * AuthRepositoryLoginModel.
 */
package app.api.client

data class AuthRepositoryOfflineLoginModel(
    override val userId: String,
    override val isSubscriber: Boolean,
    override val isHifiSubscriber: Boolean,
    override val mayProceedOffline: Boolean
) : LoginModel
