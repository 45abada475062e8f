/*
 * Gson-mapped artist record that adapts to the ArtistInfo2 interface and converts to a catalog
 * Artist carrying only id and name. getImageUrl turns the stored relative image path into a full
 * address on the configured image host.
 */
package net.bravatec.livephish.backend.apimodel.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import app.catalog.Artist;

import app.container.ArtistInfo2;
import app.di3.ConfigModule;

import com.google.gson.annotations.SerializedName;

public class ArtistInfo implements ArtistInfo2 {
    @SerializedName("artistID") public String artistID;
    @SerializedName("artistName") public String artistName;
    @SerializedName("artistNameNoThe") public String artistNameNoThe;
    @SerializedName("artistImage") public String artistImage;
    @SerializedName("numAlbums") public int numAlbums;
    @SerializedName("numShows") public int numShows;
    @SerializedName("pageURL") public String pageURL;

    public Artist toArtist() {
        return new Artist(artistID, artistName);
    }

    public String getImageUrl() {
        // An empty or missing image path yields "" instead of a bare host prefix.
        if (TextUtils.isEmpty(artistImage)) {
            return "";
        }

        return ConfigModule.imageHost("https://s3.amazonaws.com/static.app.example") + artistImage;
    }

    @Override
    @Nullable
    public String artistName() {
        return artistName;
    }

    /**
     * Returns artistID as deserialized; the annotation is not enforced here.
     */
    @Override
    public @NonNull String artistId() {
        return artistID;
    }
}
