/*
 * Shows a full-screen panel where the user picks a sort order and search filters, starting from
 * the serialized Sorting and Filtering objects in the launching intent. onCreate builds the sort
 * and module lists through FilterItemAdapter and the ratings through RatingAdapter. Locations and
 * categories appear as chips and dates as radio buttons. The picker dialogs and the date range
 * screen write back into the same Filtering object, and its selected flags are the state
 * everything shares. applyFilter or onClickClearFilters turn that state into result extras keyed
 * by each param name, set RESULT_OK and then dismiss. On Lollipop and later, dismissing plays a
 * circular hide toward the start point before finishing.
 */
package com.solranex.ui.search.filter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.databinding.ActFilterBinding;
import com.solranex.model.result.Value;
import com.solranex.model.result.filter.CategoryParam;
import com.solranex.model.result.filter.CategoryValue;
import com.solranex.model.result.filter.DateParam;
import com.solranex.model.result.filter.Filtering;
import com.solranex.model.result.filter.LocationParam;
import com.solranex.model.result.filter.LocationValue;
import com.solranex.model.result.filter.ModuleParam;
import com.solranex.model.result.filter.ModuleValue;
import com.solranex.model.result.filter.RatingParam;
import com.solranex.model.result.sort.SortValue;
import com.solranex.model.result.sort.Sorting;
import com.solranex.ui.search.filter.category.CategoryPickerDialog;
import com.solranex.ui.search.filter.location.LocationPickerDialog;
import com.solranex.ui.widget.ChipView;
import com.solranex.ui.widget.HorizontalSpaceItemDecoration;
import com.solranex.util.Util;
import com.google.android.flexbox.FlexboxLayout;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements both picker listeners so the location and category dialogs can hand their edited
 * value lists back through onLocationsPicked and onCategoryPicked.
 */
public class FilterActivity extends AppCompatActivity implements LocationPickerDialog.OnLocationsPickedListener, CategoryPickerDialog.OnCategoryPickedListener {

    private static final String TAG = FilterActivity.class.getSimpleName();

    /**
     * Keys for the launch extras: the serialized Filtering and Sorting objects, and the screen
     * point where the panel's reveal starts and where its hide ends.
     */
    public static final String EXTRA_FILTERING = "filtering";
    public static final String EXTRA_SORTING = "sorting";
    public static final String EXTRA_START_X = "startX";
    public static final String EXTRA_START_Y = "startY";
    /**
     * Request code for DatePickerActivity; onActivityResult acts on the returned range only when
     * this code and RESULT_OK match.
     */
    private static final int RC_DATE_RANGE = 201;

    /**
     * Formats and parses the custom date range as year-month-day strings. Locale.ENGLISH keeps the
     * digits and separators the same whatever the device locale is.
     */
    final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    private int mStartX;
    private int mStartY;
    private Sorting mSorting;
    private Filtering mFiltering;
    private FilterItemAdapter mSortAdapter;
    private FilterItemAdapter mModulesAdapter;
    private RatingAdapter mRatingAdapter;
    private ActFilterBinding mBinding;
    private final List<FilterItem> mSortOptions = new ArrayList<>();
    private final List<FilterItem> mModuleOptions = new ArrayList<>();

