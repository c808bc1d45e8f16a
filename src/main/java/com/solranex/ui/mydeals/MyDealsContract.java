/*
 * Defines both sides of the My Deals screen: View is what the presenter drives (content, progress
 * and error states, navigation, clipboard), and UserActionListener is what the screen and its rows
 * call on user input.
 */
package com.solranex.ui.mydeals;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solranex.model.MyDeal;
import com.solranex.model.MyDeals;

public interface MyDealsContract {
    interface View {
        void setMyDeals(@Nullable MyDeals deals);

        void setProgressIndicatorVisible(boolean visible, boolean pullToRefresh);

        void setContentVisible(boolean visible);

        void setErrorVisible(boolean visible);

        void openDealDetail(@NonNull MyDeal deal, @NonNull android.view.View clickedView);

        void openHome();

        void copyTextToClipBoard(String text);
    }

    interface UserActionListener {
        void refreshMyDeals(long userId);

        void onMyDealClicked(@NonNull MyDeal deal, @NonNull android.view.View clickedView);

        void onClipBoardCopyClicked(@NonNull String coupon);

        void onHomeClicked();
    }
}
