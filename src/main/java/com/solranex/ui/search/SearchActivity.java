/*
 * Runs a search screen with a keyword box and a location box, data-bound to a ModelView whose
 * observable fields hold the current text and feature flags. User input (focus changes, text
 * edits, the IME search action, voice results and suggestion clicks) is forwarded to a
 * SearchPresenter through SearchContract.UserActionListener. The presenter calls back through
 * SearchContract.View to swap suggestion cursors, fill the fields, toggle a nearby header row, or
 * open results or a detail page. Intent extras seed the fields and choose which input gets focus,
 * or whether voice input starts at once, and getSearchArgs packs the fields back into a Bundle.
 */
package com.solranex.ui.search;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActSearchBinding;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.util.IntentUtil;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity implements SearchContract.View {

    private static final String TAG = "SearchActivity";

    /**
     * Intent extra key for the initial focus; onCreate expects FOCUS_MIC, FOCUS_LOCATION or
     * FOCUS_KEYWORD and falls back to FOCUS_KEYWORD when it is absent, while any other value
     * leaves focus untouched.
     */
    public static final String EXTRA_FOCUS = "focus";

    public static final int FOCUS_MIC = 100;
    public static final int FOCUS_LOCATION = 200;
    public static final int FOCUS_KEYWORD = 300;
    /**
     * Request code that onActivityResult matches to recognise the reply from the speech
     * recognizer.
     */
    public static final int REQUEST_VOICE_TEXT = 202;

    private ActSearchBinding binding;
    /**
     * Built lazily and cached by getRecognizeSpeechIntent, so the availability check and the
     * launch use the same Intent.
     */
    private Intent recognizeSpeechIntent;
    private final Handlers mHandlers = new Handlers();
    private final ModelView mModelView = new ModelView();
    private SimpleCursorAdapter mSuggestionAdapter;

    /**
     * Header row for the nearby choice, inflated once in setupSearchView and added or removed by
     * setNearbySuggestion.
     */
    private View mSuggestNearbyView;

    private SearchContract.UserActionListener mUserActionListener;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must exist before setupSearchView and the focus switch below, because the
        // focus listeners fire on requestFocus and FOCUS_MIC starts voice search during onCreate.
        mUserActionListener = new SearchPresenter(
                new ServiceCreatorImpl().getService(), this);

        binding = DataBindingUtil.setContentView(this, R.layout.act_search);
        binding.setModel(mModelView);
        binding.setHandlers(mHandlers);

        String keyword = getIntent().getStringExtra(SearchContract.UrlParams.KEYWORD);
        String where = getIntent().getStringExtra(SearchContract.UrlParams.WHERE);
        Bundle locationBundle = getIntent().getBundleExtra(SearchContract.UrlParams.LOCATION);

        // The nearby label is only a default when a last location is known; otherwise where stays
        // null unless the intent supplied one.
        String nearby = hasLocation()? getString(R.string.nearby):null;
        mModelView.keyword.set(keyword);
        // A non-empty location bundle, the shape getSearchArgs builds, restores both the shown
        // where text and the selected location value; without it only where is set and location
        // stays null.
        if(locationBundle != null && !locationBundle.isEmpty()) {
            mModelView.where.set(locationBundle.getString(SearchContract.UrlParams.WHERE));
            mModelView.location.set(locationBundle.getString(SearchContract.UrlParams.LOCATION));
        } else {
            // 没有传入位置时，默认使用nearby
            mModelView.where.set(TextUtils.isEmpty(where)?nearby:where);
        }
        mModelView.hasVoiceSearchSupport.set(
                IntentUtil.hasApplicationToHandleIntent(this, getRecognizeSpeechIntent()));
        mModelView.hasLocation.set(hasLocation());

        // Flushes the bindings now so the edit texts already hold their text before focus and
        // select-all are applied below.
        binding.executePendingBindings();
        setupSearchView();

        int focus = getIntent().getIntExtra(EXTRA_FOCUS, FOCUS_KEYWORD);
        switch (focus) {
            case FOCUS_KEYWORD:
                // setSelectAllOnFocus only acts when focus is gained, so focus is cleared first
                // and then requested again to select the existing keyword.
                if(!TextUtils.isEmpty(mModelView.keyword.get())) {
                    binding.keywordView.setSelectAllOnFocus(true);
                    binding.keywordView.clearFocus();
                }
                binding.keywordView.requestFocus();
                break;
            case FOCUS_LOCATION:
                // 只有位置有内容，才全选
                if(!TextUtils.isEmpty(mModelView.location.get())) {
                    binding.locationView.setSelectAllOnFocus(true);
                    binding.locationView.clearFocus();
                }
                binding.locationView.requestFocus();
                break;
            case FOCUS_MIC:
                mHandlers.onClickVoiceSearch();
                break;
        }

        // Opens with no transition animation; onPause does the same when the screen finishes.
        overridePendingTransition(0, 0);
    }

    /**
     * True once the app holds a last known location; this drives the nearby default, the
     * hasLocation flag and whether the nearby header may be shown.
     */
    private boolean hasLocation() {
        return DirectoryApp.getInstance().getLastLocation() != null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful voice result is used: its first match replaces the keyword and a
        // search starts at once without further input.
        if (requestCode == REQUEST_VOICE_TEXT && resultCode == RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (result != null && !result.isEmpty()) {
                mModelView.keyword.set(result.get(0));
                mUserActionListener.onClickSearch(this);
            }

        }
    }

    @Override
    public Bundle getSearchArgs() {
        Bundle bundle = new Bundle();
        bundle.putString(SearchContract.UrlParams.KEYWORD, getKeyword());

        if(!getString(R.string.nearby).equalsIgnoreCase(getWhere()) &&
                !TextUtils.isEmpty(mModelView.location.get())) {
            Bundle locationBundle = new Bundle();
            locationBundle.putString(SearchContract.UrlParams.WHERE, getWhere());
            locationBundle.putString(SearchContract.UrlParams.LOCATION, getLocation());
            bundle.putBundle(SearchContract.UrlParams.LOCATION, locationBundle);
        } else {
            bundle.putString(SearchContract.UrlParams.WHERE, getWhere());
        }
        return bundle;
    }

    private void setupSearchView() {
        // The adapter starts with no cursor; the presenter supplies cursors through
        // setSuggestions, and the text 1 and icon 1 columns map to text1 and icon1.
        mSuggestionAdapter = new SimpleCursorAdapter(this,
                R.layout.suggestion_item_view,
                null,
                new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1,
                        SearchManager.SUGGEST_COLUMN_ICON_1},
                new int[]{android.R.id.text1,
                        android.R.id.icon1},
                0);

        // Returning false lets the adapter still bind the value itself; the binder only limits
        // each text view to one line ending in an ellipsis.
        mSuggestionAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setMaxLines(1);
                }
                return false;
            }
        });
        // Gaining keyword focus first empties the list, so suggestions left from the location box
        // are not shown while keyword history loads.
        binding.keywordView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mSuggestionAdapter.swapCursor(null);
                    mSuggestionAdapter.notifyDataSetChanged();
                    mUserActionListener.loadKeywordHistorySuggestions(SearchActivity.this, getSupportLoaderManager());
                }
            }
        });
        binding.locationView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The presenter is told about both gaining and losing location focus; the list is
                // only reset and reloaded on a gain.
                mUserActionListener.onLocationFocus(hasFocus);

                if (hasFocus) {
                    mSuggestionAdapter.swapCursor(null);
                    mSuggestionAdapter.notifyDataSetChanged();

                    mUserActionListener.loadLocationHistorySuggestions(SearchActivity.this, getSupportLoaderManager());
                }
            }
        });

        // 附近定位
        mSuggestNearbyView = getLayoutInflater().inflate(R.layout.suggestion_nearby_item_view,
                binding.suggestions, false);

        // The nearby view above is inflated against the list without being attached, and only
        // appears when setNearbySuggestion adds it as a header.
        binding.suggestions.setAdapter(mSuggestionAdapter);
        binding.suggestions.setOnItemClickListener(mOnSuggestionItemClickListener);
    }

    @NonNull
    private Intent getRecognizeSpeechIntent() {
        // Asks the recognizer for a single match and shows the search label as its prompt.
        if (recognizeSpeechIntent == null) {
            recognizeSpeechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            recognizeSpeechIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
            recognizeSpeechIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            recognizeSpeechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.search_label));
        }
        return recognizeSpeechIntent;
    }

    public void dismiss(View view) {
        // Back presses and opening results both close the screen through here, allowing an exit
        // transition where the platform supports it.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onBackPressed() {
        dismiss(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The exit animation is suppressed only when the activity is really finishing, not on an
        // ordinary pause.
        if(isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void setSuggestions(Cursor cursor, boolean isLocation) {
        // A null cursor empties the list; notifyDataSetChanged makes the list redraw at once.
        mSuggestionAdapter.swapCursor(cursor);
        mSuggestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLocationSelected(String where, String location) {
        mModelView.where.set(where);
        mModelView.location.set(location);
    }

    @Override
    public void setKeyword(String keyword) {
        mModelView.keyword.set(keyword);
    }

    @Override
    public void setNearbySuggestion(boolean add) {

        // 先移除适配器，才能修改header
        binding.suggestions.setAdapter(null);

        // The header appears only when a location exists and the presenter asks for it; the count
        // check keeps it from being added twice.
        if(hasLocation() && add) {
            if(binding.suggestions.getHeaderViewsCount() == 0) {
                binding.suggestions.addHeaderView(mSuggestNearbyView);
            }
        } else {
            binding.suggestions.removeHeaderView(mSuggestNearbyView);

        }


        // Reattaching the adapter lets the list wrap it again with the current header set.
        binding.suggestions.setAdapter(mSuggestionAdapter);
    }

    @Override
    public void openResultsWithArgs(Bundle args) {
        // 如果来之result。
        if (getCallingActivity() != null &&
                ResultActivity.class.getName().equals(getCallingActivity().getClassName())) {
            // When ResultActivity started this screen for a result, the args go back to it as the
            // result data instead of opening another results screen.
            Intent intent = new Intent();
            intent.putExtras(args);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Otherwise a new ResultActivity is started with the args and this screen closes.
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtras(args);
            startActivity(intent);

            dismiss(binding.getRoot());
        }
    }

    @Override
    public void openDetailWithUri(Uri contentUri) {
        // The detail screen is reached by an implicit action named after the package plus .detail,
        // limited to this package and carrying the content URI as data; this screen then finishes
        // without animation.
        Intent intent = new Intent(getPackageName() + ".detail");
        intent.setData(contentUri);
        intent.setPackage(getPackageName());
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }


    /**
     * Event handlers referenced by the layout through the binding; each one forwards to the
     * presenter.
     */
    public class Handlers {
        public TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search and consumes the event; any other
                // action returns false and is handled normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mUserActionListener.onClickSearch(v.getContext());
                    return true;
                }
                return false;
            }
        };

        // 关键字
        public void onKeywordChanged(CharSequence s, int start, int before, int count) {
            // Empty text shows keyword history; any other text requests suggestions for that text
            // on every change.
            if (TextUtils.isEmpty(s)) {
                mUserActionListener.loadKeywordHistorySuggestions(SearchActivity.this, getSupportLoaderManager());
            } else {
                mUserActionListener.loadKeywordSuggestions(SearchActivity.this, getSupportLoaderManager(), s.toString());
            }

        }

        // 定位
        public void onLocationChanged(CharSequence s, int start, int before, int count) {
            // 手动修改后清除已选的位置
            mModelView.location.set(null);
            // After the selected location is cleared, empty text shows location history and any
            // other text requests matching locations.
            if (TextUtils.isEmpty(s)) {
                mUserActionListener.loadLocationHistorySuggestions(SearchActivity.this, getSupportLoaderManager());
            } else {
                mUserActionListener.loadLocationSuggestions(SearchActivity.this, getSupportLoaderManager(), s.toString());
            }
        }

        /**
         * Checks again that a recognizer exists, because FOCUS_MIC calls this straight from
         * onCreate whether or not the voice button is visible.
         */
        public void onClickVoiceSearch() {
            if (IntentUtil.hasApplicationToHandleIntent(SearchActivity.this, getRecognizeSpeechIntent())) {
                startActivityForResult(getRecognizeSpeechIntent(), REQUEST_VOICE_TEXT);
            }
        }

        public void onClickClearKeyword() {
            mModelView.keyword.set(null);
        }
    }

    /**
     * Observable state bound to the layout. location holds the value of a chosen suggestion and is
     * cleared whenever the location text is edited by hand, while where holds the shown text.
     */
    public class ModelView {
        public final ObservableField<String> keyword = new ObservableField<>();
        public final ObservableField<String> where = new ObservableField<>();
        public final ObservableField<String> location = new ObservableField<>();
        public final ObservableBoolean hasVoiceSearchSupport = new ObservableBoolean(false);
        public final ObservableBoolean hasLocation = new ObservableBoolean(false);
    }

    //建议项目监听器
    private AdapterView.OnItemClickListener mOnSuggestionItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Positions include header rows: with the nearby header present, position 0 is that
            // header and cursor rows start at 1, so position 3 maps to cursor row 2.
            int headers = binding.suggestions.getHeaderViewsCount();
            if(headers > 0 && position == 0) {
                mUserActionListener.onNearbyClicked();
            } else {
                Cursor cursor = mSuggestionAdapter.getCursor();
                mUserActionListener.onSuggestionClicked(SearchActivity.this, cursor, position - headers);
            }

        }
    };

    private String getKeyword() {
        return mModelView.keyword.get();
    }

    private String getWhere() {
        return mModelView.where.get();
    }

    private String getLocation() {
        return mModelView.location.get();
    }
}
