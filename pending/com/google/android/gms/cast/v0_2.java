/*
 * An r1_2 operation that calls queueSetItems on l_2.X(player) with the stored items and
 * customData. It passes start index 0 and fixed values 0, -1L, false and null, and reports through
 * getCallback.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

import castinternal.CastDeviceController;

final class v0_2 extends r1_2
{
	final MediaQueueItem[] items;
	final JSONObject customData;
	final l_2 player;

	v0_2(l_2 player, com.google.android.gms.common.api.GoogleApiClient apiClient, MediaQueueItem[] items, JSONObject customData)
	{
		super(player, apiClient);
		this.player = player;
		this.items = items;
		this.customData = customData;
	}

	@Override
	protected final void doExecute(CastDeviceController controller) throws zzan
	{
		l_2.X(player).queueSetItems(getCallback(), 0, -1L, items, 0, false, null, customData);
	}
}
