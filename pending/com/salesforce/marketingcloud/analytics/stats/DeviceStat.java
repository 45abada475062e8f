/*
 * Holds one device stat: an integer code, a start timestamp, a PlayableItem event, a finished flag
 * and an optional row id. One factory takes a row id and the other leaves it null. finishEvent
 * works out the whole seconds from the start timestamp to a given time, writes that duration into
 * the event and marks the stat finished.
 */
package com.salesforce.marketingcloud.analytics.stats;

import androidx.annotation.NonNull;

import com.salesforce.marketingcloud.Logger;

import java.util.Date;

import annotations.ConnectionCallbacks;
import annotations.Internal;
import androidx.annotation.Nullable;

import org.json.JSONException;

@ConnectionCallbacks(ConnectionCallbacks.Scope.LIBRARY)
public class DeviceStat {
    public static final int STAT_TYPE_100 = 100;
    public static final int STAT_TYPE_101 = 101;
    public static final int STAT_TYPE_102 = 102;
    public static final int STAT_TYPE_103 = 103;
    public static final int STAT_TYPE_104 = 104;
    public static final int STAT_TYPE_105 = 105;
    public static final int STAT_TYPE_106 = 106;
    public static final int STAT_TYPE_107 = 107;

    /**
     * Boxed so that null can mark a stat built without a row id.
     */
    private Integer rowId;
    private int code;
    private Date timestamp;
    @Internal PlayableItem event;
    private boolean finished;

    private DeviceStat(Integer rowId, int code, Date timestamp, PlayableItem event, boolean finished) {
        this.rowId = rowId;
        this.code = code;
        this.timestamp = timestamp;
        this.event = event;
        this.finished = finished;
    }

    /**
     * The int row id is autoboxed, so stats from this factory always return a non-null getRowId.
     */
    @NonNull public static DeviceStat create(int rowId, int code, @NonNull Date timestamp, @NonNull PlayableItem event, boolean finished) {
        return new DeviceStat(rowId, code, timestamp, event, finished);
    }

    @NonNull public static DeviceStat create(int code, @NonNull Date timestamp, @NonNull PlayableItem event, boolean finished) {
        return new DeviceStat(null, code, timestamp, event, finished);
    }

    @NonNull public Date getTimestamp() {
        return timestamp;
    }

    public void finishEvent(@NonNull Date now) {

        // Elapsed time in whole seconds, never less than one.
        int duration = (int) ((now.getTime() - timestamp.getTime()) / 1000d);
        // If under a second has passed (400 ms gives 0) or now is not after the timestamp, the
        // duration becomes 1. For example, 2,700 ms truncates to 2.
        if (duration <= 0) {
            duration = 1;
        }

        try {
            event.setDuration(duration);
            // Set only after setDuration returns, so a JSONException leaves the stat unfinished.
            finished = true;
        } catch (JSONException e) {
            Logger.error(StatsLogTags.TAG, e, "Unable to finalize event [%d]", code);
        }
    }

    @ConnectionCallbacks(ConnectionCallbacks.Scope.TESTS)
    public void setFinished(boolean finished) {
        // Changes only the flag and leaves the event's duration untouched.
        this.finished = finished;
    }

    @Nullable public Integer getRowId() {
        return rowId;
    }

    @NonNull public PlayableItem getEvent() {
        return event;
    }

    public int getCode() {
        return code;
    }

    public boolean isFinished() {
        return finished;
    }
}
