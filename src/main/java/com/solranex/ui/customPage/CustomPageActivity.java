/*
 * Shows a custom page screen. The title comes from the launching intent, and the page id goes to a
 * new CustomPageFragment placed in the content container.
 */
package com.solranex.ui.customPage;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.solranex.BaseRootActivity;
import com.solranex.R;

public class CustomPageActivity extends BaseRootActivity {

	public static final String EXTRA_CUSTOM_PAGE_ID = "customPageId";
	public static final String EXTRA_TITLE = "customPageTitle";

	@Override
	protected void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_custom_page);

		setTitle(getIntent().getStringExtra(EXTRA_TITLE));

		// A missing id falls back to 0, which the fragment passes to its presenter as is.
		final long id = getIntent().getLongExtra(EXTRA_CUSTOM_PAGE_ID, 0);
		CustomPageFragment listing = CustomPageFragment.newInstance(id);

		getSupportFragmentManager().beginTransaction().replace(R.id.content, listing).commit();
	}
}
