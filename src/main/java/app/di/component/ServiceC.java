package app.di.component;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;
import messaging.BaseMessagingService;
import messaging.MessagingServiceInjector;
import net.bravatec.analytics.marketing.MarketingFirebaseMessagingService;

/** One per Hilt service; the services' injector interfaces (PlaybackServiceInjector, ...) go here. */
public final class ServiceC implements ServiceComponent, GeneratedComponent,
        MessagingServiceInjector {

    final SingletonC singletonC;
    private Service service;

    ServiceC(SingletonC singletonC, Service service) {
        this.singletonC = singletonC;
        this.service = service;
    }

    final Provider<Service> serviceProvider = () -> this.service;

    // ---- service bindings and injectors of the parts ----

    /** The push service: its notifier and store come from the analytics bindings. */
    @Override
    public void injectMessagingService(BaseMessagingService service) {
        if (service instanceof MarketingFirebaseMessagingService) {
            MarketingFirebaseMessagingService marketing = (MarketingFirebaseMessagingService) service;
            marketing.notifier = singletonC.analytics.pushNotifier.get();
            marketing.marketingStore = singletonC.analytics.marketingStore.get();
        }
    }
}
