/*
 * Queues an update of one queue item through queueUpdateItems on l_2.X(player). The item, an
 * index, a position and custom JSON are captured at construction, and r1_2 handles the lock, the
 * client and the failure status.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzan;

import org.json.JSONObject;

import castinternal.CastDeviceController;

final class u0_2 extends r1_2
{
	final l_2 player;
	/**
	 * Holds a single item; the array that queueUpdateItems takes is made fresh in doExecute on
	 * each run.
	 */
	final MediaQueueItem item;
	final int index;
	final long position;
	final JSONObject customData;

	u0_2(l_2 player, com.google.android.gms.common.api.GoogleApiClient apiClient, MediaQueueItem item, int index, long position, JSONObject customData)
	{
        super(player, apiClient);
		this.player = player;
		this.item = item;
		this.index = index;
		this.position = position;
		this.customData = customData;
	}

	@Override
	protected final void doExecute(CastDeviceController controller) throws zzan
	{
		// The single item is wrapped in a one-element array; 0 and 0 are fixed, position comes
		// from the caller.
		l_2.X(player).queueUpdateItems(getCallback(), new MediaQueueItem[]{ item }, index, 0, 0, position, customData);
	}
}
