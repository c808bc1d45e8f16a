/*
 * Lets the user pick a start date and an end date on two tabbed pager pages and returns them to
 * the caller. The caller's Calendars arrive as serializable extras, and the adapter edits copies
 * of them. Each picker's listener updates its copy, tightens the other picker's bound and
 * refreshes the tab titles. OK sends both copies back as start and end extras, while Cancel
 * returns no data.
 */
package com.solranex.ui.search.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.solranex.R;

import java.util.Calendar;

public class DatePickerActivity extends AppCompatActivity {

    public static final String EXTRA_DATE_START = "dateStart";
    public static final String EXTRA_DATE_END = "dateEnd";
    private DatePickerAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_filter_date);

        // Both extras must be present, since the adapter clones them directly.
        final Calendar start = (Calendar) getIntent().getSerializableExtra(EXTRA_DATE_START);
        final Calendar end = (Calendar) getIntent().getSerializableExtra(EXTRA_DATE_END);

        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        mAdapter = new DatePickerAdapter(this, start, end);
        pager.setAdapter(mAdapter);

        final TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager);
    }

    public void onClickCancel(final View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onClickOk(final View v) {
        final Intent result = new Intent();
        // The result keys, start and end, differ from the input extra names.
        result.putExtra("start", mAdapter.mStartDate);
        result.putExtra("end", mAdapter.mEndDate);
        setResult(RESULT_OK, result);
        finish();
    }

    private static final class DatePickerAdapter extends PagerAdapter {
        final Calendar mStartDate, mEndDate;
        private final Context mContext;
        /**
         * Each picker is set when its page is built and stays null until then, which is why the
         * listeners check for null.
         */
        private DatePicker mDatePicker1, mDatePicker2;

        private DatePickerAdapter(final Context context, final Calendar start, final Calendar end) {
            mContext = context;

            // Cloning leaves the caller's Calendar objects unchanged while the user edits.
            mStartDate = (Calendar) start.clone();
            mEndDate = (Calendar) end.clone();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            if (position == 0) {
                mDatePicker1 = new DatePicker(container.getContext());
                mDatePicker1.setCalendarViewShown(false);
                // The start picker cannot go later than the end date held when this page is
                // built.
                mDatePicker1.setMaxDate(mEndDate.getTimeInMillis());
                mDatePicker1.init(mStartDate.get(Calendar.YEAR), mStartDate.get(Calendar.MONTH), mStartDate.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                        mStartDate.set(year, monthOfYear, dayOfMonth);
                        if (mDatePicker2 != null) {
                            // Moving the start raises the end picker's minimum. For example, a
                            // start on the 10th blocks days before the 10th on the end page.
                            mDatePicker2.setMinDate(mStartDate.getTimeInMillis());
                        }
                        // notifyDataSetChanged lets the tabs reread getPageTitle and show the new
                        // date.
                        notifyDataSetChanged();
                    }
                });
                container.addView(mDatePicker1);
                return mDatePicker1;
            } else {
                mDatePicker2 = new DatePicker(container.getContext());
                mDatePicker2.setCalendarViewShown(false);

                mDatePicker2.init(mEndDate.get(Calendar.YEAR), mEndDate.get(Calendar.MONTH), mEndDate.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                        mEndDate.set(year, monthOfYear, dayOfMonth);
                        if (mDatePicker1 != null) {
                            // Moving the end caps the start picker at that date.
                            mDatePicker1.setMaxDate(mEndDate.getTimeInMillis());
                        }
                        notifyDataSetChanged();
                    }
                });
                // Set after init so the end page opens already bounded by the current start.
                mDatePicker2.setMinDate(mStartDate.getTimeInMillis());
                container.addView(mDatePicker2);
                return mDatePicker2;
            }
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            // Each page is the picker view itself, so the object returned by instantiateItem is
            // matched to its view directly.
            return object.equals(view);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            final Calendar d = position == 0 ? mStartDate : mEndDate;
            // Titles show the current copy of each date in the device's date format.
            return DateFormat.getDateFormat(mContext).format(d.getTime());
        }

        @Override
        public int getCount() {
            // Position 0 is the start page; any other position builds the end picker.
            return 2;
        }

        /**
         * Sets year, month and day on the given Calendar in place, then refreshes the titles.
         */
        final class OnDateChangedListenerImpl implements DatePicker.OnDateChangedListener {
            final Calendar mCalendar;

            OnDateChangedListenerImpl(final Calendar calendar) {
                mCalendar = calendar;
            }

            @Override
            public void onDateChanged(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                notifyDataSetChanged();
            }
        }
    }

}
