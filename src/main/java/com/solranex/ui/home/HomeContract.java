/*
 * Declares the home screen's view callbacks and the user actions its presenter handles for that
 * view.
 */
package com.solranex.ui.home;

import com.solranex.model.Home;

public interface HomeContract {

    interface View {

        void showIntermittentProgress(boolean show);

        void showError();

        void setData(Home data);

        void showSearch();

    }

    interface UserActionListener {

        void refresh();

        void clickSearchIcon();

    }

}
