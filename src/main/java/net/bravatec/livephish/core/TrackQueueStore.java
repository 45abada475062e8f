/*
 * Keeps a play queue of tracks in a local SQLite table named tracks, through one writable handle
 * that the constructor opens and every method then shares. Enqueueing a container first copies the
 * container's image URL onto each of its tracks, then inserts them all in one transaction.
 * replaceTracks swaps the whole table for a new list in one transaction. loadTracks reads every
 * row back into Track objects and marks each one with the business model that matches the current
 * subscription. getQueueContainer wraps that list as a QUEUE-sourced MediaContainer.
 */
package net.bravatec.livephish.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import app.catalog2.LegacyTrack;
import app.catalog2.Track;
import app.container.ContainerSource;
import app.playback7.PlaybackSource;
import app.playback7.ReleaseContainer;
import app.util2.SupportState;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import net.bravatec.livephish.R;
import net.bravatec.livephish.player.MediaContainer;

import subscription.provider.SubscriptionProvider;

public class TrackQueueStore {

    /**
     * Stored as the application context, so the store does not hold on to the caller's activity.
     */
    private final Context context;
    /**
     * Opened once in the constructor and used by every read, insert and delete below.
     */
    private final SQLiteDatabase database;
    /**
     * Asked once per row in loadTracks whether the user is subscribed.
     */
    private final SubscriptionProvider subscriptionProvider;
    public TrackQueueStore(Context context, SubscriptionProvider subscriptionProvider) {
        this.context = context.getApplicationContext();
        this.subscriptionProvider = subscriptionProvider;

        QueueDbHelper mDbHelper = new QueueDbHelper(this.context);
        // On first use SQLiteOpenHelper creates Queue.db and runs onCreate to build the table
        // before handing back the handle.
        database = mDbHelper.getWritableDatabase();
    }

