/*
 * Base class for a message channel on one namespace. Messages and request ids go through an
 * attached MediaSink. With no sink attached, sending logs an error and drops the message, and id
 * generation returns 0. Attaching null calls onSinkDisconnected.
 */
package app.cast2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class MediaControlChannel {
    private final String namespace;
    private MediaSink mediaSink;
    protected final TaggedLogger logger;

    protected MediaControlChannel(String namespace, String tag, @Nullable String logPrefix) {
        // The namespace is validated before it is stored, so a channel never holds an unchecked
        // namespace.
        Validation.checkNamespace(namespace);
        this.namespace = namespace;
        this.logger = new TaggedLogger(tag);
        // The prefix is applied only when it is non-empty, so the log tag stays unchanged
        // otherwise.
        if (!TextUtils.isEmpty(logPrefix)) {
            logger.setTagPrefix(logPrefix);
        }
    }

    protected final long generateRequestId() {
        if (mediaSink == null) {
            logger.error("Attempt to generate requestId without a sink");
            // 0 signals that no sink is attached; callers cannot tell it apart from a real id of
            // 0.
            return 0L;
        }

        return mediaSink.nextRequestId();
    }

    public final String getNamespace() {
        return namespace;
    }

    public void onSinkDisconnected() {
        // Throws NullPointerException unless a subclass overrides it; attachSink(null) reaches
        // this method.
        throw null;
    }

    protected final void sendTextMessage(String message, long requestId, @Nullable String other) throws IllegalStateException {
        if (mediaSink == null) {
            logger.error("Attempt to send text message without a sink");
            return;
        }
        mediaSink.sendMessage(namespace, message, requestId, other);
    }

    public final void attachSink(MediaSink sink) {
        this.mediaSink = sink;
        // Clearing the sink runs the disconnect hook after the field is already null.
        if (sink == null) {
            onSinkDisconnected();
        }
    }
}
