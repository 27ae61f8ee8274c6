package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import currency.converter.exchange.R;

import ui.binding.NativeAdFullBinding;

/** Binding of activity_on_board: the onboarding pager, its buttons and dots, and two native ad slots. */
public final class ActivityOnBoardBinding implements ViewBinding {
    public final View root;
    public final NativeAdFullBinding adNativeContainer1;
    public final NativeAdFullBinding adNativeContainer3;
    public final RelativeLayout adsGroup;
    public final TextView btnNextOb;
    public final TextView btnStartOb;
    public final DotsIndicator dotsIndicator;
    public final FrameLayout nativeAdType1;
    public final FrameLayout nativeAdType3;
    public final ViewPager2 viewPager;

    public ActivityOnBoardBinding(View root, NativeAdFullBinding adNativeContainer1,
            NativeAdFullBinding adNativeContainer3, RelativeLayout adsGroup, TextView btnNextOb,
            TextView btnStartOb, DotsIndicator dotsIndicator, FrameLayout nativeAdType1,
            FrameLayout nativeAdType3, ViewPager2 viewPager) {
        this.root = root;
        this.adNativeContainer1 = adNativeContainer1;
        this.adNativeContainer3 = adNativeContainer3;
        this.adsGroup = adsGroup;
        this.btnNextOb = btnNextOb;
        this.btnStartOb = btnStartOb;
        this.dotsIndicator = dotsIndicator;
        this.nativeAdType1 = nativeAdType1;
        this.nativeAdType3 = nativeAdType3;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityOnBoardBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_on_board, null, false));
    }

    public static ActivityOnBoardBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.adNativeContainer1;
            View adNativeContainer1 = ViewBindings.findChildViewById(view, id);
            if (adNativeContainer1 == null) {
                break missingId;
            }
            id = R.id.adNativeContainer3;
            View adNativeContainer3 = ViewBindings.findChildViewById(view, id);
            if (adNativeContainer3 == null) {
                break missingId;
            }
            id = R.id.adsGroup;
            RelativeLayout adsGroup = ViewBindings.findChildViewById(view, id);
            if (adsGroup == null) {
                break missingId;
            }
            id = R.id.btnNextOb;
            TextView btnNextOb = ViewBindings.findChildViewById(view, id);
            if (btnNextOb == null) {
                break missingId;
            }
            id = R.id.btnStartOb;
            TextView btnStartOb = ViewBindings.findChildViewById(view, id);
            if (btnStartOb == null) {
                break missingId;
            }
            id = R.id.dotsIndicator;
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(view, id);
            if (dotsIndicator == null) {
                break missingId;
            }
            id = R.id.nativeAdType1;
            FrameLayout nativeAdType1 = ViewBindings.findChildViewById(view, id);
            if (nativeAdType1 == null) {
                break missingId;
            }
            id = R.id.nativeAdType3;
            FrameLayout nativeAdType3 = ViewBindings.findChildViewById(view, id);
            if (nativeAdType3 == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }
            return new ActivityOnBoardBinding(view, NativeAdFullBinding.bind(adNativeContainer1),
                    NativeAdFullBinding.bind(adNativeContainer3), adsGroup, btnNextOb, btnStartOb,
                    dotsIndicator, nativeAdType1, nativeAdType3, viewPager);
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
