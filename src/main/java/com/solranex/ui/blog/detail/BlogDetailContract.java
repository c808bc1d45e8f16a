/*
 * Pairs the detail screen's view callbacks with the user actions its presenter handles:
 * BlogDetailActivity implements View and BlogDetailPresenter implements UserActionListener.
 */
package com.solranex.ui.blog.detail;

import com.solranex.model.module.Blog;

public interface BlogDetailContract {
    interface View {
        void setData(Blog data);

        void showIntermittentProgress(boolean show);
        void showError();
        void showSearch();
    }
    interface UserActionListener {
        void loadBlog(long blogId);
        void refresh(long blogId);

        void clickSearchIcon();
    }
}
