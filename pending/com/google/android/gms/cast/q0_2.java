/*
 * Queues an operation that calls setActiveTrackIds on l_2.X(player) with the ids given at
 * construction. r1_2.onRequest runs doExecute under its lock and maps failures to status 2100.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzan;

import castinternal.CastDeviceController;

final class q0_2 extends r1_2
{
	final l_2 player;
	final long[] mediaIds;

	q0_2(l_2 player, com.google.android.gms.common.api.GoogleApiClient apiClient, long[] ids)
	{
		super(player, apiClient);
		this.player = player;
		mediaIds = ids;
	}

	@Override
	protected final void doExecute(CastDeviceController controller) throws zzan
	{
		// The ids array is passed as given, not copied here.
		l_2.X(player).setActiveTrackIds(getCallback(), mediaIds);
	}
}
