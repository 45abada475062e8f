/*
 * Gson-mapped detail record for one show or album, extending the short container with notes,
 * pictures, products, recommendations, reviews and tracks. toShowDetails builds a Show from these
 * lists. Along the way it decodes a few HTML entities in the notes, and it replaces any null list
 * field with an empty list in place, so later calls see empty lists. The interface getters mostly
 * return fresh copies of the lists. NULL_OBJECT is a shared sentinel that isNullObject recognises
 * by identity.
 */
package net.bravatec.livephish.backend.apimodel.containers;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.container.ShowDetails;
import app.container.ShowReview;
import app.container.ShowSummary;

import app.content.ShowItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.catalog2.LegacyTrack;
import app.catalog2.Track;
import app.catalog2.ContainerItem;
import app.catalog2.Show;
import app.catalog2.Review;

import androidx.annotation.Nullable;

import app.container.NoteInfo;
import app.playback7.ReleaseContainer;
import app.util2.DateUtils;

import com.google.gson.annotations.SerializedName;

import net.bravatec.livephish.backend.apimodel.data.ApiTrack;
import net.bravatec.livephish.backend.apimodel.data.Pic;
import net.bravatec.livephish.backend.apimodel.data.Product;
import net.bravatec.livephish.backend.apimodel.data.Recommendation;
import net.bravatec.livephish.backend.apimodel.data.ReviewApi;

public class ContainerLong extends ContainerShort implements ShowDetails, ShowItem {

	/**
	 * isNullObject compares against this exact instance, so a separately built empty container is
	 * not treated as the null object.
	 */
	public static final ContainerLong NULL_OBJECT = new ContainerLong();

	@SerializedName("categoryID")
	int categoryID;

	@SerializedName("notes")
	public ArrayList<Note> notes;

	@SerializedName("pics")
	ArrayList<Pic> pics;

	@SerializedName("products")
	public ArrayList<Product> products;

	@SerializedName("recommendations")
	ArrayList<Recommendation> recommendations;

	@SerializedName("reviews")
	ReviewsResponse reviews;

	@SerializedName("availabilityType")
	public int availabilityType;

	@SerializedName("tracks")
	public ArrayList<ApiTrack> tracks;

	public boolean isInSubscriptionProgram;

	public static class Note implements NoteInfo {

		@SerializedName("noteID")
		int noteId;

		@SerializedName("note")
		public String note;

		@Override
		@NonNull
		public String getNote() {
			return note;
		}
	}

	/**
	 * Always returns true, whatever the isInSubscriptionProgram field holds; toShowDetails passes
	 * the field, not this method, into tracks and the Show.
	 */
	@Override
	public boolean isInSubscriptionProgram() {
		return true;
	}

	/**
	 * Passes a null business model, which toShowDetails forwards to every track.
	 */
	public Show toShowDetails() {
		return toShowDetails(null);
	}

	@Override
	public List<ShowReview> getReviews() {
		// Returns a copy, or an empty list when reviews or its items are missing, so callers
		// cannot change the stored list.
		if (reviews == null || reviews.items == null) return new ArrayList<>(0);
		return new ArrayList<>(reviews.items);
	}

