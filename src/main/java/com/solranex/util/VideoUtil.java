/*
 * Renders an HTML snippet in a WebView through a data binding adapter and can stop its playback.
 * setupWebView hides the view when there is no text; otherwise it configures the view and builds a
 * full page with createHtmlContent. If the view sits in an AppCompatActivity that has a video
 * layout, it also installs a chrome client whose callback switches the activity's window in and
 * out of fullscreen.
 */
package com.solranex.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.ui.widget.webView.VideoEnabledWebChromeClient;
import com.google.common.base.Charsets;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VideoUtil {

    /**
     * Reloading the page stops any playing embedded video. A null view is ignored, and any
     * exception from the reload is swallowed.
     */
    public static void stopVideo(final WebView webView) {
        if (webView == null) return;

        try {
            webView.reload();
        } catch (Exception ignored) {
        }
    }

    /**
     * With requireAll false, data binding calls this even when one attribute is unset, passing
     * null text or a zero margin. Null or empty text hides the view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @BindingAdapter(requireAll = false, value = {"textHtml", "margin"})
    public static void setupWebView(WebView webView, String textHtml, float margin) {
        if (TextUtils.isEmpty(textHtml)) {
            webView.setVisibility(View.GONE);
            return;
        }

        webView.setVisibility(View.VISIBLE);
        webView.setScrollbarFadingEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setUserAgentString("Android " +
                "Mozilla/5.0 AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);

        // Fullscreen video handling is set up only when the view's context is an AppCompatActivity
        // with a view of id videoLayout. Any other context gets a plain WebChromeClient.
        Context context = webView.getContext();
        if (context instanceof AppCompatActivity) {
            final AppCompatActivity activity = (AppCompatActivity) context;
            ViewGroup parent = (ViewGroup) webView.getParent();
            ViewGroup layoutVideo = (ViewGroup) activity.findViewById(R.id.videoLayout);
            if (layoutVideo != null) {
                // The client receives the WebView's parent and the activity's video layout.
                VideoEnabledWebChromeClient webChrome = new VideoEnabledWebChromeClient(parent, layoutVideo);
                webChrome.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
                    @Override
                    public void toggledFullscreen(boolean fullscreen) {
                        // Entering fullscreen hides the status bar, keeps the screen on, dims the
                        // system bars, frees the orientation and hides the action bar. Leaving
                        // undoes each of these, but locks the activity to portrait instead of
                        // restoring its earlier orientation.
                        if (fullscreen) {
                            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
                            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                            activity.getWindow().setAttributes(attrs);

                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                            activity.getSupportActionBar().hide();
                        } else {
                            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
                            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                            activity.getWindow().setAttributes(attrs);

                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            activity.getSupportActionBar().show();
                        }
                    }
                });
                webView.setWebChromeClient(webChrome);
            } else {
                webView.setWebChromeClient(new WebChromeClient());
            }
        } else {
            webView.setWebChromeClient(new WebChromeClient());
        }
        // Setting a WebViewClient makes navigations load inside this view instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());

        // Converts the margin from pixels to dp and rounds up, then uses it as the CSS body
        // margin. For example, 30 px at density 2.0 gives 15 dp, written as margin:15px.
        float widthDp = margin / context.getResources().getDisplayMetrics().density;
        String htmlData = createHtmlContent(textHtml, (int) Math.ceil(widthDp));

        // Relative links in the snippet resolve against the app's base URL.
        webView.loadDataWithBaseURL(DirectoryApp.getInstance().getBaseUrl(),
                htmlData, "text/html", Charsets.UTF_8.displayName(), null);
    }

    private static String createHtmlContent(String rawHtml, int margin) {
        if (TextUtils.isEmpty(rawHtml)) return "";

        String result = rawHtml.replaceAll("http://player.vimeo", "https://player.vimeo");
        String html = "<!DOCTYPE html><html lang=\"en\"><meta charset=\"utf-8\">" +
                "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" />" +
                "<link href='https://fonts.googleapis.com/css?family=Roboto' rel='stylesheet' type='text/css'>" +
                "<style>iframe { border: none; width: 100%; }" +
                "body { background-color:#fff; color: #303030; margin:" + margin + "px; font-family: 'Roboto', sans-serif; }" +
                "p { width: 100%; }</style>" +
                "<body>";

        // Without DOTALL, '.' stops at line breaks, so this finds a tag written on one line
        // anywhere in the text.
        Pattern pattern = Pattern.compile("<.+>");
        Matcher matcher = pattern.matcher(result);

        // Plain text without tags: keep its line breaks
        if (!matcher.find()) {
            // For example, "a\nb" becomes "a<br />b". Text that contains markup is inserted
            // unchanged.
            result = result.replaceAll("\n", "<br />");
        }

        html += result;
        html += "</body></html>";
        return html;
    }

    /**
     * Holds only static helpers and is never instantiated.
     */
    private VideoUtil() {
    }
}
