/*
 * Collects static helpers that turn contact data and modules into intents or screen launches. The
 * simple builders return null on empty input so callers can leave the matching action out, and
 * hasApplicationToHandleIntent lets them check an intent before starting it. moduleDetail picks
 * the detail activity by the module's runtime type and leaves the launch to
 * Util.startSecondLevelActivity. bindSendEmailClick and showSendEmailForm lay an inflated form
 * over the activity's content, post it through the directory service and take it down again on
 * success, cancel or a tap on the scrim.
 */
package com.solranex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solranex.R;
import com.solranex.client.DirectoryApiErrors;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActSendEmailBinding;
import com.solranex.model.SendEmail;
import com.solranex.model.UserProfile;
import com.solranex.model.module.Article;
import com.solranex.model.module.Blog;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;
import com.solranex.ui.article.detail.ArticleDetailActivity;
import com.solranex.ui.blog.detail.BlogDetailActivity;
import com.solranex.ui.classified.detail.ClassifiedDetailActivity;
import com.solranex.ui.deal.detail.DealDetailActivity;
import com.solranex.ui.event.EventDetailActivity;
import com.solranex.ui.listing.detail.ListingDetailActivity;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds the intents for calling, directions, websites and sharing, and opens detail screens and
 * the send-email form.
 */
public final class IntentUtil {

    /**
     * Opens the dialer with the number; null when there is no number.
     */
    public static Intent dial(Context context, String phone) {
        // Uri.fromParts encodes the number as the scheme-specific part, so characters such as '#'
        // or spaces are escaped rather than read as URI syntax.
        if (TextUtils.isEmpty(phone)) return null;
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
    }

