/*
 * Reads the menu options and the current user profile from the application singleton and hands
 * them to the view, without any network request.
 */
package com.solranex.ui.menu;

import com.solranex.DirectoryApp;
import com.solranex.model.UserProfile;
import com.solranex.model.conf.Config;

public class NavigationMenuPresenter implements NavigationMenuContract.UserActionListener {
    private final NavigationMenuContract.View view;
    private final DirectoryApp mApp;

    public NavigationMenuPresenter(NavigationMenuContract.View view) {
        this.view = view;
        this.mApp = DirectoryApp.getInstance();
    }

    @Override
    public void loadMenuItems() {
        final Config config = mApp.getConfig();
        // Without a config nothing is sent, so the view keeps whatever menu it already shows.
        if (config != null) {
            view.setMenuItems(config.getMenuOptions());
        }
    }

    @Override
    public void loadUserProfile() {
        // Try to get profile
        UserProfile profile = UserProfile.getCurrent(mApp);
        view.setUser(profile);
    }
}
