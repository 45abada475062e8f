/*
 * Remote call that, once accepted, passes the stored applicationId and sessionId to client.zzJ.
 * The connection is cast to CastClientConnection and the task to TaskResult on the way.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import castinternal.CastClientConnection;

import remotecall.RemoteCall;

import tasks.TaskResult;

public final class w_2 implements RemoteCall
{
	public final zzbt client;
	public final String applicationId;
	public final String sessionId;

	public w_2(zzbt client, String value, String applicationId, String sessionId)
	{
		this.client = client;
		this.applicationId = applicationId;
		this.sessionId = sessionId;
	}

	/**
	 * A connection or task of another type fails here with ClassCastException before zzJ runs.
	 */
	@Override
	public final void accept(Object connection, Object task) throws RemoteException
	{
		// The first argument is always null; applicationId and sessionId are forwarded as given.
		client.zzJ(null, applicationId, sessionId, (CastClientConnection) connection, (TaskResult) task);
	}
}
