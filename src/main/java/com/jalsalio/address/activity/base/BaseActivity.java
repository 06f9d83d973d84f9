/*
 * Template for the app's screens: subclasses supply the layout, toolbar, title and three hooks,
 * and onCreate calls them in a fixed order. onPreLoad runs before the layout is bound, then the
 * binding is made and the toolbar set up, and initViews and onPostLoad follow. Menu clicks go to
 * onMenuItemClick before the platform handler.
 */
package com.jalsalio.address.activity.base;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Screen frame: binds the layout, sets up the toolbar and hands the menu's clicks to
 * onMenuItemClick.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Null until onCreate binds the layout, so onPreLoad must not touch it.
     */
    protected B binding;
    /**
     * Built on the first showLoading and reused after.
     */
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutResId();

    /**
     * May return null; then no action bar is set up and the up arrow is not enabled.
     */
    protected abstract Toolbar getToolbar();

    protected abstract String getActionBarTitle();

    protected abstract void onPreLoad();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void onPostLoad();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreLoad();
        binding = DataBindingUtil.setContentView(this, getLayoutResId());
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getActionBarTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        initViews(savedInstanceState);
        onPostLoad();
    }

    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setIndeterminate(true);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing when showLoading was never called.
     */
    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass handler runs only when onMenuItemClick returns false.
        return onMenuItemClick(item) || super.onOptionsItemSelected(item);
    }

    /**
     * The up arrow goes back; subclasses handle their own items and fall back on this.
     */
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }
}
