/*
 * Callback through which a slider page reports a click on its item back to the view that owns it.
 */
package com.solranex.ui.widget.slider;

import com.solranex.model.SliderItem;

interface OnSliderItemClickListener {
    void onSliderItemClicked(SliderItem item);
}
