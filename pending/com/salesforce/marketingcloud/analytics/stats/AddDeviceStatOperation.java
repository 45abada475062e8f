/*
 * Runs as an SdkTask that records one device stat by handing the stat and the clock to the storage
 * manager's addDeviceStat. The storage, clock and stat are fixed at construction, and execute does
 * the single write.
 */
package com.salesforce.marketingcloud.analytics.stats;

import androidx.annotation.NonNull;

import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.analytics.AnalyticsManager;
import com.salesforce.marketingcloud.internal.SdkTask;
import com.salesforce.marketingcloud.storage.StorageManager;
import com.salesforce.marketingcloud.util.Clock;

import annotations.ConnectionCallbacks;

@ConnectionCallbacks(ConnectionCallbacks.Scope.LIBRARY)
public class AddDeviceStatOperation extends SdkTask {
	private final StorageManager storage;
	private final Clock clock;
	private final DeviceStat deviceStat;

	public AddDeviceStatOperation(@NonNull StorageManager storage,
								  @NonNull Clock clock,
								  @NonNull DeviceStat deviceStat) {
		super("add_device_stat");
		this.storage = storage;
		this.clock = clock;
		this.deviceStat = deviceStat;
	}

	@Override protected void execute() {
		try {
			storage.addDeviceStat(deviceStat, clock);
		} catch (Exception e) {
			// Any exception from storage is caught and logged with the stat's code instead of
			// being thrown, so a failed write only leaves a log entry.
			Logger.error(AnalyticsManager.TAG, e, "Unable to record device stat [%d].", deviceStat.getCode());
		}
	}
}
