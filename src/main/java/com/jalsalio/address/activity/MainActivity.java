/*
 * Shows this device's network and hardware details, lets the user copy each value, and may show a
 * rating prompt on back press. initViews creates and attaches the presenter, then loadNetworkInfo
 * fills the fields. The external IP arrives later through an IpFetcher callback, while every other
 * field is filled right away. The Wi-Fi card is rebuilt at load and again on every resume. The
 * rating prompt keeps its state across launches in Prefs under "user_times", which both dialog
 * buttons update.
 */
package com.jalsalio.address.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.jalsalio.address.activity.view.MainView;
import com.jalsalio.address.activity.base.BaseActivity;
import com.jalsalio.address.presenter.MainPresenter;
import com.jalsalio.address.presenter.base.Presenter;
import com.jalsalio.address.common.net.IpFetcher;
import com.jalsalio.address.common.net.request.lookup.IpLookupRequest;
import com.jalsalio.address.common.net.request.lookup.ResultCallback;
import com.jalsalio.address.common.util.NetUtils;
import com.jalsalio.address.common.util.Prefs;
import com.jalsalio.address.common.util.Toaster;
import com.jalsalio.address.common.util.WifiUtils;
import com.jalsalio.address.databinding.MacDetailBinding;
import com.jalsalio.address.mymac.macaddress.maclookup.macid.whatismacaddress.R;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity<MacDetailBinding> implements MainView {

    /**
     * Assigned only in initViews and then used by onStart and onStop, so those callbacks rely on
     * initViews having run first.
     */
    private Presenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.titleBinding.toolbar;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected void onPreLoad() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // This is the root screen after the splash, so the up arrow is hidden.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        presenter = new MainPresenter(this);
        presenter.attach(this);
        loadNetworkInfo();
    }

    private void loadNetworkInfo() {
        // The loading indicator is cleared only inside the lookup callback, so it stays up until
        // the external IP result arrives, whatever it is.
        showLoading();
        IpFetcher.getInstance().execute(new IpLookupRequest(new ResultCallback<String>() {
            @Override
            public void onResult(String s) {
                hideLoading();
                // TextUtils.isEmpty is true for both null and "", so a failed or empty lookup
                // shows N/A.
                if (TextUtils.isEmpty(s)) {
                    binding.textExternalIp.setText("N/A");
                } else {
                    binding.textExternalIp.setText(s);
                }
            }
        }));

        // The boolean picks the address family: the true result fills the IPv4 field and the false
        // result fills the IPv6 field, each falling back to N/A when empty.
        String addressIpv4 = NetUtils.getIpAddress(true);
        if (TextUtils.isEmpty(addressIpv4)) {
            binding.textInternalIp.setText("N/A");
        } else {
            binding.textInternalIp.setText(addressIpv4);
        }

        String addressIpv6 = NetUtils.getIpAddress(false);
        if (TextUtils.isEmpty(addressIpv6)) {
            binding.textIpv6.setText("N/A");
        } else {
            binding.textIpv6.setText(addressIpv6);
        }

        updateWifiInfo();

        binding.textMac.setText(NetUtils.getMacAddress(this));
        binding.textType.setText(NetUtils.getNetworkType(this));
        binding.textModel.setText(Build.MODEL);
        binding.textCpu.setText(Build.CPU_ABI);
    }

    @Override
    protected void onPostLoad() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    private void updateWifiInfo() {
        WifiInfo wifiInfo = WifiUtils.getWifiInfo(this);
        // The card is shown only when WifiInfo exists and Wi-Fi is connected. Otherwise it is
        // hidden entirely, so no old BSSID stays visible.
        if (wifiInfo != null && WifiUtils.isWifiConnected(this)) {
            binding.cardWifiMac.setVisibility(View.VISIBLE);
            // The BSSID identifies the access point this device is joined to, not this device; the
            // device's own MAC goes to textMac.
            binding.textWifiMac.setText(wifiInfo.getBSSID());

        } else {
            binding.cardWifiMac.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returning true marks the item as handled; unknown ids fall through to the base class.
        switch (menuItem.getItemId()) {
            case R.id.menu_wifi_list:
                NetUtils.openWifiList(this);
                return true;
            case R.id.menu_share_us:
                NetUtils.shareApp(this);
                return true;
            case R.id.menu_rate_us:
                NetUtils.rateApp(this);
                return true;
            default:
                return super.onMenuItemClick(menuItem);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Wi-Fi can connect or drop while the activity is in the background, so the card is
        // re-checked on each resume, not only at load.
        updateWifiInfo();
    }

    @Override
    public void onBackPressed() {
        // Back only proceeds when no prompt was shown. When the prompt is shown, its No button
        // finishes the activity, and its Sure button dismisses it and keeps the activity open.
        if (!showRateDialog()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns true when the dialog is shown. Trace: a stored 0 shows it, and No writes 1; 1 shows
     * it again, and No writes 2. From 2 on, it returns false and back works normally. Sure writes
     * 100, which also suppresses it.
     */
    private boolean showRateDialog() {
        final int userTimes = Prefs.getInt("user_times", 0);
        // 100 marks that the user already chose to rate
        if (userTimes == 100 || userTimes == 2 || userTimes >= 103) {
            return false;
        }

        Prefs.putInt("user_times", userTimes);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent because the dialog supplies the container once the view is
        // set.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.lv_rate_us_guide, null);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.show();

        final TextView noButton = dialogView.findViewById(R.id.tv_no);
        final TextView sureButton = dialogView.findViewById(R.id.tv_sure);
        sureButton.setText(highlightText(getString(R.string.ok_sure), "5", R.color.contact_edit_finish));
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(MainActivity.this, "rate_no_thanks");
                // Stores the value read when the dialog opened plus one, so each refusal advances
                // the counter by exactly one.
                Prefs.putInt("user_times", userTimes + 1);
                dialog.dismiss();
                finish();
            }
        });

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 *  打分并不是是表示成功好评了,可能在其他任何地方取消了评价,
                 *  收集统计时候可以考虑结合open/close time
                 */
                Prefs.putInt("user_times", 100);
                MobclickAgent.onEvent(MainActivity.this, "rate_sure");

                dialog.dismiss();
                // Targets the store app package explicitly. resolveActivity checks that something
                // can handle the market URI before launching; if nothing can, the user gets a
                // not-found toast.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.android.vending");
                intent.setData(Uri.parse("market://details?id=com.jalsalio.address.mymac.macaddress.maclookup.macid.whatismacaddress"));
                try {
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        // Posted on the button's view with a 3 second delay, so the hint toast
                        // appears after the store page has had time to open.
                        sureButton.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Toaster.show(R.string.scrolling_up_to_rating);
                            }
                        }, 3000);

                        startActivity(intent);
                    } else {
                        Toaster.show(R.string.google_play_not_found);
                    }

                } catch (Exception e) {
                    // Any exception while resolving or starting the store is ignored. The dialog
                    // is already dismissed and the activity stays open.
                    return;
                }
            }
        });

        return true;
    }

    @NonNull
    private SpannableString highlightText(String content, String toHighlight, int textColorResId) {
        SpannableString spannableString = new SpannableString(content);
        // Only the first occurrence is coloured. If the substring is absent, the text is returned
        // unstyled.
        int start = content.indexOf(toHighlight);
        if (-1 != start) {
            int end = start + toHighlight.length();
            // Example: content "ab5c", highlight "5" gives start 2 and end 3, so only index 2 is
            // coloured. EXCLUSIVE_INCLUSIVE lets text inserted at the end join the span.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(textColorResId)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return spannableString;
    }

    private void copyToClipboard(String content) {
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the copied value is content.
        ClipData myClip = ClipData.newPlainText("text", content);
        myClipboard.setPrimaryClip(myClip);
        Toaster.show(R.string.copied_to_clipboard);
    }

    /**
     * Each copy handler copies whatever the field currently shows, so a field showing N/A copies
     * the literal N/A.
     */
    public void onExternalIpCopyClick(View view) {
        copyToClipboard(binding.textExternalIp.getText().toString());
    }

    public void onInternalIpCopyClick(View view) {
        copyToClipboard(binding.textInternalIp.getText().toString());
    }

    public void onIpv6CopyClick(View view) {
        copyToClipboard(binding.textIpv6.getText().toString());
    }

    public void onMACCopyClick(View view) {
        copyToClipboard(binding.textMac.getText().toString());
    }

    public void onWiFiMACCopyClick(View view) {
        copyToClipboard(binding.textWifiMac.getText().toString());
    }

    /**
     * Opens the detailed Wi-Fi screen; nothing is passed, since that screen reads everything
     * itself.
     */
    public void onMoreClick(View view) {
        startActivity(new Intent(this, WiFiInfoActivity.class));
    }

    public void onModelCopyClick(View view) {
        copyToClipboard(binding.textModel.getText().toString());
    }

    public void onCPUCopyClick(View view) {
        copyToClipboard(binding.textCpu.getText().toString());
    }
}
