/*
 * Relays leave, launch and join requests from the owning CastSessionImpl to its client, and passes
 * status codes back to the owner. Each request method reads the owner's client and does nothing
 * when it is null. Otherwise it casts the client to zzbt and submits a TaskApiCall through
 * doWrite, tagged with a numeric method key. Launch and join attach completion listeners that are
 * given this object, while leave attaches none.
 */
package cast.framework;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.zzr;
import com.google.android.gms.cast.zzbt;
import com.google.android.gms.cast.v_2;
import com.google.android.gms.common.api.internal.TaskApiCall;

import apicall.ClientCall;
import castclient.CastServiceClient;
import tasks.TaskResult;

final class SessionCallbacks
extends CallbackBase {
    final CastSessionImpl owner;

    SessionCallbacks(CastSessionImpl castSessionImpl, ConnectionCallbacks unused) {
        super();
        this.owner = castSessionImpl;
    }

    @Override
    public final void leaveApplication(String string) {
        // With no client the request is dropped silently, so no task is created and no listener
        // runs.
        if (CastSessionImpl.getClient(this.owner) != null) {
            zzr client = CastSessionImpl.getClient(this.owner);
            TaskApiCall.Builder builder = TaskApiCall.builder();
            // Any zzr that is not a zzbt throws ClassCastException here.
            zzbt castClient = (zzbt)client;
            // Method key 8409 tags this call, and the returned task is not kept, so the result of
            // leaving is not observed here.
            castClient.doWrite(builder.run((ClientCall<CastServiceClient, TaskResult>) (serviceClient, taskResult) -> castClient.zzN(string, serviceClient, taskResult)).setMethodKey(8409).build());
        }
    }

    @Override
    public final void launchApplication(String string, LaunchOptions launchOptions) {
        if (CastSessionImpl.getClient(this.owner) != null) {
            zzr client = CastSessionImpl.getClient(this.owner);
            TaskApiCall.Builder builder = TaskApiCall.builder();
            zzbt castClient = (zzbt)client;
            // LaunchResultListener receives this object, which gives it access to owner when the
            // launch task completes.
            castClient.doWrite(builder.run((ClientCall<CastServiceClient, TaskResult>) (serviceClient, taskResult) -> castClient.zzH(string, launchOptions, serviceClient, taskResult)).setMethodKey(8406).build())
                    .addOnCompleteListener(new LaunchResultListener(this));
        }
    }

    @Override
    public final void setStatusCode(int n) {
        // No client is needed here because nothing is sent remotely, so the code goes straight to
        // the owner's static updateStatus.
        CastSessionImpl.updateStatus(this.owner, n);
    }

    @Override
    public final void joinApplication(String string, String string2) {
        if (CastSessionImpl.getClient(this.owner) != null) {
            zzr client = CastSessionImpl.getClient(this.owner);
            TaskApiCall.Builder builder = TaskApiCall.builder();
            zzbt castClient = (zzbt)client;
            // Join builds its call from v_2 instead of a lambda, passing the client, both strings
            // and null. It uses key 8407, and JoinResultListener gets this object.
            castClient.doWrite(builder.run(new v_2(castClient, string, string2, null)).setMethodKey(8407).build()).addOnCompleteListener(new JoinResultListener(this));
        }
    }
}
