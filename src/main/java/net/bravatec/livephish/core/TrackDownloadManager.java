/*
 * Downloads tracks into app storage, encrypting each response body as it streams to disk, and
 * tracks progress per track. downloadTrack resolves a stream URL asynchronously and then starts a
 * DownloadTask on a fixed thread pool; setThreadCount can replace that pool. Each task checks in
 * onPreExecute, doInBackground and its completion callbacks whether the track is still offline for
 * its playlist, and cancels or deletes the file if it is not. Progress sits in a map keyed by
 * track id that the tasks' main-thread callbacks fill and clear and that countActiveDownloads and
 * getProgress read. Helpers also report free and used space in the music directory and list which
 * track files exist.
 */
package net.bravatec.livephish.core;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;


import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import app.common.FormatUtils;
import app.core.CipherProvider;
import app.core.DownloadLinkProviderWrapper;
import app.catalog2.LegacyTrack;

import timber.log.Timber;

import kotlin.Unit;

import media.StreamLinkProvider;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.internal.Util;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

import net.bravatec.livephish.R;

public class TrackDownloadManager {

    public static final String TAG = "c";

    private static final int BUFFER_SIZE = 8192;
    private static final long TIMEOUT_MS = 10 * 1000;

    private final Context context;
    private final OfflineLibraryManager playlistsController;
    private final CipherProvider encryptionHelper;

    /**
     * Percent complete per track id. A task sets it to 0 when it starts and removes it when it
     * finishes or is cancelled, and only AsyncTask's main-thread callbacks write it.
     */
    private HashMap<String, Integer> progressByTrackId;
    private long lastUpdated;
    private final int MIN_THREADS = 1;
    private final int MAX_THREADS = 6;
    /**
     * Starts at one thread; setThreadCount caps the value at MAX_THREADS and rebuilds the pool
     * with it.
     */
    private int threadCount = 1;
    private Executor executor = Executors.newFixedThreadPool(threadCount);


    TrackDownloadManager(Context context, OfflineLibraryManager playlistsController,
                         CipherProvider encryptionHelper) {
        this.progressByTrackId = new HashMap<>(threadCount);
        this.context = context;
        this.playlistsController = playlistsController;
        this.encryptionHelper = encryptionHelper;
    }

    public static void clearCache(Context context) {
        Timber.tag(TAG).i("Clear cache method called");
        try {
            TrackDownloadManager.deleteFilesIn(context.getCacheDir());
        } catch (Exception e) {
            Timber.e(e, "Failed to clear cache");
        }
    }

