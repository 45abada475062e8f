/*
 * Builds the CastClientConnection for the API from Cast.CastOptions. Missing options are rejected
 * through Preconditions with a message.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

import castinternal.CastClientConnection;

import app.connection.ClientSettings;
import clientcore.Preconditions;

final class x_2 extends com.google.android.gms.common.api.Api.AbstractClientBuilder
{
	@Override
	public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failedListener)
	{
		// Casting null succeeds, so the checkNotNull call on the next line is what rejects missing
		// options.
		Cast.CastOptions castOptions = (Cast.CastOptions) options;
		Preconditions.checkNotNull(castOptions, "Setting the API options is required.");
		// Uses zza, zzd, zzc and zze from the options, differing from u1_2, which also passes zzb.
		return new CastClientConnection(context, looper, settings, castOptions.zza, castOptions.zzd, castOptions.zzc, castOptions.zze, connectionCallbacks, failedListener);
	}
}
