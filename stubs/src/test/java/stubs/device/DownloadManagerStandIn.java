/*
 * Stand-in for the device's DownloadManager under Robolectric. Robolectric's own shadow answers a
 * cursor that cannot move to a position, ignores status filters and never finishes a download.
 * This one does the work plainly, as the device's service does: enqueue lists the request as
 * pending; the next query without a status filter fetches each pending request's URI into its
 * destination file and marks it successful or failed (a failed fetch leaves no file); query
 * answers the rows newest first in a real cursor, honouring the status filter.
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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

@Implements(DownloadManager.class)
public class DownloadManagerStandIn {

    private static final String[] COLUMNS = {DownloadManager.COLUMN_ID, DownloadManager.COLUMN_URI,
            DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR,
            DownloadManager.COLUMN_TOTAL_SIZE_BYTES};

    // One row per enqueued request, in COLUMNS order, oldest first; destinations holds each row's
    // file at the same index. RxDownloadManager polls from an io thread.
    private final List<Object[]> rows = new ArrayList<>();
    private final List<Path> destinations = new ArrayList<>();

    @Implementation
    protected synchronized long enqueue(DownloadManager.Request request) {
        ShadowDownloadManager.ShadowRequest shadow = Shadow.extract(request);
        long id = rows.size() + 1;
        rows.add(new Object[]{id, shadow.getUri().toString(), DownloadManager.STATUS_PENDING, 0L, -1L});
        destinations.add(Paths.get(shadow.getDestination().getPath()));
        return id;
    }

    @Implementation
    protected synchronized Cursor query(DownloadManager.Query query) {
        Integer statusFlags = ReflectionHelpers.getField(query, "mStatusFlags");
        if (statusFlags == null) {
            fetchPending();
        }
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (int i = rows.size() - 1; i >= 0; i--) {
            Object[] row = rows.get(i);
            if (statusFlags == null || (statusFlags & (Integer) row[2]) != 0) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    private void fetchPending() {
        for (int i = 0; i < rows.size(); i++) {
            Object[] row = rows.get(i);
            if ((Integer) row[2] != DownloadManager.STATUS_PENDING) {
                continue;
            }
            Path destination = destinations.get(i);
            try (InputStream in = new URL((String) row[1]).openStream()) {
                long size = Files.copy(in, destination, StandardCopyOption.REPLACE_EXISTING);
                row[2] = DownloadManager.STATUS_SUCCESSFUL;
                row[3] = size;
                row[4] = size;
            } catch (IOException e) {
                row[2] = DownloadManager.STATUS_FAILED;
                try {
                    Files.deleteIfExists(destination);
                } catch (IOException ignored) {
                    // Nothing was written, or the partial file cannot be removed.
                }
            }
        }
    }
}
