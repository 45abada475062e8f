/*
 * Sends a message on a namespace through the CastDeviceController, passing itself as the pending
 * result. If the send throws IllegalArgumentException or IllegalStateException, the result fails
 * with status 2001 instead of the exception propagating.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import app.cast2.CastApiResultBase;
import castinternal.CastDeviceController;

final class v1_2 extends CastApiResultBase
{
	final String namespace;
	final String message;

	v1_2(zzm api, com.google.android.gms.common.api.GoogleApiClient apiClient, String namespace, String message)
	{
		super(apiClient);
		this.namespace = namespace;
		this.message = message;
	}

	@Override
	public final void onRequest(CastDeviceController controller) throws RemoteException
	{
		try
		{
			controller.sendMessage(namespace, message, this);
		}
		catch (IllegalArgumentException | IllegalStateException exception)
		{
			failPending(2001);
		}
	}
}
