/*
 * Value holder implementing LoginModel; equals, hashCode and copy are generated from its four
 * fields.
 */
package app.api.client

data class AuthRepositoryLoginModel(
    override val userId: String,
    override val isSubscriber: Boolean,
    override val isHifiSubscriber: Boolean,
    override val mayProceedOffline: Boolean
) : LoginModel
