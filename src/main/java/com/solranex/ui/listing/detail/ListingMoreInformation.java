/*
 * Shows the extra information for a listing that arrives as a Parcelable in the launching intent.
 * The listing and a Handlers instance are bound to the layout, and the listing's extra fields fill
 * a RecyclerView with dividers. Handlers copies values to the clipboard on long press and queues
 * file downloads with the system DownloadManager. A broadcast receiver registered with each
 * download changes the download row to an "open" action; it is unregistered at destroy. A later
 * tap looks up the finished download by id and opens its local file in a viewer chosen by MIME
 * type, through a FileProvider content URI.
 */
package com.solranex.ui.listing.detail;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.databinding.ActListingMoreInfoBinding;
import com.solranex.databinding.ExtraFieldItemViewBinding;
import com.solranex.model.ExtraField;
import com.solranex.model.module.Listing;
import com.solranex.ui.widget.DividerItemDecoration;
import com.solranex.util.IntentUtil;

import java.io.File;
import java.util.List;

public class ListingMoreInformation extends AppCompatActivity {
    private NavigationHelper mNavHelper;
    ActListingMoreInfoBinding binding;
    /**
     * The receiver registered by the last download tap, unregistered by the next tap or at destroy.
     */
    private BroadcastReceiver mDownloadReceiver;
    /**
     * Key under which the launching intent carries the Parcelable listing that onCreate reads.
     */
    public static final String EXTRA_LISTING = "listing";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_listing_more_info);
        mNavHelper = new NavigationHelper(this);
        // The listing may be absent: the binding then gets null, and the title, up button and
        // extra-field list are not set up.
        Listing listing = getIntent().getParcelableExtra(EXTRA_LISTING);
        binding.setListing(listing);
        binding.setHandlers(new Handlers());
        if (listing != null) {
            setTitle(listing.getTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ExtraFieldsAdapter extraFieldsAdapter = new ExtraFieldsAdapter(listing.getExtraFields());
            RecyclerView recyclerView = ((RecyclerView) findViewById(R.id.additional_information));
            recyclerView.addItemDecoration(new DividerItemDecoration(this));
            recyclerView.setAdapter(extraFieldsAdapter);
        }
    }

    /**
     * Click to call phone
     */
    public void onClickToCall(View v) {
        // Reads the phone from the listing bound in onCreate, so this click assumes the listing
        // was present; IntentUtil.dial builds the intent.
        startActivity(IntentUtil.dial(this, binding.getListing().getPhone()));
    }

    @Override
    protected void onDestroy() {
        if (mDownloadReceiver != null) unregisterReceiver(mDownloadReceiver);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // NavigationHelper gets the first chance at the item; the default handling runs only when
        // it returns false.
        return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /*=========================
     Handler
     ========================*/
    public class Handlers {
        /**
         * Below Honeycomb the legacy text clipboard is used and no toast is shown. Newer versions
         * store a plain-text ClipData and confirm with a toast. Returning true consumes the long
         * click, so no ordinary click follows it.
         */
        public boolean onLongClickToClipBoard(View v, String value) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) ListingMoreInformation.this.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(value);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ListingMoreInformation.this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", value);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(ListingMoreInformation.this, getString(R.string.copied_text), Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        public void onClickDownloadFile(View view, String value) {
            // The value is treated as the URL of the file to download.
            Uri uri = Uri.parse(value);
            final DownloadManager downloadManager = (DownloadManager) view.getContext().getSystemService(DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The MIME type comes from the URL's extension and can be null when the extension is
            // missing or unknown.
            request.setMimeType(getMimeType(uri.toString()));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Saves into the app-specific external Downloads directory, using the app name string
            // as the file name.
            request.setDestinationInExternalFilesDir(ListingMoreInformation.this, Environment.DIRECTORY_DOWNLOADS, view.getContext().getString(R.string.app_name));
            downloadManager.enqueue(request);
            // Nothing opens when the download finishes. The receiver only relabels the row and
            // replaces its click listener, so opening waits for the user's tap. The receiver keeps
            // the broadcast intent, whose id is used at tap time. A receiver from an earlier tap
            // is replaced, so only one stays registered.
            if (mDownloadReceiver != null) unregisterReceiver(mDownloadReceiver);
            mDownloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    binding.file.setText(getString(R.string.open_file));
                    binding.downloadLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String action = intent.getAction();
                            // The action is checked when the tap happens, against the captured
                            // broadcast; a missing id extra falls back to 0.
                            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                                openDownloadedAttachment(context, downloadId);
                            }
                        }
                    });
                }
            };
            ListingMoreInformation.this.registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

        private String getMimeType(String url) {
            String type = null;
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            if (extension != null) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
            return type;
        }

        /**
         * Looks up the single row for this download id. The file opens only when the status is
         * successful and a local URI exists; any other state is ignored without feedback. The
         * cursor is closed after the check in both cases.
         */
        private void openDownloadedAttachment(final Context context, final long downloadId) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            if (cursor.moveToFirst()) {
                int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                if ((downloadStatus == DownloadManager.STATUS_SUCCESSFUL) && downloadLocalUri != null) {
                    openDownloadedAttachment(context, Uri.parse(downloadLocalUri), downloadMimeType);
                }
            }
            cursor.close();
        }

        /**
         * A null URI is ignored.
         */
        private void openDownloadedAttachment(final Context context, Uri attachmentUri, final String attachmentMimeType) {
            if (attachmentUri != null) {
                // Get Content Uri.
                if (ContentResolver.SCHEME_FILE.equals(attachmentUri.getScheme())) {
                    // FileUri - Convert it to contentUri.
                    File file = new File(attachmentUri.getPath());
                    attachmentUri = FileProvider.getUriForFile(ListingMoreInformation.this, getPackageName() + ".file_provider", file);
                }
                Intent openAttachmentIntent = new Intent(Intent.ACTION_VIEW);
                openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType);
                // Grants the chosen viewer read access to the content URI; setFlags replaces any
                // other flags on the intent.
                openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    context.startActivity(openAttachmentIntent);
                } catch (ActivityNotFoundException e) {
                    // Shown when no installed app can view this MIME type.
                    Toast.makeText(context, context.getString(R.string.unable_to_open_file), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Displays one row per extra field; a null list from the listing yields zero rows rather than
     * an exception.
     */
    private static final class ExtraFieldsAdapter extends RecyclerView.Adapter<ExtraFieldViewHolder> {
        private final List<ExtraField> mDataSet;

        private ExtraFieldsAdapter(List<ExtraField> dataSet) {
            mDataSet = dataSet;
        }

        @Override
        public ExtraFieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new ExtraFieldViewHolder(ExtraFieldItemViewBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(ExtraFieldViewHolder holder, int position) {
            holder.binding.setExtraField(mDataSet.get(position));
            // Binds immediately, so a recycled row never shows the previous field for a frame.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return mDataSet != null ? mDataSet.size() : 0;
        }
    }

    /**
     * Keeps the item binding so onBindViewHolder can set the field without view lookups.
     */
    private static final class ExtraFieldViewHolder extends RecyclerView.ViewHolder {
        final ExtraFieldItemViewBinding binding;

        private ExtraFieldViewHolder(ExtraFieldItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
