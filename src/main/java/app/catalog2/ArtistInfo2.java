/*
 * Holds an artist name and id exactly as given, with EMPTY as a shared instance whose fields are
 * both null.
 */
package app.catalog2;

import androidx.annotation.Nullable;

import app.util2.StringUtils;

public class ArtistInfo2 implements app.container.ArtistInfo2 {

    public static final ArtistInfo2 EMPTY = new ArtistInfo2(null, null);

    final String artistName;
    final String artistId;

    public ArtistInfo2(@Nullable String rawName, @Nullable String id) {
        artistName = rawName;
        artistId = id;
    }

    public static ArtistInfo2 ofName(String rawName) {
        // Builds an instance from a name alone, putting an empty string in the id slot.
        return new ArtistInfo2(rawName, "");
    }

    @Override
    public String artistId() {
        return artistId;
    }

    @Override
    @Nullable
    public String artistName() {
        return artistName;
    }

    public String getRawName() {
        return artistName;
    }

    public boolean isValid() {
        // True only when StringUtils.isBlank reports neither the id nor the name as blank.
        return !(StringUtils.isBlank(artistId) || StringUtils.isBlank(artistName));
    }
}
