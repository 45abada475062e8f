/*
 * An r1_2 operation that calls queueSetItems with null items and -1 in the fifth position, where
 * v0_2 passes items and 0. The other arguments match v0_2.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

import castinternal.CastDeviceController;

final class y0_2 extends r1_2
{
	final JSONObject customData;
	final l_2 player;

	y0_2(l_2 player, com.google.android.gms.common.api.GoogleApiClient apiClient, JSONObject customData)
	{
		super(player, apiClient);
		this.player = player;
		this.customData = customData;
	}

	@Override
	protected final void doExecute(CastDeviceController controller) throws zzan
	{
		l_2.X(player).queueSetItems(getCallback(), 0, -1L, null, -1, false, null, customData);
	}
}
