package com.google.android.gms.cast;

import android.os.RemoteException;

import castinternal.CastDeviceController;

final class x1_2 extends e2_2
{
	final String applicationId;
	final d_2 options;

	x1_2(c2_2 api, com.google.android.gms.common.api.c_2 apiClient, String applicationId, d_2 options)
	{
		super(apiClient);
		this.applicationId = applicationId;
		this.options = options;
	}

	@Override
	public final void onRequest(CastDeviceController controller) throws RemoteException
	{
		try
		{
			// Unlike w1_2, the caller's options object is passed through as given.
			controller.launchApplication(applicationId, options, this);
		}
		catch (IllegalStateException exception)
		{
			failPending(2001);
		}
	}
}
