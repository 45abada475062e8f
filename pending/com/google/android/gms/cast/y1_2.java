/*
 * Calls controller.joinApplication with the two stored strings and itself as the result target. An
 * IllegalStateException ends the pending result with status 2001 instead of propagating.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import castinternal.CastDeviceController;

import castmodel.ResultListener;

final class y1_2 extends e2_2
{
	final String namespace;
	final String message;

	y1_2(zzm api, com.google.android.gms.common.api.GoogleApiClient apiClient, String namespace, String message, ResultListener listener)
	{
		super(apiClient);
		this.namespace = namespace;
		this.message = message;
	}

	/**
	 * A RemoteException from the controller propagates to the caller.
	 */
	@Override
	public final void onRequest(CastDeviceController controller) throws RemoteException
	{
		try
		{
			// The third argument is always null; only IllegalStateException is turned into 2001.
			controller.joinApplication(namespace, message, null, this);
		}
		catch (IllegalStateException exception)
		{
			failPending(2001);
		}
	}
}
