/*
 * Callbacks for toggling a category's selection and for opening a category's level.
 */
package com.solranex.ui.search.filter.category;

import com.solranex.model.result.filter.CategoryValue;

public interface OnCategorySelectionListener {

    void onCategorySelected(CategoryValue category);

    void onCategoryChoose(CategoryValue category);
}
