package auth

/**
 * How the identity provider's page opens: on its sign-in form or on its sign-up form. The hint
 * goes out as acr_values and the flow name as ui_flow.
 */
enum class AuthEntry(private val idpHint: String?, private val uiFlowName: String?) {
    SignIn(null, "signin"),
    SignUp(null, "signup");

    fun toIdpHint(): String? = idpHint

    fun toUiFlowName(): String? = uiFlowName
}
