package com.solranex.ui.loading;

public interface LoadingContract {

    interface View {

        /**
         * Sets the error visibility when the configuration could not be loaded.
         *
         * @param visible true if should show the error view.
         */
        void setErrorVisible(boolean visible);

        /**
         * Show solranex logo when app is {@link DirectoryApp#isDemoApp() demoApp}
         */
        void showSolranexLogo();

        /**
         * Open internet connection activity.
         */
        void openConnectionError();

        /**
         * Open home activity.
         */
        void openHome();
    }

    interface Presenter {

        void unbind();

        void loadConfiguration();
    }

    interface UserActionListener {

        /**
         * Retry loading configuration when error ocurrs.
         */
        void onTryAgainClicked();
    }
}
