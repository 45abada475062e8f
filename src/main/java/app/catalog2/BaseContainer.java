/*
 * Base for ContainerInfo implementations that wrap a StashApiItem and a date and map most getters
 * straight onto the item's fields, leaving title, description and formatted date to subclasses.
 * Equality and hashing combine the item and the date, and a null in either is handled.
 */
package app.catalog2;

import java.util.Date;

abstract class BaseContainer implements ContainerInfo {

    protected StashApiItem apiItem;
    protected Date date;

    BaseContainer(StashApiItem apiItem, Date date) {
        this.apiItem = apiItem;
        this.date = date;
    }

    @Override
    public String getArtistName() {
        // The artist name is read from trackLabel, while getLocationName returns the item's
        // artistName.
        return apiItem.trackLabel;
    }

    @Override
    public boolean isPlayable() {
        return false;
    }

    @Override
    public String getSummary() {
        return apiItem.apiContainerCall;
    }

    @Override
    public String getLocationName() {
        return apiItem.artistName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means two different subclasses never compare
        // equal, even with the same item and date.
        if (o == null || getClass() != o.getClass()) return false;

        BaseContainer that = (BaseContainer) o;

        if (apiItem != null ? !apiItem.equals(that.apiItem) : that.apiItem != null) return false;
        return date != null ? date.equals(that.date) : that.date == null;

    }

    @Override
    public String getContainerId() {
        return apiItem.containerId;
    }

    @Override
    public String getContainerTitle() {
        return apiItem.showTitle;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public String getImageUrl() {
        return apiItem.coverImage;
    }

    @Override
    public int hashCode() {
        int result = apiItem != null ? apiItem.hashCode() : 0;
        // Null parts contribute 0, matching the null handling in equals.
        result = 31 * result + (date != null ? date.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isAlbum() {
        // Any non-null albumTitle, even an empty one, marks an album; ShowContainer relies on this
        // to choose its formatted date.
        return apiItem.albumTitle != null;
    }

    @Override
    public boolean isEnabled() {
        return apiItem.includeInStash;
    }

    @Override
    public String toString() {
        return "StashContainer{" +
                "title='" + getTitle() + '\'' +
                '}';
    }
}
