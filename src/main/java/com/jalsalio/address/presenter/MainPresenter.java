package com.jalsalio.address.presenter;

import android.content.Context;

import com.jalsalio.address.activity.view.MainView;
import com.jalsalio.address.presenter.base.Presenter;

/**
 * The main screen fills its fields itself; its presenter has nothing to do while it runs.
 */
public class MainPresenter implements Presenter<MainView> {

    /**
     * The context is not kept, and attach, start and stop do nothing.
     */
    public MainPresenter(Context context) {
    }

    @Override
    public void attach(MainView view) {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