    /**
     * Deletes only the directory's direct entries; a subdirectory that still holds files fails to
     * delete and is only logged.
     */
    private static void deleteFilesIn(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File file : directory.listFiles()) {
                if (!file.delete()) {
                    Timber.tag(TAG).i("Failed to delete " + file.getName() + " file");
                }
            }
        }
    }

    /**
     * Returns null typed as Unit so the method can serve as the Kotlin callback passed in
     * downloadTrack.
     */
    private Unit startDownload(final LegacyTrack track, final String playlistId, final TrackDownloadListener listener,
                               final String streamURL) {
        new DownloadTask(track, streamURL, playlistId, listener).executeOnExecutor(executor);
        return null;
    }

    private void deleteTrack(LegacyTrack track) {
        deleteTrackFiles(track.getId());
    }

    private void recordError(String log) {
        long currentTime = System.currentTimeMillis();
    }

    void downloadTrack(StreamLinkProvider streamLinkProvider, final LegacyTrack track,
                       final String playlistId,
                       final TrackDownloadListener listener) {
        // The URL arrives in a callback, and the download task is created only inside it.
        DownloadLinkProviderWrapper.provideStreamLinkAsync(context, streamLinkProvider, track,
                streamURL -> startDownload(track, playlistId, listener, streamURL));
    }

    /**
     * Counts only tracks whose progress is above zero, so a task that has registered but not yet
     * published a percent is not counted.
     */
    public int countActiveDownloads() {
        int result = 0;
        for (Integer progress : progressByTrackId.values()) {
            if (progress > 0) {
                result++;
            }
        }
        return result;
    }

    interface TrackDownloadListener {
        void onDownloadProgress(LegacyTrack track, int newProgress);

        void onDownloadFinished(LegacyTrack track, boolean result);
    }

    /**
     * Returns an empty string when external storage is not mounted or the music directory is
     * missing; otherwise returns the formatted free space of that volume.
     */
    String getFreeSpaceText() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        File musicDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (musicDir == null || !musicDir.exists() || !musicDir.isDirectory()) {
            return "";
        }
        return FormatUtils.formatFileSize(musicDir.getFreeSpace(), false);
    }

    HashSet<String> getLoadedTrackIds() {
        HashSet<String> result = new HashSet<>();
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return result;
        }
        File musicDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (musicDir == null) {
            return result;
        }
        File[] files = musicDir.listFiles();
        if (files == null) {
            return result;
        }
        // Strips the last character of each file name to form the id, so a file named "abc1"
        // counts as id "abc".
        for (File file : files) result.add(file.getName().substring(0, file.getName().length() - 1));
        return result;
    }

    /**
     * Tracks with no entry, including finished ones, report 0.
     */
    public int getProgress(String trackId) {
        if (progressByTrackId.containsKey(trackId)) {
            return progressByTrackId.get(trackId);
        }
        return 0;
    }

    public long getUsedSpace() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }
        // Any exception while sizing the folder is reported as 0 used bytes.
        try {
            File directory = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            long length = FormatUtils.folderSize(directory);
            return length;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Also clamps the stored count down to MAX_THREADS before returning it.
     */
    int getThreadCount() {
        if (threadCount > MAX_THREADS) {
            threadCount = MAX_THREADS;
        }
        return threadCount;
    }

    boolean isTrackLoaded2(String trackId) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Timber.tag(TAG).d("isTrackLoaded(" + trackId + ") return false");
            return false;
        }
        boolean result = FormatUtils.isTrackDownloaded(context, trackId);
        Timber.tag(TAG).d("isTrackLoaded(" + trackId + ") return " + result);
        return result;
    }

    /**
     * Removes both the encoded and the plain track file, each only if present; a failed delete is
     * logged, not thrown.
     */
    void deleteTrackFiles(String trackId) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }

        File localAudioFile = FormatUtils.getEncodedTrackFile(context, trackId);
        if (localAudioFile.exists()) {
            boolean deleted = localAudioFile.delete();
            if (!deleted) {
                Timber.tag(TAG).w("Track " + trackId + " failed to be deleted");
            }
        }
        File localAudioFile2 = FormatUtils.getTrackFile(context, trackId);
        if (localAudioFile2.exists()) {
            boolean deleted = localAudioFile2.delete();
            if (!deleted) {
                Timber.tag(TAG).w("Track " + trackId + " failed to be deleted");
            }
        }
    }

    /**
     * Values above MAX_THREADS are clamped. The old pool is shut down, which still lets its
     * submitted tasks finish, and new downloads go to a fresh pool; a count below 1 makes
     * newFixedThreadPool throw.
     */
    void setThreadCount(int threadsNumber) {
        if (threadsNumber > MAX_THREADS) {
            threadsNumber = MAX_THREADS;
        }
        this.threadCount = threadsNumber;
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
        executor = Executors.newFixedThreadPool(threadsNumber);
    }

    /**
     * Runs one track download. The result string is null on success and the track id otherwise,
     * and doInBackground sets success and exception for onPostExecute to read.
     */
    private class DownloadTask extends AsyncTask<Integer, Integer, String> {

        private LegacyTrack track;
        private TrackDownloadListener listener;
        private String url;
        /**
         * Holds the playlist id given to the constructor, used in every check of whether the track
         * is still offline.
         */
        private String user;
        Exception exception;
        boolean success;

        DownloadTask(LegacyTrack track, String url, String playlistId,

                     TrackDownloadListener listener) {
            this.track = track;
            this.listener = listener;
            this.url = url;
            this.user = playlistId;
        }

        private void downloadToFile(String urlString, File fileName) throws IOException {

            // An existing file is kept and no request is made; doInBackground then counts the
            // download as successful because the file exists.
            if (fileName.exists()) {
                Timber.tag(TAG).w("Track " + fileName.getName() + " is already loaded.");
                return;
            }
            // Without a cipher nothing is written, so the file stays absent and the caller reports
            // failure.
            javax.crypto.Cipher cipher = encryptionHelper.createEncryptCipher();
            if (cipher == null) {
                Timber.tag(TAG).w("Cipher not found.");
                return;
            }
            Source source = null;
            BufferedSink sink = null;

            try {
                Request.Builder b = new Request.Builder();

                Request request = b.url(urlString).build();

                OkHttpClient okClient = new OkHttpClient();

                Response response = FirebasePerfOkHttpClient.execute(okClient.newCall(request));
                // Unsuccessful responses are closed here and raised as IOException, which
                // doInBackground catches and turns into a failed download.
                if (!response.isSuccessful()) {
                    int code = response.code();
                    response.close();
                    throw new IOException("Unexpected response code " + code);
                }
                // contentLength is -1 when unknown; progress then stays at 0 because it is only
                // computed for positive sizes.
                long fileSize = response.body().contentLength();
                // The response body is passed through the cipher before it is written to disk
                source = Okio.buffer(Okio.source(new CipherInputStream(response.body().byteStream(), cipher)));

                sink = Okio.buffer(Okio.sink(fileName));

                long bytesWritten = 0;
                int progress = -1;
                int newProgress = 0;

                long bytesRead;
                // Reads go straight into the sink's own buffer, and emitCompleteSegments writes
                // full segments to the file as they fill, so the whole body is never held in
                // memory.
                Buffer buffer = sink.getBuffer();
                while ((bytesRead = source.read(buffer, BUFFER_SIZE)) != -1) {
                    sink.emitCompleteSegments();
                    bytesWritten += bytesRead;
                    if (fileSize > 0) {
                        // Example: 3,000,000 of 12,000,000 bytes gives 25; a new value is
                        // published only when the integer percent changes.
                        newProgress = (int) (bytesWritten * 100 / fileSize);
                    }
                    if (progress != newProgress) {
                        progress = newProgress;
                        publishProgress(newProgress);
                    }
                }
                sink.flush();
            } catch (IOException e) {
                Timber.tag(TAG).e(e, "Cannot download file.");
                throw e;
            } finally {
                // Both streams are closed quietly whether the copy succeeded or failed, so a close
                // error never hides the original exception.
                Util.closeQuietly(sink);
                Util.closeQuietly(source);
            }

        }

        @Override
        protected String doInBackground(Integer... params) {
            // Returning the id marks the task as failed; a cancelled task's result goes to
            // onCancelled rather than onPostExecute.
            if (isCancelled() || !playlistsController.isTrackOfflineForUser(track, user)) {
                Timber.tag(TAG).w("File download task was canceled. Cancelled status is: %s", this.isCancelled());
                return track.getId();
            }

            Timber.tag(TAG).i("File " + track.getTitle() + " " + track.getId() + " downloading started...");

            File trackFile = FormatUtils.getTrackFile(context, track.getId());

            Timber.tag(TAG).d("File will be downloaded to: %s", trackFile);

            try {
                downloadToFile(url, trackFile);
                // Success means the file exists afterwards, which also decides the outcome of the
                // already-present and missing-cipher early returns.
                success = trackFile.exists();
                Timber.tag(TAG).d("File download completed: %s", success);
            } catch (Exception e) {
                exception = e;
                success = false;
                Timber.tag(TAG).e(e, "Error loading track " + track.getTitle() + " " + track.getId());
                // A partial file is removed after a failure so that it will not later count as
                // downloaded.
                boolean deleted = trackFile.delete();
                if (!deleted) {
                    Timber.tag(TAG).w("File wasn't successfully loaded and failed to be deleted!!!");
                }
            }

            if (success) {
                Timber.tag(TAG).i("File " + track.getTitle() + " " + track.getId() + " successfully downloaded.");
                return null;
            } else {
                // The track title is formatted into a localized message resource.
                Timber.tag(TAG).w(String.format(context.getString(R.string.encoding_error), track.getTitle()));
                return track.getId();
            }
        }

        @Override
        protected void onPostExecute(String error) {
            super.onPostExecute(error);
            // The progress entry is dropped before the listener runs, so getProgress already
            // returns 0 inside onDownloadFinished.
            progressByTrackId.remove(track.getId());
            if (listener != null) {
                listener.onDownloadFinished(track, success);
            }
            if (exception != null) {
                recordError(exception.getMessage());
            }
            if (error != null) {
                Timber.tag(TAG).w("Some error happened during track " + track.getTitle() + " loading.");
            } else {
                // After a successful download, the file is deleted again if the playlist stopped
                // being offline while the task ran.
                if (!playlistsController.isTrackOfflineForUser(track, user)) {
                    this.cancel(true);
                    deleteTrack(track);
                    Timber.tag(TAG).i(track.getTitle() + " will be removed, because playlist was removed");
                }
            }
        }

        @Override
        protected void onCancelled(String result) {
            super.onCancelled(result);
            progressByTrackId.remove(track.getId());
            // A track whose playlist is no longer offline has left the pending set already; only
            // one that is loaded already finishes here, as downloaded.
            if (listener != null && playlistsController.isTrackOfflineForUser(track, user)
                    && isTrackLoaded2(track.getId())) {
                listener.onDownloadFinished(track, true);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Runs on the main thread; progress[0] is the percent passed to publishProgress.
            progressByTrackId.put(track.getId(), progress[0]);
            listener.onDownloadProgress(track, progress[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The track is registered at 0 before any check, so its entry exists until
            // onPostExecute or onCancelled removes it.
            progressByTrackId.put(track.getId(), 0);

            if (!playlistsController.isTrackOfflineForUser(track, user)) {
                this.cancel(true);
                Timber.tag(TAG).i("Loading of track " + track.getTitle() + " was canceled, because playlist was removed");
            }
            // Also cancels when the track is already downloaded; cancelling before the task runs
            // means the outcome arrives through onCancelled, which reports the track as finished.
            if (!playlistsController.isTrackOfflineForUser(track, user) || isTrackLoaded2(track.getId())) {
                this.cancel(true);
                Timber.tag(TAG).i("Loading of track " + track.getTitle() + " was canceled, because playlist was removed");
            }
        }
    }
}
