/*
 * Supplies a menu action view that holds a share button. setShareIntent stores an intent, and a
 * click on the button starts it from the provider's context. The view is inflated in
 * onCreateActionView and starts hidden. setTint recolours the button's icon and keeps the tinted
 * copy, but does nothing until onCreateActionView has captured the icon.
 */
package com.solranex.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.solranex.R;

public class ShareActionProvider extends ActionProvider {

    public ShareActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.share_widget, null);
        view.setVisibility(View.GONE);

        ImageButton imageButton = (ImageButton) view.findViewById(R.id.button);
        mIcon = imageButton.getDrawable();

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openIntentIfPossible();
            }
        });

        return view;
    }

    public void setShareIntent(Intent shareIntent) {
        mShareIntent = shareIntent;
    }

    private void openIntentIfPossible() {
        if (mShareIntent != null) {
            view.setVisibility(View.VISIBLE);
            // NEW_TASK lets the start work when getContext() is not an activity context.
            mShareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(mShareIntent);
        }
    }

    public void setTint(int color) {
        if(mIcon != null) {
            // mutate() gives the wrapped drawable its own state, so the tint does not spread to
            // other users of the same drawable.
            Drawable wrapped = DrawableCompat.wrap(mIcon).mutate();
            DrawableCompat.setTint(wrapped, color);
            ((ImageButton) view.findViewById(R.id.button)).setImageDrawable(wrapped);
            mIcon = wrapped;
        }
    }

    private Drawable mIcon;
    /**
     * The inflated action view, null until onCreateActionView runs.
     */
    private View view;
    private Intent mShareIntent;
}
