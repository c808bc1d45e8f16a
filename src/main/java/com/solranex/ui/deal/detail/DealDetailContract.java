/*
 * Pairs the deal screen's View, which only renders states, with the UserActionListener that the
 * screen calls to load, refresh, search and redeem.
 */
package com.solranex.ui.deal.detail;

import com.solranex.model.module.Deal;

public interface DealDetailContract {

    interface View {


        void setData(Deal data);

        void showIntermittentProgress(boolean show);

        void showSearch();


        void showError();

        void showRedeemLoading();

        void setRedeemCode(String code);

        void showRedeemError(String error);

    }

    interface UserActionListener {

        void loadDeal(long id);

        void refresh(long id);

        void clickSearchIcon();

        /**
         * The first argument is the user id, the second the deal id.
         */
        void redeem(long id, long dealId);
    }
}
