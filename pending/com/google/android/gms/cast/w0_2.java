/*
 * Queues removal of the queue items named by ids via queueRemoveItems on l_2.X(player).
 * r1_2.onRequest installs the client, runs doExecute under its lock and turns non-argument
 * failures into status 2100.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

import castinternal.CastDeviceController;

final class w0_2 extends r1_2
{
	final l_2 player;
	final int[] ids;
	final JSONObject customData;

	w0_2(l_2 player, com.google.android.gms.common.api.GoogleApiClient apiClient, int[] ids, JSONObject customData)
	{
		super(player, apiClient);
		this.player = player;
		this.ids = ids;
		this.customData = customData;
	}

	@Override
	protected final void doExecute(CastDeviceController controller) throws zzan
	{
		// ids and customData are forwarded unchanged with this operation's callback.
		l_2.X(player).queueRemoveItems(getCallback(), ids, customData);
	}
}
