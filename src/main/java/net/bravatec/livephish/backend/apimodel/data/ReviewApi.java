/*
 * Holds one user review of a container as decoded from JSON, exposes it through ShowReview, and
 * toReview converts it to a catalog Review with the date string parsed.
 */
package net.bravatec.livephish.backend.apimodel.data;

import androidx.annotation.NonNull;

import app.container.ShowReview;

import com.google.gson.annotations.SerializedName;

import app.catalog2.Review;

import app.util2.DateUtils;

public class ReviewApi implements ShowReview {
    @SerializedName("containerID")
    int containerID;

    @SerializedName("reviewerName")
    String reviewerName;

    @SerializedName("review")
    String review;

    @SerializedName("reviewDate")
    String reviewDate;

    @Override
    public int getContainerID() {
        return containerID;
    }

    @NonNull
    @Override
    public String getReviewerName() {
        return reviewerName;
    }

    @Override
    @NonNull
    public String getText() {
        return review;
    }

    @Override
    @NonNull
    public String getDate() {
        return reviewDate;
    }

    /**
     * The reviewDate string is parsed here; getDate keeps returning the raw string.
     */
    public Review toReview() {
        return new Review(reviewerName, DateUtils.parseDate(reviewDate), review);
    }
}
