/*
 * Stand-in for the device's DownloadManager under Robolectric. Robolectric's own shadow answers a
 * cursor that cannot move to a position, ignores status filters and never finishes a download.
 * This one does the work plainly: enqueue fetches the request's URI into its destination file at
 * once and keeps a row for it; query answers those rows in a real cursor, honouring the status
 * filter.
 */
package stubs.device;

import android.app.DownloadManager;
import android.database.Cursor;
import android.database.MatrixCursor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

@Implements(DownloadManager.class)
public class DownloadManagerStandIn {

    private static final String[] COLUMNS = {DownloadManager.COLUMN_ID, DownloadManager.COLUMN_URI,
            DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR,
            DownloadManager.COLUMN_TOTAL_SIZE_BYTES};

    // One row per enqueued request, in COLUMNS order. RxDownloadManager polls from an io thread.
    private final List<Object[]> rows = new ArrayList<>();

    /**
     * Fetches the whole file before returning, so the download is already finished (or failed)
     * when the caller first asks for its status.
     */
    @Implementation
    protected synchronized long enqueue(DownloadManager.Request request) {
        ShadowDownloadManager.ShadowRequest shadow = Shadow.extract(request);
        String uri = shadow.getUri().toString();
        int status = DownloadManager.STATUS_SUCCESSFUL;
        long size = 0;
        try (InputStream in = new URL(uri).openStream()) {
            size = Files.copy(in, Paths.get(shadow.getDestination().getPath()), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            status = DownloadManager.STATUS_FAILED;
        }
        long id = rows.size() + 1;
        rows.add(new Object[]{id, uri, status, size, size});
        return id;
    }

    @Implementation
    protected synchronized Cursor query(DownloadManager.Query query) {
        Integer statusFlags = ReflectionHelpers.getField(query, "mStatusFlags");
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (Object[] row : rows) {
            if (statusFlags == null || (statusFlags & (Integer) row[2]) != 0) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }
}
