/*
 * Shows one classified listing. It resolves the listing's id from the launching intent, asks
 * ClassifiedDetailPresenter to fetch it once onPostCreate runs, and renders what comes back
 * through the View callbacks. The presenter first calls showIntermittentProgress(true), then
 * showIntermittentProgress(false), followed by either setData or showError. setData fills the
 * data-bound layout, sets up the map once onMapReady has supplied it, builds the share intent, and
 * resumes showing progress for an attachment download that is already underway. Share and favorite
 * stay hidden until loading ends, and Handlers drives attachment download and opening through the
 * shared mDownloadObserver.
 */
package com.solranex.ui.classified.detail;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActClassifiedDetailBinding;
import com.solranex.model.Favoritable;
import com.solranex.model.module.Classified;
import com.solranex.rx.RxDownloadManager;
import com.solranex.ui.HtmlTextActivity;
import com.solranex.ui.MapViewActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.widget.FavoriteActionProvider;
import com.solranex.ui.widget.ShareActionProvider;
import com.solranex.util.IntentUtil;
import com.solranex.util.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ClassifiedDetailActivity extends AppCompatActivity
  implements ClassifiedDetailContract.View,
    SwipeRefreshLayout.OnRefreshListener,
    OnMapReadyCallback {

  /**
   * Intent extra holding a parcelable Classified; when it is present, its id takes precedence over
   * EXTRA_CLASSIFIED_ID and the data URI.
   */
  public static final String EXTRA_CLASSIFIED = "classified";
  /**
   * Intent extra holding a long id, read only when EXTRA_CLASSIFIED is absent.
   */
  public static final String EXTRA_CLASSIFIED_ID = "classifiedId";
  /**
   * Its classified variable is what the directions button, setUpMap and the map click listener
   * read, so it stays empty until setData binds a result.
   */
  ActClassifiedDetailBinding binding;

  /**
   * Starts as the parcelable extra, which may be null, and is replaced by the fetched object in
   * setData; favorite setup, sharing and the click handlers read it.
   */
  private Classified mClassified;
  /**
   * Id passed to the presenter on load and refresh; 0 means no source supplied one, and onCreate
   * then finishes.
   */
  private long mClassifiedId;
  private ShareActionProvider mShareActionProvider;
  private FavoriteActionProvider mFavoriteActionProvider;
  private NavigationHelper mNavHelper;
  private ClassifiedDetailContract.UserActionListener userActionListener;
  /**
   * true if the favorite menu and share menu items should be visible
   */
  private boolean isFavoriteAndShareMenusVisible = false;

  /**
   * Used for 'detail' sharing
   */
  private Intent mShareIntent;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.act_classified_detail);
    binding.gallery.setNestedScrollingEnabled(false);
    binding.contentView.setOnRefreshListener(this);
    // The presenter keeps this activity as its View, so its results come back through
    // showIntermittentProgress, setData and showError.
    userActionListener =
        new ClassifiedDetailPresenter(new ServiceCreatorImpl().getService(), this);
    mRxDownloadManager = RxDownloadManager.getInstance(this);

    binding.buttonDirections.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Classified classified = binding.getClassified();
        // Directions need coordinates, so the button does nothing until setData has bound a
        // classified with a geo point.
        if (classified != null && classified.getGeo() != null) {
          Intent directions =
              IntentUtil.getDirections(v.getContext(), classified.getGeo().getLat(), classified.getGeo().getLng());
          startActivity(directions);
        }
      }
    });

    // clear the default title before content is loaded
    setTitle("");
    mNavHelper = new NavigationHelper(this);

    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    binding.setHandlers(new Handlers());
    // The id comes from the first source present: the parcelable extra, then the long extra, then
    // the last segment of the data URI; for example, a URI ending in /123 gives 123.
    mClassified = getIntent().getParcelableExtra(EXTRA_CLASSIFIED);

    if (mClassified != null) {
      mClassifiedId = mClassified.getId();
    } else if (getIntent().hasExtra(EXTRA_CLASSIFIED_ID)) {
      mClassifiedId = getIntent().getLongExtra(EXTRA_CLASSIFIED_ID, 0);
    } else {
      Uri data = getIntent().getData();
      if (data != null) {
        String lastPathSegment = data.getLastPathSegment();
        if (!TextUtils.isEmpty(lastPathSegment)) {
          // A segment that is not a decimal number leaves the id at 0.
          try {
            mClassifiedId = Long.parseLong(lastPathSegment);
          } catch (NumberFormatException e) {
            mClassifiedId = 0;
          }
        }
      }
    }

    // Calling finish inside onCreate skips onPostCreate, so loadClassified never runs with 0; the
    // return also keeps the map fragment from being set up.
    if (mClassifiedId == 0) {
      finish();
      return;
    }

    mMapFragment =
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
    // The marker and camera are applied by setUpMap, called from onMapReady or setData, whichever
    // runs once both the map and the classified are available.
    mMapFragment.getMapAsync(this);

    // copy text on long click
    binding.txtfax.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        String yaz = ((TextView) v).getText().toString();
        // Before API 11 only the android.text ClipboardManager exists; from 11 on, the copy goes
        // through ClipData and a toast confirms it.
        if (Build.VERSION.SDK_INT < 11) {
          ClipboardManager clipboardManager =
              (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
          //noinspection deprecation
          clipboardManager.setText(yaz);
        } else {
          android.content.ClipboardManager cm =
              (android.content.ClipboardManager) ClassifiedDetailActivity.this.
                  getSystemService(ClassifiedDetailActivity.this.CLIPBOARD_SERVICE);
          cm.setPrimaryClip(ClipData.newPlainText("Copied Text", yaz));
          Toast.makeText(ClassifiedDetailActivity.this,
              ClassifiedDetailActivity.this.getString(R.string.copied_text), Toast.LENGTH_SHORT)
              .show();
        }
        // Returning true consumes the long click.
        return true;
      }
    });
  }

  @Override protected void onDestroy() {
    // Disposes every download-status subscription so the observer stops updating views
    // after the activity is gone.
    mDownloadDisposables.dispose();
    super.onDestroy();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    if (mFavoriteActionProvider != null) {
      // Forwards every result to the favorite provider once onPrepareOptionsMenu has created it.
      mFavoriteActionProvider.onActivityResult(requestCode, resultCode, intent);
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  @Override public boolean onCreateOptionsMenu(final Menu menu) {
    getMenuInflater().inflate(R.menu.classified_detail, menu);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * This runs again after every supportInvalidateOptionsMenu, so the providers are looked up
   * afresh each time and given the share intent and classified saved so far. That covers setData
   * finishing before the menu was first prepared.
   */
  @Override public boolean onPrepareOptionsMenu(final Menu menu) {
    MenuItem shareItem = menu.findItem(R.id.action_share);
    shareItem.setVisible(isFavoriteAndShareMenusVisible);
    shareItem.setEnabled(isFavoriteAndShareMenusVisible);
    mShareActionProvider =
        (ShareActionProvider) MenuItemCompat.getActionProvider(shareItem);
    if (mShareIntent != null) {
      mShareActionProvider.setShareIntent(mShareIntent);
    }

    MenuItem favoriteItem = menu.findItem(R.id.action_favorite);
    favoriteItem.setVisible(isFavoriteAndShareMenusVisible);
    favoriteItem.setEnabled(isFavoriteAndShareMenusVisible);
    mFavoriteActionProvider =
        (FavoriteActionProvider) MenuItemCompat.getActionProvider(favoriteItem);
    // mClassified is null here when the activity was opened by id or URI and the fetch has not
    // finished.
    if (mClassified != null && mFavoriteActionProvider != null) {
      mFavoriteActionProvider.setup(this, mClassified);
    }

    return super.onPrepareOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // Up finishes this activity with a zoom-out exit animation.
    if (id == android.R.id.home) {
      super.onOptionsItemSelected(item);
      finish();
      overridePendingTransition(0, R.anim.zoom_out);
      return true;
    } else if (id == R.id.action_search) {
      userActionListener.clickSearchIcon();
      return true;
    }
    // Other items go to NavigationHelper first and fall back to the default handling when it
    // returns false.
    return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
  }

  /**
   * Reaches the provider only if onPrepareOptionsMenu has already created it; otherwise that
   * method applies mClassified itself later.
   */
  private void setFavoritable(Favoritable favoritable) {
    if (mFavoriteActionProvider != null) {
      mFavoriteActionProvider.setup(this, favoritable);
    }
  }

  /**
   * Same pattern as setFavoritable: the intent is also kept in mShareIntent so
   * onPrepareOptionsMenu can apply it if the provider does not exist yet.
   */
  private void setShareIntent(Intent shareIntent) {
    if (mShareActionProvider != null) {
      mShareActionProvider.setShareIntent(shareIntent);
    }
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Loading starts here, after onCreate has resolved mClassifiedId and created the presenter and
    // the map callback.
    userActionListener.loadClassified(mClassifiedId);
  }

  @Override
  public void setData(Classified classified) {
    // A non-null result replaces the intent extra and is handed to the favorite provider.
    if (classified != null) {
      mClassified = classified;
      setFavoritable(mClassified);
      String attachmentFile = classified.getAttachmentFile();
      // Progress is resumed only for an attachment URL that Util.localFileExists accepts and whose
      // download the manager still lists as pending, paused or running.
      if (URLUtil.isValidUrl(attachmentFile) && Util.localFileExists(attachmentFile)) {
        Uri uriForDownload = Uri.parse(attachmentFile);
        if (mRxDownloadManager.hasDownloadPendingPausedOrRunningForUri(uriForDownload)) {
          // The status stream feeds the same observer used for new downloads, so the progress bar
          // and label continue from the current state.
          mRxDownloadManager.getStatus(uriForDownload).subscribe(mDownloadObserver);
        }
      }
    }

    // Content overlaps the app bar only when there is a summary or description
    int overlayTopDimen;
    if (TextUtils.isEmpty(mClassified.getSummary())
        && TextUtils.isEmpty(mClassified.getDescription())) {
      overlayTopDimen = R.dimen.classifiedNoOverlap;
    } else {
      overlayTopDimen = R.dimen.classifiedOverlap;
    }
    // The content view's layout behavior must be an AppBarLayout.ScrollingViewBehavior, or this
    // cast fails.
    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.content.getLayoutParams();
    AppBarLayout.ScrollingViewBehavior behavior = (AppBarLayout.ScrollingViewBehavior) layoutParams.getBehavior();
    behavior.setOverlayTop(getResources().getDimensionPixelSize(overlayTopDimen));

    binding.setClassified(mClassified);
    // setUpMap is called after setClassified because it reads the classified from the binding; it
    // does nothing while mMap is still null.
    setUpMap();

    IntentUtil.bindSendEmailClick(this, binding.buttonSendEmail, "classified",
        mClassified.getId(), binding.webView);

    // The plain-text share puts the title and the detail URL on two lines, and is kept in
    // mShareIntent so a later menu preparation can reapply it.
    mShareIntent = new Intent(Intent.ACTION_SEND);
    mShareIntent.setType("text/plain");
    mShareIntent.putExtra(Intent.EXTRA_TEXT,
        mClassified.getTitle() + "\n" + mClassified.getDetailUrl());
    setShareIntent(mShareIntent);
  }

  @Override public void onRefresh() {
    // The swipe spinner is dismissed at once because the reload shows its own loading view through
    // showIntermittentProgress.
    binding.contentView.setRefreshing(false);
    userActionListener.refresh(mClassifiedId);
  }

  @Override public void showIntermittentProgress(boolean showProgress) {
    // While loading, the app bar collapses, the content is swapped for the loading view, and share
    // and favorite are hidden; invalidating the menu makes onPrepareOptionsMenu apply the flag.
    binding.appBarLayout.setExpanded(!showProgress);
    binding.classifiedContent.setVisibility(showProgress ? View.GONE : View.VISIBLE);
    binding.loadingView.loadingView.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    isFavoriteAndShareMenusVisible = !showProgress;
    supportInvalidateOptionsMenu();
  }

  @Override public void showError() {
    // Hides the whole content area and collapses the app bar, leaving only the error text visible.
    binding.content.setVisibility(View.GONE);
    binding.appBarLayout.setExpanded(false);
    binding.errorView.setVisibility(View.VISIBLE);
    binding.errorView.setText(R.string.something_wrong);
  }

  @Override public void showSearch() {
    ActivityCompat.startActivity(this, new Intent(this, SearchActivity.class), null);
    // Zero animation resources make the search screen appear without a transition.
    overridePendingTransition(0, 0);
  }

  /**
   * Layout click handler; when IntentUtil.dial returns null, nothing is started.
   */
  public void clickToCall(View view) {
    Intent intent = IntentUtil.dial(this, mClassified.getPhone());
    if (intent != null) {
      startActivity(intent);
    }
  }

  public void visitWebsite(View view) {
    Intent intent = IntentUtil.visitWebsite(this, mClassified.getUrl());
    if (intent != null) {
      startActivity(intent);
    }
  }

  /**
   * Opens the full description as HTML in HtmlTextActivity, passing the classified detail theme.
   */
  public void onClickReadMore(View view) {
    Intent in = new Intent(this, HtmlTextActivity.class);
    in.putExtra(Intent.EXTRA_TITLE, mClassified.getTitle());
    in.putExtra(Intent.EXTRA_HTML_TEXT, mClassified.getDescription());
    in.putExtra("theme", R.style.AppTheme_ClassifiedDetail);
    Util.startThirdLevelActivity(this, in);
  }

  private GoogleMap mMap;
  private SupportMapFragment mMapFragment;

  @Override public void onMapReady(GoogleMap googleMap) {
    // Stores the map and, if setData ran earlier, applies the map setup now.
    mMap = googleMap;
    if (binding.getClassified() != null) {
      setUpMap();
    }
  }

  private void setUpMap() {
    Classified classified = binding.getClassified();
    // All map setup below needs both the ready map and a bound classified with a geo point.
    if (mMap != null && classified != null && classified.getGeo() != null) {
      LatLng latLng = classified.getGeo().getLatLng();
      boolean hasZeroCoordinates =
          latLng.latitude == 0 && latLng.longitude == 0;
      // A 0,0 position gets no marker: once the tiles load, the map is snapshotted and blurred
      // into mapBlur, and the live map fragment is removed, leaving only the image.
      if (hasZeroCoordinates) {
        // Apply blurred screenshot of map
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
          @Override public void onMapLoaded() {
            mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
              @Override public void onSnapshotReady(Bitmap bitmap) {
                Bitmap processedBitmap = Util.fastblur(bitmap, 0.4f, 7.5f);
                binding.mapBlur.setImageBitmap(processedBitmap);
                binding.mapBlur.setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction()
                    .remove(mMapFragment)
                    .commitAllowingStateLoss();
              }
            });
          }
        });
      } else {
        // Otherwise a custom marker is placed, the camera jumps to it at zoom 15 without
        // animation, and mapBlur is hidden.
        mMap.clear();
        mMap.addMarker(
            new MarkerOptions().position(latLng).icon(Util.createCustomMarker(this, classified)));
        float zoomLevel = 15;
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
        binding.mapBlur.setVisibility(View.GONE);
      }
      // Bottom padding of R.dimen.map_padding_bottom is added only when the classified has an
      // address.
      if (!TextUtils.isEmpty(classified.getAddress())) {
        int padding = getResources().getDimensionPixelSize(R.dimen.map_padding_bottom);
        mMap.setPadding(0, 0, 0, padding);
      }
      // Tapping the map opens MapViewActivity for the bound classified.
      mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
        @Override public void onMapClick(LatLng latLng) {
          MapViewActivity.open(ClassifiedDetailActivity.this,
              binding.getClassified(), R.style.AppTheme_ClassifiedDetail);
        }
      });
    }

    /** If geopoint is not available for Classified,
     * then zoom the map out to a default area and disable interaction with it.
     */
    if (mMap != null && mClassified.getGeo() == null) {
      // With no geo point, the camera moves to a fixed position at zoom 10, and gestures, the map
      // toolbar and clicks on the fragment view are all turned off.
      mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(42.7848854, -75.9603358), 10));
      mMap.getUiSettings().setMapToolbarEnabled(false);
      mMap.getUiSettings().setAllGesturesEnabled(false);
      mMapFragment.getView().setClickable(false);
    }
  }

  private RxDownloadManager mRxDownloadManager;
  /**
   * Every subscription to mDownloadObserver is added here in onSubscribe.
   */
  private final CompositeDisposable mDownloadDisposables = new CompositeDisposable();

  /**
   * One observer is shared by resumed and newly started downloads. It updates views, and
   * onClickDownloadFile delivers to it on the main thread through observeOn.
   */
  private Observer<RxDownloadManager.Status> mDownloadObserver =
      new Observer<RxDownloadManager.Status>() {

        @Override public void onSubscribe(Disposable disposable) {
          mDownloadDisposables.add(disposable);
        }

        @Override public void onNext(RxDownloadManager.Status status) {
          binding.downloadProgress.setVisibility(View.VISIBLE);
          // pending: progress unknown, running: progress known
          if (status.flag == RxDownloadManager.FLAG_PENDING) {
            binding.downloadProgress.setIndeterminate(true);
          } else if (status.flag == RxDownloadManager.FLAG_RUNNING) {
            binding.downloadProgress.setMax(100);
            binding.downloadProgress.setProgress(status.progress);
            binding.downloadProgress.setIndeterminate(false);
          }
        }

        @Override public void onError(Throwable error) {
          // Both the error and completion paths hide the bar and change only the label text.
          binding.downloadProgress.setVisibility(View.GONE);
          binding.downloadLabel.setText(R.string.download_error);
        }

        @Override public void onComplete() {
          binding.downloadProgress.setVisibility(View.GONE);
          binding.downloadLabel.setText(R.string.click_here_to_open);
        }
      };

  /**
   * Click handlers reached through the layout's handlers variable, set in onCreate.
   */
  public class Handlers {
    public void onClickOpenFile(@NonNull View view, @NonNull Uri uri) {
      Context context = view.getContext();

      Intent intentToOpenFile = new Intent(Intent.ACTION_VIEW);
      // The URI's file path is turned into a content URI under the authority made of the package
      // name plus .file_provider, and read permission is granted to whichever app opens it.
      intentToOpenFile.setData(FileProvider.getUriForFile(context,
          context.getPackageName() + ".file_provider", new File(uri.getPath())));
      intentToOpenFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

      // make sure there is an app to handle the file before showing chooser
      if (IntentUtil.hasApplicationToHandleIntent(context, intentToOpenFile)) {
        startActivity(Intent.createChooser(intentToOpenFile, null));
      } else {
        new AlertDialog.Builder(context)
            .setMessage("No application to handle file.")
            .setPositiveButton(android.R.string.ok, null)
            .show();
      }
    }

    public void onClickDownloadFile(@NonNull View view, @NonNull Uri uri) {
      // The last path segment, for example flyer.pdf for a URI ending in /flyer.pdf, is passed to
      // download along with the URI. The work runs on the computation scheduler, and results
      // arrive on the main thread for the observer's view updates.
      mRxDownloadManager.download(uri, uri.getLastPathSegment())
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(mDownloadObserver);
    }
  }

}
