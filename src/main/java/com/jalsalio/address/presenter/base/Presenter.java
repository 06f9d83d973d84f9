package com.jalsalio.address.presenter.base;

/**
 * Works for a screen from when it starts until it stops.
 */
public interface Presenter<V> {

    /**
     * Gives the presenter its screen. Start and stop then bracket its work.
     */
    void attach(V view);

    void start();

    void stop();
}
