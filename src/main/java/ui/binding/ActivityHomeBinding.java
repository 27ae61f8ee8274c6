/*
 * Gives typed access to the home screen's views. inflate builds the layout with no parent and
 * passes it to bind. bind finds each required child by id and returns a binding that holds all of
 * them, or throws naming the first one that is absent. The fields are final and set once by the
 * constructor, so a binding always points at the same view tree.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import currency.converter.exchange.R;

/** Binding of activity_home: the tab pager, the banner slot and the four tab buttons. */
public final class ActivityHomeBinding implements ViewBinding {
  public final LinearLayout root;

  public final FrameLayout bannerContainer;

  public final TextView tabChart;

  public final TextView tabConvert;

  public final TextView tabHome;

  public final TextView tabSetting;

  public final ViewPager2 viewPager;

  public ActivityHomeBinding(LinearLayout root, FrameLayout bannerContainer, TextView tabChart,
      TextView tabConvert, TextView tabHome, TextView tabSetting, ViewPager2 viewPager) {
    this.root = root;
    this.bannerContainer = bannerContainer;
    this.tabChart = tabChart;
    this.tabConvert = tabConvert;
    this.tabHome = tabHome;
    this.tabSetting = tabSetting;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    // A null parent with attach false returns a detached tree, and the root's XML layout
    // parameters are not resolved against any container.
    return bind(inflater.inflate(R.layout.activity_home, null, false));
  }

  public static ActivityHomeBinding bind(View view) {
    // id is set before every lookup and left as it is on a break, so it names the first missing
    // view in field order. For example, with tabHome absent the message ends in a name of the form
    // package:id/tabHome.
    int id;
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(view, id);
      if (bannerContainer == null) {
        break missingId;
      }
      id = R.id.tabChart;
      TextView tabChart = ViewBindings.findChildViewById(view, id);
      if (tabChart == null) {
        break missingId;
      }
      id = R.id.tabConvert;
      TextView tabConvert = ViewBindings.findChildViewById(view, id);
      if (tabConvert == null) {
        break missingId;
      }
      id = R.id.tabHome;
      TextView tabHome = ViewBindings.findChildViewById(view, id);
      if (tabHome == null) {
        break missingId;
      }
      id = R.id.tabSetting;
      TextView tabSetting = ViewBindings.findChildViewById(view, id);
      if (tabSetting == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
      if (viewPager == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with
      // ClassCastException, not with the missing-view exception.
      return new ActivityHomeBinding((LinearLayout) view, bannerContainer, tabChart, tabConvert,
          tabHome, tabSetting, viewPager);
    }
    String missing = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
