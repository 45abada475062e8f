package app.measurement;

import com.google.android.gms.measurement.internal.qa_2;

import java.util.function.Function;

/**
 * Shared stateless instance. Input that is not a qa_2 throws ClassCastException.
 */
public final class EventValueExtractor implements Function {
    public static final EventValueExtractor instance = new EventValueExtractor();

    private EventValueExtractor() {}

    @Override
    public final Object apply(Object qa) { return ((qa_2) qa).e; }
}
