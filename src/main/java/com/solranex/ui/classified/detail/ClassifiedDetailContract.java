/*
 * Pairs the detail screen's display callbacks with the user actions its presenter handles:
 * loading, refreshing and opening search.
 */
package com.solranex.ui.classified.detail;

import com.solranex.model.module.Classified;

public interface ClassifiedDetailContract {
  interface View {
    void showIntermittentProgress(boolean active);

    void setData(Classified classified);

    void showError();

    void showSearch();
  }

  interface UserActionListener {
    void loadClassified(long classifiedId);

    void refresh(long classifiedId);

    void clickSearchIcon();
  }
}
