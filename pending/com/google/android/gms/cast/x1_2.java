/*
 * Launches the application named by applicationId through controller.launchApplication with
 * caller-chosen LaunchOptions, passing itself as the result target. An IllegalStateException ends
 * the pending result with status 2001.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import castinternal.CastDeviceController;

final class x1_2 extends e2_2
{
	final String applicationId;
	final LaunchOptions options;

	x1_2(zzm api, com.google.android.gms.common.api.GoogleApiClient apiClient, String applicationId, LaunchOptions options)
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
			// Other exceptions, including RemoteException, propagate to the caller.
			failPending(2001);
		}
	}
}
