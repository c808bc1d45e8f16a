/*
 * The contract between the event detail screen and its presenter: View methods are the presenter's
 * callbacks, and UserActionListener methods are the screen's requests.
 */
package com.solranex.ui.event;

import com.solranex.model.module.Event;

public interface EventDetailContract {

    interface View {
        void showIntermittentProgress(boolean inProgress);

        void showError();

        void setData(Event event);

        void showSearch();
    }

    interface UserActionListener {
        void loadEvent(long id);

        void refresh(long id);

        void clickSearchIcon();
    }
}
