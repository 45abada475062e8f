/*
 * Extension shortcuts on Firebase that return the installations instance for the default app or
 * for a given FirebaseApp.
 */
package firebase.installations

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import firebase.installations.FirebaseInstallations

val Firebase.defaultInstallations: FirebaseInstallations
    get() = FirebaseInstallations.getInstance()

fun Firebase.getInstallationsForApp(app: FirebaseApp): FirebaseInstallations {
    return FirebaseInstallations.getInstance(app)
}
