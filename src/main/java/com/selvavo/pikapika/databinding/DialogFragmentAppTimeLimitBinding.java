/*
 * Exposes the views of the app time limit dialog layout as typed final fields. It also holds two
 * bindable flags, chartVisible and unlimited, that decide which of those views are shown. Callers
 * get an instance through one of the static inflate methods or through bind on an existing view.
 * Every path resolves to dialog_fragment_app_time_limit and to the default binding component
 * unless one is passed in. A flag change goes through an abstract setter, which
 * DialogFragmentAppTimeLimitBindingImpl implements so that the change is recorded and the views
 * are refreshed on the next binding pass.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavo.pikapika.R;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Abstract base that callers hold, while DialogFragmentAppTimeLimitBindingImpl supplies the
 * setters and the visibility logic.
 */
public abstract class DialogFragmentAppTimeLimitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final CombinedChart chartAppUsage;

  @NonNull
  public final Group groupUsageChart;

  @NonNull
  public final RecyclerView rvChildAgePicker;

  @NonNull
  public final ImageView selectedBg;

  @NonNull
  public final SwitchMaterial switchSetTimeLimit;

  @NonNull
  public final TextView tvAvgDailyTime;

  @NonNull
  public final TextView tvDailyUsageUnits;

  @NonNull
  public final TextView tvDetailedReport;

  @NonNull
  public final TextView tvUnlimited;

  /**
   * Backing value for getChartVisible, written by the subclass setter, which also marks it dirty;
   * assigning the field directly would not update the chart group's visibility.
   */
  @Bindable
  protected boolean mChartVisible;

  /**
   * Backing value for getUnlimited; when true the subclass shows tvUnlimited and hides the age
   * picker and the selection background.
   */
  @Bindable
  protected boolean mUnlimited;

  /**
   * Each view argument is stored unchanged in its matching final field, and _localFieldCount is
   * passed through to the base class; the subclass passes zero because it observes no objects.
   */
  protected DialogFragmentAppTimeLimitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnDone, CombinedChart chartAppUsage,
      Group groupUsageChart, RecyclerView rvChildAgePicker, ImageView selectedBg,
      SwitchMaterial switchSetTimeLimit, TextView tvAvgDailyTime, TextView tvDailyUsageUnits,
      TextView tvDetailedReport, TextView tvUnlimited) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.chartAppUsage = chartAppUsage;
    this.groupUsageChart = groupUsageChart;
    this.rvChildAgePicker = rvChildAgePicker;
    this.selectedBg = selectedBg;
    this.switchSetTimeLimit = switchSetTimeLimit;
    this.tvAvgDailyTime = tvAvgDailyTime;
    this.tvDailyUsageUnits = tvDailyUsageUnits;
    this.tvDetailedReport = tvDetailedReport;
    this.tvUnlimited = tvUnlimited;
  }

  /**
   * The subclass stores the flag, marks it dirty and requests a rebind, so the visible change
   * happens on a later binding pass, not during this call.
   */
  public abstract void setChartVisible(boolean chartVisible);

  public boolean getChartVisible() {
    return mChartVisible;
  }

  public abstract void setUnlimited(boolean unlimited);

  public boolean getUnlimited() {
    return mUnlimited;
  }

  /**
   * Delegates with the default binding component; when attachToRoot is true the inflated layout is
   * added to root, as with LayoutInflater.
   */
  @NonNull
  public static DialogFragmentAppTimeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_app_time_limit, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogFragmentAppTimeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentAppTimeLimitBinding>inflateInternal(inflater, R.layout.dialog_fragment_app_time_limit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static DialogFragmentAppTimeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_app_time_limit, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogFragmentAppTimeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentAppTimeLimitBinding>inflateInternal(inflater, R.layout.dialog_fragment_app_time_limit, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_fragment_app_time_limit, using the default binding
   * component.
   */
  @NonNull
  public static DialogFragmentAppTimeLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static DialogFragmentAppTimeLimitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base result is cast to this type, so the view must come from this same layout id.
    return (DialogFragmentAppTimeLimitBinding)bind(component, view, R.layout.dialog_fragment_app_time_limit);
  }
}
