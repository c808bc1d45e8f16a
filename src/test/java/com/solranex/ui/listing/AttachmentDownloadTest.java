/*
 * Exercises the attachment row of a listing's more-information screen against a DirectoryServer,
 * with the config loaded in setUp. The listing is fetched synchronously through
 * ServiceCreatorImpl's service, and the screen is built from the same intent the detail screen
 * sends. The row's caption is the state the test watches. The first tap must end on the open
 * caption with the file saved at the local path that Util.getLocalUriFromUrl gives. The second tap
 * must start a chooser around a content-scheme view intent. After the file is deleted and the
 * server is stopped, the third tap must end on the download error caption.
 */
package com.solranex.ui.listing;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solranex.AppTestSupport;
import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.model.module.Listing;
import com.solranex.ui.listing.detail.ListingMoreInformation;
import com.solranex.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubs.api.DirectoryServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The attachment row of a listing's "more information" screen: the first tap downloads the file
 * through RxDownloadManager, a later tap opens it through the file provider, and once the file is
 * gone a download that fails shows the download error.
 */
@RunWith(RobolectricTestRunner.class)
public class AttachmentDownloadTest {

    private DirectoryServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.loadConfig();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void attachmentDownloadsOnFirstTapOpensOnTheNextAndShowsAFailedDownload() throws Exception {
        // execute runs the call on the test thread, and body().getData() unwraps the listing from
        // the reply envelope.
        Listing listing = new ServiceCreatorImpl().getService().getListing(1).execute().body().getData();
        String url = listing.getAttachmentFile();
        // The intent ListingDetailActivity.Handlers.onClickMoreInfo sends.
        Intent intent = new Intent(DirectoryApp.getInstance(), ListingMoreInformation.class)
                .putExtra(ListingMoreInformation.EXTRA_LISTING, listing);
        ListingMoreInformation activity = Robolectric.buildActivity(ListingMoreInformation.class, intent).setup().get();
        TextView caption = activity.findViewById(R.id.file);
        // The click listener sits on the caption's parent row, so taps go to the parent rather
        // than to the caption.
        View row = (View) caption.getParent();
        String open = activity.getString(R.string.click_here_to_open);

        row.performClick();
        AppTestSupport.waitFor(() -> open.contentEquals(caption.getText()));
        // The local path comes from the attachment URL, so the check finds the file only if the
        // download saved it under that name.
        assertTrue(new File(Util.getLocalUriFromUrl(url).getPath()).exists());

        row.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.onecity1.file_provider", view.getData().getAuthority());

        // The earlier, successful download of the same URI must not answer for the new one.
        File file = new File(Util.getLocalUriFromUrl(url).getPath());
        // Deleting the file sends the next tap down the download path again, and stopping the
        // server makes that download fail, so the caption can only reach the error text.
        assertTrue(file.delete());
        server.stop();
        row.performClick();
        String error = activity.getString(R.string.download_error);
        AppTestSupport.waitFor(() -> error.contentEquals(caption.getText()));
        assertFalse(file.exists());
    }
}
