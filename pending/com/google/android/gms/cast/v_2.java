package com.google.android.gms.cast;

import android.os.RemoteException;

import castinternal.CastClientConnection;

import castmodel.ResultListener;

import remotecall.RemoteCall;

import tasks.TaskResult;

/**
 * A RemoteCall that stores a namespace and message and, once connected, hands them to client.zzG.
 * It also passes null as the third argument, along with the connection and the task to complete.
 */
public final class v_2 implements RemoteCall
{
	public final zzbt client;
	public final String namespace;
	public final String message;

	public v_2(zzbt client, String namespace, String message, ResultListener listener)
	{
		this.client = client;
		this.namespace = namespace;
		this.message = message;
	}

	@Override
	public final void accept(Object connection, Object task) throws RemoteException
	{
		// The generic connection and task arguments are cast here, so a call with other types
		// fails with ClassCastException.
		client.zzG(namespace, message, null, (CastClientConnection) connection, (TaskResult) task);
	}
}
