/*
 * A shared, stateless ContainerInfo placeholder: text getters and ids give empty strings, summary,
 * location and container title give null, the date is the epoch, and it reports playable but
 * neither album nor enabled.
 */
package app.catalog2;

import java.util.Date;

public class EmptyContainer implements ContainerInfo {

    public static final EmptyContainer INSTANCE = new EmptyContainer();

    @Override
    public String getArtistName() {
        return "";
    }

    @Override
    public boolean isPlayable() {
        return true;
    }

    @Override
    public String getSummary() {
        return null;
    }

    @Override
    public String getLocationName() {
        return null;
    }

    @Override
    public String getFormattedDate() {
        return "";
    }

    @Override
    public String getContainerId() {
        return "";
    }

    @Override
    public String getContainerTitle() {
        return null;
    }

    @Override
    public Date getDate() {
        // A fresh Date is built per call, so one caller changing it cannot affect another.
        return new Date(0);
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public boolean isAlbum() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
