/*
 * Runs image request bookkeeping on one background HandlerThread: each public dispatch method
 * posts a message, and DispatchHandler calls the matching perform method on that thread, which is
 * where fetcherMap is read and changed. A submit attaches to an in-flight ImageFetcher with the
 * same key or starts a new one on the ExecutorService. On completion a bitmap is stored in the
 * memory cache when the storage policy allows, the fetcher is dropped from the map, and it is
 * passed to the main-thread handler. Cache cleanses run a CacheCleaner on the executor and report
 * back to the main thread the same way.
 */
package com.salesforce.marketingcloud.media;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.salesforce.marketingcloud.MCLogger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class Dispatcher {

    private static final String TAG = MCLogger.createTag("Dispatcher");

    /**
     * These codes are also used as the what value of messages sent to mainThreadHandler for
     * FETCHER_COMPLETE and CLEANER_COMPLETE.
     */
    static final int REQUEST_SUBMIT = 1;
    static final int FETCHER_COMPLETE = 2;
    static final int FETCHER_DECODE_FAILED = 3;
    static final int CACHE_CLEANSE = 4;
    static final int CLEANER_COMPLETE = 5;
    static final int REQUEST_CANCEL = 6;

    static class DispatcherThread extends HandlerThread {
        public DispatcherThread() {
            super("mcsdk_image_thread", Process.THREAD_PRIORITY_BACKGROUND);
        }
    }

    final Context context;
    final DispatcherThread dispatcherThread = new DispatcherThread();
    final Handler handler;
    final Handler mainThreadHandler;
    final ExecutorService service;

    /**
     * Maps a request key to its running fetcher; a LinkedHashMap is not synchronized, so it is
     * used only from the dispatcher thread.
     */
    final Map<String, ImageFetcher> fetcherMap;
    final BitmapMemoryLruCache memoryCache;


    Dispatcher(Context context, ExecutorService service, Handler handler, BitmapMemoryLruCache cache) {
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that has not started.
        dispatcherThread.start();
        this.context = context;
        this.service = service;
        this.fetcherMap = new LinkedHashMap<>();
        this.handler = new DispatchHandler(dispatcherThread.getLooper(), this);
        this.mainThreadHandler = handler;
        this.memoryCache = cache;
    }

    public void dispatchCacheCleanse(CacheAction action) {
        handler.sendMessage(handler.obtainMessage(CACHE_CLEANSE, action));
    }

    public void dispatchCancel(Action action) {
        handler.sendMessage(handler.obtainMessage(REQUEST_CANCEL, action));
    }

    public void dispatchComplete(ImageFetcher fetcher) {
        handler.sendMessage(handler.obtainMessage(FETCHER_COMPLETE, fetcher));
    }

    public void dispatchComplete(CacheCleaner cleaner) {
        handler.sendMessage(handler.obtainMessage(CLEANER_COMPLETE, cleaner));
    }

    public void dispatchFailed(ImageFetcher fetcher) {
        handler.sendMessage(handler.obtainMessage(FETCHER_DECODE_FAILED, fetcher));
    }

    public void dispatchSubmit(Action action) {
        handler.sendMessage(handler.obtainMessage(REQUEST_SUBMIT, action));
    }

    void performCacheCleanse(CacheAction cacheAction) {
        // Submitting to a shut-down executor throws RejectedExecutionException, so the request is
        // logged and dropped instead.
        if (service.isShutdown()) {
            MCLogger.d(TAG, "ExecutorService is shutdown.  Ignoring request.");
            return;
        }
        CacheCleaner cleaner = new CacheCleaner(this, cacheAction);
        service.submit(cleaner);
    }

    void performCancel(Action action) {
        String key = action.getKey();
        ImageFetcher fetcher = fetcherMap.get(key);
        if (fetcher != null) {
            fetcher.detach(action);
            // While cancel returns false the map entry stays, so later submits for the same key
            // still attach to this fetcher.
            if (fetcher.cancel()) {
                fetcherMap.remove(key);
            }
        }
    }

    void performComplete(ImageFetcher fetcher) {
        // Caching under the fetcher key lets a later request with the same key find the bitmap in
        // memory.
        if (Request.StoragePolicy.shouldStoreInMemory(fetcher.data.storagePolicy)) {
            if (fetcher.result.hasBitmap()) {
                memoryCache.set(fetcher.getKey(), fetcher.result.getBitmap());
            }
        }
        fetcherMap.remove(fetcher.getKey());
        deliver(fetcher);
    }

    void performComplete(CacheCleaner cleaner) {
        // Nothing is done on the dispatcher thread for a finished cleaner; it is relayed straight
        // to the main thread.
        mainThreadHandler.sendMessage(mainThreadHandler.obtainMessage(CLEANER_COMPLETE, cleaner));
    }

    void performError(ImageFetcher fetcher) {
        fetcherMap.remove(fetcher.getKey());
        deliver(fetcher);
    }

    void performSubmit(Action action) {
        // Two actions with key "a": the first creates and submits a fetcher, the second finds it
        // here and attaches, so only one fetch runs.
        ImageFetcher fetcher = fetcherMap.get(action.getKey());
        if (fetcher != null) {
            fetcher.attach(action);
            return;
        }
        if (service.isShutdown()) {
            MCLogger.d(TAG, "ExecutorService is shutdown.  Ignoring request.");
            return;
        }
        fetcher = ImageFetcher.forRequest(action.getImageHandler(), this, memoryCache, action);
        fetcher.future = service.submit(fetcher);
        fetcherMap.put(action.getKey(), fetcher);
    }

    private void deliver(ImageFetcher fetcher) {
        // A cancelled fetcher is removed from the map but nothing is sent to the main thread.
        if (fetcher.isCancelled()) {
            return;
        }
        RequestHandler.Result result = fetcher.getResult();
        if (result != null && result.hasBitmap()) {
            // Preparing the bitmap for drawing here keeps that work off the main thread.
            result.getBitmap().prepareToDraw();
        }
        mainThreadHandler.sendMessage(mainThreadHandler.obtainMessage(FETCHER_COMPLETE, fetcher));
    }

    private static class DispatchHandler extends Handler {
        private final Dispatcher dispatcher;

        DispatchHandler(Looper looper, Dispatcher dispatcher) {
            super(looper);
            this.dispatcher = dispatcher;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            switch (msg.what) {
                case REQUEST_SUBMIT:
                    Action action = (Action) msg.obj;
                    dispatcher.performSubmit(action);
                    break;
                case FETCHER_COMPLETE:
                    ImageFetcher fetcher = (ImageFetcher) msg.obj;
                    dispatcher.performComplete(fetcher);
                    break;
                case FETCHER_DECODE_FAILED:
                    fetcher = (ImageFetcher) msg.obj;
                    dispatcher.performError(fetcher);
                    break;
                case CACHE_CLEANSE:
                    CacheAction cacheAction = (CacheAction) msg.obj;
                    dispatcher.performCacheCleanse(cacheAction);
                    break;
                case CLEANER_COMPLETE:
                    CacheCleaner cleaner = (CacheCleaner) msg.obj;
                    dispatcher.performComplete(cleaner);
                    break;
                case REQUEST_CANCEL:
                    action = (Action) msg.obj;
                    dispatcher.performCancel(action);
                    break;
            }
        }
    }
}
