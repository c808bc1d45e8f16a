/*
 * Drives the event home screen by fetching events from ApiService and passing them, with progress
 * and errors, to the view. Upcoming events come from a single upcoming() call. This-week and
 * this-month lists go through search() with a date range, a module and a page number kept in a
 * shared options map. Each search stores the paging it returns, so hasMoreResults and
 * loadMoreResults can request later pages; the upcoming call clears it. Every response replaces
 * the view's data rather than adding to it, and a single chosen date is handed to the view as a
 * results bundle instead of being queried here.
 */
package com.solranex.ui.event.home;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.SearchResult;
import com.solranex.model.module.Event;
import com.solranex.model.module.Module;
import com.solranex.model.result.Paging;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventHomePresenter implements EventHomeContract.UserActionListener {

    /**
     * Shared by both range helpers; each range is two yyyy-MM-dd values joined by a comma, in
     * start,end order.
     */
    private static final SimpleDateFormat formatter =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private final EventHomeContract.View mHomeView;

    private final ApiService mService;
    /**
     * Query options reused across searches: date is set only by the range loaders and module and
     * page by loadEvents, so date persists and loadMoreResults pages through whichever range was
     * loaded last.
     */
    private Map<String, String> mOptions = new HashMap<>();
    /**
     * One-based page counter, reset only when a range loader is forced and otherwise overwritten
     * by the page the server reports.
     */
    private int mPage = 1;
    /**
     * Paging of the last successful search; it is null before any search and after
     * loadUpcomingEvents, which makes hasMoreResults false.
     */
    private Paging mPaging;

    public EventHomePresenter(EventHomeContract.View homeView, ApiService service) {
        this.mHomeView = homeView;
        this.mService = service;
    }

    @Override
    public void loadUpcomingEvents(boolean forceUpdate) {
        mHomeView.setProgressVisibility(true);
        // Clearing paging here stops loadMoreResults from fetching further search pages while the
        // upcoming list is shown.
        mPaging = null;

        mService.upcoming().enqueue(new Callback<Result<ArrayList<Event>>>() {
            @Override
            public void onResponse(@NonNull Call<Result<ArrayList<Event>>> call,
                                   @NonNull Response<Result<ArrayList<Event>>> response) {
                mHomeView.setProgressVisibility(false);
                if (response.isSuccessful()) {
                    mHomeView.setData(response.body().getData());
                } else {
                    mHomeView.showError(new Exception(response.message()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<Result<ArrayList<Event>>> call,
                                  @NonNull Throwable t) {
                mHomeView.setProgressVisibility(false);
                mHomeView.showError(t);
            }
        });
    }

    // From today until the last day of the current week
    private String getThisWeekParam() {
        Calendar start = Calendar.getInstance();
        Calendar end = (Calendar) start.clone();
        // Calendar numbers Sunday as 1 and Saturday as 7, so adding 7 minus today's number lands
        // on Saturday: on a Wednesday (4) it adds 3, and on a Saturday it adds 0, which makes a
        // one-day range.
        end.add(Calendar.DAY_OF_WEEK, 7 - end.get(Calendar.DAY_OF_WEEK));
        return formatter.format(start.getTime()) + "," + formatter.format(end.getTime());
    }

    /**
     * Range from today to the last day of the current month. From 15 March: set day to 1 gives 1
     * March, add a month gives 1 April, take a day gives 31 March.
     */
    private String getThisMonthParam() {
        Calendar start = Calendar.getInstance();
        Calendar end = (Calendar) start.clone();
        end.set(Calendar.DAY_OF_MONTH, 1);
        end.add(Calendar.MONTH, 1);
        end.add(Calendar.DAY_OF_MONTH, -1);
        return formatter.format(start.getTime()) + "," + formatter.format(end.getTime());
    }

    @Override
    public void loadThisWeekEvents(boolean forceUpdate) {
        // Without forceUpdate the page left by the previous search is reused, so switching range
        // without forcing can start on a later page.
        if (forceUpdate) {
            mPage = 1;
        }
        mOptions.put("date", getThisWeekParam());
        loadEvents();
    }

    @Override
    public void loadThisMonthEvents(boolean forceUpdate) {
        if (forceUpdate) {
            mPage = 1;
        }
        mOptions.put("date", getThisMonthParam());
        loadEvents();
    }

    private void loadEvents() {
        // page is written from mPage at call time, which is why loadMoreResults changes the
        // counter around this call.
        mOptions.put("module", "event");
        mOptions.put("page", Integer.toString(mPage));
        mHomeView.setProgressVisibility(true);

        mService.search(mOptions).enqueue(new Callback<SearchResult>() {
            @Override
            public void onResponse(@NonNull Call<SearchResult> call,
                                   @NonNull Response<SearchResult> response) {
                mHomeView.setProgressVisibility(false);
                if (response.isSuccessful()) {
                    final SearchResult result = response.body();
                    // The counter follows the server's page, so a later loadMoreResults continues
                    // from the page that was actually returned.
                    mPaging = result.getPaging();
                    mPage = mPaging.getPage();
                    List<Event> data = Lists.newArrayList();
                    List<Module> events = result.getData();
                    if (events != null) {
                        // The search asks for module event, so each returned Module is cast to
                        // Event; a null data list yields an empty list for the view.
                        for (Module item : events) {
                            data.add((Event) item);
                        }
                    }
                    // Each page replaces the view's data.
                    mHomeView.setData(data);
                } else {
                    mHomeView.showError(new Exception(response.message()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SearchResult> call,
                                  @NonNull Throwable t) {
                mHomeView.setProgressVisibility(false);
                mHomeView.showError(t);
            }
        });
    }

    @Override
    public boolean hasMoreResults() {
        // True only after a successful search whose total page count exceeds the current page,
        // e.g. page 2 of 3 gives true and page 3 of 3 gives false.
        return mPaging != null && mPaging.getPages() > mPage;
    }

    @Override
    public void loadMoreResults() {
        if (!hasMoreResults()) {
            return;
        }
        mPage++;
        loadEvents();
        // The request already holds the next page; the counter advances when the server reports it.
        mPage--;
    }

    @Override
    public void filterEventsByDate(int year, int month, int day) {
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        final Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so month must follow that convention (0 for January);
        // the time of day taken from now is dropped by the formatter.
        calendar.set(year, month, day);
        final String filterDate = formatter.format(calendar.getTime());
        final Bundle args = new Bundle();
        args.putString("module", "event");
        // The same date at both ends makes a one-day range in the start,end form the search uses.
        args.putString("date", filterDate + "," + filterDate);
        mHomeView.openResults(args);
    }

    @Override
    public void doSearch() {
        mHomeView.showSearch();
    }
}
