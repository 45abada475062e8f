package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

import castinternal.CastDeviceController;

import app.connection.ClientSettings;
import clientcore.Preconditions;

final class u1_2 extends com.google.android.gms.common.api.a_2.a_3
{
	@Override
	public final com.google.android.gms.common.api.a_2.f_2 c(Context context, Looper looper, ClientSettings settings, Object options, com.google.android.gms.common.api.c_2.b_2 connectionCallbacks, com.google.android.gms.common.api.c_2.c_3 failedListener)
	{
		c_2.c_3 castOptions = (c_2.c_3) options;
		// Missing options fail here with this message, before any controller is built.
		Preconditions.checkNotNull(castOptions, "Setting the API options is required.");
		// Reads d, g, e and f from the options; x_2 passes d, g, f and h to a different class.
		return new CastDeviceController(context, looper, settings, castOptions.d, castOptions.g, castOptions.e, castOptions.f, connectionCallbacks, failedListener);
	}
}
