package com.jalsalio.address.activity.view;

/**
 * What the main screen offers its presenter.
 */
public interface MainView {
}
