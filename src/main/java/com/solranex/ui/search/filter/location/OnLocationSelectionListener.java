/*
 * Lets both adapters report to the dialog: onLocationSelected after a location's selected flag
 * changes, and onLocationChoose to open a location, or the top level when given null.
 */
package com.solranex.ui.search.filter.location;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solranex.model.result.filter.LocationValue;

/**
 * The {@link LocationAdapter} and the {@link BreadcrumbAdapter} report
 * location clicks to {@link LocationPickerDialog} via this interface.
 */
public interface OnLocationSelectionListener {
    void onLocationSelected(@NonNull LocationValue value);
    void onLocationChoose(@Nullable LocationValue value);
}
