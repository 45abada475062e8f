/*
 * Adapts any Result, whatever its status, to null, so callers receive no value.
 */
package app.connection;

/**
 * Adapter that always yields null.
 */
final class NullResultAdapter implements ResultAdapters.Adapter {
        @Override
        public final Object adapt(com.google.android.gms.common.api.Result status) {
            return null;
        }
    }
