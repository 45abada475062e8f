package messaging

import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the app's push service: on create, the service component fills its @Inject
 * fields (MessagingServiceInjector), then Firebase's service starts.
 */
abstract class BaseMessagingService : FirebaseMessagingService(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ServiceComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as MessagingServiceInjector).injectMessagingService(this)
        super.onCreate()
    }
}

/** Implemented by the service component: fills a push service's @Inject fields. */
interface MessagingServiceInjector {
    fun injectMessagingService(service: BaseMessagingService)
}
