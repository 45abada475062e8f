/*
 * Catalog item for a dated performance at a venue, adding venue name, city and state and optional
 * start and end times to ContainerItem. It travels between Android components as a Parcelable.
 * writeToParcel appends its fields after the parent's, and the Parcel constructor reads them back
 * in that same order, with -1 standing for a missing time.
 */
package app.catalog2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Event extends ContainerItem {
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
    /**
     * Protected, so Show can read the venue fields directly; startTime and endTime may be null.
     */
    protected final String venueName, venueCity, venueState;
    private final Date startTime, endTime;

    public Event(String id, String itemUrl, String imageUrl, String videoPreviewUrl, String containerTitle, String preContainerId, String nextContainerId, String info, String altInfo, Date date, String artist, boolean preorder, Date startTime, Date endTime, String venueName, String venueCity, String venueState, String releasedYear) {
        super(id, itemUrl, imageUrl, videoPreviewUrl, containerTitle, preContainerId, nextContainerId, info, altInfo, date, artist, preorder, releasedYear);
        this.startTime = startTime;
        this.endTime = endTime;
        this.venueName = venueName;
        this.venueCity = venueCity;
        this.venueState = venueState;
    }

    /**
     * Must read in exactly the order writeToParcel writes: parent fields first, then city, state,
     * name, start, end. Reordering either side shifts every later value.
     */
    protected Event(Parcel in) {
        super(in);
        this.venueCity = in.readString();
        this.venueState = in.readString();
        this.venueName = in.readString();
        long tmpStartTime = in.readLong();
        this.startTime = tmpStartTime == -1 ? null : new Date(tmpStartTime);
        long tmpEndTime = in.readLong();
        this.endTime = tmpEndTime != -1 ? new Date(tmpEndTime) : null;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public Date getStartTime() {
        return startTime;
    }

    public String getVenueCity() {
        return venueCity;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getVenueState() {
        return venueState;
    }

    /**
     * Every Event counts as a show; Show narrows this to non-album items.
     */
    @Override
    public boolean isShow() {
        return true;
    }

    public Date getEndTime() {
        return endTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.venueCity);
        dest.writeString(this.venueState);
        dest.writeString(this.venueName);
        dest.writeLong(this.startTime != null ? this.startTime.getTime() : -1);
        dest.writeLong(this.endTime != null ? this.endTime.getTime() : -1);
    }
}
