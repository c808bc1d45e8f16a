/*
 * Wraps the system DownloadManager so a download can be started by URI and followed as an RxJava
 * stream of Status values. download enqueues a request only when no pending, paused or running
 * download has the same URI string, then returns getStatus. getStatus wraps StatusPublisher, whose
 * subscribe method polls getStatusFromUri in a loop on the subscribing thread. That loop emits a
 * Status on each pass until the download succeeds, fails or disappears, or until the subscriber
 * cancels.
 */
package com.solranex.rx;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicBoolean;

public class RxDownloadManager {

    public static final int FLAG_PENDING = 256;
    public static final int FLAG_RUNNING = 512;
    public static final int FLAG_PAUSED = 768;
    /**
     * Created by the first getInstance call; the context passed to later calls is ignored.
     */
    private static RxDownloadManager instance;

    @IntDef({
            FLAG_PENDING, FLAG_RUNNING, FLAG_PAUSED})
    @Retention(RetentionPolicy.SOURCE)
    @interface Flag {
    }

    private final DownloadManager mManager;
    /**
     * A weak reference, so the shared instance does not keep the context alive; get() returns null
     * once the context has been collected.
     */
    private final WeakReference<Context> mContextRef;

    private RxDownloadManager(@NonNull Context context) {
        mManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        mContextRef = new WeakReference<>(context);
    }

    public static RxDownloadManager getInstance(Context context) {

        if (instance == null) {
            instance = new RxDownloadManager(context);
        }

        return instance;
    }

    public Observable<Status> download(@NonNull Uri uri, @NonNull String filename) {
        if (!hasDownloadPendingPausedOrRunningForUri(uri)) {
            DownloadManager.Request request = new DownloadManager.Request(uri)
                    .setVisibleInDownloadsUi(true)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(mContextRef.get(), Environment.DIRECTORY_DOWNLOADS, filename);
            mManager.enqueue(request);
        }

        // Returned whether or not a request was enqueued, so a second call for an active URI
        // follows the existing download.
        return getStatus(uri);
    }

    public Observable<Status> getStatus(Uri uri) {
        // subscribe runs its polling loop synchronously, so the subscribing thread is blocked
        // until the stream ends.
        return Flowable.fromPublisher(new StatusPublisher(uri)).toObservable();
    }

    private class StatusPublisher implements Publisher<Status> {

        private final Uri mUri;

        StatusPublisher(Uri uri) {
            mUri = uri;
        }

        @Override
        public void subscribe(Subscriber<? super Status> subscriber) {
            final AtomicBoolean cancelled = new AtomicBoolean();
            subscriber.onSubscribe(new Subscription() {
                @Override
                public void request(long n) {
                }

                @Override
                public void cancel() {
                    // Only sets the flag; the loop reads it at the start of its next pass, and
                    // passes follow each other with no delay.
                    cancelled.set(true);
                }
            });

            //Check if URI is a download or not
            // if its a download - emit it while it exist
            // otherwise complete it
            if (hasDownloadPendingPausedOrRunningForUri(mUri)) {
                boolean inProgress = true;
                while (inProgress && !cancelled.get()) {
                    try {
                        Status status = getStatusFromUri(mUri);
                        subscriber.onNext(status);
                    } catch (DownloadFailException e) {
                        inProgress = false;
                        subscriber.onError(e);
                    } catch (DownloadCompleteException | UriNotFoundException e) {
                        inProgress = false;
                        subscriber.onComplete();
                    }
                }
            } else {
                subscriber.onComplete();
            }
        }
    }

    public boolean hasDownloadPendingPausedOrRunningForUri(@NonNull Uri uri) {
        DownloadManager.Query query = new DownloadManager.Query();

        // The filter combines the three active states, so finished and failed downloads do not
        // count.
        query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_RUNNING);
        Cursor cursor = mManager.query(query);
        String currentUri;
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            currentUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
            // Matches by exact string equality between the stored URI and uri.toString().
            if (currentUri.equals(uri.toString())) {
                cursor.close();
                return true;
            }
        }

        cursor.close();
        return false;
    }

    @WorkerThread
    @NonNull
    private Status getStatusFromUri(@NonNull Uri uri) throws DownloadFailException, DownloadCompleteException, UriNotFoundException {
        Status status;
        //Get all downloads
        DownloadManager.Query query = new DownloadManager.Query();
        // An unfiltered query returns every download; the first row whose URI matches decides the
        // result.
        Cursor cursor = mManager.query(query);
        String currentUri;
        int currentFlag;
        long currentBytesSoFar;
        long currentBytesTotal;

        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            currentUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
            if (currentUri.equals(uri.toString())) {
                int currentStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                currentBytesSoFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                currentBytesTotal = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // Closed before the switch so that the throwing cases do not leave the cursor
                // open.
                cursor.close();

                switch (currentStatus) {

                    case DownloadManager.STATUS_PAUSED:
                        currentFlag = FLAG_PAUSED;
                        break;
                    case DownloadManager.STATUS_PENDING:
                        currentFlag = FLAG_PENDING;
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        currentFlag = FLAG_RUNNING;
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        throw new DownloadCompleteException();
                    case DownloadManager.STATUS_FAILED:
                        throw new DownloadFailException();
                    // Any other status code is reported as pending.
                    default:
                        currentFlag = FLAG_PENDING;
                        break;
                }

                status = new Status(currentFlag, currentBytesSoFar, currentBytesTotal);


                return status;
            }

        }
        cursor.close();
        // No row matched; the publisher treats this as completion.
        throw new UriNotFoundException();
    }

    public static class Status {

        @Flag
        public final int flag;
        public final int progress;

        Status(@Flag int flag, long bytesDone, long bytesTotal) {
            this.flag = flag;
            // A percentage rounded up: 250 of 1000 bytes gives 25, and 1 of 1000 gives 0.1, which
            // rounds to 1. With a total of 0 the ratio is NaN, which casts to 0, when nothing is
            // done, and Infinity, which casts to Integer.MAX_VALUE, otherwise.
            progress = (int) Math.ceil((((double) bytesDone / (double) bytesTotal) * 100));
        }
    }

    /**
     * These exceptions signal end states from getStatusFromUri; subscribe turns them into onError
     * or onComplete.
     */
    public static class DownloadFailException extends Exception {
    }

    public static class DownloadCompleteException extends Exception {
    }

    public static class UriNotFoundException extends Exception {
    }

}
