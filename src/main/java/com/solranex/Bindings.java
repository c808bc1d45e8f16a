/*
 * Supplies the static data-binding adapters that layouts call to turn model values into view
 * state. They fill card carousels and chip rows, load images, format prices, distances and dates,
 * build action menus and handle attachment downloads. Several adapters read app-wide settings
 * (currency, distance unit, review modules) from the config held by DirectoryApp, and fall back to
 * fixed defaults when that config or its content is absent. The carousel adapters add decorations
 * and scroll listeners only when they first install an adapter, so later binds only swap data.
 * Click handlers start detail, search, picture or file-viewer activities, passing the bound model
 * object or its fields as extras.
 */
package com.solranex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solranex.databinding.BadgeItemViewBinding;
import com.solranex.model.Badge;
import com.solranex.model.Category;
import com.solranex.model.Geo;
import com.solranex.model.Picture;
import com.solranex.model.conf.ConfReview;
import com.solranex.model.conf.Config;
import com.solranex.model.module.Article;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;
import com.solranex.rx.RxDownloadManager;
import com.solranex.ui.classified.detail.ClassifiedDetailActivity;
import com.solranex.ui.classified.home.ClassifiedAdapter;
import com.solranex.ui.deal.detail.DealDetailActivity;
import com.solranex.ui.deal.mainHome.DealAdapter;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.HorizontalSpaceItemDecoration;
import com.solranex.ui.widget.SnapScrollListener;
import com.solranex.ui.widget.gallery.ContextGalleryAdapter;
import com.solranex.ui.widget.gallery.GalleryView;
import com.solranex.util.IntentUtil;
import com.solranex.util.Util;
import com.google.android.flexbox.FlexboxLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds only static binding adapters and their private tint helpers; the private constructor below
 * keeps it from being instantiated.
 */
@SuppressWarnings("PrivateConstructorForUtilityClass")
public final class Bindings {

    /**
     * Log tag, used only by the debug line in distance.
     */
    private static final String TAG = "Bindings";

    private Bindings() {
    }

    /**
     * Fills a carousel of classified cards, and a null list leaves the RecyclerView untouched.
     * When the view already holds a ClassifiedAdapter, its items are cleared and replaced, keeping
     * the existing spacing decoration, snap listener and click handler. Otherwise a new adapter is
     * built and all of that is wired up once, so repeated binds never stack extra decorations or
     * scroll listeners.
     */
    @BindingAdapter("offeredClassifieds")
    public static void offeredClassifieds(@NonNull final RecyclerView recyclerView, @Nullable final List<Classified> classifiedList) {
        if (classifiedList != null) {
            final Context context = recyclerView.getContext();
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof ClassifiedAdapter) {
                final ClassifiedAdapter classifiedAdapter = (ClassifiedAdapter) adapter;
                classifiedAdapter.clear();
                classifiedAdapter.addAll(classifiedList);
            } else {
                final ClassifiedAdapter classifiedAdapter = new ClassifiedAdapter();
                classifiedAdapter.addAll(classifiedList);
                // A tap opens the classified detail screen with the tapped item under the extra
                // key "classified", using the context the RecyclerView had when the adapter was
                // created.
                classifiedAdapter.setOnClassifiedClickListener(new ClassifiedAdapter.OnClassifiedClickListener() {
                    @Override
                    public void onClassifiedClicked(Classified classified, View view) {
                        final Intent intent = new Intent(context, ClassifiedDetailActivity.class);
                        intent.putExtra("classified", classified);
                        context.startActivity(intent);
                    }
                });
                recyclerView.setAdapter(classifiedAdapter);
                // Adapter changes do not resize the RecyclerView, and nested scrolling is turned
                // off so this view does not pass its scroll on to a scrolling parent.
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);

                final int horizontalSpace = context.getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
                final int activityHorizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                // Items are separated by twice the card spacing, for example 8 px of card space
                // gives a 16 px gap; the snap listener gets the activity horizontal margin as its
                // offset.
                recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(horizontalSpace * 2));

