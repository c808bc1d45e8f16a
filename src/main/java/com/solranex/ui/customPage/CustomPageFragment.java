/*
 * Renders a custom page as a vertical stack of views built from typed content blocks that the
 * presenter delivers. setData clears the old views and video WebViews, then fillContent picks a
 * builder for each block type. Headings, lists, quotes and text go through Markdown-to-HTML
 * conversion into selectable TextViews. Images load with Glide and open a picture viewer when
 * tapped, and videos are embedded in WebViews sized to the screen width. Each video WebView is
 * kept in mWebViews so the lifecycle callbacks can pause, resume and destroy them together, and
 * swipe-to-refresh reloads the same page id.
 */
package com.solranex.ui.customPage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.commonsware.cwac.anddown.AndDown;
import com.solranex.BaseRootActivity;
import com.solranex.PictureViewActivity;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.CustomPageBinding;
import com.solranex.databinding.CustomPageImageBinding;
import com.solranex.model.Picture;
import com.solranex.model.custom.AbstractType;
import com.solranex.model.custom.HeadingType;
import com.solranex.model.custom.ImageType;
import com.solranex.model.custom.ListType;
import com.solranex.model.custom.QuoteType;
import com.solranex.model.custom.TextType;
import com.solranex.model.custom.Video;
import com.solranex.model.custom.VideoType;
import com.solranex.model.custom.video.VideoInfo;
import com.solranex.ui.widget.webView.VideoEnabledWebChromeClient;
import com.solranex.ui.widget.webView.VideoEnabledWebView;
import com.solranex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CustomPageFragment extends Fragment implements CustomPageContract.View, SwipeRefreshLayout.OnRefreshListener {

	public static final String EXTRA_CUSTOM_PAGE_ID = "customPageId";

	/**
	 * Read from the arguments in onCreate; 0 when no arguments were set.
	 */
	private long mCustomPageId;
	/**
	 * Video WebViews built for the current content; each is destroyed and the list emptied
	 * whenever content is replaced or the view is destroyed.
	 */
	private final List<WebView> mWebViews = new ArrayList<>();
	/**
	 * Each video build replaces this, so it holds only the chrome client of the most recently
	 * built video.
	 */
	private VideoEnabledWebChromeClient mWebChromeClient;
	private AndDown mConverter = new AndDown();
	/**
	 * Inflated without a parent and passed to every video's chrome client as its loading view.
	 */
	private View mLoadingView;
	private CustomPageContract.UserActionListener userActionListener;

	private CustomPageBinding binding;

	/**
	 * Page template for one embedded video, where {VIDEO_TAG} is replaced with the resized embed
	 * HTML. The viewport meta tag is chosen once, when the class loads, from the running API
	 * level.
	 */
	private static final String VIDEO_HTML = "<!DOCTYPE html>\n" +
			"<html>\n" +
			"<head>" +
			// Below API level 19 the viewport is based on 'device-width'
			((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) ? "<meta name=\"viewport\" content=\"width=device-width, target-densityDpi=device-dpi\">" : "<meta name=\"viewport\" content=\"width=device-height, user-scalable=yes\">") +
			"<style>body {margin: 0;}</style>" +
			"</head>\n" +
			"<body>{VIDEO_TAG}</body>" +
			"</html>";

	/**
	 * Puts the id in the arguments bundle, where onCreate reads it back, including after the
	 * fragment is recreated.
	 */
	public static CustomPageFragment newInstance(final long id) {
		Bundle b = new Bundle();
		b.putLong(EXTRA_CUSTOM_PAGE_ID, id);

		CustomPageFragment f = new CustomPageFragment();
		f.setArguments(b);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCustomPageId = getArguments() != null ? getArguments().getLong(EXTRA_CUSTOM_PAGE_ID) : 0;

		// The presenter is created before any view exists. Loading waits until onViewCreated,
		// because the presenter's first call touches binding views.
		userActionListener = new CustomPagePresenter(new ServiceCreatorImpl().getService(), this);
	}

	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		mLoadingView = inflater.inflate(R.layout.view_loading_video, null);
		binding = DataBindingUtil.inflate(inflater, R.layout.custom_page, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(final android.view.View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding.contentView.setOnRefreshListener(this);

		userActionListener.loadCustomPage(mCustomPageId);
	}

	@Override
	public void setData(final ArrayList<AbstractType> data) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Old child views and video WebViews are released before new content is added, so a
		// refresh replaces the content instead of appending to it.
		binding.container.removeAllViews();
		destroyWebViews();
		fillContent(inflater, binding.container, data);
	}

	@Override
	public void showIntermittentProgress(final boolean show) {
		// Progress and content are shown one at a time, any earlier error is hidden, and
		// pull-to-refresh is disabled while loading.
		binding.container.setVisibility(show ? android.view.View.GONE : android.view.View.VISIBLE);
		binding.loadingView.loadingView.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
		binding.errorView.setVisibility(android.view.View.GONE);

		binding.contentView.setEnabled(!show);
	}

	@Override
	public void showError() {
		// The content container is not hidden, so content from an earlier successful load stays
		// visible under the error.
		binding.errorView.setText(getString(R.string.error_custom_page));
		binding.errorView.setVisibility(android.view.View.VISIBLE);
	}

	private void fillContent(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup container, final ArrayList<AbstractType> data) {
		// A null list adds nothing, and the container stays empty because setData has already
		// cleared it.
		if (data != null) {
			android.view.View v;
			boolean isFirstView;
			boolean isMediaView;
			for (AbstractType item : data) {
				v = null;
				// Checked before this item is added, so it is true only for the first view
				// actually added; skipped blocks don't count.
				isFirstView = container.getChildCount() == 0;
				isMediaView = false;

				// Block types other than these six produce no view and are skipped.
				if (item instanceof HeadingType) {
					v = buildComponentView(inflater, container, (HeadingType) item);
				} else if (item instanceof ImageType) {
					v = buildComponentView(inflater, container, (ImageType) item);
					isMediaView = true;
				} else if (item instanceof ListType) {
					v = buildComponentView(inflater, container, (ListType) item);
				} else if (item instanceof QuoteType) {
					v = buildComponentView(inflater, container, (QuoteType) item);
				} else if (item instanceof TextType) {
					v = buildComponentView(inflater, container, (TextType) item);
				} else if (item instanceof VideoType) {
					v = buildComponentView(inflater, container, (VideoType) item);
					isMediaView = true;
				}

				if (v != null) {
					// Add margins in 10dp per item, exclude margin for first media item
					final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
					// Example: a video as the first block sits flush at the top with margin 0. A
					// heading first, or a video second, gets 10dp, which is 30px at density 3.0.
					if (isMediaView && isFirstView) {
						lp.topMargin = 0;
					} else {
						lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics());
					}
					container.addView(v, lp);
				}
			}
		}
	}

	private android.view.View buildComponentView(final LayoutInflater inflater, final ViewGroup container, final HeadingType item) {
		TextView tv = (TextView) inflater.inflate(R.layout.custom_page_heading, container, false);

		final String markDown = item.getData().getText();
		// Paragraph tags are stripped after conversion so Html.fromHtml adds no paragraph breaks
		// around the heading.
		final String html = mConverter.markdownToHtml(markDown.trim());

		tv.setText(Html.fromHtml(html.replaceAll("<p>", "").replaceAll("</p>", "")));
		// LinkMovementMethod makes links in the converted HTML tappable.
		tv.setMovementMethod(LinkMovementMethod.getInstance());

		enableTextSelection(tv);

		return tv;
	}

	private android.view.View buildComponentView(final LayoutInflater inflater, final ViewGroup container, final ImageType item) {
		// The same URL is captured by the click listener, so the viewer opens the image Glide
		// loaded.
		final String imageUrl = item.getData().getFile().getUrl();

		CustomPageImageBinding customPageImageBinding = CustomPageImageBinding.inflate(inflater, container, false);

		Glide.with(container.getContext()).load(imageUrl).into(customPageImageBinding.imageView);

		final android.view.View v = customPageImageBinding.getRoot();
		v.setClickable(true);
		v.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(final android.view.View view) {
				// The viewer gets a one-element picture list under the "pictures" key.
				final ArrayList<Picture> pics = new ArrayList<>();
				pics.add(new Picture(imageUrl));

				final Intent i = new Intent(view.getContext(), PictureViewActivity.class);
				i.putExtra("pictures", pics);
				startActivity(i);
			}
		});

		return v;
	}

	private android.view.View buildComponentView(final LayoutInflater inflater, final ViewGroup container, final ListType item) {
		TextView tv = (TextView) inflater.inflate(R.layout.custom_page_list, container, false);

		final String markDown = item.getData().getText();
		// Example: for output like <ul>\n<li>a</li>\n<li>b</li>\n</ul>, the list tags are dropped,
		// each item becomes "• a" and "• b", and after trimming the newlines become <br>, giving
		// "• a<br>• b". The dot doesn't match newlines, so each <li> line is rewritten on its own.
		final String html = mConverter.markdownToHtml(markDown)
				.replaceAll("<ul>", "")
				.replaceAll("</ul>", "")
				.replaceAll("(<li>(.+)</li>)", "\u2022 $2")
				.trim()
				.replaceAll("\\n", "<br>");

		tv.setText(Html.fromHtml(html));
		tv.setMovementMethod(LinkMovementMethod.getInstance());

		enableTextSelection(tv);

		return tv;
	}

	private android.view.View buildComponentView(final LayoutInflater inflater, final ViewGroup container, final QuoteType item) {
		final android.view.View v = inflater.inflate(R.layout.custom_page_quote, container, false);

		String markDown = item.getData().getText();
		// Blockquote markers are removed before conversion so the text renders inside the quote
		// layout. The attribution comes separately from the cite field.
		markDown = markDown.replaceAll("> ", "").trim();
		final String html = mConverter.markdownToHtml(markDown);

		TextView tv = (TextView) v.findViewById(R.id.text);
		tv.setText(Html.fromHtml(html.replaceAll("<p>", "").replaceAll("</p>", "")));
		tv.setMovementMethod(LinkMovementMethod.getInstance());

		enableTextSelection(tv);

		// The same variable is reused for the cite line, which is shown as plain text without
		// Markdown conversion.
		tv = (TextView) v.findViewById(R.id.cite);
		tv.setText(item.getData().getCite().trim());

		enableTextSelection(tv);

		return v;
	}

	private android.view.View buildComponentView(final LayoutInflater inflater, final ViewGroup container, final TextType item) {
		TextView tv = (TextView) inflater.inflate(R.layout.custom_page_text, container, false);

		final String markDown = item.getData().getText();
		// Example: "<p>a</p>\n\n<p>b</p>\n" becomes "a\n\n\n\nb\n\n\n". Trimming and collapsing
		// runs of newlines then leave "a\n\nb", which turns into "a<br><br>b": exactly one blank
		// line between paragraphs.
		final String html = mConverter.markdownToHtml(markDown.trim())
				.replaceAll("(<p>(.+)</p>)", "$2\n\n")
				.trim()
				.replaceAll("(\\n){2,}", "\n\n")
				.replaceAll("\\n", "<br>");

		enableTextSelection(tv);

		tv.setText(Html.fromHtml(html));
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		tv.setLinkTextColor(Color.BLUE);

		return tv;
	}

	private void enableTextSelection(TextView tv) {
		tv.setTextIsSelectable(true);
		tv.setFocusable(true);
		tv.setFocusableInTouchMode(true);
	}

	/**
	 * Supplies embed HTML when the item has no video info. YouTube and Vimeo sources, matched
	 * case-insensitively, get a default 16:9 iframe built from the remote id; any other source
	 * keeps a null info, and the caller then shows the placeholder.
	 */
	private void createFakeVideoInfoIfNeeded(Video item) {
		VideoInfo videoInfo = item.getVideoInfo();

		if (videoInfo == null) {
			String source = item.getSource();

			if ("youtube".equalsIgnoreCase(source)) {
				videoInfo = new VideoInfo();
				videoInfo.setWidth(480);
				videoInfo.setHeight(270);
				// No video info from the API, so build a default embed for youtube
				videoInfo.setHtml("<iframe width=\"480\" height=\"270\" src=\"https://www.youtube.com/embed/" + item.getRemoteId() + "?feature=oembed\" frameborder=\"0\" allowfullscreen></iframe>");

			} else if ("vimeo".equalsIgnoreCase(source)) {
				videoInfo = new VideoInfo();
				videoInfo.setWidth(1920);
				videoInfo.setHeight(1080);
				// No video info from the API, so build a default embed for vimeo
				videoInfo.setHtml("<iframe src=\"https://player.vimeo.com/video/" + item.getRemoteId() + "\" width=\"1920\" height=\"1080\" frameborder=\"0\" webkitallowfullscreen mozallowfullscreen allowfullscreen></iframe>");
			}

			// The result is stored on the item, so a later build of the same item skips this block
			// if an embed was made.
			item.setVideoInfo(videoInfo);
		}
	}

	private android.view.View buildComponentView(final LayoutInflater inflater, final ViewGroup container, final VideoType item) {
		final android.view.View v = inflater.inflate(R.layout.custom_page_video, container, false);
		final android.view.View placeholder = v.findViewById(R.id.placeholder);
		// Hidden at first; it is shown only when there is no embed, or when a YouTube or Vimeo
		// load starts while offline.
		placeholder.setVisibility(android.view.View.GONE);

		final ProgressBar pb = (ProgressBar) v.findViewById(R.id.progressBar);
		final VideoEnabledWebView wv = (VideoEnabledWebView) v.findViewById(R.id.webView);

		final Video data = item.getData();
		createFakeVideoInfoIfNeeded(data);

		final VideoInfo videoInfo = data.getVideoInfo();

		if (videoInfo != null) {
			mWebChromeClient = new VideoEnabledWebChromeClient(binding.nonVideoLayout, binding.videoLayout, mLoadingView, wv);
			mWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
				@Override
				public void toggledFullscreen(boolean fullscreen) {
					// Entering fullscreen forces landscape and hides the action bar. Leaving it
					// forces portrait, not the earlier orientation, and shows the bar again.
					// Activities that are not BaseRootActivity are left as they are.
					AppCompatActivity activity = (AppCompatActivity) getActivity();
					if (activity instanceof BaseRootActivity) {
						ActionBar actionBar = activity.getSupportActionBar();
						if (fullscreen) {
							getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
							actionBar.hide();
						} else {
							getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
							actionBar.show();
						}
					}
				}
			});

			wv.setWebChromeClient(mWebChromeClient);
			wv.setWebViewClient(new WebViewClient() {
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					pb.setVisibility(android.view.View.GONE);
				}

				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);

					// Show the placeholder instead of YouTube or Vimeo content when offline
					if (url.contains("youtube") || url.contains("vimeo")) {
						// With a network connection the load goes on normally; the swap to the
						// placeholder happens only offline.
						if (Util.isNetworkAvailable()) return;

						pb.setVisibility(android.view.View.GONE);
						placeholder.setVisibility(android.view.View.VISIBLE);
						wv.setVisibility(android.view.View.GONE);
					}
				}

				@Override
				public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
					// Every navigation the embedded page asks for is cancelled, which keeps the
					// WebView on the embed.
					return true;
				}
			});
			wv.getSettings().setUserAgentString("Android Mozilla/5.0 AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
			wv.getSettings().setUseWideViewPort(true);
			wv.getSettings().setLoadWithOverviewMode(true);
			wv.getSettings().setSupportZoom(false);
			wv.getSettings().setJavaScriptEnabled(true);

			// Plugin state and render priority are set only below API 18.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
				wv.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
				wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			}

			// Example: a 1080px-wide screen and a 480×270 embed give a scale of 2.25 and a height
			// of ceil(607.5) = 608px. The embed keeps its aspect ratio at full screen width.
			final float viewWidthPx = getResources().getDisplayMetrics().widthPixels;
			final float scale = viewWidthPx / videoInfo.getWidth();

			final int viewHeightPx = (int) Math.ceil(videoInfo.getHeight() * scale);

			// Every quoted numeric width and height attribute in the embed is rewritten to the
			// computed pixel size, and the WebView is given the same size just below.
			String paddedVideoRatioHtml = videoInfo.getHtml().replaceAll("width=(\"|')(\\d+)(\"|')", "width=\"" + (int) viewWidthPx + "\"")
					.replaceAll("height=(\"|')(\\d+)(\"|')", "height=\"" + viewHeightPx + "\"");

			final ViewGroup.LayoutParams lp = wv.getLayoutParams();
			lp.width = (int) viewWidthPx;
			lp.height = (int) viewHeightPx;
			wv.setLayoutParams(lp);
			// The youtube.com base URL sets the document origin and resolves relative URLs in the
			// embed.
			wv.loadDataWithBaseURL("http://www.youtube.com", VIDEO_HTML.replace("{VIDEO_TAG}", paddedVideoRatioHtml), "text/html", null, null);

			// Only WebViews that got an embed are tracked; the placeholder case has nothing to
			// pause or destroy.
			mWebViews.add(wv);
		} else {
			pb.setVisibility(android.view.View.GONE);
			placeholder.setVisibility(android.view.View.VISIBLE);
			wv.setVisibility(android.view.View.GONE);
		}

		return v;
	}

	@Override
	public void onRefresh() {
		// The swipe spinner stops at once, and the presenter's own progress view shows the reload
		// instead.
		binding.contentView.setRefreshing(false);
		userActionListener.refresh(mCustomPageId);
	}

	@Override
	public void onResume() {
		super.onResume();
		for (WebView wv : mWebViews) {
			wv.onResume();
		}
	}

	@Override
	public void onPause() {
		// WebViews are paused before super.onPause and resumed after super.onResume, so embedded
		// playback follows the fragment's lifecycle.
		for (WebView wv : mWebViews) {
			wv.onPause();
		}
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		// The list is cleared as well, so a later view creation starts with no tracked WebViews.
		destroyWebViews();
		super.onDestroyView();
	}

	private void destroyWebViews() {
		for (WebView wv : mWebViews) {
			wv.destroy();
		}
		mWebViews.clear();
	}
}
