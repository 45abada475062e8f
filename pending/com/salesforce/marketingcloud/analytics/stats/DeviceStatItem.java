/*
 * Holds one device analytics event: an optional database id, an integer type code, the event's
 * start date, its payload and a ready-to-send flag. New items come from create with a null id, and
 * stored ones come from fromDb with their row id. finalizeAnalytic later writes the elapsed
 * seconds into the payload and marks the item ready to send.
 */
package com.salesforce.marketingcloud.analytics.stats;

import androidx.annotation.NonNull;

import com.salesforce.marketingcloud.MCLogger;

import java.util.Date;

import org.json.JSONException;

public class DeviceStatItem {

  public static final int IAM_COMPLETED_EVENT = 100;
  public static final int IAM_DOWNLOADED_EVENT = 101;
  public static final int TRIGGER_EVENT = 102;
  public static final int VALIDATION_EVENT = 103;
  public static final int TRACK_DISPLAY_EVENT = 104;
  public static final int EVENT_TRACKED = 105;
  public static final int MSG_DEBUG_ANALYTICS_EVENT = 106;
  public static final int TELEMETRY_DATA_EVENT = 107;
  public static final int ADV_PUSH_CAROUSEL_CLICK = 110;
  public static final int ADV_PUSH_BTN_CLICK = 111;
  public static final int PUSH_DELIVERY_RECEIPT_EVENT = 112;

  private final Integer id;
  private final int type;
  private final Date eventDate;
  private boolean readyToSend;

  StatsEvent event;

  private DeviceStatItem(Integer id, int type, @NonNull Date eventDate, @NonNull StatsEvent event, boolean readyToSend) {
    this.id = id;
    this.type = type;
    this.eventDate = eventDate;
    this.event = event;
    this.readyToSend = readyToSend;
  }

  @NonNull
  public static DeviceStatItem create(int eventId, @NonNull Date eventDate, @NonNull StatsEvent event,
      boolean sendImmediately) {
    return new DeviceStatItem(null, eventId, eventDate, event, sendImmediately);
  }

  @NonNull
  public static DeviceStatItem fromDb(int id, int eventId, @NonNull Date eventDate, @NonNull StatsEvent event,
      boolean readyToSend) {
    return new DeviceStatItem(id, eventId, eventDate, event, readyToSend);
  }

  public void finalizeAnalytic(@NonNull Date endTime) {
    // Elapsed time is cut to whole seconds: a start at 10,000 ms and an end at 12,700 ms gives
    // 2.7, which the cast turns into 2.
    int diff = (int) ((endTime.getTime() - eventDate.getTime()) / 1000.0);
    // A result of zero or less, from an end under one second after the start or not after it at
    // all, is raised to 1, so the recorded time is at least one second.
    diff = diff > 0 ? diff : 1;

    try {
      // readyToSend turns true only when there is a payload and setTimeInApp succeeds; a
      // JSONException leaves the flag as it was.
      if (event != null) {
        event.setTimeInApp(diff);
        readyToSend = true;
      }
    } catch (JSONException e) {
      MCLogger.e(DeviceStats.TAG, e, "Unable to finalize event [%d]", type);
    }
  }

  @NonNull
  public Date getEventDate() {
    return eventDate;
  }

  public Integer getId() {
    return id;
  }

  @NonNull
  public StatsEvent getSyncEvent() {
    return event;
  }

  public int getType() {
    return type;
  }

  public boolean isReadyToSend() {
    return readyToSend;
  }

  public void setReadyToSend(boolean readyToSend) {
    this.readyToSend = readyToSend;
  }
}
