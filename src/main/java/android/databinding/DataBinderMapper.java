/*
 * Turns a layout resource id into the binding object for an inflated view, which is how the
 * data-binding library finds the app's binding classes. Each of the four known layouts gets its
 * own binding built on the view, and any other id yields null, so the caller gets no binding for
 * it.
 */
package android.databinding;

import android.view.View;

import com.jalsalio.address.databinding.BottomContentBinding;
import com.jalsalio.address.databinding.MacDetailBinding;
import com.jalsalio.address.databinding.TitleBinding;
import com.jalsalio.address.databinding.WifiInfoBinding;
import com.jalsalio.address.mymac.macaddress.maclookup.macid.whatismacaddress.R;

/**
 * The app's binding classes per layout, as the data-binding compiler generates them.
 */
class DataBinderMapper {

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return new MacDetailBinding(bindingComponent, view);
            case R.layout.activity_splash:
                return new BottomContentBinding(bindingComponent, view);
            case R.layout.activity_wifi_info:
                return new WifiInfoBinding(bindingComponent, view);
            case R.layout.view_title:
                return new TitleBinding(bindingComponent, view);
            default:
                return null;
        }
    }
}