    /**
     * Runs every insert in one transaction, so the batch is all or nothing: an exception skips
     * setTransactionSuccessful and the rows are rolled back.
     */
    private void insertTracks(List<LegacyTrack> tracks){
        try{
            database.beginTransaction();
            for (LegacyTrack track: tracks ) {
                // Each row takes its container id from the track itself.
                insertTrack(track, track.getContainerId());
            }
            // Must be the last step in the try, because endTransaction in the finally block
            // commits only when the transaction was marked successful.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Add new track
     */
    public void insertTrack(final ReleaseContainer track, String mContainerId){
        // Gets the data repository in write mode
        SQLiteDatabase db = database;

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put("track_id", track.getId());
        values.put("title", track.getTitle());
        // subtitle and artist_name both get the artist name.
        values.put("subtitle", track.getArtistName());
        values.put("duration", track.getDuration());
        values.put("image_url", track.getImageUrl());
        values.put("artist_name", track.getArtistName());
        values.put("info", track.getDescription());
        // The date is stored as epoch milliseconds in text, so a date 1000 ms after the epoch
        // becomes "1000". When there is no date the column is left out and the row gets NULL.
        if(track.getDate() != null)
            values.put("date", String.valueOf(track.getDate().getTime()));
        values.put("venue_name", track.getVenueName());
        values.put("city", track.getVenueCity());
        values.put("state", track.getVenueState());
        values.put("url", track.getShowUrl());
        values.put("container_title", track.getContainerTitle());
        // The container id comes from the caller rather than from the track, so the caller decides
        // which container the row belongs to.
        values.put("container_id", mContainerId);
        // Insert the new row
        db.insert("tracks", null, values);
    }

    /**
     * Changes the container's own track objects before they are stored, then shows a toast with
     * the number of tracks added.
     */
    public void enqueueContainer(ContainerSource container) {

        // Set image URL in each track
        for (LegacyTrack track: container.getTracks()) {
            // Replaces whatever image URL each track had with the container's image.
            track.setImageUrl(container.getImageUrl());
        }
        this.insertTracks(container.getTracks());

        // The count is the size of the list just inserted, so a 12-track container shows "12 "
        // followed by the localized message.
        Toast.makeText(context, container.getTracks().size() + " " + context.getString(R.string.tracks_added_to_queue) , Toast.LENGTH_LONG)
                .show();

    }

    /**
     * Deletes every row in one statement, so the queue is empty afterwards.
     */
    public void clearQueue() {
        database.delete("tracks", null, null);
    }

    public MediaContainer getQueueContainer() {
        // Reloads from the table on each call, so the container shows the queue as it is at that
        // moment.
        return new MediaContainer(loadTracks(), PlaybackSource.QUEUE, true);
    }


    /**
     * Reads the whole table with no sort order, so rows come back in whatever order SQLite returns
     * them.
     */
    public ArrayList<Track> loadTracks(){
        Cursor c = database.query(
                "tracks",                // The table to query
                null,		             // The array of columns to return (pass null to get all)
                null,           	     // The columns for the WHERE clause
                null,                    // The values for the WHERE clause
                null,                    // don't group the rows
                null,                    // don't filter by row groups
                null				     // The sort order
        );
        List<Track> tracks = new LinkedList<Track>();
        // Returns early on an empty table, because the loop below would step onto a row position
        // that does not exist.
        if(c.getCount() == 0) {
            c.close();
            return new ArrayList<Track>(0);
        }
        // The cursor starts before the first row, and each pass moves it forward by one. With 3
        // rows it visits positions 0, 1 and 2; after the pass on 2, isLast is true and the loop
        // stops.
        while(!c.isLast()){
            c.moveToNext();
            // Parses the epoch-millisecond text written by the inserts.
            Date date = OfflineLibraryManager.parseDate(c.getString(c.getColumnIndex("date")));

            // track_id and container_id are read as integers and turned back into strings. Title,
            // artist name and container title are each passed to two constructor parameters.
            // is_offline counts as true only when it equals 1.
            Track track = new Track(
                    String.valueOf(c.getInt(c.getColumnIndex("track_id"))),
                    String.valueOf(c.getInt(c.getColumnIndex("container_id"))),
                    c.getString(c.getColumnIndex("title")),
                    c.getString(c.getColumnIndex("title")),
                    c.getString(c.getColumnIndex("artist_name")),
                    c.getString(c.getColumnIndex("artist_name")),
                    null,
                    date,
                    c.getString(c.getColumnIndex("image_url")),
                    c.getString(c.getColumnIndex("url")),
                    c.getString(c.getColumnIndex("venue_name")),
                    c.getString(c.getColumnIndex("city")),
                    c.getString(c.getColumnIndex("state")),
                    c.getString(c.getColumnIndex("container_title")),
                    c.getString(c.getColumnIndex("container_title")),
                    c.getString(c.getColumnIndex("info")),
                    c.getInt(c.getColumnIndex("duration")),
                    0,
                    c.getInt(c.getColumnIndex("is_offline")) == 1,
                    false,
                    true,
                    SupportState.Unknown,
                    subscriptionProvider.getSubscription().isUserSubscribed() ? ReleaseContainer.BusinessModel.Subscription : ReleaseContainer.BusinessModel.Free
            );

            //add this to the list
            tracks.add(track);
        }
        //close this now and return the tracks
        c.close();
        // Copies the linked list into the ArrayList the method promises to return.
        return new ArrayList<Track>(tracks);
    }

    /**
     * Deletes the old queue and inserts the new list in one transaction, so a failure partway
     * leaves the old queue in place. Rows are written in list order, each with its own container
     * id.
     */
    public void replaceTracks(ArrayList<Track> tracks) {
        try {
            database.beginTransaction();
            database.delete("tracks", null, null);
            // One map serves every row. Because date is only put when it is non-null, clearing the
            // map keeps a track without a date from keeping the previous track's date.
            ContentValues values = new ContentValues();
            for (Track track: tracks ) {
                // Drop values left over from the previous track
                values.clear();
                values.put("track_id", track.getId());
                values.put("title", track.getTitle());
                values.put("subtitle", track.getArtistName());
                values.put("duration", track.getDuration());
                values.put("container_id", track.getContainerId());
                values.put("image_url", track.getImageUrl());
                values.put("artist_name", track.getArtistName());
                values.put("info", track.getDescription());
                if(track.getDate() != null)
                    values.put("date", String.valueOf(track.getDate().getTime()));
                values.put("venue_name", track.getVenueName());
                values.put("city", track.getVenueCity());
                values.put("state", track.getVenueState());
                values.put("url", track.getShowUrl());
                values.put("container_title", track.getContainerTitle());
                database.insert("tracks", null, values);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Opens Queue.db at version 1 and creates the schema the first time the file is opened.
     */
    private class QueueDbHelper extends SQLiteOpenHelper {
        // If you change the database schema, you must increment the database version.
        public static final int DATABASE_VERSION = 1;
        public static final String DATABASE_NAME = "Queue.db";
        public QueueDbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        public void onCreate(SQLiteDatabase db) {
            // _id is SQLite's rowid alias and is filled in automatically, since no insert here
            // sets it.
            db.execSQL("CREATE TABLE tracks (_id INTEGER PRIMARY KEY,track_id TEXT,title TEXT,subtitle TEXT,duration INTEGER,image_url TEXT,artist_name TEXT,info TEXT,date TEXT,venue_name TEXT,city TEXT,state TEXT,url TEXT,container_title TEXT,is_offline INTEGER,playlist_id INTEGER,user TEXT,container_id INTEGER,businessModel INTEGER )");

        }
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        }
    }
}
