/*
 * Loads an event asynchronously through ApiService and reports back to the view: progress is
 * turned on before the call, then turned off along with the data or an error.
 */
package com.solranex.ui.event;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.module.Event;
import com.solranex.util.TestUtil;
import com.google.common.base.Preconditions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens to user actions from the UI ({@link EventDetailActivity}), retrieves the data and updates the
 * UI as required
 */
public class EventDetailPresenter implements EventDetailContract.UserActionListener {

    private final ApiService mService;
    private EventDetailContract.View mView;

    public EventDetailPresenter(ApiService service, EventDetailContract.View view) {
        // Both dependencies are required; a null argument throws at construction rather than on
        // first use.
        this.mService = Preconditions.checkNotNull(service);
        this.mView = Preconditions.checkNotNull(view);
    }

    @Override
    public void loadEvent(long id) {
        mView.showIntermittentProgress(true);
        // TestUtil counts calls in flight: it is incremented when a call starts and decremented
        // when a response or a failure arrives.
        TestUtil.increment();
        mService.event(id).enqueue(new Callback<Result<Event>>() {
            @Override
            public void onResponse(Call<Result<Event>> call, Response<Result<Event>> response) {
                TestUtil.decrement();
                mView.showIntermittentProgress(false);
                // A non-successful HTTP response shows the error view. A successful one passes the
                // body's data to setData, which keeps the previous event if that data is null.
                if (response.isSuccessful()) {
                    mView.setData(response.body().getData());
                } else {
                    mView.showError();
                }
            }

            @Override
            public void onFailure(Call<Result<Event>> call, Throwable t) {
                TestUtil.decrement();
                mView.showIntermittentProgress(false);
                mView.showError();
            }
        });
    }

    @Override
    public void refresh(long id) {
        // A refresh is the same load, so it shows the loading view again.
        loadEvent(id);
    }

    @Override
    public void clickSearchIcon() {
        mView.showSearch();
    }


}