    /**
     * Directions to the point, in a maps app or the browser.
     */
    public static Intent getDirections(Context context, double lat, double lng) {
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale, and %.07f
        // gives seven decimals, e.g. 48.8584 becomes 48.8584000.
        Uri uri = Uri.parse(String.format(Locale.ENGLISH,
                "https://www.google.com/maps/dir/?api=1&destination=%.07f,%.07f", lat, lng));
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Null when there is no address; an address without a scheme gets "http://".
     */
    public static Intent visitWebsite(Context context, String url) {
        if (TextUtils.isEmpty(url)) return null;
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null) {
            uri = Uri.parse("http://" + url);
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * A chooser to send the text with another app; null when there is no text.
     */
    public static Intent sendTextTo(Context context, String text) {
        if (TextUtils.isEmpty(text)) return null;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(intent, null);
    }

    public static boolean hasApplicationToHandleIntent(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY limits the match to activities in the default category, the ones an
        // implicit startActivity can reach; an empty list means starting the intent would find no
        // handler.
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * Opens the detail screen of the module, growing out of the tapped view when there is one.
     * Other module types open nothing.
     */
    public static void moduleDetail(Context context, Module module, View view) {
        Intent intent;
        // The runtime type picks the screen, and each branch stores the module under its own
        // detail activity's extra key; any other type, null included, reaches the return below.
        if (module instanceof Listing) {
            intent = new Intent(context, ListingDetailActivity.class);
            intent.putExtra(ListingDetailActivity.EXTRA_LISTING, module);
        } else if (module instanceof Event) {
            intent = new Intent(context, EventDetailActivity.class);
            intent.putExtra(EventDetailActivity.EXTRA_EVENT, module);
        } else if (module instanceof Deal) {
            intent = new Intent(context, DealDetailActivity.class);
            intent.putExtra(DealDetailActivity.EXTRA_DEAL, module);
        } else if (module instanceof Classified) {
            intent = new Intent(context, ClassifiedDetailActivity.class);
            intent.putExtra(ClassifiedDetailActivity.EXTRA_CLASSIFIED, module);
        } else if (module instanceof Article) {
            intent = new Intent(context, ArticleDetailActivity.class);
            intent.putExtra(ArticleDetailActivity.EXTRA_ARTICLE, module);
        } else if (module instanceof Blog) {
            intent = new Intent(context, BlogDetailActivity.class);
            intent.putExtra(BlogDetailActivity.EXTRA_BLOG, module);
        } else {
            return;
        }

        // An Activity starts the screen with the scale-up animation; any other context has no task
        // of its own, so the intent needs FLAG_ACTIVITY_NEW_TASK and opens without the animation.
        if (context instanceof Activity) {
            Util.startSecondLevelActivity((Activity) context, view, intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * A click on the button shows the send-email form over the activity. The form is sent to
     * "<module>/sendmail.json" for the item. The web view is hidden while the form shows, as a
     * playing video would draw over it.
     */
    public static void bindSendEmailClick(final Activity activity, View button, final String module,
                                          final long itemId, final View webView) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSendEmailForm(activity, module, itemId, webView);
            }
        });
    }

    private static void showSendEmailForm(final Activity activity, final String module, final long itemId,
                                          final View webView) {
        // The form goes into the window's content frame so it covers the whole screen;
        // attachToRoot is false because the addView at the end attaches it.
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        final ActSendEmailBinding binding = ActSendEmailBinding.inflate(LayoutInflater.from(activity), content, false);
        final SendEmail sendEmail = new SendEmail();
        // A signed-in user gets name and email filled in; with no profile those fields start
        // empty.
        UserProfile profile = UserProfile.getCurrent(activity);
        if (profile != null) {
            sendEmail.setName(profile.getDisplayName());
            sendEmail.setEmail(profile.getEmail());
        }
        binding.setSendEmail(sendEmail);
        // Binds now, so the fields write back into sendEmail from the first key typed.
        binding.executePendingBindings();

        // The old visibility is saved before hiding so close can put it back; GONE is only a
        // placeholder when there is no web view and is never applied.
        final int webViewVisibility = webView != null ? webView.getVisibility() : View.GONE;
        if (webView != null) webView.setVisibility(View.INVISIBLE);

        // Shared by the scrim, the cancel button and a successful send, so the form is removed and
        // the web view restored the same way each time.
        final Runnable close = new Runnable() {
            @Override
            public void run() {
                content.removeView(binding.getRoot());
                if (webView != null) webView.setVisibility(webViewVisibility);
            }
        };
        binding.scrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close.run();
            }
        });
        binding.buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close.run();
            }
        });
        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled while the request runs so repeated taps do not send the mail twice;
                // both callbacks enable it again.
                binding.buttonSubmit.setEnabled(false);
                // The values are read from sendEmail at tap time, so they hold whatever the bound
                // fields have written into it.
                new ServiceCreatorImpl().getService()
                        .sendEmail(module, sendEmail.getName(), sendEmail.getEmail(), sendEmail.getSubject(),
                                sendEmail.getText(), itemId)
                        .enqueue(new Callback<Object>() {
                            @Override
                            public void onResponse(Call<Object> call, Response<Object> response) {
                                binding.buttonSubmit.setEnabled(true);
                                if (response.isSuccessful()) {
                                    Toast.makeText(activity, R.string.send_email_sent, Toast.LENGTH_SHORT).show();
                                    close.run();
                                } else {
                                    String message = null;
                                    try {
                                        // DirectoryApiErrors parses the error body; its default
                                        // message is shown when it is not empty, otherwise the
                                        // something_wrong text.
                                        message = DirectoryApiErrors.create(response.errorBody()).defaultMessage();
                                    } catch (Exception ignored) {
                                        // not an API error body: the general message is shown
                                    }
                                    Toast.makeText(activity, TextUtils.isEmpty(message)
                                            ? activity.getString(R.string.something_wrong) : message, Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<Object> call, Throwable t) {
                                // A network or conversion failure leaves the form open with its
                                // contents, so the user can try again.
                                binding.buttonSubmit.setEnabled(true);
                                Toast.makeText(activity, R.string.something_wrong, Toast.LENGTH_LONG).show();
                            }
                        });
            }
        });
        // Added as the newest child of the content frame, so the form draws on top of the existing
        // screen.
        content.addView(binding.getRoot());
    }

    private IntentUtil() {
    }
}
