/*
 * Stash list row for a container entry whose date format, description and title switch on isAlbum,
 * reading from the apiItem and date held by BaseContainer.
 */
package app.catalog2;

import app.util2.DateUtils;

import java.util.Date;

public class StashListItem extends BaseContainer {
    public StashListItem(StashApiItem apiItem, Date date) {
        super(apiItem, date);
    }

    /**
     * Example: venue "Arena", city "Austin", state "TX" gives "Arena Austin, TX".
     */
    private String getLocation() {
        return apiItem.venueName + " " + apiItem.venueCity + ", " + apiItem.venueState;
    }

    @Override
    public String getFormattedDate() {
        if (isAlbum()) return DateUtils.formatYear(date);
        else return DateUtils.formatMonthDayYear(date);
    }

    @Override
    public String getDescription() {
        if (isAlbum()) return apiItem.artistName;
        else return getLocation();
    }

    @Override
    public String getTitle() {
        if (isAlbum()) return apiItem.albumTitle;
        else return apiItem.artistName;
    }
}
