/*
 * An r1_2 operation that calls queueSetItems with null items and 1 in the fifth position, where
 * y0_2 passes -1. The other arguments match y0_2.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

import castinternal.CastDeviceController;

final class z0_2 extends r1_2
{
	final JSONObject customData;
	final l_2 player;

	z0_2(l_2 player, com.google.android.gms.common.api.GoogleApiClient apiClient, JSONObject customData)
	{
		super(player, apiClient);
		this.player = player;
		this.customData = customData;
	}

	@Override
	protected final void doExecute(CastDeviceController controller) throws zzan
	{
		l_2.X(player).queueSetItems(getCallback(), 0, -1L, null, 1, false, null, customData);
	}
}
