/*
 * Exposes the four views of the detailed report dialog layout as typed final fields: an OK button,
 * a legend container, a pie chart and a title text. The layout declares no bindable variables, so
 * the binding only hands out view references. Callers create it through inflate or attach it to an
 * existing view through bind. Each path resolves to dialog_fragment_detailed_report and to the
 * default binding component unless one is supplied.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Abstract base held by callers; DialogFragmentDetailedReportBindingImpl supplies the binding
 * lifecycle methods.
 */
public abstract class DialogFragmentDetailedReportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final LinearLayout chartLegend;

  @NonNull
  public final PieChart pieChartCategoryUsage;

  @NonNull
  public final TextView tvDetailedReport;

  /**
   * Stores each view argument unchanged in its final field; the subclass passes zero for
   * _localFieldCount because it observes nothing.
   */
  protected DialogFragmentDetailedReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnOk, LinearLayout chartLegend,
      PieChart pieChartCategoryUsage, TextView tvDetailedReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.chartLegend = chartLegend;
    this.pieChartCategoryUsage = pieChartCategoryUsage;
    this.tvDetailedReport = tvDetailedReport;
  }

  /**
   * Delegates to the four-argument form with the default binding component; when attachToRoot is
   * true the inflated layout is added to root.
   */
  @NonNull
  public static DialogFragmentDetailedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_detailed_report, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogFragmentDetailedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentDetailedReportBinding>inflateInternal(inflater, R.layout.dialog_fragment_detailed_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static DialogFragmentDetailedReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_detailed_report, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogFragmentDetailedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentDetailedReportBinding>inflateInternal(inflater, R.layout.dialog_fragment_detailed_report, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  @NonNull
  public static DialogFragmentDetailedReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static DialogFragmentDetailedReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base result is cast to this type, so the view must come from
    // dialog_fragment_detailed_report.
    return (DialogFragmentDetailedReportBinding)bind(component, view, R.layout.dialog_fragment_detailed_report);
  }
}
