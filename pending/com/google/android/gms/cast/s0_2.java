/*
 * Queues an insert of queue items through queueInsertItemsAtPosition on l_2.X(player). It carries
 * the items, two ints, a long position and custom JSON captured at construction, while r1_2
 * supplies locking, client setup and the 2100 failure mapping.
 */
package com.google.android.gms.cast;

import org.json.JSONObject;

import castinternal.CastDeviceController;

final class s0_2 extends r1_2
{
	final l_2 player;
	/**
	 * The array is stored by reference, not copied.
	 */
	final MediaQueueItem[] items;
	final int itemIndex;
	final int itemCount;
	final long position;
	final JSONObject customData;

	s0_2(l_2 player, com.google.android.gms.common.api.GoogleApiClient apiClient, MediaQueueItem[] items, int itemIndex, int itemCount, long position, JSONObject customData)
	{
		super(player, apiClient);
		this.player = player;
		this.items = items;
		this.itemIndex = itemIndex;
		this.itemCount = itemCount;
		this.position = position;
		this.customData = customData;
	}

	@Override
	protected final void doExecute(CastDeviceController controller)
	{
		// All six values are forwarded unchanged; no bounds check on index or count happens here.
		l_2.X(player).queueInsertItemsAtPosition(getCallback(), items, itemIndex, itemCount, position, customData);
	}
}
