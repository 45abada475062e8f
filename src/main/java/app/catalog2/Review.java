/*
 * Immutable review (reviewer name, date, text) that can be passed through a Parcel; Show carries a
 * list of these and parcels it with writeList.
 */
package app.catalog2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Review implements Parcelable {
    public static final Creator<Review> CREATOR = new Creator<Review>() {
        @Override
        public Review createFromParcel(Parcel source) {
            return new Review(source);
        }

        @Override
        public Review[] newArray(int size) {
            return new Review[size];
        }
    };
    private final String reviewerName;
    private final Date date;
    private final String text;

    public Review(String reviewerName, Date date, String text) {
        this.reviewerName = reviewerName;
        this.date = date;
        this.text = text;
    }

    /**
     * Reads in write order: name, the date as epoch milliseconds, then text. -1 is the marker
     * writeToParcel uses for a null date, so it comes back as null.
     */
    protected Review(Parcel in) {
        this.reviewerName = in.readString();
        long tempDate = in.readLong();
        this.date = tempDate == -1 ? null : new Date(tempDate);
        this.text = in.readString();
    }

    public Date getDate() {
        return date;
    }

    public String getReviewerName() {
        return reviewerName;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reviewerName);
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeString(this.text);
    }
}
