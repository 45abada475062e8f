/*
 * Gson shape for featured artists, read as a list directly under "Response". Each entry can turn
 * its image path into a full address.
 */
package net.bravatec.livephish.backend.apimodel.containers

import app.di3.ConfigModule
import com.google.gson.annotations.SerializedName

data class FeaturedArtistsResponse(@SerializedName("Response")
                                   var containers: ArrayList<Container>) {

    data class Container(
            var artistImage: String,
            var artistID: String,
            var artistName: String,
            var artistNameNoThe: String,
            var numShows: Int = 0,
            var numAlbums: Int = 0,
            var pageURL: String) {

        /**
         * An empty artistImage gives an empty string. Any other path gets the value from
         * ConfigModule.imageHost, called with its built-in default host, as a prefix.
         */
        fun getImageUrl(): String {
            return if (artistImage.isEmpty()) "" else ConfigModule.imageHost("https://s3.amazonaws.com/static-assets.example") + artistImage
        }

    }
}
