/*
 * Supplies a menu action view that toggles, through ApiService, whether a Favoritable item is a
 * favourite of the current user. The view stays hidden until setup provides an item. setup may run
 * before or after onCreateActionView, because both paths refresh visibility and the icon and skip
 * views that are still null. A click deletes or adds the favourite: the item's id and icon update
 * immediately, the button is disabled until the call returns, and the earlier id is restored if
 * the call fails. With no user signed in, adding opens LoginActivity for a result instead.
 */
package com.solranex.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ActionProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.view.LayoutInflater;
import android.view.View;

import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.model.Favoritable;
import com.solranex.model.Favorite;
import com.solranex.model.Result;
import com.solranex.model.UserProfile;
import com.solranex.ui.account.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteActionProvider extends ActionProvider {

    /**
     * Request code for the login screen; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    private static final int RC_USER = 201;

    private ApiService mApi;
    private Fragment mFragment;
    private AppCompatActivity mActivity;
    private AppCompatImageButton mButton;
    private Drawable mFavoriteOn;
    private Drawable mFavoriteOff;
    private AnimatedVectorDrawableCompat mFavoritingOn;
    private Favoritable mFavoritable;

    private View providerView;

    public FavoriteActionProvider(Context context) {
        super(context);

        mApi = new ServiceCreatorImpl().getService();

        mFavoriteOn = ContextCompat.getDrawable(context, R.drawable.ic_favorite_checked);
        mFavoriteOff = ContextCompat.getDrawable(context, R.drawable.ic_favorite_unchecked);

        mFavoritingOn = AnimatedVectorDrawableCompat.create(context, R.drawable.favoriting);
    }

    @Override
    public View onCreateActionView() {
        providerView = LayoutInflater.from(getContext()).inflate(R.layout.favorite_widget, null);
        providerView.setVisibility(View.GONE);

        mButton = (AppCompatImageButton) providerView.findViewById(R.id.button);
        // The off icon comes from the inflated button and replaces the one loaded in the
        // constructor, before setTint wraps it.
        mFavoriteOff = mButton.getDrawable();

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mFavoritable != null) {
                    if(mFavoritable.isFavorite()) {
                        delFavorite();
                    } else {
                        addFavorite();
                    }
                }
            }
        });

        setViewVisibility();
        // -1 as an ARGB colour int is opaque white, and all three icons are tinted with it.
        setTint(-1);
        updateFavoriteIcon(false);

        return providerView;
    }

    /**
     * Nothing in this class calls this method. The host fragment or activity must forward its
     * result here for the add to follow a successful login.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == RC_USER && resultCode == Activity.RESULT_OK) {
            // Add favorite if user is login
            UserProfile user = UserProfile.getCurrent(getContext());
            if(user != null) {
                addFavorite();
            }
        }
    }

    /**
     * Fragment variant; a later login request is started from this fragment, so the result returns
     * to it.
     */
    public void setup(Fragment fragment, Favoritable favoritable) {
        this.mFragment = fragment;

        setFavorite(favoritable);
    }

    private void setFavorite(Favoritable favoritable) {
        this.mFavoritable = favoritable;

        updateFavoriteIcon(false);
        setViewVisibility();
    }

    private void setViewVisibility() {
        if (providerView != null) {
            providerView.setVisibility((mFavoritable != null) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Activity variant; used for the login request only when no fragment was given.
     */
    public void setup(AppCompatActivity activity, Favoritable favoritable) {
        this.mActivity = activity;

        setFavorite(favoritable);
    }

    /**
     * animate plays the favouriting animation, but only for the on state; the off state and the
     * non-animated on state use static drawables. Does nothing until both the button and the item
     * exist.
     */
    private void updateFavoriteIcon(boolean animate) {
        if(mButton != null && mFavoritable != null) {
            if(mFavoritable.isFavorite()) {
                if(animate) {
                    mButton.setImageDrawable(mFavoritingOn);
                    mFavoritingOn.start();
                } else {
                    mButton.setImageDrawable(mFavoriteOn);
                }
            } else {
                mButton.setImageDrawable(mFavoriteOff);
            }
        }
    }

    private void delFavorite() {
        UserProfile user = UserProfile.getCurrent(getContext());
        if(user != null) {
            // Saves the old id for rollback, sets the item's id to 0 and refreshes the icon before
            // the request, so the UI responds at once.
            final long favId = mFavoritable.getFavoriteId();
            mFavoritable.setFavoriteId(0L);
            updateFavoriteIcon(false);
            // Disabled while the request is in flight, so a second tap cannot start an overlapping
            // change.
            mButton.setEnabled(false);

            long userId = user.getId();
            mApi.delFavorite(userId, favId).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // A non-2xx response is handled like a failure: the saved id is restored and
                    // the icon is redrawn.
                    if(!response.isSuccessful()) {
                        // Recover favoriteId
                        mFavoritable.setFavoriteId(favId);
                        updateFavoriteIcon(false);
                    }
                    mButton.setEnabled(true);
                }

                @Override
                public void onFailure(Call<Object> call, Throwable throwable) {
                    // Recover favoriteId
                    mFavoritable.setFavoriteId(favId);
                    updateFavoriteIcon(false);
                    mButton.setEnabled(true);
                }
            });
        }
    }

    private void addFavorite() {
        UserProfile user = UserProfile.getCurrent(getContext());
        if(user != null) {
            final long oldId = mFavoritable.getFavoriteId();
            // -1 is stored as a placeholder id while the server call runs, and the icon animates;
            // on failure oldId is restored.
            mFavoritable.setFavoriteId(-1L);
            updateFavoriteIcon(true);

            long userId = user.getId();
            String module = mFavoritable.getModule();
            long itemId = mFavoritable.getItemId();
            mButton.setEnabled(false);
            mApi.addFavorite(userId, module, itemId).enqueue(new Callback<Result<Favorite>>() {
                @Override
                public void onResponse(Call<Result<Favorite>> call, Response<Result<Favorite>> response) {
                    if(response.isSuccessful()) {
                        // The server-assigned id replaces the placeholder; the icon was already
                        // refreshed before the request, so it is not redrawn here.
                        mFavoritable.setFavoriteId(response.body().getData().getId());
                    } else {
                        // Restores the previous id and shows the state held in mFavoritable again.
                        mFavoritable.setFavoriteId(oldId);
                        updateFavoriteIcon(false);
                    }
                    mButton.setEnabled(true);
                }

                @Override
                public void onFailure(Call<Result<Favorite>> call, Throwable throwable) {
                    mFavoritable.setFavoriteId(oldId);
                    updateFavoriteIcon(false);
                    mButton.setEnabled(true);
                }
            });
        } else {
            // With no signed-in user, opens the login screen instead, preferring the fragment so
            // the result reaches it. If neither a fragment nor an activity is set, nothing
            // happens.
            Intent login = new Intent(getContext(), LoginActivity.class);
            if (mFragment != null) {
                mFragment.startActivityForResult(login, RC_USER);
            } else if (mActivity != null) {
                mActivity.startActivityForResult(login, RC_USER);
            }
        }
    }

    public void setTint(int color) {
        // Each static drawable is wrapped and mutated before tinting, so the tint does not spread
        // to other users of the same resource; the animated icon is tinted directly.
        mFavoriteOff = DrawableCompat.wrap(mFavoriteOff).mutate();
        DrawableCompat.setTint(mFavoriteOff, color);

        mFavoriteOn = DrawableCompat.wrap(mFavoriteOn).mutate();
        DrawableCompat.setTint(mFavoriteOn, color);

        mFavoritingOn.setTint(color);
        updateFavoriteIcon(false);
    }
}
