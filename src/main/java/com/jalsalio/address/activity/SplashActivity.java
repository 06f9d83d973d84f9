/*
 * Shows the splash layout and moves to the main screen after a short countdown or when the user
 * taps. A Timer thread ticks every 500 ms and posts each tick to the UI thread, where countdown
 * and countdownReset are read and changed. goToMain starts the main screen, cancels the timer and
 * finishes; onDestroy also cancels the timer.
 */
package com.jalsalio.address.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jalsalio.address.activity.base.BaseActivity;
import com.jalsalio.address.common.util.Navigator;
import com.jalsalio.address.databinding.BottomContentBinding;
import com.jalsalio.address.mymac.macaddress.maclookup.macid.whatismacaddress.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 起始页
 */
public class SplashActivity extends BaseActivity<BottomContentBinding> implements View.OnClickListener {

    /**
     * Ticks left before navigating. With a 500 ms delay and period, ticks at 500, 1000 and 1500 ms
     * bring it from 3 to 0, so navigation happens at about 1.5 s.
     */
    private int countdown = 3;
    /**
     * When set, the next tick clears it, sets countdown to 4 and skips the check. Navigation then
     * happens on the fourth tick after that one.
     */
    private boolean countdownReset = false;
    private Timer timer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getActionBarTitle() {
        return null;
    }

    @Override
    protected void onPreLoad() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initSplashState();
        startCountdown();
    }

    @Override
    protected void onPostLoad() {

    }

    private void startCountdown() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the state change and navigation are
                // moved to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countdown--;
                        if (countdownReset) {
                            countdownReset = false;
                            countdown = 4;
                            return;
                        }

                        if (countdown < 1) {
                            goToMain();
                        }
                    }
                });

            }
        }, 500, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks if the activity is destroyed before the countdown finishes, for example
        // by leaving with back.
        cancelTimer();
    }

    private void cancelTimer() {
        // Null-checked because the timer exists only once startCountdown has run.
        if (null != timer) {
            timer.cancel();
        }
    }

    private void goToMain() {
        Navigator.startMain(this);
        cancelTimer();
        finish();
    }

    @Override
    public void onClick(View view) {
        goToMain();
    }

    private void initSplashState() {
        // A tap anywhere on the container skips the remaining countdown.
        binding.container.setOnClickListener(this);
    }
}
