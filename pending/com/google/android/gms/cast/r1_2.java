/*
 * Base class for operations that run against a CastDeviceController. onRequest locks on
 * l_2.Y(owner) and takes the client from a weak reference. It installs that client with
 * l_2.W(owner).setApiClient, runs the subclass's doExecute, and clears the client afterwards.
 * Subclasses report through getCallback, whose p1_2 sets this operation's result.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.zzan;
import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

import castinternal.CastDeviceController;
import app.cast2.CastOperation;
import app.cast2.StatusCallback;

import markers.ClassMarker;

import result.ApiResult;

@ClassMarker
abstract class r1_2 extends CastOperation
{
	private StatusCallback callback;
	final l_2 owner;
	/**
	 * Held weakly. If the client has been collected by the time onRequest runs, the operation ends
	 * with status 2100.
	 */
	protected final WeakReference<com.google.android.gms.common.api.GoogleApiClient> clientRef;

	r1_2(l_2 owner, com.google.android.gms.common.api.GoogleApiClient clientRef)
	{
		super(clientRef);
		this.owner = owner;
		this.clientRef = new WeakReference<>(clientRef);
	}

	abstract void doExecute(CastDeviceController controller) throws zzan;

	protected final StatusCallback getCallback()
	{
		// Created lazily once per operation, so repeated calls return the same callback instance.
		if (callback == null)
		{
			callback = new p1_2(this);
		}
		return callback;
	}

	@Override
	public final ApiResult createFailedResult(Status status)
	{
		return new q1_2(this, status);
	}

	@Override
	protected final void onRequest(com.google.android.gms.common.api.Api.AnyClient controller) throws RemoteException
	{
		CastDeviceController castDeviceController = (CastDeviceController) controller;
		synchronized (l_2.Y(owner))
		{
			com.google.android.gms.common.api.GoogleApiClient apiClient = clientRef.get();
			if (apiClient == null)
			{
				setResult(new q1_2(this, new Status(2100)));
				return;
			}
			// The shared sender uses this client only while the request runs
			l_2.W(owner).setApiClient(apiClient);
			try
			{
				doExecute(castDeviceController);
			}
			catch (IllegalArgumentException exception)
			{
				// IllegalArgumentException is rethrown to the caller, while every other Throwable,
				// zzan included, becomes a 2100 status result.
				throw exception;
			}
			catch (Throwable exception)
			{
				setResult(new q1_2(this, new Status(2100)));
			}
			finally
			{
				// Runs even when the exception is rethrown, so the client never stays installed
				// after this request.
				l_2.W(owner).setApiClient(null);
			}
		}
	}
}
