package app.measurement;

import com.google.android.gms.measurement.internal.zznk;

import java.util.function.Function;

/**
 * Shared stateless instance. Input that is not a zznk throws ClassCastException.
 */
public final class EventValueExtractor implements Function {
    public static final EventValueExtractor instance = new EventValueExtractor();

    private EventValueExtractor() {}

    @Override
    public final Object apply(Object qa) { return ((zznk) qa).zzb; }
}
