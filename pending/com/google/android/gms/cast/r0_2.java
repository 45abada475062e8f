/*
 * Queues an operation that forwards a CustomDataRequest to setCustomData on l_2.X(player). The
 * base r1_2 runs doExecute under its lock with the client installed, and results arrive through
 * the p1_2 callback.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzan;

import castinternal.CastDeviceController;

import castmodel.CustomDataRequest;

final class r0_2 extends r1_2
{
	final l_2 player;
	final CustomDataRequest request;

	r0_2(l_2 player, com.google.android.gms.common.api.GoogleApiClient apiClient, CustomDataRequest request)
	{
		super(player, apiClient);
		this.player = player;
		this.request = request;
	}

	@Override
	protected final void doExecute(CastDeviceController controller) throws zzan
	{
		// The request object is forwarded unchanged together with this operation's callback.
		l_2.X(player).setCustomData(getCallback(), request);
	}
}
