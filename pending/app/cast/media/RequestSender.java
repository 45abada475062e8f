/*
 * Issues request ids and sends string messages through the zzr session set by setSession. A send
 * with no session throws, and a failed send reports its request id back to the client's service
 * through FailureCallback.
 */
package app.cast.media;

import androidx.annotation.Nullable;
import app.cast2.MessageSender;
import app.cast2.RequestIds;
import com.google.android.gms.cast.zzr;

import java.util.concurrent.atomic.AtomicLong;

final class RequestSender implements MessageSender {
    final RemoteMediaClient client;
    private final AtomicLong requestCounter;
    @Nullable
    private zzr session;

    /**
     * For a base id of 0x12345, the low 16 bits are 0x2345, which is 9029, so the first id handed
     * out is 90,290,000.
     */
    public RequestSender(RemoteMediaClient remoteMediaClient) {
        this.client = remoteMediaClient;
        // request ids start at a multiple of 10000 taken from the low 16 bits of the base id
        this.requestCounter = new AtomicLong((RequestIds.getBaseId() & 0xffffL) * 10000L);
    }

    @Override
    public final long nextRequestId() {
        // getAndIncrement hands out each id once, even across threads.
        return this.requestCounter.getAndIncrement();
    }

    @Override
    public final void sendMessage(String str, String str2, long j, @Nullable String str3) {
        zzr castSession = this.session;
        if (castSession == null) {
            throw new IllegalStateException("Device is not connected");
        }
        // Only failure is observed; the request id j goes into the FailureCallback.
        castSession.zzh(str, str2).addOnFailureListener(new FailureCallback(this, j));
    }

    public final void setSession(@Nullable zzr castSession) {
        this.session = castSession;
    }
}
