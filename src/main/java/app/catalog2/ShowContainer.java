/*
 * A BaseContainer whose title is the item's trackTitle and description its artistName; its
 * formatted date is the album title for albums and otherwise a line of date, city and state.
 */
package app.catalog2;

import java.util.Date;

import app.util2.DateUtils;

public class ShowContainer extends BaseContainer {

    private static final String DATE_PATTERN = "MM/dd/yy";

    public ShowContainer(StashApiItem apiItem, Date date) {
        super(apiItem, date);
    }

    private String buildSubtitle() {
        // Gives the MM/dd/yy date, then city, then state, each separated by a comma and space.
        return DateUtils.formatDateWithPattern(date, DATE_PATTERN)
                + ", "
                + apiItem.venueCity
                + ", "
                + apiItem.venueState;
    }

    private String getAlbumTitle() {
        return apiItem.albumTitle;
    }

    @Override
    public String getFormattedDate() {
        return isAlbum() ? getAlbumTitle() : buildSubtitle();
    }

    @Override
    public String getDescription() {
        return apiItem.artistName;
    }

    @Override
    public String getTitle() {
        return apiItem.trackTitle;
    }
}
