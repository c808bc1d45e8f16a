/*
 * Shows a scrollable, paged list of events that can be filtered by upcoming, this week or this
 * month, and can also be filtered by a chosen date. onCreate builds the views, the card adapter,
 * the filter list adapter and the endless-scroll listener. It then creates an EventHomePresenter
 * with this activity as its view and asks it for upcoming events. The presenter answers through
 * the EventHomeContract.View methods. setProgressVisibility and setData between them drive the
 * loading, empty and error views. mFilterBy is the shared state: it picks what a refresh reloads,
 * which label the chooser shows and which row the filter panel hides.
 */
package com.solranex.ui.event.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Toast;

import com.solranex.BaseRootActivity;
import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActEventHomeBinding;
import com.solranex.databinding.EventHomeBinding;
import com.solranex.model.module.Event;
import com.solranex.ui.category.CategoryActivity;
import com.solranex.ui.home.HomeActivity;
import com.solranex.ui.search.SearchActivity;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.EndlessScrollListener;
import com.solranex.ui.widget.VerticalSpaceItemDecoration;
import com.solranex.util.IntentUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class EventHomeActivity extends BaseRootActivity implements EventHomeContract.View,
        EndlessScrollListener.OnEndlessListener,
        SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener,
        EventHomeAdapter.OnItemClickListener {

    private static final String TAG = EventHomeActivity.class.getSimpleName();
    /**
     * These three values are both filter codes and row indexes. They index into the
     * event_home_filter string array and the filterOptions list, so that array must stay in this
     * order.
     */
    private static final int FILTER_BY_UPCOMING = 0;
    private static final int FILTER_BY_THIS_WEEK = 1;
    private static final int FILTER_BY_THIS_MONTH = 2;
    /**
     * Built when the activity is created and handed only to the presenter; the activity makes no
     * calls on it itself.
     */
    private final ApiService mService = new ServiceCreatorImpl().getService();
    private EventHomeContract.UserActionListener mActionsListener;
    private EventHomeAdapter mAdapter;
    private EventHomeBinding mBinding;
    private EventHomeFilterAdapter adapter;
    private EndlessScrollListener mEndlessScrollListener;
    /**
     * Starts on upcoming, which matches the first load in onCreate. onRefresh, setData and
     * setFilterChooserLabel all read it.
     */
    private int mFilterBy = FILTER_BY_UPCOMING;
    /**
     * Both menu fields stay null until onCreateOptionsMenu runs; setData makes them visible later,
     * or onCreateOptionsMenu does when the events came first.
     */
    private MenuItem mMenuCategories;
    private MenuItem mMenuCalendar;
    /**
     * The filter adapter receives this same list instance, so both show the same labels in the
     * same order.
     */
    private ArrayList<String> filters;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActEventHomeBinding binding = DataBindingUtil.setContentView(this, R.layout.act_event_home);
        // Every view this class touches lives in the included eventHome layout, so only that inner
        // binding is kept.
        mBinding = binding.eventHome;

        mBinding.swipeRefresh.setOnRefreshListener(this);
        mBinding.emptyView.emptyButton.setOnClickListener(onClickHomePage());

        mActionsListener = new EventHomePresenter(this, mService);

        // Card width is the screen width less one vertical spacing on each side. For example, a
        // 1080px screen with 16px spacing gives 1048px, and the adapter then makes images
        // ceil(1048*9/16) = 590px tall.
        int space = getResources().getDimensionPixelSize(R.dimen.card_space_vertical);
        int colWidth = getResources().getDisplayMetrics().widthPixels - (space * 2);
        mAdapter = new EventHomeAdapter(colWidth);
        mAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setAdapter(mAdapter);

        // The string array is copied into an ArrayList because EventHomeFilterAdapter takes that
        // type.
        filters = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.event_home_filter)));
        adapter = new EventHomeFilterAdapter(filters);
        mBinding.filterOptions.setAdapter(adapter);
        mBinding.filterOptions.setItemChecked(mFilterBy, true);
        mBinding.filterOptions.setOnItemClickListener(this);

        mEndlessScrollListener = new EndlessScrollListener(this);
        mBinding.recyclerView.addOnScrollListener(mEndlessScrollListener);

        mBinding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(space, space));

        // Passing true also hides the current filter's row in the options list, so the panel shows
        // only the other choices.
        setFilterChooserLabel(true);

        DrawableCompat.setTint(mBinding.filterChooser.getCheckMarkDrawable(),
                ContextCompat.getColor(this, R.color.event));

        // One listener serves both the chooser and the scrim behind the panel. It flips the
        // chooser's checked state and then opens or closes the panel, so a tap outside the panel
        // closes it too.
        View.OnClickListener filterToggleListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.filterChooser.toggle();
                filterOptionsToggle();
            }
        };
        mBinding.scrim.setOnClickListener(filterToggleListener);
        mBinding.filterChooser.setOnClickListener(filterToggleListener);

        // The first load always uses the upcoming filter, matching the starting value of
        // mFilterBy.
        mActionsListener.loadUpcomingEvents(false);
    }

    /**
     * The panel's current visibility decides the direction. API 21 and later get the
     * circular-reveal animations; older devices just switch between VISIBLE and GONE.
     */
    private void filterOptionsToggle() {
        boolean showing = (mBinding.filterOptions.getVisibility() == View.VISIBLE);
        if (Build.VERSION.SDK_INT >= 21) {
            if (showing) doExitAnim();
            else doEnterAnim();
        } else {
            mBinding.filterOptions.setVisibility(showing ? View.GONE : View.VISIBLE);
        }

        // Passing false only refreshes the label text and leaves the hidden row as it is.
        setFilterChooserLabel(false);
    }

    /**
     * The label comes from filters.get(mFilterBy), so mFilterBy must be a valid index into
     * filters.
     */
    private void setFilterChooserLabel(boolean filtered) {
        mBinding.filterChooser.setText(filters.get(mFilterBy));
        if (filtered) adapter.setHiddenPosition(mFilterBy);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.event_home, menu);
        mMenuCategories = menu.findItem(R.id.action_categories);
        mMenuCalendar = menu.findItem(R.id.action_calendar);
        // Events that arrived before the menu existed reveal the items here.
        if (mBinding.filterChooser.getVisibility() == View.VISIBLE) {
            mMenuCategories.setVisible(true);
            mMenuCalendar.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                // Search is routed through the presenter; showSearch is the view callback that
                // actually starts SearchActivity.
                mActionsListener.doSearch();
                return true;
            case R.id.action_categories:
                // The category screen receives this screen's title and the module string "event"
                // as extras.
                Intent moduleCategory = new Intent(this, CategoryActivity.class);
                moduleCategory.putExtra("title", getTitle());
                moduleCategory.putExtra("module", "event");
                startActivity(moduleCategory);
                return true;
            case R.id.action_calendar:
                selectDate();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void selectDate() {
        final Calendar cal = Calendar.getInstance();
        Toast.makeText(this, cal.getTime().toString(), Toast.LENGTH_SHORT).show();
        // The earliest date allowed is the current moment, so past days cannot be picked, and the
        // calendar view is turned off.
        final DatePicker datePicker = new DatePicker(this);
        datePicker.setMinDate(cal.getTimeInMillis());
        datePicker.setCalendarViewShown(false);
        new AlertDialog.Builder(this)
                .setView(datePicker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker.getMonth is zero-based (0 is January), and that value goes to
                        // the presenter unchanged.
                        mActionsListener.filterEventsByDate(datePicker.getYear(),
                                datePicker.getMonth(), datePicker.getDayOfMonth());
                    }
                })
                .show();
    }

    @Override
    public void setProgressVisibility(boolean visible) {
        // The full-screen loading view is shown only when no other indicator is already showing.
        // While a page footer (adapter loading) or the swipe spinner is active, it stays hidden,
        // so visible=true during pagination shows nothing extra here.
        mBinding.loadingView.loadingView.setVisibility(visible && !mAdapter.isLoading() && !mBinding.swipeRefresh.isRefreshing()
                ? View.VISIBLE : View.GONE);

        if (visible) {
            mBinding.errorView.errorView.setVisibility(View.GONE);
            mBinding.emptyView.emptyHomeModule.setVisibility(View.GONE);
        } else {
            mBinding.swipeRefresh.setRefreshing(false);
            mAdapter.setLoading(false);
            mEndlessScrollListener.setLoadingData(false);
        }
    }

    @Override
    public void setData(List<Event> events) {
        // addAll appends, so pages pile up. The empty view therefore depends on the total event
        // count, not on this page, and every filter change clears the adapter first.
        mAdapter.addAll(events);
        mBinding.emptyView.emptyHomeModule.setVisibility(mAdapter.getEventCount() == 0 ? View.VISIBLE : View.GONE);
        mBinding.errorView.errorView.setVisibility(View.GONE);

        // The chooser and the category and calendar menu items are only ever revealed, never
        // hidden. That happens when a non-empty result arrives while the upcoming filter (code 0)
        // is active.
        if (mFilterBy == 0 && events != null && !events.isEmpty()) {
            mBinding.filterChooser.setVisibility(View.VISIBLE);
            if (mMenuCategories != null) {
                mMenuCategories.setVisible(true);
                mMenuCalendar.setVisible(true);
            }
        }
    }

    @Override
    public void showError(Throwable error) {
        // The Throwable is ignored; the user always sees the same generic message.
        mBinding.errorView.errorView.setText(getString(R.string.something_wrong));
        mBinding.errorView.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearch() {
        // Request code 0 with no options; overridePendingTransition(0, 0) turns off the window
        // transition.
        ActivityCompat.startActivityForResult(this, new Intent(this, SearchActivity.class),
                0, null);
        overridePendingTransition(0, 0);
    }

    @Override
    public void openResults(Bundle arguments) {
        Intent intent = new Intent(this, ResultActivity.class);
        // replaceExtras makes the presenter's bundle the whole extras set of the intent.
        intent.replaceExtras(arguments);
        ActivityCompat.startActivityForResult(this, intent, 0, null);
        overridePendingTransition(0, 0);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onEndOfList() {
        // Called by EndlessScrollListener near the end of the list. A footer row is added only
        // when the presenter reports more results, and setProgressVisibility(false) removes it
        // later.
        if (mActionsListener.hasMoreResults()) {
            mEndlessScrollListener.setLoadingData(true);
            mAdapter.setLoading(true);
            mActionsListener.loadMoreResults();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once and the full-screen loading view is used instead,
        // so the refresh looks the same as a first load.
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.loadingView.loadingView.setVisibility(View.VISIBLE);

        switch (mFilterBy) {
            case FILTER_BY_UPCOMING:
                mActionsListener.loadUpcomingEvents(false);
                break;
            case FILTER_BY_THIS_WEEK:
                mActionsListener.loadThisWeekEvents(true);
                break;
            case FILTER_BY_THIS_MONTH:
                mActionsListener.loadThisMonthEvents(true);
                break;
            default:
                break;
        }

        // The old pages are dropped because setData only ever appends.
        mAdapter.clear();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        mBinding.filterOptions.setItemChecked(i, true);
        switch (i) {
            case FILTER_BY_UPCOMING:
                mFilterBy = FILTER_BY_UPCOMING;
                mActionsListener.loadUpcomingEvents(false);
                adapter.setHiddenPosition(i);
                break;
            case FILTER_BY_THIS_WEEK:
                mFilterBy = FILTER_BY_THIS_WEEK;
                mActionsListener.loadThisWeekEvents(true);
                adapter.setHiddenPosition(i);
                break;
            case FILTER_BY_THIS_MONTH:
                mFilterBy = FILTER_BY_THIS_MONTH;
                mActionsListener.loadThisMonthEvents(true);
                adapter.setHiddenPosition(i);
                break;
            default:
                break;
        }

        // Every position, even one outside the switch, empties the list and closes the panel.
        // Unchecking the chooser keeps its check mark in step with the now-closed panel.
        mAdapter.clear();
        filterOptionsToggle();
        mBinding.filterChooser.setChecked(false);
    }

    @Override
    public void onItemClicked(int position, Event item, View view) {
        // The clicked card view is passed along with the event to IntentUtil.moduleDetail.
        IntentUtil.moduleDetail(this, item, view);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void doEnterAnim() {
        final View myView = mBinding.filterOptions;
        myView.setVisibility(View.VISIBLE);

        ViewTreeObserver viewTreeObserver = myView.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                myView.getViewTreeObserver().removeOnPreDrawListener(this);

                int finalRadius = ((ViewGroup)myView.getParent()).getHeight();

                View fab = findViewById(R.id.filterChooser);
                // The circle's centre is the chooser's horizontal middle at the panel's top. For
                // example, right=600 and width=200 give x=500. The circle grows to the parent's
                // height over 400ms while the scrim fades in over 300ms.
                int cx = (fab.getRight() - (fab.getWidth() / 2));
                int cy = fab.getTop() + fab.getHeight() / 2;

                findViewById(R.id.scrim).setVisibility(View.VISIBLE);
                findViewById(R.id.scrim).animate()
                        .alpha(1)
                        .setDuration(300)
                        .setInterpolator(AnimationUtils.loadInterpolator(EventHomeActivity.this, android.R.interpolator.fast_out_slow_in))
                        .start();

                Animator anim = ViewAnimationUtils
                        .createCircularReveal(myView, cx, 0, 0, finalRadius);
                anim.setDuration(400);
                anim.setInterpolator(AnimationUtils.loadInterpolator(EventHomeActivity.this, android.R.interpolator.fast_out_slow_in));
                anim.start();

                return false;
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void doExitAnim() {
        final View myView = mBinding.filterOptions;

        int cx = myView.getWidth();
        int cy = myView.getHeight();
        int initialRadius = (int) Math.sqrt(Math.pow(cx, 2) + Math.pow(cy, 2));

        View fab = findViewById(R.id.filterChooser);
        int x = (fab.getRight() - (fab.getWidth() / 2));
        int y = fab.getTop() + (fab.getHeight() / 2);

        mBinding.scrim.animate()
                .alpha(0)
                .setDuration(250)
                .setInterpolator(AnimationUtils.loadInterpolator(EventHomeActivity.this, android.R.interpolator.fast_out_slow_in))
                .start();
        mBinding.scrim.setVisibility(View.GONE);

        Animator anim = ViewAnimationUtils.createCircularReveal(myView, x, 0, initialRadius, 0);
        anim.setDuration(330);
        anim.setInterpolator(AnimationUtils.loadInterpolator(EventHomeActivity.this, android.R.interpolator.fast_out_slow_in));
        // GONE is set only when the animation ends, because a view hidden at the start would not
        // show the shrinking circle.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator anim) {
                myView.setVisibility(View.GONE);
            }
        });

        anim.start();
    }

    /**
     * This listener is for the empty-state button: it opens HomeActivity on top of this screen
     * without finishing it.
     */
    private View.OnClickListener onClickHomePage() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(EventHomeActivity.this, HomeActivity.class);
                startActivity(i);
            }
        };
    }

}
