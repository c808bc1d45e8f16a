/*
 * Supplies the labels for the filter panel list and can blank out one row, which the activity uses
 * for the filter already in effect. setHiddenPosition replaces any earlier hidden row and redraws
 * the list. getView then draws a blank layout at that position and a labelled row everywhere else.
 */
package com.solranex.ui.event.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solranex.R;

import java.util.ArrayList;

class EventHomeFilterAdapter extends BaseAdapter {

    private ArrayList<String> filters;
    /**
     * Never holds more than one entry, because setHiddenPosition clears it before adding.
     */
    private ArrayList<Integer> hiddenPositions = new ArrayList<>();

    EventHomeFilterAdapter(ArrayList<String> filters) {
        this.filters = filters;
    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public String getItem(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    void setHiddenPosition(int position) {
        hiddenPositions.clear();
        hiddenPositions.add(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list holds at most one entry, so the loop checks only that one position. A match
        // gets the blank layout and anything else gets the labelled row; convertView is never
        // reused.
        if (hiddenPositions.size() > 0) {
            for (int i : hiddenPositions) {
                if (i == position) {
                    LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    return inflater.inflate(R.layout.blank_layout, parent, false);
                }
                else return setRegularView(position, parent);
            }
        } else return setRegularView(position, parent);

        return null;
    }

    @NonNull
    private View setRegularView(int position, ViewGroup parent) {
        // The label goes into the android.R.id.text1 view of event_home_selection_item, which a
        // new inflate supplies on every call.
        String filter = filters.get(position);
        LayoutInflater inflater = (LayoutInflater)parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.event_home_selection_item, parent, false);
        TextView txtFilter = ((TextView)view.findViewById(android.R.id.text1));
        txtFilter.setText(filter);

        return view;
    }
}
