/*
 * Builds a chip made of a single-line white label that fills the width, followed by a remove icon
 * that appears only when the chip is closeable. XML attributes supply the initial closeable flag
 * and label. The constructor creates both child views before calling setTint, setCloseable and
 * setLabel, because all three use those views. Taps on the icon go to onRemoveIconClicked, and
 * taps elsewhere on the chip go to onChipClicked, both on the one listener set through
 * setOnCloseClickListener.
 */
package com.solranex.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.R;

public class ChipView extends LinearLayout {

    /**
     * A single listener receives both callbacks; when it is null, taps give only press feedback.
     */
    private OnChipClickListener mOnChipClickListener;

    private AppCompatImageView mRemoveIconView;
    private TextView mLabelView;

    private String mLabel;

    private boolean mCloseable;
    /**
     * 0 means untinted, and handleTint then leaves the plain chip background in place.
     */
    private int mTint;

    /**
     * Horizontal margins in pixels, read from dimension resources; the label margin is also used
     * on the label's right side when the chip is not closeable.
     */
    private int mRemoveIconViewMargin;
    private int mLabelViewMargin;

    public interface OnChipClickListener {
        void onRemoveIconClicked( ChipView clickedChip );
        void onChipClicked( ChipView clickedChip );
    }

    public ChipView( Context context ) {
        this( context, null );
    }

    public ChipView( Context context, AttributeSet attrs ) {
        this( context, attrs, 0 );
    }

    public ChipView( Context context, AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr );

        int chipSize;

        TypedArray a = context.obtainStyledAttributes( attrs, R.styleable.ChipView, defStyleAttr, 0 );
        // index 0: closeable, index 1: label
        mCloseable = a.getBoolean( 0, false );
        mLabel = a.getString( 1 );
        a.recycle();

        mLabelViewMargin = getResources().getDimensionPixelSize( R.dimen.chipLabelPadding );
        mRemoveIconViewMargin = getResources().getDimensionPixelSize( R.dimen.chipIconMargin );
        chipSize = getResources().getDimensionPixelSize( R.dimen.chipIconSize );

        // inflate views
        mLabelView = new TextView( context );
        mLabelView.setMaxLines( 1 );
        mLabelView.setTextColor( Color.WHITE );
        mLabelView.setTextSize( TypedValue.COMPLEX_UNIT_SP, 13 );
        mLabelView.setAlpha( 0.87f );

