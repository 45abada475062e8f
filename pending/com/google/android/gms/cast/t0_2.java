/*
 * An r1_2 operation whose doExecute calls queueUpdateItems on l_2.X(player). It passes the stored
 * items, index and customData, with the fixed values 0, -1 and -1L in between, and reports through
 * getCallback.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

import castinternal.CastDeviceController;

final class t0_2 extends r1_2
{
	final l_2 player;
	final MediaQueueItem[] items;
	final int index;
	final JSONObject customData;

	t0_2(l_2 player, com.google.android.gms.common.api.GoogleApiClient apiClient, MediaQueueItem[] items, int index, JSONObject customData)
	{
		super(player, apiClient);
		this.player = player;
		this.items = items;
		this.index = index;
		this.customData = customData;
	}

	@Override
	protected final void doExecute(CastDeviceController controller) throws zzan
	{
		l_2.X(player).queueUpdateItems(getCallback(), items, index, 0, -1, -1L, customData);
	}
}
