package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

import results.Response;
import results.ResponseCallback;

// Reports a failed request back to the media channel.
final class n1_2 implements ResponseCallback {
   /**
    * The callback that created this object. Its c field is the client whose channel receives
    * failures.
    */
   final o1_2 b;
   private final long a;

   n1_2(final o1_2 callback, final long requestId) {
      this.b = callback;
      this.a = requestId;
   }

   @Override
   public final void onResult(final Response response) {
      // The cast assumes the response is a Status. Any other Response type throws
      // ClassCastException.
      final Status status = (Status) response;
      // Only a status whose isSuccess() is false is reported. In that case the request id and getStatusCode() go to
      // the channel.
      if (!status.isSuccess()) {
         l_2.X(this.b.c).onRequestFailed(this.a, status.getStatusCode());
      }
   }
}