        // Width 0 with weight 1 gives the label the width left over after the icon's fixed
        // chipSize square.
        LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.WRAP_CONTENT );
        coverParams.weight = 1;
        coverParams.leftMargin = mLabelViewMargin;
        coverParams.rightMargin = mLabelViewMargin;
        addView( mLabelView, coverParams );

        Drawable mRemoveIcon = getDrawable( R.drawable.ic_chip_cancel_normal );

        mRemoveIconView = new AppCompatImageView( context );
        mRemoveIconView.setClickable( true );
        mRemoveIconView.setImageDrawable( mRemoveIcon );
        // Hidden until setCloseable(true); GONE means it takes no space.
        mRemoveIconView.setVisibility( GONE );
        mRemoveIconView.setOnClickListener( new OnClickListener() {
            public void onClick( View v ) {
                if( mOnChipClickListener != null )
                    mOnChipClickListener.onRemoveIconClicked( ChipView.this );
            }
        } );
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams( chipSize, chipSize );
        iconParams.gravity = Gravity.CENTER_VERTICAL;
        iconParams.leftMargin = mRemoveIconViewMargin;
        iconParams.rightMargin = mRemoveIconViewMargin;

        addView( mRemoveIconView, iconParams );

        // add attributes
        setOrientation( LinearLayout.HORIZONTAL );
        setGravity( Gravity.CENTER_VERTICAL );
        setBackgroundResource( R.drawable.background_chip );

        // Receives taps anywhere except the icon, because the clickable icon handles its own taps.
        setOnClickListener( new OnClickListener() {
            public void onClick( View v ) {
                if( mOnChipClickListener != null )
                    mOnChipClickListener.onChipClicked( ChipView.this );
            }
        } );

        // mTint is still 0 at this point, since no attribute sets it, so no tint is applied until
        // setTint receives a non-zero colour.
        setTint( mTint );
        setCloseable( mCloseable );
        setLabel( mLabel );
    }

    @SuppressWarnings("deprecation")
    private Drawable getDrawable( @DrawableRes int id ) {

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {

            return getResources().getDrawable( id, getContext().getTheme() );
        }
        return getResources().getDrawable( id );
    }

    @Override
    public boolean onTouchEvent( MotionEvent event ) {

        // Copies the chip's press onto the remove icon's image state, so the icon looks pressed
        // while any part of the chip is held. Up and cancel return it to the enabled state.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mRemoveIconView.setImageState( PRESSED_ENABLED_STATE_SET, true );
                break;
            case MotionEvent.ACTION_UP:
                mRemoveIconView.setImageState( ENABLED_STATE_SET, true );
                break;
            case MotionEvent.ACTION_CANCEL:
                mRemoveIconView.setImageState( ENABLED_STATE_SET, true );
                break;
        }
        // The event still goes to LinearLayout, so the click listener fires.
        return super.onTouchEvent( event );
    }

    @Override
    protected void onAttachedToWindow() {
        ViewGroup.LayoutParams params;

        super.onAttachedToWindow();
        params = getLayoutParams();
        // Forces the height to the chipHeight dimension regardless of what the parent requested.
        // This relies on the parent having already set layout params.
        params.height = getResources().getDimensionPixelSize( R.dimen.chipHeight );
        setLayoutParams( params );
    }

    private void handleCloseVisibility() {

        mRemoveIconView.setVisibility( isCloseable() ? VISIBLE : GONE );

        LinearLayout.LayoutParams labelParams = (LinearLayout.LayoutParams)mLabelView.getLayoutParams();
        // When closeable, the icon's own left margin separates it from the label, so the label's
        // right margin drops to 0. Otherwise the label keeps equal margins on both sides.
        labelParams.rightMargin = isCloseable() ? 0 : mLabelViewMargin;
        mLabelView.setLayoutParams( labelParams );
    }

    private void handleTint() {

        if( mTint != 0 ) {
            // Loads a fresh background and mutates it on every call, so one chip's tint does not
            // change other chips that share the resource.
            Drawable background = DrawableCompat.wrap( getDrawable( R.drawable.background_chip ) );

            // The pressed state uses a fixed translucent black, and every other state, matched by
            // the wildcard, uses mTint. The first matching entry wins, so the wildcard entry must
            // stay last.
            DrawableCompat.setTintList(
                background.mutate(),
                new ColorStateList(
                    new int[][]{
                        new int[]{ android.R.attr.state_pressed },
                        StateSet.WILD_CARD
                    },
                    new int[]{
                        Color.parseColor( "#90000000" ),
                        mTint
                    } ) );

            // setBackground is available from Jelly Bean; older versions use
            // setBackgroundDrawable.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {
                setBackground( background );
            } else {
                //noinspection deprecation
                setBackgroundDrawable(background);
            }
        }
    }

    public void setLabel( String label ) {

        mLabel = label;
        mLabelView.setText( mLabel );
    }

    public String getLabel() {
        return mLabel;
    }

    public void setCloseable( boolean closeable ) {

        mCloseable = closeable;

        handleCloseVisibility();
    }

    public boolean isCloseable() {
        return mCloseable;
    }

    public void setTint( int tint ) {

        mTint = tint;

        handleTint();
    }

    public int getTint() {
        return mTint;
    }

    public OnChipClickListener getOnCloseClickListener() {
        return mOnChipClickListener;
    }

    public void setOnCloseClickListener( OnChipClickListener onCloseClickListener ) {
        mOnChipClickListener = onCloseClickListener;
    }
}
