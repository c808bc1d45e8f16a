/*
 * Lets the navigation menu presenter push the signed-in profile and the configured menu options
 * into the view that renders them.
 */
package com.solranex.ui.menu;

import android.support.annotation.NonNull;

import com.solranex.model.UserProfile;
import com.solranex.model.conf.Menu;

import java.util.List;

public interface NavigationMenuContract {

    interface View {
        void setUser(UserProfile user);
        void setMenuItems(@NonNull List<Menu> items);
    }

    interface UserActionListener {
        void loadUserProfile();
        void loadMenuItems();
    }
}
