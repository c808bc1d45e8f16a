/*
 * A view/presenter pair for the event home screen. EventHomeActivity implements View and creates
 * the presenter, passing itself in. User actions go to UserActionListener, and the presenter
 * reports back through View.
 */
package com.solranex.ui.event.home;

import android.os.Bundle;

import com.solranex.model.module.Event;

import java.util.List;

public interface EventHomeContract {

    interface View {

        void setProgressVisibility(boolean visible);

        void setData(List<Event> events);

        void showError(Throwable error);

        void showSearch();

        void openResults(Bundle arguments);
    }

    interface UserActionListener {

        void loadUpcomingEvents(boolean force);

        void loadThisWeekEvents(boolean force);

        void loadThisMonthEvents(boolean force);

        /**
         * month comes straight from DatePicker.getMonth, so it is zero-based.
         */
        void filterEventsByDate(int year, int month, int dayOfMonth);

        boolean hasMoreResults();

        void loadMoreResults();

        void doSearch();

    }
}
