/*
 * Runs on a connected CastClientConnection. It first sends requestSetOptions with client.zza, then
 * requestDisconnect, then completes the task with a null result.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import castinternal.CastClientConnection;
import app.cast2.CastDeviceControllerProxy;

import clientcore.BaseClient;

import remotecall.RemoteCall;

import tasks.TaskResult;

public final class p_2 implements RemoteCall
{
	public final zzbt client;

	public p_2(zzbt client)
	{
		this.client = client;
	}

	@Override
	public final void accept(Object connection, Object task) throws RemoteException
	{
		zzbt client = this.client;
		BaseClient baseClient = (CastClientConnection) connection;
		TaskResult result = (TaskResult) task;
		((CastDeviceControllerProxy) baseClient.getService()).requestSetOptions(client.zza);
		((CastDeviceControllerProxy) baseClient.getService()).requestDisconnect();
		// The task is completed only after both service calls return. A RemoteException from
		// either one propagates and skips this step.
		result.setResult(null);
	}
}
