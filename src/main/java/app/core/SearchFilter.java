package app.core;

import android.content.Context;

import app.container.ArtistInfo2;
import app.container.TitledItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A tuple class used to hold a set of criteria used for filtering to working set to show a subset to the user.
 */
public class SearchFilter {

	private Context context;

	private int minSelectedYear;
	private int maxSelectedYear;
	/**
	 * The minimum year
	 */
	private int minYear;

	/**
	 * The maximum value
	 */
	private int maxYear;

	private String[] selectedSongIds;
	private ArrayList<TitledItem> songs;


	private ArrayList<ArtistInfo2> artists = new ArrayList<>();
	private ArrayList<ArtistInfo2> selectedArtists = new ArrayList<>();

	/**
	 * Starts with the full 1989 to 2014 range selected, so isFiltered is false until a year,
	 * artist or song is chosen.
	 */
	public SearchFilter(Context context) {
		minSelectedYear = 1989;
		minYear = 1989;
		maxYear = 2014;
		maxSelectedYear = 2014;
		// Keeps the application context, so this filter does not hold on to an activity passed in.
		this.context = context.getApplicationContext();
	}

	/**
	 * Add a song id to the list of songs
	 */
	public void addSong(String songId) {
		if (selectedSongIds != null) {
			// LinkedHashSet keeps insertion order and drops a duplicate id, so re-adding an
			// existing id changes nothing.
			Set<String> songSet = new LinkedHashSet<>(Arrays.asList(selectedSongIds));
			songSet.add(songId);

			// toArray reuses the old array when the set still fits, which is the duplicate case;
			// otherwise it allocates a new array one longer.
			this.selectedSongIds = songSet.toArray(selectedSongIds);
		} else {
			selectedSongIds = new String[]{songId};
		}
	}

	public void clearSongs() {
		// Clearing leaves an empty array, not null; getSelectedSongIdsOrNull treats both the same.
		this.selectedSongIds = new String[0];
	}

	/**
	 * Remove an artist from this filter
	 */
	public void removeArtist(ArtistInfo2 records) {
		// Only the artists list changes; selectedArtists is kept separately.
		artists.remove(records);
	}

	public ArrayList<ArtistInfo2> getSelectedArtists() {
		return selectedArtists;
	}

	public ArrayList<TitledItem> getSongs() {
		return songs;
	}

	/**
	 * One string per artist, in list order; an empty list gives an empty array, never null.
	 */
	public String[] getArtistIds() {
		String[] artists = new String[this.artists.size()];
		for (int i = 0; i < artists.length; i++) {
			artists[i] = String.valueOf(this.artists.get(i).artistId());
		}
		return artists;
	}

	public ArrayList<ArtistInfo2> getArtists() {
		return artists;
	}

	/**
	 * Return the selected end year
	 */
	public int getMaxSelectedYear() {
		return maxSelectedYear;
	}

	public int getMaxYear() {
		return maxYear;
	}

	/**
	 * Return the min selected year for this filter
	 */
	public int getMinSelectedYear() {
		return minSelectedYear;
	}

	public int getMinYear() {
		return minYear;
	}

	public String[] getSelectedSongIds() {
		return selectedSongIds;
	}

	public String[] getSelectedSongIdsOrNull() {
		// Null and empty both return null, so callers need a single null check.
		if (this.selectedSongIds == null || this.selectedSongIds.length == 0) {
			return null;
		}
		return this.selectedSongIds;

	}

	/**
	 * Return a complete range of years included in this filter
	 */
	public String[] getYearRange() {
		// if the min/max are the same as the selected range
		if (this.maxSelectedYear == this.maxYear && this.minSelectedYear == this.minYear) {
			// A selection covering the full range yields no years rather than every year.
			return new String[0];
		}

		// The range is inclusive, e.g. 1990 to 1992 gives {"1990", "1991", "1992"}. A minimum more
		// than one above the maximum makes a negative size and throws NegativeArraySizeException.
		String[] years = new String[maxSelectedYear - minSelectedYear + 1];

		for (int i = 0; i <= maxSelectedYear - minSelectedYear; i++) {
			years[i] = String.valueOf(minSelectedYear + i);
		}

		return years;

	}

	public void addArtist(ArtistInfo2 artists) {
		this.artists.add(artists);
	}

	/**
	 * Returns true if filter other than the search term is applied
	 *
	 * @return true indicates a filter is currently set
	 */
	public boolean isFiltered() {
		if (minSelectedYear != minYear || maxYear != maxSelectedYear) {
			return true;
		} else if (getArtistIds() != null && getArtistIds().length > 0) {
			return true;
		} else if (getSelectedSongIds() != null && getSelectedSongIds().length > 0) {
			return true;
		}

		return false;
	}

	/**
	 * Set the selected artists
	 */
	public void setSelectedArtists(Collection<ArtistInfo2> artistIds) {
		// The list is cleared and refilled in place, so lists already returned by
		// getSelectedArtists see the new contents.
		this.selectedArtists.clear();
		this.selectedArtists.addAll(artistIds);
	}

	public void setSongs(ArrayList<TitledItem> songs) {
		this.songs = songs;
	}

	public void setYearRange(String[] years) {
		if (years == null || years.length == 0) {
			return;
		}
		// Expects years newest first, e.g. {"2014", ..., "1989"} sets maxYear 2014 and minYear
		// 1989. A non-numeric entry throws NumberFormatException, and the selected years are left
		// as they were.
		minYear = Integer.valueOf(years[years.length - 1]);
		maxYear = Integer.valueOf(years[0]);
	}

	/**
	 * Remove a song from this filter
	 */
	public void removeSong(String songId) {
		// Does nothing if no song has ever been added.
		if (selectedSongIds != null) {
			Set<String> songSet = new LinkedHashSet<>(Arrays.asList(selectedSongIds));
			songSet.remove(songId);

			this.selectedSongIds = songSet.toArray(new String[songSet.size()]);
		}
	}

	public void clearArtists() {
		artists.clear();
	}


	public void setMaxSelectedYear(int selectedYear) {
		this.maxSelectedYear = selectedYear;
	}


	public void setMaxYear(int selectedYear) {
		this.maxYear = selectedYear;
	}

	public void setMinSelectedYear(int selectedYear) {
		this.minSelectedYear = selectedYear;
	}

	public void setMinYear(int selectedYear) {
		this.minYear = selectedYear;
	}

}
