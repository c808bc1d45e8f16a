package com.solranex.ui.widget.webView;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Plays a web page's video full screen: the video view the page hands over is shown in the video
 * layout and the normal content is hidden, until the page or the user leaves full screen.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final View mNonVideoView;
    private final ViewGroup mVideoLayout;
    private final View mLoadingView;
    private View mVideoView;
    private CustomViewCallback mVideoViewCallback;
    private ToggledFullscreenCallback mToggledFullscreenCallback;

    /**
     * @param nonVideoView the content hidden while the video is full screen
     * @param videoLayout  the (normally empty and hidden) layout that takes the video
     */
    public VideoEnabledWebChromeClient(View nonVideoView, ViewGroup videoLayout) {
        this(nonVideoView, videoLayout, null, null);
    }

    /**
     * @param loadingView shown while a video loads; may be null
     * @param webView     the web view this client serves
     */
    public VideoEnabledWebChromeClient(View nonVideoView, ViewGroup videoLayout, View loadingView,
                                       VideoEnabledWebView webView) {
        mNonVideoView = nonVideoView;
        mVideoLayout = videoLayout;
        mLoadingView = loadingView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        mToggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (mVideoView != null) {
            // already full screen: the new view is refused
            callback.onCustomViewHidden();
            return;
        }
        mVideoView = view;
        mVideoViewCallback = callback;
        mNonVideoView.setVisibility(View.INVISIBLE);
        mVideoLayout.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mVideoLayout.setVisibility(View.VISIBLE);
        if (mToggledFullscreenCallback != null) {
            mToggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        if (mVideoView == null) return;
        mVideoLayout.setVisibility(View.INVISIBLE);
        mVideoLayout.removeView(mVideoView);
        mNonVideoView.setVisibility(View.VISIBLE);
        CustomViewCallback callback = mVideoViewCallback;
        mVideoView = null;
        mVideoViewCallback = null;
        callback.onCustomViewHidden();
        if (mToggledFullscreenCallback != null) {
            mToggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            return mLoadingView;
        }
        return super.getVideoLoadingProgressView();
    }
}
