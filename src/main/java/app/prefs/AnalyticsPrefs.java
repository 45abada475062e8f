/*
 * Stores six analytics values, one boolean and five counters, in a private SharedPreferences file
 * named "Analytics" and tells registered listeners whenever a value is set. One instance is built
 * lazily by getInstance and reused afterwards. Each value has a fixed key, a getter that falls
 * back to false or 0, a setter that writes with apply and then calls its own listener list, a has
 * check, a reset that removes the key, and add, remove and clear methods for its listeners.
 * Listener lists live only in memory on that instance.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.skydoves.preferenceroom.PreferenceChangedListener;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

import net.bravatec.analytics.data.entity.Analytics;

public class AnalyticsPrefs extends Analytics {
    /**
     * Opened once in the constructor; every getter, setter, has check and reset goes through it,
     * so they all read and write the same file.
     */
    private final SharedPreferences preferences;

    /**
     * Called in insertion order by setHasTheAppAlreadyBeenOpened; each of the five lists below
     * works the same way and is tied to exactly one setter.
     */
    @Nullable
    private List<AppOpenedListener> appOpenedListeners;

    @Nullable
    private List<Sony360OptimizationsListener> sony360OptimizationsListeners;

    @Nullable
    private List<TicketsScannedListener> ticketsScannedListeners;

    @Nullable
    private List<TracksSharedListener> tracksSharedListeners;

    @Nullable
    private List<ShowsSharedListener> showsSharedListeners;

    @Nullable
    private List<PlaylistsSharedListener> playlistsSharedListeners;

    /**
     * Private so that getInstance is the only way to build one; all six lists are created here,
     * before any listener can be added, so the add, remove and clear methods can use them
     * directly.
     */
    private AnalyticsPrefs(@NonNull Context context) {
        // Empty lists for the setup of the observer.
        appOpenedListeners = new ArrayList<>();
        sony360OptimizationsListeners = new ArrayList<>();
        ticketsScannedListeners = new ArrayList<>();
        tracksSharedListeners = new ArrayList<>();
        showsSharedListeners = new ArrayList<>();
        playlistsSharedListeners = new ArrayList<>();

        // MODE_PRIVATE keeps the file to this app; the name is the same one getPreferencesName
        // returns.
        preferences = context.getSharedPreferences("Analytics", Context.MODE_PRIVATE);
    }

    /**
     * Holds the first instance built, for the rest of the process.
     */
    private static AnalyticsPrefs instance;
    /**
     * Returns the cached instance when present, otherwise builds one from con. A later call with a
     * different context still gets the first instance, whose preferences came from the first
     * context.
     */
    public static AnalyticsPrefs getInstance(@NonNull Context con) {
        if (instance != null) {
            return instance;
        }
        instance = new AnalyticsPrefs(con);
        return instance;
    }

    @Nullable
    public int getTracksShared() {
        // Returns 0 when the key is absent; use hasTracksShared to tell an unset value from a
        // stored 0.
        return preferences.getInt("tracksShared", 0);
    }

    /**
     * Builds a new raw list on each call holding the six key names in this order: app opened,
     * optimizations, tickets, tracks, shows, playlists. Changing the returned list does not affect
     * storage.
     */
    public List getPreferenceKeys() {
        List preferenceKeys = new ArrayList<String>();
        preferenceKeys.add(getAppOpenedKey());
        preferenceKeys.add(getSony360OptimizationsCompletedKey());
        preferenceKeys.add(getTicketsScannedKey());
        preferenceKeys.add(getTracksSharedKey());
        preferenceKeys.add(getShowsSharedKey());
        preferenceKeys.add(getPlaylistsSharedKey());
        return preferenceKeys;
    }

    /**
     * Each key getter returns the same literal its setter and getter use, so the matching has and
     * reset methods act on the same entry.
     */
    public String getAppOpenedKey() {
        return "hasTheAppAlreadyBeenOpened";
    }

    public String getPlaylistsSharedKey() {
        return "playlistsShared";
    }

    /**
     * apply updates the in-memory map at once and writes to disk in the background, so a read
     * right after sees the new value; listeners then run synchronously on the calling thread. A
     * listener must not add or remove listeners of this list from inside its callback, since
     * changing an ArrayList during a for-each can throw ConcurrentModificationException.
     */
    public void setHasTheAppAlreadyBeenOpened(boolean hasTheAppAlreadyBeenOpened) {
        preferences.edit().putBoolean("hasTheAppAlreadyBeenOpened", hasTheAppAlreadyBeenOpened).apply();
        if (appOpenedListeners != null) {
            for (AppOpenedListener listener : appOpenedListeners) {
                listener.onAppOpenedChanged(hasTheAppAlreadyBeenOpened);
            }
        }
    }

    /**
     * Listeners get the value just set even when it equals the stored one; no comparison is made.
     */
    public void setPlaylistsShared(int playlistsShared) {
        preferences.edit().putInt("playlistsShared", playlistsShared).apply();
        if (playlistsSharedListeners != null) { // Check if the array list is null
            for (PlaylistsSharedListener listener : playlistsSharedListeners) { // Loop through the array list
                listener.onPlaylistsSharedChanged(playlistsShared); // If not null, it calls the methods
            }
        }
    }

    /**
     * Example: setShowsShared(3) stores 3 under showsShared, then each show listener receives 3 in
     * the order it was added.
     */
    public void setShowsShared(int showsShared) {
        preferences.edit().putInt("showsShared", showsShared).apply();
        if (showsSharedListeners != null) {
            for (ShowsSharedListener listener : showsSharedListeners) {
                listener.onShowsSharedChanged(showsShared);
            }
        }
    }

    /**
     * Writes the same key the matching key getter returns, so the has check and reset see this
     * entry.
     */
    public void setSony360OptimizationsCompleted(int successfulSony360OptimizationsCompleted) {
        preferences.edit().putInt("successfulSony360OptimizationsCompleted", successfulSony360OptimizationsCompleted).apply();
        if (sony360OptimizationsListeners != null) {
            for (Sony360OptimizationsListener listener : sony360OptimizationsListeners) {
                listener.onSony360OptimizationsChanged(successfulSony360OptimizationsCompleted);
            }
        }
    }

    /**
     * Zero and negative counts are stored as given; nothing limits the range.
     */
    public void setTicketsScanned(int ticketsScanned) {
        preferences.edit().putInt("ticketsScanned", ticketsScanned).apply();
        if (ticketsScannedListeners != null) {
            for (TicketsScannedListener listener : ticketsScannedListeners) {
                listener.onTicketsScannedChanged(ticketsScanned);
            }
        }
    }

    /**
     * Notification follows the write, so a listener that calls getTracksShared reads the new
     * value.
     */
    public void setTracksShared(int tracksShared) {
        preferences.edit().putInt("tracksShared", tracksShared).apply();
        if (tracksSharedListeners != null) {
            for (TracksSharedListener listener : tracksSharedListeners) {
                listener.onTracksSharedChanged(tracksShared);
            }
        }
    }

    /**
     * Removes only the stored entry; no listener is told, and hasAppOpened then returns false.
     */
    public void resetAppOpened() {
        preferences.edit().remove(getAppOpenedKey()).apply();
    }

    /**
     * ArrayList.remove drops only the first equal entry, so a listener added twice keeps one
     * registration; an unknown listener is ignored.
     */
    public void removeAppOpenedListener(AppOpenedListener listener) {
        appOpenedListeners.remove(listener);
    }

    /**
     * Afterwards hasPlaylistsShared returns false and getPlaylistsShared returns 0 until the next
     * set.
     */
    public void resetPlaylistsShared() {
        preferences.edit().remove(getPlaylistsSharedKey()).apply();
    }

    public void removePlaylistsSharedListener(PlaylistsSharedListener listener) {
        playlistsSharedListeners.remove(listener);
    }

    public void resetShowsShared() {
        preferences.edit().remove(getShowsSharedKey()).apply();
    }

    public void removeShowsSharedListener(ShowsSharedListener listener) {
        showsSharedListeners.remove(listener);
    }

    /**
     * Like the other reset methods, it leaves every listener list untouched.
     */
    public void resetSony360OptimizationsCompleted() {
        preferences.edit().remove(getSony360OptimizationsCompletedKey()).apply();
    }

    public void removeSony360OptimizationsListener(Sony360OptimizationsListener listener) {
        sony360OptimizationsListeners.remove(listener);
    }

    public void resetTicketsScanned() {
        preferences.edit().remove(getTicketsScannedKey()).apply();
    }

    public void removeTicketsScannedListener(TicketsScannedListener listener) {
        ticketsScannedListeners.remove(listener);
    }

    public void resetTracksShared() {
        preferences.edit().remove(getTracksSharedKey()).apply();
    }

    public void removeTracksSharedListener(TracksSharedListener listener) {
        tracksSharedListeners.remove(listener);
    }

    public String getShowsSharedKey() {
        return "showsShared";
    }

    public String getSony360OptimizationsCompletedKey() {
        return "successfulSony360OptimizationsCompleted";
    }

    public String getTicketsScannedKey() {
        return "ticketsScanned";
    }

    public String getTracksSharedKey() {
        return "tracksShared";
    }

    /**
     * Duplicates are allowed; a listener added twice is called twice on each set.
     */
    public void addAppOpenedListener(AppOpenedListener listener) {
        appOpenedListeners.add(listener); // Add an object of the new specified listener to the array list
    }

    public void addPlaylistsSharedListener(PlaylistsSharedListener listener) {
        playlistsSharedListeners.add(listener);
    }

    public void addShowsSharedListener(ShowsSharedListener listener) {
        showsSharedListeners.add(listener);
    }

    public void addSony360OptimizationsListener(Sony360OptimizationsListener listener) {
        sony360OptimizationsListeners.add(listener);
    }

    public void addTicketsScannedListener(TicketsScannedListener listener) {
        ticketsScannedListeners.add(listener);
    }

    public void addTracksSharedListener(TracksSharedListener listener) {
        tracksSharedListeners.add(listener);
    }

    /**
     * Removes every key in the file at once, including any not among the six here; listeners stay
     * registered and are not notified.
     */
    public void clearPreferences() {
        preferences.edit().clear().apply();
    }

    /**
     * Drops all app-opened listeners; stored values are unaffected.
     */
    public void clearAppOpenedListeners() {
        appOpenedListeners.clear();
    }

    public void clearPlaylistsSharedListeners() {
        playlistsSharedListeners.clear();
    }

    public void clearShowsSharedListeners() {
        showsSharedListeners.clear();
    }

    public void clearSony360OptimizationsListeners() {
        sony360OptimizationsListeners.clear();
    }

    public void clearTicketsScannedListeners() {
        ticketsScannedListeners.clear();
    }

    public void clearTracksSharedListeners() {
        tracksSharedListeners.clear();
    }

    /**
     * True once the key exists, even if the stored value is false; resetAppOpened or
     * clearPreferences makes it false again.
     */
    public boolean hasAppOpened() {
        return preferences.contains(getAppOpenedKey());
    }

    public boolean hasPlaylistsShared() {
        return preferences.contains(getPlaylistsSharedKey());
    }

    public boolean hasShowsShared() {
        return preferences.contains(getShowsSharedKey());
    }

    public boolean hasSony360OptimizationsCompleted() {
        return preferences.contains(getSony360OptimizationsCompletedKey());
    }

    public boolean hasTicketsScanned() {
        return preferences.contains(getTicketsScannedKey());
    }

    public boolean hasTracksShared() {
        return preferences.contains(getTracksSharedKey());
    }

    /**
     * Same name the constructor passes to getSharedPreferences.
     */
    public String getPreferencesName() {
        return "Analytics";
    }

    /**
     * A missing key reads as false, the same as a stored false.
     */
    @Nullable
    public boolean getHasTheAppAlreadyBeenOpened() {
        return preferences.getBoolean("hasTheAppAlreadyBeenOpened", false);
    }

    @Nullable
    public int getPlaylistsShared() {
        return preferences.getInt("playlistsShared", 0);
    }

    @Nullable
    public int getShowsShared() {
        return preferences.getInt("showsShared", 0);
    }

    @Nullable
    public int getSony360OptimizationsCompleted() {
        return preferences.getInt("successfulSony360OptimizationsCompleted", 0);
    }

    /**
     * A missing key reads as 0.
     */
    @Nullable
    public int getTicketsScanned() {
        return preferences.getInt("ticketsScanned", 0);
    }

    /**
     * An Interface for type: boolean.
     *
     * @see PreferenceChangedListener
     */
    public interface AppOpenedListener extends PreferenceChangedListener {
        /**
         * A callback method that is called when the preference value changes.
         *
         * @param hasTheAppAlreadyBeenOpened A [Boolean] value representing the current preference value.
         */
        void onAppOpenedChanged(boolean hasTheAppAlreadyBeenOpened);
    }

    /**
     * An Interface for type: int.
     *
     * @see PreferenceChangedListener
     */
    public interface PlaylistsSharedListener extends PreferenceChangedListener {
        /**
         * A callback method that is called when the preference value changes.
         *
         * @param playlistsShared A [Int] value representing the current preference value.
         */
        void onPlaylistsSharedChanged(int playlistsShared);
    }

    /**
     * An Interface for type: int.
     *
     * @see PreferenceChangedListener
     */
    public interface ShowsSharedListener extends PreferenceChangedListener {
        /**
         * A callback method that is called when the preference value changes.
         *
         * @param showsShared A [Int] value representing the current preference value.
         */
        void onShowsSharedChanged(int showsShared);
    }

    /**
     * An Interface for type: int.
     *
     * @see PreferenceChangedListener
     */
    public interface Sony360OptimizationsListener extends PreferenceChangedListener {
        /**
         * A callback method that is called when the preference value changes.
         *
         * @param successfulSony360OptimizationsCompleted A [Int] value representing the current preference value.
         */
        void onSony360OptimizationsChanged(int successfulSony360OptimizationsCompleted);
    }

    /**
     * An Interface for type: int.
     *
     * @see PreferenceChangedListener
     */
    public interface TicketsScannedListener extends PreferenceChangedListener {
        /**
         * A callback method that is called when the preference value changes.
         *
         * @param ticketsScanned A [Int] value representing the current preference value.
         */
        void onTicketsScannedChanged(int ticketsScanned);
    }

    /**
     * An Interface for type: int.
     *
     * @see PreferenceChangedListener
     */
    public interface TracksSharedListener extends PreferenceChangedListener {
        /**
         * A callback method that is called when the preference value changes.
         *
         * @param tracksShared A [Int] value representing the current preference value.
         */
        void onTracksSharedChanged(int tracksShared);
    }
}
