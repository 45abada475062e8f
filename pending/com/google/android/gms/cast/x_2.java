package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

import castinternal.CastClientConnection;

import app.connection.ClientSettings;
import clientcore.Preconditions;

final class x_2 extends com.google.android.gms.common.api.a_2.a_3
{
	@Override
	public final com.google.android.gms.common.api.a_2.f_2 c(Context context, Looper looper, ClientSettings settings, Object options, com.google.android.gms.common.api.c_2.b_2 connectionCallbacks, com.google.android.gms.common.api.c_2.c_3 failedListener)
	{
		c_2.c_3 castOptions = (c_2.c_3) options;
		// A null options object throws here with this message.
		Preconditions.checkNotNull(castOptions, "Setting the API options is required.");
		// Uses d, g, f and h from the options, differing from u1_2, which also passes e.
		return new CastClientConnection(context, looper, settings, castOptions.d, castOptions.g, castOptions.f, castOptions.h, connectionCallbacks, failedListener);
	}
}
