/*
 * Queues a move of the queue items named by ids to a target index via queueMoveItems on
 * l_2.X(player). r1_2 wraps doExecute with its lock, client setup and the status 2100 mapping.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

import castinternal.CastDeviceController;

final class x0_2 extends r1_2
{
	final int[] ids;
	final int index;
	final JSONObject customData;
	final l_2 player;

	x0_2(l_2 player, com.google.android.gms.common.api.GoogleApiClient apiClient, int[] ids, int index, JSONObject customData)
	{
		super(player, apiClient);
		this.player = player;
		this.ids = ids;
		this.index = index;
		this.customData = customData;
	}

	@Override
	protected final void doExecute(CastDeviceController controller) throws zzan
	{
		// Forwards ids, the target index and customData unchanged.
		l_2.X(player).queueMoveItems(getCallback(), ids, index, customData);
	}
}
