/*
 * Artist choice in a stash, identified by name and id, sortable by name and passable through a
 * Parcel. ALL_ARTISTS is a singleton subclass whose isAllArtists returns true; every other
 * instance returns false.
 */
package app.catalog2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class StashArtist implements Parcelable, Comparable<StashArtist> {

    /**
     * Declared before ALL_ARTISTS so static initialization sets them first. Moved below it, the
     * sentinel would be built with a null name and id.
     */
    private static String DEFAULT_NAME = "All";
    private static String DEFAULT_ID = "0";
    public static final Creator<StashArtist> CREATOR = new Creator<StashArtist>() {
        @Override
        public StashArtist createFromParcel(Parcel source) {
            return new StashArtist(source);
        }

        @Override
        public StashArtist[] newArray(int size) {
            return new StashArtist[size];
        }
    };
    /**
     * An anonymous subclass, so equals, which compares getClass, never matches it against a plain
     * StashArtist named "All" with id "0". A Parcel round trip rebuilds a plain StashArtist
     * through CREATOR, which loses the override.
     */
    public static final StashArtist ALL_ARTISTS = new StashArtist(DEFAULT_NAME, DEFAULT_ID) {
        @Override
        public boolean isAllArtists() {
            return true;
        }
    };
    private final String artistName;
    private final String artistId;

    public StashArtist(String artistName, String artistId) {
        this.artistName = artistName;
        this.artistId = artistId;
    }

    protected StashArtist(Parcel in) {
        this.artistName = in.readString();
        this.artistId = in.readString();
    }

    /**
     * Orders by name with String.compareTo, so case matters and ids are ignored.
     */
    @Override
    public int compareTo(@NonNull StashArtist stashArtist) {
        return this.getArtistName().compareTo(stashArtist.getArtistName());
    }

    public String getArtistId() {
        return artistId;
    }

    public String getArtistName() {
        return artistName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StashArtist artist = (StashArtist) o;

        if (artistName != null ? !artistName.equals(artist.artistName) : artist.artistName != null)
            return false;
        return artistId != null ? artistId.equals(artist.artistId) : artist.artistId == null;

    }

    public boolean isAllArtists() {
        return false;
    }

    /**
     * Uses the same fields as equals, combined with the 31 multiplier, so equal artists get equal
     * hash codes.
     */
    @Override
    public int hashCode() {
        int result = artistName != null ? artistName.hashCode() : 0;
        result = 31 * result + (artistId != null ? artistId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StashArtist{" +
                "artistName='" + artistName + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.artistName);
        dest.writeString(this.artistId);
    }
}
