package com.google.android.gms.cast;

import android.os.RemoteException;

import castinternal.CastDeviceController;

final class w1_2 extends e2_2
{
	final String applicationId;

	w1_2(zzm api, com.google.android.gms.common.api.GoogleApiClient apiClient, String applicationId)
	{
		super(apiClient);
		this.applicationId = applicationId;
	}

	@Override
	public final void onRequest(CastDeviceController controller) throws RemoteException
	{
		try
		{
			String applicationId = this.applicationId;
			// A fresh options object is built on each launch with setRelaunchIfRunning(false); caller options are
			// not taken.
			LaunchOptions options = new LaunchOptions();
			options.setRelaunchIfRunning(false);
			controller.launchApplication(applicationId, options, this);
		}
		catch (IllegalStateException exception)
		{
			// Only IllegalStateException maps to 2001; other runtime errors propagate.
			failPending(2001);
		}
	}
}
