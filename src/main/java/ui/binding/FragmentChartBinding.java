/*
 * Inflates the chart tab's layout and resolves its seven views in one step. inflate builds a
 * detached tree, checks each child id in field order, and either returns a binding over the
 * LinearLayout root or throws naming the first view it could not find. There is no bind(View), so
 * a binding comes only from a fresh inflation.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import currency.converter.exchange.R;

/** Views of fragment_chart: the from/to pickers, the three period buttons and the line chart. */
public final class FragmentChartBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView btnFrom;

  public final TextView btnTo;

  public final TextView btnWeek;

  public final TextView btnMonth;

  public final TextView btnThreeMonths;

  public final LineChart lineChart;

  /**
   * The five buttons are all TextViews, so only argument order ties each to its field. inflate
   * passes them in declaration order.
   */
  public FragmentChartBinding(LinearLayout root, TextView btnFrom, TextView btnTo,
      TextView btnWeek, TextView btnMonth, TextView btnThreeMonths, LineChart lineChart) {
    this.root = root;
    this.btnFrom = btnFrom;
    this.btnTo = btnTo;
    this.btnWeek = btnWeek;
    this.btnMonth = btnMonth;
    this.btnThreeMonths = btnThreeMonths;
    this.lineChart = lineChart;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentChartBinding inflate(LayoutInflater inflater) {
    // A null parent with attach false leaves the tree detached, with its root XML layout
    // parameters unresolved.
    View root = inflater.inflate(R.layout.fragment_chart, null, false);
    int id;
    missingId: {
      id = R.id.btnFrom;
      TextView btnFrom = ViewBindings.findChildViewById(root, id);
      if (btnFrom == null) {
        break missingId;
      }
      id = R.id.btnTo;
      TextView btnTo = ViewBindings.findChildViewById(root, id);
      if (btnTo == null) {
        break missingId;
      }
      id = R.id.btnWeek;
      TextView btnWeek = ViewBindings.findChildViewById(root, id);
      if (btnWeek == null) {
        break missingId;
      }
      id = R.id.btnMonth;
      TextView btnMonth = ViewBindings.findChildViewById(root, id);
      if (btnMonth == null) {
        break missingId;
      }
      id = R.id.btnThreeMonths;
      TextView btnThreeMonths = ViewBindings.findChildViewById(root, id);
      if (btnThreeMonths == null) {
        break missingId;
      }
      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(root, id);
      if (lineChart == null) {
        break missingId;
      }
      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // instead.
      return new FragmentChartBinding((LinearLayout) root, btnFrom, btnTo, btnWeek, btnMonth,
          btnThreeMonths, lineChart);
    }
    // id still holds the failed lookup. For example, a missing lineChart gives "Missing required
    // view with ID: " plus a name of the form package:id/lineChart.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
