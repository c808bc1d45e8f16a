/*
 * Screen for the directory's About section, filled by data binding from the About in the app's
 * loaded config. onCreate binds that About and a Handlers instance to the layout. The layout's
 * click bindings call the Handlers methods, which start the dial, email, website, legal-text and
 * map screens. The About is also kept in a field because the address handler passes it to the map
 * screen.
 */
package com.solranex.ui.about;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.solranex.DirectoryApp;
import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.databinding.ActAboutBinding;
import com.solranex.model.About;
import com.solranex.model.Geo;
import com.solranex.ui.HtmlTextActivity;
import com.solranex.ui.MapViewActivity;
import com.solranex.util.IntentUtil;

/**
 * Shows the directory's About from the loaded config: cover, text, contact rows, legal notices
 * and the address, which opens on the map.
 */
public class AboutActivity extends AppCompatActivity {

    private NavigationHelper mNavHelper;
    private About mAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActAboutBinding binding = DataBindingUtil.setContentView(this, R.layout.act_about);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // An optional "title" extra replaces the screen title; a missing or empty one keeps the
        // default.
        CharSequence title = getIntent().getCharSequenceExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        // Kept in mAbout as well as bound, because onClickAddress needs it.
        mAbout = DirectoryApp.getInstance().getConfig().getAbout();
        binding.setAbout(mAbout);
        binding.setHandlers(new Handlers());
        mNavHelper = new NavigationHelper(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // NavigationHelper gets the first chance at the item, e.g. the up button; only items it
        // does not consume fall through to the default handling.
        return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    public class Handlers {

        public void onClickCall(View view, String phone) {
            // IntentUtil.dial can return null, and then the tap does nothing.
            Intent intent = IntentUtil.dial(AboutActivity.this, phone);
            if (intent != null) {
                startActivity(intent);
            }
        }

        public void onClickEmail(View view, String email) {
            // ACTION_SENDTO with a mailto URI addresses the new message to this email.
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)));
        }

        public void onClickWebsite(View view, String website) {
            startActivity(IntentUtil.visitWebsite(AboutActivity.this, website));
        }

        /**
         * Offers the terms of use and the privacy policy; each opens HtmlTextActivity, which
         * loads the text for the host of its data.
         */
        public void onClickLegalNotices(View view) {
            final String[] hosts = {"terms", "privacy"};
            new AlertDialog.Builder(AboutActivity.this)
                    .setTitle(R.string.legal_notices)
                    .setItems(new CharSequence[]{getString(R.string.terms_of_use), getString(R.string.privacy_policy)},
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(AboutActivity.this, HtmlTextActivity.class);
                                    intent.setData(Uri.parse("x-html://" + hosts[which]));
                                    startActivity(intent);
                                }
                            })
                    .show();
        }

        public void onClickAddress(View view, Geo geo) {
            MapViewActivity.open(AboutActivity.this, mAbout, -1);
        }
    }
}
