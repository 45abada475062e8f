/*
 * Holds the outcome of connecting to a Cast application as an immutable value: the constructor
 * stores five values once, and each getter returns one of them unchanged.
 */
package app.cast2;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.common.api.Status;

import castapi.ApplicationMetadata;
import testing.VisibleForTesting;

/**
 * Implementation of {@link Cast.ApplicationConnectionResult}.
 */
@VisibleForTesting
public final class ApplicationMetadataResult implements Cast.ApplicationConnectionResult {

    private final Status status;
    private final ApplicationMetadata applicationMetadata;
    private final String sessionId;
    private final String applicationName;
    private final boolean singleZone;

    /**
     * No argument is checked, so null values are stored and later returned as given.
     */
    public ApplicationMetadataResult(Status status, ApplicationMetadata applicationMetadata, String sessionId,
            String applicationName, boolean singleZone) {
        this.status = status;
        this.applicationMetadata = applicationMetadata;
        this.sessionId = sessionId;
        this.applicationName = applicationName;
        this.singleZone = singleZone;
    }

    /**
     * The launched flag comes straight from the constructor's singleZone argument.
     */
    @Override
    public final boolean getWasLaunched() {
        return singleZone;
    }

    @Override
    public final ApplicationMetadata getApplicationMetadata() {
        return applicationMetadata;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    /**
     * The application status is the applicationName constructor argument, returned as is.
     */
    @Override
    public final String getApplicationStatus() {
        return this.applicationName;
    }
}