    /**
     * The last date option, treated as the custom range; its value holds "start,end".
     * displaySelectedDates assigns it, so it must run before onActivityResult writes to it.
     */
    private Value mCustomDate;
    private int colorAccent;
    /**
     * Read once at creation; when no last location exists, setUpSort leaves out the distance sort
     * option.
     */
    private boolean hasLocation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.act_filter);
        // The handlers field is already initialized here, because field initializers run before
        // onCreate, so the layout's click bindings get a live object.
        mBinding.setHandlers(handlers);

        hasLocation = DirectoryApp.getInstance().getLastLocation() != null;
        colorAccent = Util.fetchAccentColor(this);

        // mutate gives the wrapped icon its own drawable state, so the accent tint does not spread
        // to other users of ic_delete.
        Drawable clearIcon = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.ic_delete));
        DrawableCompat.setTint(clearIcon.mutate(), colorAccent);
        mBinding.buttonClear.setCompoundDrawablesRelativeWithIntrinsicBounds(clearIcon, null, null, null);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Defaults to 0,0, so without these extras the reveal and hide center on the top-left
        // corner of the panel.
        mStartX = getIntent().getIntExtra(EXTRA_START_X, 0);
        mStartY = getIntent().getIntExtra(EXTRA_START_Y, 0);

        // Either object may be null; setUpSort and setUpFilters then hide the matching sections
        // instead of building them.
        mSorting = (Sorting) getIntent().getSerializableExtra(EXTRA_SORTING);
        mFiltering = (Filtering) getIntent().getSerializableExtra(EXTRA_FILTERING);

        // Runs after hasLocation and colorAccent are set, because both are read while the rows and
        // chips are built.
        setUpSort();
        setUpFilters();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            doEnterAnim();
        }

        // Turns off the default window transition so only the circular reveal is seen.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same dismiss path, so it also plays the exit animation. It sets no
        // result of its own.
        handlers.dismiss(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_DATE_RANGE && resultCode == Activity.RESULT_OK) {
            // The date picker returns two Calendar extras, "start" and "end", which are formatted
            // here as yyyy-MM-dd.
            Calendar start = (Calendar) data.getSerializableExtra("start");
            Calendar end = (Calendar) data.getSerializableExtra("end");
            String startString = fmt.format(start.getTime());
            String endString = fmt.format(end.getTime());

            // Clears every date option first, so the custom range ends up as the only selected
            // one, as a radio group needs.
            for (Value value : mFiltering.getDate().getValues()) {
                value.setSelected(false);
            }

            // Stores the range as "yyyy-MM-dd,yyyy-MM-dd", the form that extractDates later splits
            // on the comma.
            mCustomDate.setValue(TextUtils.join(",", new String[]{startString, endString}));
            mCustomDate.setSelected(true);
            // Rebuilds the radio buttons so the custom option shows its new range label and is
            // checked.
            displaySelectedDates();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Suppresses the close transition only when the activity is finishing. Pausing to open the
        // date picker keeps the normal transition.
        if (!isFinishing()) return;

        overridePendingTransition(0, 0);
    }

    /**
     * Click targets bound from the layout through setHandlers; the rest of the activity also calls
     * them directly.
     */
    public class Handlers {
        /**
         * On API 21 and later, doExitAnim finishes the activity once the hide animation ends.
         * Older versions finish at once.
         */
        public void dismiss(View view) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                doExitAnim();
            } else {
                ActivityCompat.finishAfterTransition(FilterActivity.this);
            }
        }

        public void applyFilter(View view) {
            // Cloning the launching intent carries over any other extras, such as the query. The
            // four input extras are then stripped so that only request params go back.
            Intent data = (Intent) getIntent().clone();

            data.removeExtra(EXTRA_SORTING);
            data.removeExtra(EXTRA_FILTERING);
            data.removeExtra(EXTRA_START_X);
            data.removeExtra(EXTRA_START_Y);

            if (mSorting != null) {
                // The sort param gets the value of the adapter's selected row; sorting is single
                // choice.
                data.putExtra(mSorting.getParam(), mSortAdapter.getSelectedItemsParamValue());
            }

            if (mFiltering != null) {
                ModuleParam moduleParam = mFiltering.getModule();
                if (moduleParam != null) {
                    data.putExtra(moduleParam.getParam(), mModulesAdapter.getSelectedItemsParamValue());
                }

                CategoryParam categoryParam = mFiltering.getCategories();
                if (categoryParam != null) {
                    // Collects the most specific selected categories from the tree and joins their
                    // values with commas; values 3 and 7 give "3,7".
                    List<CategoryValue> cats = categoryParam.getValues();
                    List<CategoryValue> catSelected = new ArrayList<>();
                    getCategoriesSelected(cats, catSelected);
                    if (!catSelected.isEmpty()) {
                        Collection<String> catStr = Collections2.transform(catSelected,
                                new Function<CategoryValue, String>() {
                                    @Override
                                    public String apply(CategoryValue c) {
                                        return c.getValue();
                                    }
                                });
                        data.putExtra(categoryParam.getParam(), TextUtils.join(",", catStr));
                    } else {
                        // With nothing selected, the param is removed so that a value copied from
                        // the cloned intent is not sent again.
                        data.removeExtra(categoryParam.getParam());
                    }
                }

                LocationParam locationParam = mFiltering.getLocations();
                if (locationParam != null) {
                    // Locations go into a nested "location" Bundle: "where" joins the labels with
                    // ", " for display, and "location" joins the values with ",". Labels A and B
                    // give "A, B".
                    List<LocationValue> locs = locationParam.getValues();
                    List<LocationValue> locSelected = new ArrayList<>();
                    getLocationsSelected(locs, locSelected);
                    if (!locSelected.isEmpty()) {
                        Collection<String> locStr = Collections2.transform(locSelected,
                                new Function<LocationValue, String>() {
                                    @Override
                                    public String apply(LocationValue locationValue) {
                                        return locationValue.getValue();
                                    }
                                });
                        Collection<String> locNames = Collections2.transform(locSelected,
                                new Function<LocationValue, String>() {
                                    @Nullable
                                    @Override
                                    public String apply(@Nullable LocationValue locationValue) {
                                        return locationValue.getLabel();
                                    }
                                });
                        Bundle loc = new Bundle();
                        loc.putString("where", TextUtils.join(", ", locNames));
                        loc.putString("location", TextUtils.join(",", locStr));
                        data.putExtra("location", loc);
                    } else {
                        data.removeExtra("location");
                    }
                }

                RatingParam ratingParam = mFiltering.getRating();
                if (ratingParam != null) {
                    // The rating value comes from the RatingAdapter's current selection.
                    String rating = mRatingAdapter.getSelectedItemsParamValue();
                    data.putExtra(ratingParam.getParam(), rating);
                }

                DateParam dateParam = mFiltering.getDate();
                if (dateParam != null) {
                    // The first date option counts as the no-filter default; while it is selected
                    // the date extra is removed, so a value copied from the cloned intent is not
                    // sent again. Otherwise the value of the first selected option is sent, or
                    // null if none is selected.
                    List<Value> dates = dateParam.getValues();
                    if (!dates.get(0).isSelected()) {
                        String dateVal = null;
                        for (Value date : dates) {
                            if (date.isSelected()) {
                                dateVal = date.getValue();
                                break;
                            }
                        }
                        data.putExtra(dateParam.getParam(), dateVal);
                    } else {
                        data.removeExtra(dateParam.getParam());
                    }
                }
            }

            // The result is set before dismiss, so it is already in place when the exit animation
            // finishes the activity.
            setResult(Activity.RESULT_OK, data);

            dismiss(view);
        }

        /**
         * Gives the dialog a shallow clone of the list (ArrayList.clone copies references), so the
         * dialog can reorder or replace entries without touching the list in Filtering until
         * onLocationsPicked installs its result. The cast requires the values to be an ArrayList.
         */
        public void showLocationPickerDialog(@Nullable View view) {
            final FragmentManager fm = getSupportFragmentManager();
            LocationPickerDialog locationPickerDialog = LocationPickerDialog.newInstance((ArrayList<LocationValue>)
                    mFiltering.getLocations().getValues().clone());
            locationPickerDialog.setOnLocationsPickedListener(FilterActivity.this);
            locationPickerDialog.show(fm, "locationPicker");
        }

        /**
         * Same pattern as the location picker; the edited list comes back through
         * onCategoryPicked.
         */
        public void showCategoryPickerDialog(@Nullable View view) {
            FragmentManager fm = getSupportFragmentManager();
            CategoryPickerDialog categoryPickerDialog = CategoryPickerDialog.newInstance((ArrayList<CategoryValue>)
                    mFiltering.getCategories().getValues().clone());
            categoryPickerDialog.setOnCategoryPickedListener(FilterActivity.this);
            categoryPickerDialog.show(fm, "categoryPicker");
        }

        public void onClickClearFilters(View view) {
            // Starts from a fresh intent rather than a clone, so only the extras written below
            // reach the caller.
            Intent data = new Intent();

            // keep query and location
            data.putExtra("q", getIntent().getStringExtra("q"));
            data.putExtra("where", getIntent().getStringExtra("where"));

            // An empty string for each present param asks the caller to drop that filter. No
            // location bundle is written; only the "where" text from the launching intent is
            // carried over.
            if (mSorting != null) {
                data.putExtra(mSorting.getParam(), "");
            }

            if (mFiltering != null) {

                if (mFiltering.getCategories() != null) {
                    data.putExtra(mFiltering.getCategories().getParam(), "");
                }

                if (mFiltering.getDate() != null) {
                    data.putExtra(mFiltering.getDate().getParam(), "");
                }

                if (mFiltering.getRating() != null) {
                    data.putExtra(mFiltering.getRating().getParam(), "");
                }

                if (mFiltering.getModule() != null) {
                    data.putExtra(mFiltering.getModule().getParam(), "");
                }
            }

            setResult(Activity.RESULT_OK, data);

            dismiss(view);
        }
    }

    private final Handlers handlers = new Handlers();

    /**
     * Builds each filter section from its param and hides it with GONE when that param is absent;
     * all sections are hidden when mFiltering is null.
     */
    private void setUpFilters() {
        if (mFiltering != null) {

            ModuleParam moduleParam = mFiltering.getModule();
            if (moduleParam != null) {
                List<ModuleValue> modules = moduleParam.getValues();
                for (ModuleValue moduleValue : modules) {
                    // Looks up the icon by name ("ic_filter_" plus the module type). getIdentifier
                    // returns 0 when no such drawable exists, and those modules are skipped, so
                    // they cannot be chosen.
                    int icon = getResources()
                            .getIdentifier("ic_filter_" + moduleValue.getType(), "drawable", getPackageName());
                    if (icon != 0) {
                        String label = Util.capitalizeSentence(moduleValue.getLabel());
                        FilterItem item = new FilterItem(icon, label, moduleValue.getValue(), moduleValue.isSelected());
                        mModuleOptions.add(item);
                    }
                }
                // isMultiple makes the module list single or multiple choice.
                mModulesAdapter = new FilterItemAdapter(mModuleOptions, moduleParam.isMultiple());
                mBinding.modulesRecyclerView.setAdapter(mModulesAdapter);
            } else {
                mBinding.moduleFilter.setVisibility(View.GONE);
            }

            LocationParam locations = mFiltering.getLocations();
            if (locations != null) {

                // Location chips come from the selected flags in mFiltering; the section stays
                // visible even when the chip group itself is hidden.
                displaySelectedLocations();

            } else {
                mBinding.locationFilter.setVisibility(View.GONE);
            }

            RatingParam ratingParam = mFiltering.getRating();
            if (ratingParam != null) {
                mRatingAdapter = new RatingAdapter(ratingParam.getValues(), ratingParam.isMultiple());
                int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
                mBinding.ratingRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(horizontalSpacing));
                mBinding.ratingRecyclerView.setAdapter(mRatingAdapter);
            } else {
                mBinding.filterRating.setVisibility(View.GONE);
            }

            CategoryParam categories = mFiltering.getCategories();
            if (categories != null) {

                displaySelectedCategories();

            } else {
                mBinding.categoryFilter.setVisibility(View.GONE);
            }

            DateParam dateParam = mFiltering.getDate();
            if (dateParam != null) {

                displaySelectedDates();

            } else {
                mBinding.dateFilter.setVisibility(View.GONE);
            }
        } else {
            mBinding.moduleFilter.setVisibility(View.GONE);
            mBinding.locationFilter.setVisibility(View.GONE);
            mBinding.filterRating.setVisibility(View.GONE);
            mBinding.categoryFilter.setVisibility(View.GONE);
            mBinding.dateFilter.setVisibility(View.GONE);
        }
    }

    private void setUpSort() {
        if (mSorting != null) {
            for (SortValue sortVal : mSorting.getValues()) {
                // Uses the same name-based icon lookup with "ic_order_". The distance option is
                // also dropped when hasLocation is false.
                int icon = getResources()
                        .getIdentifier("ic_order_" + sortVal.getType(), "drawable", getPackageName());
                if (icon != 0 && (icon != R.drawable.ic_order_distance || hasLocation)) {
                    String label = Util.capitalizeSentence(sortVal.getLabel());
                    FilterItem item = new FilterItem(icon, label, sortVal.getValue(), sortVal.isSelected());
                    mSortOptions.add(item);
                }
            }
            // Sorting is always single choice, whatever the server sends.
            mSortAdapter = new FilterItemAdapter(mSortOptions, false);
            mBinding.sortRecyclerView.setAdapter(mSortAdapter);
        }
    }

    /**
     * Walks the tree depth first. A category is added when it is selected and not a parent of a
     * selected one; a parent of a selected one is not added itself, and its children are searched.
     * With parent P marked parent-of-selected and its child C selected, only C is collected.
     */
    private void getCategoriesSelected(List<CategoryValue> categories, List<CategoryValue> selected) {
        for (CategoryValue category : categories) {
            if (category.isSelected() && !category.isParentOfSelected()) {
                selected.add(category);
            } else if (category.isParentOfSelected()) {
                getCategoriesSelected(category.getChildren(), selected);
            }
        }
    }

    /**
     * Unlike categories, a selected location is added even if it is also a parent of a selected
     * one, and its children are then not visited.
     */
    private void getLocationsSelected(List<LocationValue> locations, List<LocationValue> selected) {
        for (LocationValue location : locations) {
            if (location.isSelected()) {
                selected.add(location);
            } else if (location.isParentOfSelected()) {
                getLocationsSelected(location.getChildren(), selected);
            }
        }
    }

    /**
     * Rebuilds every radio button from the model on each call. The option listeners call back into
     * this method after changing the selected flags, so the views always mirror mFiltering.
     */
    private void displaySelectedDates() {
        mBinding.datesView.removeAllViews();
        mBinding.datesView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });
        Value lastDateParam = null;
        RadioButton lastDateBtn = null;
        final List<Value> dateOptions = mFiltering.getDate().getValues();
        // Each option becomes a button; after the loop the last option and button stand for the
        // custom range.
        for (final Value opt : dateOptions) {
            lastDateParam = opt;
            lastDateBtn = new RadioButton(this);
            lastDateBtn.setAutoLinkMask(Linkify.WEB_URLS);
            lastDateBtn.setLinkTextColor(colorAccent);
            lastDateBtn.setText(opt.getLabel());
            // The checked state is set before the listener is attached, so building the buttons
            // does not fire selection changes.
            lastDateBtn.setChecked(opt.isSelected());
            lastDateBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the model flag is checked, not isChecked. An option already selected in
                    // the model causes no change and no rebuild.
                    if (!opt.isSelected()) {
                        for (Value value : dateOptions) {
                            value.setSelected(false);
                        }
                        opt.setSelected(true);
                        displaySelectedDates();
                    }
                }
            });
            mBinding.datesView.addView(lastDateBtn);
        }
        // Rebinds mCustomDate on every rebuild, so after onActivityResult or a new selection it
        // still points at the current last option.
        mCustomDate = lastDateParam;
        if (lastDateBtn != null) {
            // extractDates gives null when the value is missing or does not parse; the button then
            // shows only the plain label.
            Date[] dates = extractDates(mCustomDate.getValue());
            if (mCustomDate.isSelected() && dates != null) {
                // The label resource is formatted with the option label and both dates and read as
                // HTML. Each URLSpan is swapped for URLSpanNoUnderline over the same character
                // range.
                Spanned label = Html.fromHtml(getString(R.string.filter_custom_date, mCustomDate.getLabel(),
                        dates[0], dates[1]));
                SpannableString ss2 = new SpannableString(label);
                URLSpan[] spans = ss2.getSpans(0, ss2.length(), URLSpan.class);
                for (URLSpan span : spans) {
                    int start = ss2.getSpanStart(span);
                    int end = ss2.getSpanEnd(span);
                    ss2.removeSpan(span);
                    span = new URLSpanNoUnderline(span.getURL());
                    ss2.setSpan(span, start, end, 0);
                }
                lastDateBtn.setText(ss2);
                // After the range is set, the custom button shows its links in the primary color
                // and autolinks all patterns.
                lastDateBtn.setLinkTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                lastDateBtn.setAutoLinkMask(Linkify.ALL);
            } else {
                lastDateBtn.setText(mCustomDate.getLabel());
            }
            // Tapping the custom option opens DatePickerActivity preset with the stored range, or
            // with the current time for both ends when there is none.
            lastDateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar start = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    Date[] dates = extractDates(mCustomDate.getValue());
                    if (dates != null) {
                        start.setTime(dates[0]);
                        end.setTime(dates[1]);
                    }
                    Intent intent = new Intent(FilterActivity.this, DatePickerActivity.class);
                    intent.putExtra("dateStart", start);
                    intent.putExtra("dateEnd", end);
                    // The chosen range comes back through onActivityResult under RC_DATE_RANGE.
                    startActivityForResult(intent, RC_DATE_RANGE);
                }
            });
        }
    }

    /**
     * Splits "start,end" on the comma and parses both parts with fmt. A parse failure is swallowed
     * and leaves a null, so the method returns both Dates or null.
     */
    private Date[] extractDates(String rawValue) {
        if (rawValue != null) {
            String[] raw = TextUtils.split(rawValue, ",");
            Date start = null;
            Date end = null;
            try {
                start = fmt.parse(raw[0]);
                end = fmt.parse(raw[1]);
            } catch (ParseException ignored) {
            }
            if (start != null && end != null) {
                return new Date[]{start, end};
            }
        }
        return null;
    }

    /**
     * Rebuilds the category chips from the most specific selections. Tapping a chip reopens the
     * picker; its remove icon clears that category's selected flag, removes the chip and hides the
     * group when it becomes empty.
     */
    private void displaySelectedCategories() {
        mBinding.categoriesView.removeAllViews();
        List<CategoryValue> categories = mFiltering.getCategories().getValues();
        List<CategoryValue> selected = new ArrayList<>();
        getCategoriesSelected(categories, selected);
        final int hMargin = getResources().getDimensionPixelSize(R.dimen.chip_space);
        for (final CategoryValue category : selected) {
            ChipView chip = new ChipView(FilterActivity.this);
            chip.setLabel(category.getLabel());
            chip.setCloseable(true);
            chip.setTint(colorAccent);
            chip.setOnCloseClickListener(new ChipView.OnChipClickListener() {
                @Override
                public void onChipClicked(ChipView chipView) {
                    handlers.showCategoryPickerDialog(chipView);
                }

                @Override
                public void onRemoveIconClicked(ChipView chipView) {
                    // Only the model flag changes here, so applyFilter will no longer send this
                    // category.
                    category.setSelected(false);
                    mBinding.categoriesView.removeView(chipView);
                    mBinding.categoriesView.setVisibility(
                            (mBinding.categoriesView.getChildCount() > 0) ? View.VISIBLE : View.GONE);
                }
            });
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = hMargin;
            lp.bottomMargin = hMargin;
            mBinding.categoriesView.addView(chip, lp);
            // Each chip is added with right and bottom margins of chip_space so that wrapped rows
            // stay spaced.
            mBinding.categoriesView.requestLayout();
        }
        int childCnt = mBinding.categoriesView.getChildCount();
        mBinding.categoriesView.setVisibility((childCnt > 0) ? View.VISIBLE : View.GONE);
    }

    /**
     * Same chip flow as categories, using the location selection rule, which stops at the first
     * selected level.
     */
    private void displaySelectedLocations() {
        mBinding.locationsView.removeAllViews();
        List<LocationValue> locations = mFiltering.getLocations().getValues();
        List<LocationValue> selected = new ArrayList<>();
        getLocationsSelected(locations, selected);
        final int hMargin = getResources().getDimensionPixelSize(R.dimen.chip_space);
        for (final LocationValue location : selected) {
            ChipView chip = new ChipView(FilterActivity.this);
            chip.setLabel(location.getLabel());
            chip.setCloseable(true);
            chip.setTint(colorAccent);
            chip.setOnCloseClickListener(new ChipView.OnChipClickListener() {
                @Override
                public void onChipClicked(ChipView chipView) {
                    handlers.showLocationPickerDialog(chipView);
                }

                @Override
                public void onRemoveIconClicked(ChipView chipView) {
                    location.setSelected(false);
                    mBinding.locationsView.removeView(chipView);
                    mBinding.locationsView.setVisibility(
                            (mBinding.locationsView.getChildCount() > 0) ? View.VISIBLE : View.GONE);
                }
            });
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = hMargin;
            lp.bottomMargin = hMargin;
            mBinding.locationsView.addView(chip, lp);
            mBinding.locationsView.requestLayout();
        }
        int childCnt = mBinding.locationsView.getChildCount();
        mBinding.locationsView.setVisibility((childCnt > 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLocationsPicked(ArrayList<LocationValue> values) {
        // The picked list replaces the one in Filtering, and applyFilter later reads that same
        // list.
        mFiltering.getLocations().setValues(values);
        displaySelectedLocations();
    }

    @Override
    public void onCategoryPicked(ArrayList<CategoryValue> values) {
        mFiltering.getCategories().setValues(values);
        displaySelectedCategories();
    }

    /**
     * Waits for the first pre-draw pass so the panel's size is known, and removes the listener so
     * the reveal runs only once. The radius is the parent's height, and returning false cancels
     * that frame so the panel does not flash fully before the reveal starts.
     */
    @TargetApi(21)
    private void doEnterAnim() {
        // Circular reveal of the filter panel from the start point
        final View scrim = findViewById(R.id.panel_filter);
        if (scrim != null) {
            scrim.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            scrim.getViewTreeObserver().removeOnPreDrawListener(this);
                            final int revealRadius = ((ViewGroup) scrim.getParent()).getHeight();
                            Animator circularReveal = ViewAnimationUtils.createCircularReveal(
                                    scrim,
                                    mStartX,
                                    mStartY,
                                    0,
                                    revealRadius);
                            // 500 ms, the same as the exit animation.
                            circularReveal.setDuration(500);
                            circularReveal.setInterpolator(AnimationUtils.loadInterpolator
                                    (FilterActivity.this, android.R.interpolator.fast_out_slow_in));
                            circularReveal.start();
                            return false;
                        }
                    });
        }
    }

    /**
     * The start radius is the panel's diagonal, so the whole panel is covered. A 1080x1920 panel
     * gives sqrt(1080² + 1920²) ≈ 2202.9, cut to 2202, which shrinks to 0 at the start point.
     */
    @TargetApi(21)
    private void doExitAnim() {
        // Circular hide of the filter panel towards the start point, then finish
        final View scrim = findViewById(R.id.panel_filter);
        if (scrim != null) {
            int revealRadius = (int) Math.sqrt(
                    Math.pow(scrim.getWidth(), 2) + Math.pow(scrim.getHeight(), 2));
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(scrim,
                    mStartX,
                    mStartY,
                    revealRadius,
                    0);
            circularReveal.setDuration(500);
            circularReveal.setInterpolator(AnimationUtils.loadInterpolator(FilterActivity.this,
                    android.R.interpolator.fast_out_slow_in));
            circularReveal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hides the panel before finishing so it does not reappear at full size after
                    // the shrink ends.
                    scrim.setVisibility(View.INVISIBLE);
                    ActivityCompat.finishAfterTransition(FilterActivity.this);
                }
            });
            circularReveal.start();
        }
    }

    @SuppressLint("ParcelCreator")
    private class URLSpanNoUnderline extends URLSpan {
        URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
