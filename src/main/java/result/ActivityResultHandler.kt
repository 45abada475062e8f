package result

import android.content.Intent
import sso.AuthorizationService

/** Hands an activity result to the identity provider's sign-in, which knows its request codes. */
class ActivityResultHandler(private val authorizationService: AuthorizationService) {
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        authorizationService.onActivityResult(requestCode, resultCode, data)
}
