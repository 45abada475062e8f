/*
 * Gson-mapped category record that exposes its id and name as TourInfo and converts to a catalog
 * Tour. The fields are package-private, and the three annotated unused ones are still filled
 * during deserialization.
 */
package net.bravatec.livephish.backend.apimodel.data;

import androidx.annotation.NonNull;

import app.container.TourInfo;

import com.google.gson.annotations.SerializedName;

import app.catalog2.Tour;

public class ContainerCategory implements TourInfo {
    @SerializedName("containerCategoryID") String containerCategoryID;
    @SerializedName("containerCategoryName") String containerCategoryName;

    @SuppressWarnings("unused")
    @SerializedName("containerType") int containerType;
    @SuppressWarnings("unused")
    @SerializedName("containerTypeStr") String containerTypeStr;
    @SuppressWarnings("unused")
    @SerializedName("img") Pic img;

    public Tour toTour() {
        return new Tour(containerCategoryID, containerCategoryName);
    }

    @Override
    public @NonNull String getTitle() {
        // Returns the deserialized name unchanged; the non-null annotation relies on the response
        // supplying it.
        return containerCategoryName;
    }

    @Override
    public @NonNull String getTourId() {
        return containerCategoryID;
    }
}
