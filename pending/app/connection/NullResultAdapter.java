package app.connection;

/**
 * Adapter that always yields null.
 */
final class NullResultAdapter implements ResultAdapters.Adapter {
        /**
         * The status is ignored; every result adapts to null.
         */
        @Override
        public final Object adapt(se.n_2 status) {
            return null;
        }
    }