	public Show toShowDetails(@Nullable ReleaseContainer.BusinessModel businessModel) {
		if (tracks == null) {
			tracks = new ArrayList<>(0);
		}

		final List<Track> trackWrappers = new ArrayList<>(tracks.size());
		// Parsed once and shared by every track and by the resulting Show.
		Date containerDate = DateUtils.parseDate(getDateString());
		for (ApiTrack item : tracks) {
			// The album title argument is filled only for albums and is null otherwise.
			trackWrappers.add(item.toTrack(
					containerID,
					artistName,
					artistID,
					getImageUrl(),
					venueName,
					venueCity,
					venueState,
					pageURL,
					containerInfo,
					getContainerTitle(),
					isAlbum() ? getContainerTitle() : null,
					DateUtils.parseDate(dateCreated),
					containerDate,
					isInSubscriptionProgram,
					isSony360(),
					businessModel
			));
		}

		if (notes == null) {
			notes = new ArrayList<>(0);
		}
		final List<String> nts = new ArrayList<>(notes.size());
		for (ContainerLong.Note note : notes) {
			// Null notes and notes with null or empty text are skipped, so nts can be shorter than
			// notes.
			if(note != null && !TextUtils.isEmpty(note.note)) {
				// "&amp;" is decoded last so that escaped entities survive as text: "&amp;nbsp;"
				// matches none of the earlier patterns and becomes "&nbsp;", not a space.
				String text = note.note.replace("&quot;", "\"");
				text = text.replace("&nbsp;", " ");
				// Carets and soft hyphens are removed outright rather than replaced.
				text = text.replace("^", "");
				text = text.replace("&sect;", "§");
				text = text.replace("&copy;", "©");
				text = text.replace("&laquo;", "«");
				text = text.replace("&shy;", "");
				text = text.replace("&reg;", "®");
				text = text.replace("&raquo;", "»");
				text = text.replace("&amp;", "&");
				while (text.startsWith("\r\n")) text = text.replaceFirst("\r\n", "");
				nts.add(text);
			}
		}

		final List<Review> rvs;
		if (reviews != null && reviews.items != null) {
			rvs = new ArrayList<>(reviews.items.size());
			for (ReviewApi review : reviews.items) {
				rvs.add(review.toReview());
			}
		} else {
			rvs = new ArrayList<>(0);
		}

		if (recommendations == null) {
			recommendations = new ArrayList<>(0);
		}
		final List<ContainerItem> recs = new ArrayList<>(recommendations.size());
		for (Recommendation recommendation : recommendations) {
			recs.add(recommendation.toRecord());
		}

		if (pics == null) {
			pics = new ArrayList<>(0);
		}
		final List<String> snaps = new ArrayList<>(pics.size());
		for (Pic item : pics) {
			snaps.add(item.url);
		}

		final Date comingSoonStartDate;
		// Unlike comingSoonStartDate(), upcoming webcasts also get a start date here.
		if (isComingSoon() || isUpcomingWebcast()) {
			comingSoonStartDate = getStartDate();
		} else {
			comingSoonStartDate = null;
		}

		final String webcastSkuId = getWebcastProduct() == null ? null : getWebcastProduct().skuID;

		return new Show(
				containerID,
				pageURL,
				getImageUrl(),
				getVideoPreview(),
				getContainerTitle(),
				prevContainerID,
				nextContainerID,
				getPerformanceVenue(),
				containerDate,
				artistName,
				isPreorder(),
				trackWrappers,
				DateUtils.parseDate(getStartTimeString()),
				DateUtils.parseDate(getEndTimeString()),
				venueName,
				venueCity,
				venueState,
				nts,
				snaps,
				rvs,
				recs,
				artistID,
				products,
				isInSubscriptionProgram,
				hasSvod(),
				releasedYear(),
				containerType == ContainerType.ALBUM,
				comingSoonStartDate,
				false,
				dateCreated,
				isFreeAudioLivestream(),
				isFreeAudioLivestreamLive(),
				webcastSkuId
		);
	}

	@Nullable
	@Override
	protected Date comingSoonStartDate() {
		// isComingSoon excludes upcoming webcasts, so they get null here.
		if (isComingSoon()) {
			return getStartDate();
		} else {
			return null;
		}
	}

	@Deprecated
	@Override
	@Nullable
	public String getArtistId() {
		return "";
	}

	@Override
	public int getDuration() {
		// Sums over the copy from getTracks; tracks of 180 and 240 give 420, and no tracks give 0.
		int duration = 0;
		for (LegacyTrack track : getTracks()) {
			duration += track.getDuration();
		}
		return duration;
	}

	@Override
	public String getItemUrl() {
		return null;
	}

	@Override
	public List<NoteInfo> getNotes() {
		if (notes == null) return new ArrayList<>(0);
		return new ArrayList<>(notes);
	}

	@Override
	public List<ShowSummary> getRecommendations() {
		return new ArrayList<>(recommendations);
	}

	@Nullable
	@Override
	public Date getStartTime() {
		return null;
	}

	@Override
	public List<LegacyTrack> getTracks() {
		if (tracks == null) return new ArrayList<>(0);
		return new ArrayList<>(tracks);
	}

	public boolean hasHdFormat() {
		// Case-sensitive exact match on the format string; any single HD product is enough.
		if(products != null && !products.isEmpty()) {
			for (Product product : products) {
				if (HD_VIDEO_ON_DEMAND.equals(product.formatStr)) return true;
			}
		}
	    return false;
    }

	@Override
	public boolean hasSvod() {
	    // Video chapters, a player image and an SVOD SKU must all be present before the products
	    // are checked for an SD or HD video-on-demand format.
	    if(videoChapters == null) return false;
		if(vodPlayerImage == null) return false;
		if(svodSkuId == null) return false;
		if(products != null && !products.isEmpty()) {
			for (Product product : products) {
				final String str = product.formatStr;
				if (str.equals(VIDEO_ON_DEMAND) || str.equals(HD_VIDEO_ON_DEMAND)) return true;
			}
		}
		return false;
	}

	@Override
	protected boolean isComingSoon() {
		// Example: availabilityType 2 on an upcoming webcast gives false; any other type value
		// also gives false.
		return availabilityType == 2 && !isUpcomingWebcast();
	}

	private static final String VIDEO_ON_DEMAND = "VIDEO ON DEMAND", HD_VIDEO_ON_DEMAND = "HD VIDEO ON DEMAND";

	public boolean isNullObject() {
	    return this == NULL_OBJECT;
    }
}