                recyclerView.addOnScrollListener(new SnapScrollListener(activityHorizontalMargin));
            }
        }
    }

    /**
     * Same flow as offeredClassifieds for deal cards: a null list is ignored, an existing
     * DealAdapter only has its items swapped, and a new one gets the click handler, spacing and
     * snap listener once.
     */
    @BindingAdapter("offeredDeals")
    public static void offeredDeals(@NonNull final RecyclerView recyclerView, @Nullable final List<Deal> dealList) {
        if (dealList != null) {
            final Context context = recyclerView.getContext();
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof DealAdapter) {
                final DealAdapter dealAdapter = (DealAdapter) adapter;
                dealAdapter.clear();
                dealAdapter.addAll(dealList);
            } else {
                final DealAdapter dealAdapter = new DealAdapter();
                dealAdapter.addAll(dealList);
                // A tap opens the deal detail screen with the deal under the extra key "deal".
                dealAdapter.setOnDealClickListener(new DealAdapter.OnDealClickListener() {
                    @Override
                    public void onDealClicked(Deal deal, View view) {
                        final Intent intent = new Intent(context, DealDetailActivity.class);
                        intent.putExtra("deal", deal);
                        context.startActivity(intent);
                    }
                });
                recyclerView.setAdapter(dealAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);

                final int horizontalSpace = context.getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
                final int activityHorizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(horizontalSpace * 2));

                recyclerView.addOnScrollListener(new SnapScrollListener(activityHorizontalMargin));
            }
        }
    }

    /**
     * Makes the whole row open the listing detail screen with the listing under the "listing"
     * extra. A null listing leaves any listener set by an earlier bind in place.
     */
    @BindingAdapter("offeredListing")
    public static void offeredListing(@NonNull final LinearLayout linearLayout, @Nullable final Listing listing) {
        if (listing != null) {
            final Context context = linearLayout.getContext();
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Intent intent = new Intent(context, ListingDetailActivity.class);
                    intent.putExtra("listing", listing);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Loads an image with Glide; because requireAll is false, any of the four attributes may be
     * missing and arrives as null. Only strings URLUtil accepts as valid URLs are requested. A
     * null or malformed URL shows the given placeholder, or the image_holder drawable when none
     * was given, and that branch does not touch the progress bar.
     */
    @BindingAdapter(
            value = {"imageUrl", "placeholder", "error", "progressBar"},
            requireAll = false)
    public static void imageUrl(@NonNull final ImageView imageView, @Nullable final String url,
                                @Nullable final Drawable placeholder, @Nullable final Drawable error,
                                @Nullable final ProgressBar progressBar) {
        if (URLUtil.isValidUrl(url)) {
            // Glide is bound to the application context, so the request follows the application
            // lifecycle rather than that of the hosting activity.
            DrawableTypeRequest<String> request = Glide.with(imageView.getContext().getApplicationContext())
                    .load(url);
            if (placeholder != null) request.placeholder(placeholder);
            if (error != null) request.error(error);
            // The progress bar is hidden when loading ends either way. Returning false in both
            // callbacks lets Glide go on with its normal handling, showing the loaded image or the
            // error drawable.
            request.listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String url, Target<GlideDrawable> target, boolean isFirstResource) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String url, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    return false;
                }
            });
            // The request cross-fades from the placeholder to the loaded image.
            request.crossFade().into(imageView);
        } else {
            imageView.setImageDrawable(placeholder == null
                    ? ContextCompat.getDrawable(imageView.getContext(), R.drawable.image_holder)
                    : placeholder);
        }
    }

    /**
     * Shows the straight-line distance from the given location to a point, rounded up to whole
     * kilometres or miles; all three attributes are required. A null location or a point at
     * exactly 0,0 hides the text, so 0,0 serves as "no coordinates".
     */
    @BindingAdapter({"distance", "latitude", "longitude"})
    public static void distance(@NonNull final TextView textView, @Nullable final Location location,
                                final double lat, final double lng) {
        if (location == null || (lat == 0 && lng == 0)) {
            textView.setVisibility(View.GONE);
        } else {
            Log.d(TAG, "distance: " + location + " | " + lat + ", " + lng);
            // A bare Location only carries the target coordinates for distanceTo; its provider
            // name is just a label.
            @SuppressLint("MissingPermission") Location targetLoc = new Location("Fake_Provider");
            targetLoc.setLatitude(lat);
            targetLoc.setLongitude(lng);

            // The unit defaults to "km" and is replaced by the configured distance unit when
            // config, its content and that value are all present. Any unit other than "km" is
            // treated as miles, and its string is printed as given.
            String unit = "km";
            final DirectoryApp app = DirectoryApp.getInstance();
            final Config config = app.getConfig();
            if (config != null && config.getContent() != null) {
                if (!TextUtils.isEmpty(config.getContent().getDistanceUnity())) {
                    unit = config.getContent().getDistanceUnity();
                }
            }

            // distanceTo returns metres as a float; the cast truncates to whole metres before
            // conversion.
            final int originalDistance = (int) location.distanceTo(targetLoc);
            int convertedDistance;
            // Rounding is always up, so any nonzero distance shows at least 1. For example 1,500 m
            // gives ceil(1.5) = 2 km, and in miles 1,500 × 0.000621371 ≈ 0.93 rounds up to 1. A
            // distance of 0 m shows 0.
            if ("km".equals(unit)) {
                convertedDistance = (int) Math.ceil(originalDistance / 1000.0);
            } else {
                // Meters to miles
                convertedDistance = (int) Math.ceil(originalDistance * 0.000621371);
            }

            String prefix = "";
            // Values above 999 are capped and marked with a plus sign: 1,200,000 m gives 1,200 km,
            // shown as "+999km". Number and unit are joined without a space.
            if (convertedDistance > 999) {
                prefix = "+";
                convertedDistance = 999;
            }
            textView.setText(String.format(Locale.getDefault(), "%1$s%2$d%3$s", prefix, convertedDistance, unit));
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Formats a price with exactly two decimals in the default locale, prefixed by the configured
     * currency string when one is set. A null price leaves the old text. For example 1234.5 with
     * currency "$" gives "$1,234.50" in a US-style locale, and "1,234.50" with no currency.
     */
    @BindingAdapter("price")
    public static void price(@NonNull final TextView textView, @Nullable final Double price) {
        if (price == null) return;
        final String currency;
        final DirectoryApp app = DirectoryApp.getInstance();
        final Config config = app.getConfig();
        if (config != null && config.getContent() != null) {
            currency = config.getContent().getCurrency();
        } else {
            currency = null;
        }
        final NumberFormat numberInstance = NumberFormat.getNumberInstance();
        numberInstance.setMinimumFractionDigits(2);
        numberInstance.setMaximumFractionDigits(2);
        final String format = numberInstance.format(price);
        textView.setText(!TextUtils.isEmpty(currency) ? currency + format : format);
    }

    /**
     * Shows the date relative to now, with the minute as the smallest unit and abbreviated words.
     * A null date leaves the text unchanged.
     */
    @SuppressLint("SetTextI18n")
    @BindingAdapter("relativeTimeSpan")
    public static void relativeTimeSpan(@NonNull final TextView textView, @Nullable final Date date) {
        if (date != null) {
            textView.setText(DateUtils.getRelativeTimeSpanString(
                    date.getTime(), System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE));
        }
    }

    /**
     * Produces the same relative text as relativeTimeSpan, with the same minimum unit and flags,
     * under a separate attribute name.
     */
    @SuppressLint("SetTextI18n")
    @BindingAdapter("relativeDateTimeSpan")
    public static void relativeDateTimeSpan(@NonNull final TextView textView, @Nullable final Date date) {
        if (date != null) {
            textView.setText(DateUtils.getRelativeTimeSpanString(
                    date.getTime(), System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE));
        }
    }

    /**
     * Shows a bare number: the days left until the date, or the hours left when d is 1 or less. No
     * unit is added, and a null date leaves the text unchanged.
     */
    @SuppressLint("SetTextI18n")
    @BindingAdapter("timeLeft")
    public static void timeLeft(@NonNull final TextView textView, @Nullable final Date date) {
        if (date != null) {
            final Date now = Calendar.getInstance().getTime();
            long diff = date.getTime() - now.getTime();
            // Whole days come from integer division, which truncates toward zero, plus one. So 2.5
            // days ahead gives 2 + 1 = "3". 10 hours ahead gives d = 0 + 1 = 1, so the hours
            // branch prints "10". A date 30 hours past gives d = -1 + 1 = 0 and shows "-30".
            long d = (diff / (24 * 60 * 60 * 1000)) + 1;
            if (d > 1) {
                textView.setText(String.valueOf(d));
            } else {
                textView.setText(String.valueOf((date.getTime() - now.getTime()) / (60 * 60 * 1000)));
            }
        }
    }

    /**
     * Shows the rating view only if reviews are enabled in the config for this module type.
     * Listings also need a rating value. Other module types leave the visibility unchanged. A
     * config or content not yet loaded hides the view, as no reviews are set.
     */
    @BindingAdapter("ratingVisibility")
    public static void ratingVisibility(@NonNull final View view, @Nullable final Module module) {
        final DirectoryApp app = DirectoryApp.getInstance();
        final Config config = app.getConfig();
        final ConfReview reviews = config != null && config.getContent() != null
                ? config.getContent().getReviews() : null;
        if (reviews == null) {
            view.setVisibility(View.GONE);
            return;
        }
        // Module names are matched as the exact lowercase strings "article" and "listing".
        final List<String> modules = reviews.getModules();
        if (module instanceof Article) {
            view.setVisibility(modules.contains("article") ? View.VISIBLE : View.GONE);
        } else if (module instanceof Listing) {
            view.setVisibility(modules.contains("listing")
                    && ((Listing) module).getRating() != null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * DateFormat output can start with a lowercase month in some locales, so the first character
     * is upper-cased. A null date leaves the old text in place.
     */
    @BindingAdapter("displayDate")
    public static void displayDate(@NonNull final TextView textView, @Nullable final Date date) {
        if (date == null) return;
        // Abbreviated month name, two-digit day and four-digit year, with month names from the
        // default locale.
        final CharSequence fDate = DateFormat.format("MMM dd, yyyy", date);
        StringBuilder sb = new StringBuilder(fDate);
        sb.setCharAt(0, Character.toUpperCase(fDate.charAt(0)));
        textView.setText(sb.toString());
    }

    /**
     * Prefers the event's recurrence text over its start date. With only a start date it delegates
     * to displayDate. With neither, or a null event, the text is left as it was.
     */
    @BindingAdapter("eventDisplayDate")
    public static void eventDisplayDate(@NonNull final TextView textView, @Nullable final Event event) {
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(event.getRecurrent()) || event.getStartDate() != null) {
            final String text;
            if (!TextUtils.isEmpty(event.getRecurrent())) {
                text = event.getRecurrent();
            } else {
                // Returning here keeps the setText below from overwriting what displayDate wrote.
                displayDate(textView, event.getStartDate());
                return;
            }
            textView.setText(text);
        }
    }

    /**
     * Builds an action menu for a deal, listing or event and makes the view a button that shows
     * it. A Deal takes its phone and location from its attached listing, and the view is hidden
     * when there is none. Any other module type, or null, adds no items. A new PopupMenu is built
     * on each bind and the click listener replaces the previous one, so only the latest menu is
     * shown.
     */
    @BindingAdapter("popupMenu")
    public static void popupMenu(@NonNull final View view, @Nullable final Module module) {
        final Context context = view.getContext();
        final PopupMenu popupMenu = new PopupMenu(context, view);
        final Menu menu = popupMenu.getMenu();
        if (module instanceof Deal) {
            final Listing listing = ((Deal) module).getListing();
            if (listing == null) {
                view.setVisibility(View.GONE);
                return;
            }
            // A dial item is added only when the phone matches the platform phone pattern and
            // IntentUtil returns an intent. The item carries that intent, which the menu starts
            // when the item is picked, since no item click listener is set.
            if (listing.getPhone() != null && Patterns.PHONE.matcher(listing.getPhone()).matches()) {
                final Intent dialIntent = IntentUtil.dial(context, listing.getPhone());
                if (dialIntent != null) {
                    menu.add(R.string.dial).setIntent(dialIntent);
                }
            }

            final Geo geo = listing.getGeo();
            // Coordinates of exactly 0,0 count as no location, as in distance, so no directions
            // item is offered.
            if (geo != null && !(geo.getLat() == 0 && geo.getLng() == 0)) {
                final Intent directionIntent = IntentUtil.getDirections(context, geo.getLat(), geo.getLng());
                if (directionIntent != null) {
                    menu.add(R.string.directions).setIntent(directionIntent);
                }
            }

        } else if (module instanceof Listing) {
            // Listings use the same phone and coordinate checks as a deal's listing.
            final Listing listing = (Listing) module;

            if (listing.getPhone() != null && Patterns.PHONE.matcher(listing.getPhone()).matches()) {
                final Intent dialIntent = IntentUtil.dial(context, listing.getPhone());
                if (dialIntent != null) {
                    menu.add(R.string.dial).setIntent(dialIntent);
                }
            }

            final Geo geo = listing.getGeo();
            if (geo != null && !(geo.getLat() == 0 && geo.getLng() == 0)) {
                final Intent directionIntent = IntentUtil.getDirections(context, geo.getLat(), geo.getLng());
                if (directionIntent != null) {
                    menu.add(R.string.directions).setIntent(directionIntent);
                }
            }
        } else if (module instanceof Event) {
            // Events apply the same checks to their own phone and coordinates.
            final Event event = (Event) module;

            if (event.getPhone() != null && Patterns.PHONE.matcher(event.getPhone()).matches()) {
                final Intent dialIntent = IntentUtil.dial(context, event.getPhone());
                if (dialIntent != null) {
                    menu.add(R.string.dial).setIntent(dialIntent);
                }
            }

            final Geo geo = event.getGeo();
            if (geo != null && !(geo.getLat() == 0 && geo.getLng() == 0)) {
                final Intent directionIntent = IntentUtil.getDirections(context, geo.getLat(), geo.getLng());
                if (directionIntent != null) {
                    menu.add(R.string.directions).setIntent(directionIntent);
                }
            }
        }
        // The view is hidden when the menu is empty, so a tap never opens an empty popup.
        view.setVisibility(menu.size() > 0 ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupMenu.show();
            }
        });
    }

    /**
     * Binds a picture list either to a GalleryView, which takes the list directly, or to a
     * RecyclerView, which gets a new ContextGalleryAdapter on every bind. Other view types and a
     * null list are left alone. The optional backgroundColor arrives as 0 when unset.
     */
    @BindingAdapter(
            value = {"gallery", "backgroundColor"},
            requireAll = false)
    public static void gallery(@NonNull final View view, @Nullable final ArrayList<Picture> gallery,
                               @ColorInt int backgroundColor) {
        if (gallery != null) {
            final Context context = view.getContext();
            if (view instanceof GalleryView) {
                GalleryView galleryView = (GalleryView) view;
                galleryView.setPictures(gallery);
            } else if (view instanceof RecyclerView) {
                final int offset = context.getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
                // An unset color of 0 is replaced by the platform transparent color, which becomes
                // the background drawable handed to the adapter.
                if (backgroundColor == 0) {
                    backgroundColor = ContextCompat.getColor(context, android.R.color.transparent);
                }
                final ColorDrawable backgroundDrawable = new ColorDrawable(backgroundColor);
                final RecyclerView recyclerView = (RecyclerView) view;
                // The spacing decoration is added only while no adapter is set, that is on the
                // first bind, so rebinding does not stack offsets. Index 0 puts it first among the
                // decorations.
                if (recyclerView.getAdapter() == null) {
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            // Every item except the first gets a left gap of
                            // card_space_horizontal, so there is no gap before the first picture.
                            // The cast requires the RecyclerView to use a LinearLayoutManager.
                            final int position = ((LinearLayoutManager) parent.getLayoutManager()).getPosition(view);
                            if (position > 0) {
                                outRect.left = offset;
                            }
                        }
                    }, 0);
                }
                // Tapping a picture opens PictureViewActivity with the whole list under "pictures"
                // and the tapped position under "index".
                recyclerView.setAdapter(new ContextGalleryAdapter(gallery,
                        backgroundDrawable,
                        new ContextGalleryAdapter.OnGalleryItemClickListener() {
                            @Override
                            public void onGalleryItemClicked(int index) {
                                final Intent intent = new Intent(context, PictureViewActivity.class);
                                intent.putExtra("pictures", gallery);
                                intent.putExtra("index", index);
                                context.startActivity(intent);
                            }
                        }));
            }
        }
    }

    /**
     * Rebuilds the row of category chips on each bind; all old children are removed first, so a
     * null list leaves the row empty. Each chip shows the category title and gets the tint as its
     * background tint. Each also gets a margin of chip_space on its left and bottom. The tint
     * arrives as 0 when unset.
     */
    @BindingAdapter(
            value = {"categoriesChip", "tint", "module"},
            requireAll = false)
    public static void categoriesChip(@NonNull final FlexboxLayout flexboxLayout,
                                      @Nullable final List<Category> categories,
                                      @ColorInt int tint, @Nullable final String module) {
        flexboxLayout.removeAllViews();
        if (categories != null) {
            final Context context = flexboxLayout.getContext();
            final LayoutInflater inflater = LayoutInflater.from(context);
            final int offset = context.getResources().getDimensionPixelSize(R.dimen.chip_space);
            for (final Category category : categories) {
                final AppCompatTextView tagView = (AppCompatTextView) inflater.inflate(
                        R.layout.category_tag_view, flexboxLayout, false);
                tagView.setText(category.getTitle());
                ViewCompat.setBackgroundTintList(tagView, ColorStateList.valueOf(tint));
                // A tap opens the search result screen with the category title and its friendly
                // URL. The module extra is added only when a non-empty module string was bound.
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Intent intent = new Intent(context, ResultActivity.class);
                        intent.putExtra("title", category.getTitle());
                        intent.putExtra("category", category.getFriendlyUrl());
                        if (!TextUtils.isEmpty(module)) {
                            intent.putExtra("module", module);
                        }
                        context.startActivity(intent);
                    }
                });

                final FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = offset;
                layoutParams.bottomMargin = offset;

                flexboxLayout.addView(tagView, layoutParams);
            }
        }
    }

    /**
     * Inflates a type tag with the given text and tint and appends it to the title's parent, which
     * must be a ViewGroup. Nothing is removed first, so each call adds one more tag to that
     * parent.
     */
    @BindingAdapter({"favoriteType", "tint"})
    public static void favoriteType(@NonNull final AppCompatTextView parentTitle,
                                    @Nullable final String type, @ColorInt int tint) {

        final LayoutInflater inflater = LayoutInflater.from(parentTitle.getContext());
        // The parent is passed only so the tag gets layout params for that container. attachToRoot
        // is false, and the addView below does the attaching.
        final AppCompatTextView tagView = (AppCompatTextView) inflater.inflate(
                R.layout.type_tag_view, (ViewGroup) parentTitle.getParent(), false);

        tagView.setText(type);
        ViewCompat.setBackgroundTintList(tagView, ColorStateList.valueOf(tint));

        ((ViewGroup) parentTitle.getParent()).addView(tagView);
    }

    /**
     * Replaces all badge views on each bind. A null or empty list leaves the layout empty.
     * Otherwise each badge is inflated through its generated binding and added in list order.
     */
    @BindingAdapter("badges")
    public static void badges(@NonNull final FlexboxLayout flexboxLayout, @Nullable final List<Badge> badges) {
        flexboxLayout.removeAllViews();
        int size = 0;
        if (badges != null) {
            size = badges.size();
        }
        if (size > 0) {
            final LayoutInflater inflater = LayoutInflater.from(flexboxLayout.getContext());
            for (int i = 0; i < size; i++) {
                final BadgeItemViewBinding badgeItemViewBinding = BadgeItemViewBinding.inflate(inflater, flexboxLayout, false);
                badgeItemViewBinding.setBadge(badges.get(i));
                flexboxLayout.addView(badgeItemViewBinding.getRoot());
            }
        }
    }

    /**
     * Formats the time with the pattern from the time_short_format string resource, then
     * lowercases it in the default locale, so any AM/PM marker shows in lowercase. A null date
     * leaves the text unchanged.
     */
    @BindingAdapter("shortTime")
    public static void shortTime(@NonNull final TextView textView, @Nullable final Date date) {
        if (date != null) {
            final String text = (String) DateFormat.format(textView.getContext().getString(
                    R.string.time_short_format), date);
            textView.setText(text.toLowerCase());
        }
    }

    /**
     * Swaps in the default or default bold typeface, so any custom font on the view is dropped.
     */
    @BindingAdapter("bold")
    public static void bold(@NonNull final TextView textView, final boolean isBold) {
        textView.setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Only adds the strike-through paint flag; a false value leaves the current flags as they are.
     */
    @BindingAdapter("strike")
    public static void strike(@NonNull final TextView textView, final boolean isStrike) {
        if (isStrike) textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Turns a row into a download-and-open control for the file at a URL; all four attributes are
     * required, and invalid or null URLs leave the row untouched. The caption first says the file
     * can be opened when a local copy exists, or shows the label otherwise, and the progress bar
     * starts hidden. A tap reattaches to a running download, opens the local copy or starts a new
     * download. One shared observer reports progress and the result to the caption and bar.
     */
    @BindingAdapter({"attachmentFile", "captionView", "progressBar", "label"})
    public static void attachmentFile(@NonNull final View itemView, @Nullable final String url,
                                      @NonNull final TextView captionView,
                                      @NonNull final ProgressBar progressBar,
                                      @Nullable final String label) {
        if (URLUtil.isValidUrl(url)) {
            if (Util.localFileExists(url)) {
                captionView.setText(R.string.click_here_to_open);
            } else {
                captionView.setText(label);
            }
            progressBar.setVisibility(View.GONE);

            final Context context = itemView.getContext();
            // Holds the subscription of the shared observer. It is set in onSubscribe and never
            // cleared, so once any subscription has happened, a later tap during a running
            // download does not attach the observer again.
            final AtomicReference<Disposable> atomicDisposable = new AtomicReference<>();
            final io.reactivex.Observer<RxDownloadManager.Status> observer = new Observer<RxDownloadManager.Status>() {
                @Override
                public void onSubscribe(Disposable d) {
                    atomicDisposable.set(d);
                }

                @Override
                public void onNext(RxDownloadManager.Status status) {
                    // The bar's maximum is set to 100, so status.progress is shown as a
                    // percentage.
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(status.progress);
                    progressBar.setMax(100);
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the caption shows the download error text; on completion it says
                    // the file can be opened.
                    progressBar.setVisibility(View.GONE);
                    captionView.setText(R.string.download_error);
                }

                @Override
                public void onComplete() {
                    progressBar.setVisibility(View.GONE);
                    captionView.setText(R.string.click_here_to_open);
                }
            };
            final RxDownloadManager rxDownloadManager = RxDownloadManager.getInstance(context);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Uri uri = Uri.parse(url);
                    // A download that is already pending, paused or running for this URI is only
                    // observed, not started again. Its status is delivered on the main thread so
                    // the observer may touch views.
                    if (rxDownloadManager.hasDownloadPendingPausedOrRunningForUri(uri)) {
                        if (atomicDisposable.get() == null) {
                            rxDownloadManager.getStatus(uri)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(observer);
                        }
                    } else {
                        // Whether the local file exists is checked again at tap time, since a
                        // download may have finished after the bind.
                        if (Util.localFileExists(url)) {
                            final Uri localFileUri = Util.getLocalUriFromUrl(url);

                            final Intent target = new Intent(Intent.ACTION_VIEW);
                            // The local path is turned into a content URI through FileProvider.
                            // The authority is the package name plus ".file_provider" and must
                            // match the provider declared for the app. The read-grant flag lets
                            // the receiving app open that URI.
                            target.setData(FileProvider.getUriForFile(context, context.getPackageName() + ".file_provider", new File(localFileUri.getPath())));
                            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            // A chooser with the default title lets the user pick which app opens
                            // the file.
                            final Intent intent = Intent.createChooser(target, null);
                            ActivityCompat.startActivity(context, intent, null);
                        } else {
                            // Otherwise the download starts and is saved under the URL's last path
                            // segment. It is subscribed on the IO scheduler, with updates on the
                            // main thread.
                            RxDownloadManager.getInstance(context)
                                    .download(uri, uri.getLastPathSegment())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(observer);
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows either the valid_today text or the valid_thru text with the date. Days use the same
     * rule as timeLeft, whole days plus one, so any date less than a day ahead, and any past date,
     * counts as today. For example, 3.2 days ahead gives 3 + 1 = 4 and shows the date, while 20
     * hours ahead gives 0 + 1 = 1 and shows the today text.
     */
    @BindingAdapter("validThru")
    public static void validThru(@NonNull final TextView textView, @Nullable final Date date) {
        if (date != null) {
            final Date now = Calendar.getInstance().getTime();
            long diff = date.getTime() - now.getTime();
            long d = (diff / (24 * 60 * 60 * 1000)) + 1;
            if (d <= 1) {
                textView.setText(textView.getContext().getString(R.string.valid_today));
            } else {
                // The date is printed in medium style with the locale from the resources
                // configuration rather than the JVM default.
                final java.text.DateFormat dateInstance = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, textView.getContext().getResources().getConfiguration().locale);
                textView.setText(String.format(textView.getContext().getString(R.string.valid_thru), dateInstance.format(date)));
            }
        }
    }

    /**
     * Sets relative compound drawables with an int tint. If the tint is unset, it arrives as 0 and
     * the drawables are set untinted.
     */
    @BindingAdapter(
            value = {"drawableStart", "drawableTop", "drawableEnd", "drawableBottom", "drawableTint"},
            requireAll = false)
    public static void drawableStart(@NonNull final TextView textView,
                                     @Nullable Drawable start, @Nullable Drawable top,
                                     @Nullable Drawable end, @Nullable Drawable bottom,
                                     @ColorInt int drawableTint) {
        // Null sides stay null; only present drawables go through tintDrawable, which returns them
        // unchanged when the tint is 0.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView,
                start != null ? tintDrawable(start, drawableTint) : start,
                top != null ? tintDrawable(top, drawableTint) : top,
                end != null ? tintDrawable(end, drawableTint) : end,
                bottom != null ? tintDrawable(bottom, drawableTint) : bottom);
    }

    /**
     * Same attributes as the int overload; data binding picks this one when drawableTint is bound
     * to a ColorStateList, which can vary by view state such as pressed or disabled. Each present
     * side is tinted with it.
     */
    @BindingAdapter(
            value = {"drawableStart", "drawableTop", "drawableEnd", "drawableBottom", "drawableTint"},
            requireAll = false)
    public static void drawableStart(@NonNull final TextView textView,
                                     @Nullable Drawable start, @Nullable Drawable top,
                                     @Nullable Drawable end, @Nullable Drawable bottom,
                                     @NonNull final ColorStateList drawableTint) {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView,
                start != null ? tintDrawable(start, drawableTint) : start,
                top != null ? tintDrawable(top, drawableTint) : top,
                end != null ? tintDrawable(end, drawableTint) : end,
                bottom != null ? tintDrawable(bottom, drawableTint) : bottom);
    }

    /**
     * Wraps the drawable so the support library can tint it on every API level. It mutates the
     * wrapper first so the tint does not spill onto other drawables sharing the same resource
     * state. Callers must use the returned drawable, not the one passed in.
     */
    @NonNull
    private static Drawable tintDrawable(@NonNull final Drawable drawable, @NonNull final ColorStateList colorStateList) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable.mutate(), colorStateList);
        return wrappedDrawable;
    }

    /**
     * Applies one color to all states with the same wrap-and-mutate steps as the ColorStateList
     * helper.
     */
    @NonNull
    private static Drawable tintDrawable(@NonNull final Drawable drawable, @ColorInt int color) {
        // An unset tint arrives as 0 and leaves the drawable as it is.
        if (color == 0) return drawable;
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable.mutate(), color);
        return wrappedDrawable;
    }
}
