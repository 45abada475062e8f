/*
 * Runs as a named background task that saves one device stat item through the storage's
 * addOrUpdate, passing the crypto helper along with it. Any exception from the write is caught and
 * logged with the item's type, so a failed save never reaches the code that scheduled the task.
 */
package com.salesforce.marketingcloud.analytics.stats;

import androidx.annotation.NonNull;

import com.salesforce.marketingcloud.MCLogger;
import com.salesforce.marketingcloud.analytics.AnalyticsManager;
import com.salesforce.marketingcloud.internal.NamedRunnable;
import com.salesforce.marketingcloud.storage.DeviceStatsStorage;
import com.salesforce.marketingcloud.util.Crypto;

public class AddDeviceStatAction extends NamedRunnable {

  @NonNull private final DeviceStatsStorage storage;
  @NonNull private final DeviceStatItem item;
  @NonNull private final Crypto crypto;

  public AddDeviceStatAction(@NonNull DeviceStatsStorage storage, @NonNull Crypto crypto, @NonNull DeviceStatItem item) {
    super("add_device_stat");
    this.storage = storage;
    this.crypto = crypto;
    this.item = item;
  }

  @Override protected void execute() {
    try {
      storage.addOrUpdate(item, crypto);
    } catch (Exception e) {
      // The type code is the only item detail in the log line, which lets a failed write be traced
      // to its event kind.
      MCLogger.e(AnalyticsManager.TAG, e, "Unable to record device stat [%d].", item.getType());
    }
  }
}
