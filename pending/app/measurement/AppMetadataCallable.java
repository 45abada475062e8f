/*
 * Each call wraps a new zzhi, built from the stored zzhg and app id, in a zzx named
 * "internal.appMetadata".
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzhg;
import com.google.android.gms.measurement.internal.zzhi;

import java.util.concurrent.Callable;

import com.google.android.gms.internal.measurement.zzx;

public final class AppMetadataCallable implements Callable {
    private String appId;
    private zzhg metadataSource;

    public AppMetadataCallable(zzhg metadataSource, String appId) {
        this.metadataSource = metadataSource;
        this.appId = appId;
    }

    @Override
    public final Object call() {
        zzhg source = metadataSource;
        String id = appId;
        // Nothing is cached, so every call returns new objects built from the fields as they are
        // at that moment.
        return new zzx("internal.appMetadata", new zzhi(source, id));
    }
}
