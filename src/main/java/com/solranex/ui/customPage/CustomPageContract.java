/*
 * Pairs the screen's display callbacks with the user actions that start loading, so presenter and
 * fragment only see each other through these interfaces.
 */
package com.solranex.ui.customPage;

import android.support.annotation.NonNull;

import com.solranex.model.custom.AbstractType;

import java.util.ArrayList;

public interface CustomPageContract {

	interface View {
		void setData(@NonNull final ArrayList<AbstractType> data);

		void showIntermittentProgress(final boolean show);

		void showError();
	}

	interface UserActionListener {
		void loadCustomPage(final long id);

		void refresh(final long id);
	}
}
