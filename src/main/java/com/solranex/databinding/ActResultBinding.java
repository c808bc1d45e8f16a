/*
 * Binds the search-result screen layout to a ResultActivity.ModelView and a Handlers object. The
 * constructor pulls fifteen views out of the inflated root. It also creates eight click listeners
 * that hand their source id back to _internalCallbackOnClick, then marks everything dirty. Changes
 * to the model's four observable fields, or a new model or handlers, set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose inputs changed. Typing in keywordView flows the other way, back into
 * model.keyword.
 */
package com.solranex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.Bindings;
import com.solranex.R;

/**
 * Implements OnClickListener.Listener so each listener built in the constructor can route its
 * click, tagged with a source id, into _internalCallbackOnClick.
 */
public class ActResultBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    /**
     * No layouts are included, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to slots 10 to 14 of the bindings
     * array; slots 0 to 9 hold the ten bound views, and the constructor reads every view back by
     * its slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solranex.R.id.appbarLayout, 10);
        sViewsWithIds.put(com.solranex.R.id.searchForm, 11);
        sViewsWithIds.put(com.solranex.R.id.panel_search, 12);
        sViewsWithIds.put(com.solranex.R.id.icons, 13);
        sViewsWithIds.put(com.solranex.R.id.content, 14);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbarLayout;
    @NonNull
    public final android.widget.FrameLayout content;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.TextView filter;
    @NonNull
    public final android.widget.ImageView home;
    @NonNull
    public final android.widget.FrameLayout icons;
    @NonNull
    public final android.widget.TextView keywordView;
    @NonNull
    public final android.widget.TextView locationView;
    /**
     * Unnamed LinearLayout at slot 4; a click on it becomes source id 4 and calls
     * onClickEditLocation.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.support.v7.widget.CardView panelSearch;
    @NonNull
    public final android.widget.LinearLayout searchForm;
    @NonNull
    public final android.widget.TextView searchInThisArea;
    @NonNull
    public final android.widget.ImageButton viewAsList;
    @NonNull
    public final android.widget.ImageButton viewAsMap;
    @NonNull
    public final android.widget.ImageView voice;
    // variables
    @Nullable
    private com.solranex.ui.search.result.ResultActivity.ModelView mModel;
    @Nullable
    private Boolean mLoadingData;
    /**
     * Read at click time rather than during binding, so a new Handlers reaches the very next
     * click.
     */
    @Nullable
    private com.solranex.ui.search.result.ResultActivity.Handlers mHandlers;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener keywordViewandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Registered on keywordView through setTextWatcher in executeBindings; on each text change
        // it copies the current text into model.keyword, and does nothing if the model or its
        // keyword field is null.
        @Override
        public void onChange() {
            // Inverse of model.keyword.get()
            //         is model.keyword.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(keywordView);
            // localize variables for thread safety
            // model.keyword
            android.databinding.ObservableField<java.lang.String> modelKeyword = null;
            // model
            com.solranex.ui.search.result.ResultActivity.ModelView model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelKeyword = model.keyword;

                if (modelKeyword != null) {
                    // A changed value notifies the callback registered in slot 2, so
                    // onChangeModelKeyword marks bit 0x4 and a later pass sets the same text on
                    // keywordView.
                    modelKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 where, 0x2 mapView, 0x4 keyword, 0x8 hasResultWithGeoLocation, 0x20 model
     * replaced, 0x40 handlers replaced, 0x80 full rebind. Starts all set; the constructor's
     * invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActResultBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves listener slots 0 to 3 for the model's observable fields, the same ids
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Collects 15 views: tagged bound views land at slots 0 to 9, id-only views at the slots
        // sViewsWithIds gives.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appbarLayout = (android.support.design.widget.AppBarLayout) bindings[10];
        this.content = (android.widget.FrameLayout) bindings[14];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been picked up here.
        this.coordinatorLayout.setTag(null);
        this.filter = (android.widget.TextView) bindings[6];
        this.filter.setTag(null);
        this.home = (android.widget.ImageView) bindings[1];
        this.home.setTag(null);
        this.icons = (android.widget.FrameLayout) bindings[13];
        this.keywordView = (android.widget.TextView) bindings[2];
        this.keywordView.setTag(null);
        this.locationView = (android.widget.TextView) bindings[5];
        this.locationView.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.panelSearch = (android.support.v7.widget.CardView) bindings[12];
        this.searchForm = (android.widget.LinearLayout) bindings[11];
        this.searchInThisArea = (android.widget.TextView) bindings[7];
        this.searchInThisArea.setTag(null);
        this.viewAsList = (android.widget.ImageButton) bindings[8];
        this.viewAsList.setTag(null);
        this.viewAsMap = (android.widget.ImageButton) bindings[9];
        this.viewAsMap.setTag(null);
        this.voice = (android.widget.ImageView) bindings[3];
        this.voice.setTag(null);
        // Stores this binding on the root so it can later be looked up from the root view.
        setRootTag(root);
        // listeners
        mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Source ids 1 to 8 select the case in _internalCallbackOnClick: 1 home, 2 keywordView, 3
        // voice, 4 mboundView4, 5 filter, 6 searchInThisArea, 7 viewAsList, 8 viewAsMap.
        mCallback30 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback28 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback29 = new android.databinding.generated.callback.OnClickListener(this, 7);
        // Sets the full-rebind bit so the first pass wires listeners, resources and all view
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask executeBindings tests (0xa1, 0xa2, 0xa4, 0xaa, 0xaf),
                // so this one bit makes every block run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set by a change during the last pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than loadingData, model and handlers, telling the caller
        // this layout has no such variable.
        if (com.solranex.BR.loadingData == variableId) {
            setLoadingData((Boolean) variable);
        }
        else if (com.solranex.BR.model == variableId) {
            setModel((com.solranex.ui.search.result.ResultActivity.ModelView) variable);
        }
        else if (com.solranex.BR.handlers == variableId) {
            setHandlers((com.solranex.ui.search.result.ResultActivity.Handlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadingData(@Nullable Boolean LoadingData) {
        this.mLoadingData = LoadingData;
    }
    @Nullable
    public Boolean getLoadingData() {
        return mLoadingData;
    }

    /**
     * Bit 0x20 is in all four read masks, so a new model rereads every observable field and moves
     * each listener slot onto the new model's fields.
     */
    public void setModel(@Nullable com.solranex.ui.search.result.ResultActivity.ModelView Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.solranex.BR.model);
        super.requestRebind();
    }
    @Nullable
    public com.solranex.ui.search.result.ResultActivity.ModelView getModel() {
        return mModel;
    }

    /**
     * No view reads handlers, so bit 0x40 matches no block in executeBindings; the new object
     * takes effect through click-time reads.
     */
    public void setHandlers(@Nullable com.solranex.ui.search.result.ResultActivity.Handlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.solranex.BR.handlers);
        super.requestRebind();
    }
    @Nullable
    public com.solranex.ui.search.result.ResultActivity.Handlers getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 where, 1 mapView, 2 keyword, 3
        // hasResultWithGeoLocation. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelWhere((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelMapView((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelKeyword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelHasResultWithGeoLocation((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals a change of the field's value; it sets bit 0x1 so the location text is
     * recomputed. Any other property id is ignored and returns false.
     */
    private boolean onChangeModelWhere(android.databinding.ObservableField<java.lang.String> ModelWhere, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the visibility of filter, searchInThisArea, viewAsList and viewAsMap.
     */
    private boolean onChangeModelMapView(android.databinding.ObservableBoolean ModelMapView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-sets keywordView's text from the model.
     */
    private boolean onChangeModelKeyword(android.databinding.ObservableField<java.lang.String> ModelKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only affects viewAsMap, through the 0xaa mask.
     */
    private boolean onChangeModelHasResultWithGeoLocation(android.databinding.ObservableBoolean ModelHasResultWithGeoLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model or field these defaults remain: null strings, false booleans, and 0,
        // which equals View.VISIBLE.
        java.lang.String modelWhereGet = null;
        boolean modelMapViewGet = false;
        java.lang.String modelKeywordGet = null;
        int modelMapViewViewVISIBLEViewGONE = 0;
        int modelMapViewViewGONEViewVISIBLE = 0;
        com.solranex.ui.search.result.ResultActivity.ModelView model = mModel;
        android.databinding.ObservableField<java.lang.String> modelWhere = null;
        android.databinding.ObservableBoolean modelMapView = null;
        android.databinding.ObservableField<java.lang.String> modelKeyword = null;
        android.databinding.ObservableBoolean modelHasResultWithGeoLocation = null;
        boolean textUtilsIsEmptyModelWhere = false;
        com.solranex.ui.search.result.ResultActivity.Handlers handlers = mHandlers;
        java.lang.String locationText = null;
        boolean modelHasResultWithGeoLocationGet = false;
        boolean modelMapViewInverse = false;
        boolean showViewAsMap = false;
        int viewAsMapVisibility = 0;

        // 0xaf is the union of the four read masks below; if none of them is dirty, all model
        // reads are skipped.
        if ((dirtyFlags & 0xafL) != 0) {


            // Runs on where, model or full-rebind. Example: where null or "" makes locationText
            // the nearby resource string, while where "Harbor Street" is shown as is.
            if ((dirtyFlags & 0xa1L) != 0) {

                if (model != null) {
                    // read model.where
                    modelWhere = model.where;
                }
                // Moves slot 0's listener onto the current where field and off any previous one; a
                // null field leaves the slot unregistered.
                updateRegistration(0, modelWhere);

                if (modelWhere != null) {
                        // read model.where.get()
                        modelWhereGet = modelWhere.get();
                }


                // read TextUtils.isEmpty(model.where.get())
                textUtilsIsEmptyModelWhere = android.text.TextUtils.isEmpty(modelWhereGet);
                // The 0x200 and 0x100 bits record which side of the nearby-or-where choice was
                // taken.
                if((dirtyFlags & 0xa1L) != 0) {
                    if(textUtilsIsEmptyModelWhere) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // Example: mapView true makes filter GONE and searchInThisArea and viewAsList VISIBLE;
            // false gives the reverse.
            if ((dirtyFlags & 0xa2L) != 0) {

                if (model != null) {
                    // read model.mapView
                    modelMapView = model.mapView;
                }
                updateRegistration(1, modelMapView);

                if (modelMapView != null) {
                        // read model.mapView.get()
                        modelMapViewGet = modelMapView.get();
                }
                // The 0x2000/0x20000 and 0x1000/0x10000 pairs record which side of the mapView
                // conditionals was taken.
                if((dirtyFlags & 0xa2L) != 0) {
                    if(modelMapViewGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }



                    // read model.mapView.get() ? View.VISIBLE : View.GONE
                    modelMapViewViewVISIBLEViewGONE = ((modelMapViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.mapView.get() ? View.GONE : View.VISIBLE
                    modelMapViewViewGONEViewVISIBLE = ((modelMapViewGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Only keywordView's text depends on keyword, so this block just reads the value.
            if ((dirtyFlags & 0xa4L) != 0) {

                if (model != null) {
                    // read model.keyword
                    modelKeyword = model.keyword;
                }
                updateRegistration(2, modelKeyword);

                if (modelKeyword != null) {
                        // read model.keyword.get()
                        modelKeywordGet = modelKeyword.get();
                }
            }
            // Runs on 0xaa, which includes mapView's bit, because viewAsMap's visibility depends
            // on both fields.
            if ((dirtyFlags & 0xaaL) != 0) {

                if (model != null) {
                    // read model.hasResultWithGeoLocation
                    modelHasResultWithGeoLocation = model.hasResultWithGeoLocation;
                }
                updateRegistration(3, modelHasResultWithGeoLocation);

                if (modelHasResultWithGeoLocation != null) {
                        // read model.hasResultWithGeoLocation.get()
                        modelHasResultWithGeoLocationGet = modelHasResultWithGeoLocation.get();
                }
                if((dirtyFlags & 0xaaL) != 0) {
                    // 0x800 marks hasResultWithGeoLocation true, the only case in which mapView's
                    // value matters for viewAsMap.
                    if(modelHasResultWithGeoLocationGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }

        // batch finished

        if ((dirtyFlags & 0xa1L) != 0) {

                // read TextUtils.isEmpty(model.where.get()) ? @string/nearby : model.where.get()
                locationText = ((textUtilsIsEmptyModelWhere) ? (locationView.getResources().getString(R.string.nearby)) : (modelWhereGet));
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {

                // Reads mapView again because when only hasResultWithGeoLocation changed, the 0xa2
                // block did not run and modelMapViewGet would still be false.
                if (model != null) {
                    // read model.mapView
                    modelMapView = model.mapView;
                }
                // Registering the same field again keeps slot 1 on it.
                updateRegistration(1, modelMapView);

                if (modelMapView != null) {
                        // read model.mapView.get()
                        modelMapViewGet = modelMapView.get();
                }
                if((dirtyFlags & 0xa2L) != 0) {
                    if(modelMapViewGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read !model.mapView.get()
                modelMapViewInverse = !modelMapViewGet;
        }
        // batch finished
        if ((dirtyFlags & 0xaaL) != 0) {

                // read model.hasResultWithGeoLocation.get() ? !model.mapView.get() : false
                showViewAsMap = ((modelHasResultWithGeoLocationGet) ? (modelMapViewInverse) : (false));

            if((dirtyFlags & 0xaaL) != 0) {
                // The 0x8000 and 0x4000 bits record which side of the viewAsMap choice was taken.
                if((showViewAsMap)) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // Trace: hasResultWithGeoLocation true and mapView false give showViewAsMap true,
                // so viewAsMap is VISIBLE; mapView true, or no geolocated result, gives GONE.
                viewAsMapVisibility = ((showViewAsMap) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

                // api target 1

                this.filter.setOnClickListener(mCallback27);
                // Applies the filter icon, a drop-down arrow drawable and the white color state
                // list through the app's Bindings helper. Like the rest of this block, it runs
                // only on a full rebind, since none of these inputs come from the model.
                Bindings.drawableStart(this.filter, getDrawableFromResource(this.filter, R.drawable.ic_filter_2_ctl), (android.graphics.drawable.Drawable)null, getDrawableFromResource(this.filter, R.drawable.ic_arrow_drop_down_black_18dp_ctl), (android.graphics.drawable.Drawable)null, getColorStateListFromResource(this.filter, R.color.white_ctl));
                this.home.setOnClickListener(mCallback23);
                // The hint is the search_hint string formatted with the app name.
                this.keywordView.setHint(this.keywordView.getResources().getString(R.string.search_hint, this.keywordView.getResources().getString(R.string.app_name)));
                this.keywordView.setOnClickListener(mCallback24);
                // Attaches the inverse listener so edits reach model.keyword; the three null
                // callbacks forward no other text events.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.keywordView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, keywordViewandroidTextAttrChanged);
                this.mboundView4.setOnClickListener(mCallback26);
                this.searchInThisArea.setOnClickListener(mCallback28);
                // Unlike filter, this passes a plain color instead of a color state list and no
                // end drawable.
                Bindings.drawableStart(this.searchInThisArea, getDrawableFromResource(this.searchInThisArea, R.drawable.ic_this_area_ctl), (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, getColorFromResource(this.searchInThisArea, R.color.white_ctl));
                this.viewAsList.setOnClickListener(mCallback29);
                this.viewAsMap.setOnClickListener(mCallback30);
        this.voice.setOnClickListener(mCallback25);
        }
        // filter is shown only outside map mode; searchInThisArea and viewAsList only in map mode.
        if ((dirtyFlags & 0xa2L) != 0) {

                // api target 1

                this.filter.setVisibility(modelMapViewViewGONEViewVISIBLE);
                this.searchInThisArea.setVisibility(modelMapViewViewVISIBLEViewGONE);
                this.viewAsList.setVisibility(modelMapViewViewVISIBLEViewGONE);
        }
        // Sets keywordView's text from model.keyword, or null when the model or field is missing.
        if ((dirtyFlags & 0xa4L) != 0) {

                // api target 1

                android.databinding.adapters.TextViewBindingAdapter.setText(this.keywordView, modelKeywordGet);
        }
        // Shows either the nearby string or the where value, as chosen above.
        if ((dirtyFlags & 0xa1L) != 0) {

                // api target 1

                android.databinding.adapters.TextViewBindingAdapter.setText(this.locationView, locationText);
        }
        // Applies the visibility derived from hasResultWithGeoLocation and mapView.
        if ((dirtyFlags & 0xaaL) != 0) {

                // api target 1

                this.viewAsMap.setVisibility(viewAsMapVisibility);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A click is ignored when no handlers is set. Only the filter case passes the clicked view
        // on.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.solranex.ui.search.result.ResultActivity.Handlers handlers = mHandlers;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    handlers.onClickBackButton();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handlers
                com.solranex.ui.search.result.ResultActivity.Handlers handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.onClickFilterButton(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.solranex.ui.search.result.ResultActivity.Handlers handlers = mHandlers;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    handlers.onClickMapIcon();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.solranex.ui.search.result.ResultActivity.Handlers handlers = mHandlers;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    handlers.onClickEditLocation();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.solranex.ui.search.result.ResultActivity.Handlers handlers = mHandlers;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    handlers.onClickEditKeyword();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handlers
                com.solranex.ui.search.result.ResultActivity.Handlers handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.onClickSearchThisAreaButton();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handlers
                com.solranex.ui.search.result.ResultActivity.Handlers handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.onClickListIcon();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.solranex.ui.search.result.ResultActivity.Handlers handlers = mHandlers;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    handlers.onClickVoiceSearch();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_result under root, attaching it if asked, and returns the
        // binding it creates.
        return (ActResultBinding)android.databinding.DataBindingUtil.<ActResultBinding>inflate(inflater, com.solranex.R.layout.act_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result directly, so the caller must attach the
        // root itself.
        return bind(inflater.inflate(com.solranex.R.layout.act_result, null, false), bindingComponent);
    }
    @NonNull
    public static ActResultBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActResultBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of act_result carries this tag; any other view is refused with a
        // RuntimeException before a binding is built.
        if (!"layout/act_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActResultBinding(bindingComponent, view);
    }

}
