package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

import castinternal.CastDeviceController;

import app.connection.ClientSettings;
import clientcore.Preconditions;

final class u1_2 extends com.google.android.gms.common.api.Api.AbstractClientBuilder
{
	@Override
	public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failedListener)
	{
		Cast.CastOptions castOptions = (Cast.CastOptions) options;
		// Missing options fail here with this message, before any controller is built.
		Preconditions.checkNotNull(castOptions, "Setting the API options is required.");
		// Reads zza, zzd, zzb and zzc from the options; x_2 passes zza, zzd, zzc and zze to a different class.
		return new CastDeviceController(context, looper, settings, castOptions.zza, castOptions.zzd, castOptions.zzb, castOptions.zzc, connectionCallbacks, failedListener);
	}
}
