package app.di.component;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;

/** One per Hilt service; the services' injector interfaces (PlaybackServiceInjector, ...) go here. */
public final class ServiceC implements ServiceComponent, GeneratedComponent {

    final SingletonC singletonC;
    private Service service;

    ServiceC(SingletonC singletonC, Service service) {
        this.singletonC = singletonC;
        this.service = service;
    }

    final Provider<Service> serviceProvider = () -> this.service;

    // ---- service bindings and injectors of the parts ----
}
