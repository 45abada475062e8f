/*
 * Request built by l_2.F. Its D step ignores the connection and asks the client's channel for
 * status, passing E().
 */
package com.google.android.gms.cast;

import castinternal.CastClientConnection;

final class m1_2 extends r1_2 {
   final l_2 w;

   m1_2(final l_2 client, final com.google.android.gms.common.api.GoogleApiClient apiClient) {
      super(client, apiClient);
      this.w = client;
   }

   @Override
   protected final void D(final CastClientConnection connection) {
      l_2.X(this.w).requestStatus(this.E());
   }

}
