package app.measurement;

import com.google.android.gms.measurement.internal.i5_2;
import com.google.android.gms.measurement.internal.k5_2;

import java.util.concurrent.Callable;

import zf.ob_2;

/**
 * Defers building the metadata object until call(). Each call creates a new instance from the
 * stored source and app id.
 */
public final class AppMetadataCallable implements Callable {
    private String appId;
    private i5_2 metadataSource;

    public AppMetadataCallable(i5_2 metadataSource, String appId) {
        this.metadataSource = metadataSource;
        this.appId = appId;
    }

    @Override
    public final Object call() {
        i5_2 source = metadataSource;
        String id = appId;
        return new ob_2("internal.appMetadata", new k5_2(source, id));
    }
}
