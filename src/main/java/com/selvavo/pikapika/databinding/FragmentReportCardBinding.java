/*
 * Gives typed access to the report-card layout's views and adds two bindable variables, a loading
 * stage and a chart-visible flag. A subclass turns these variables into view visibility. Callers
 * get an instance through the inflate or bind factories, which use DataBindingUtil's default
 * component and R.layout.fragment_report_card. They then drive the screen by calling
 * setLoadingStage and setChartVisible. The setters are abstract so the subclass can mark bindings
 * dirty and schedule a rebind. The getters only return the stored fields.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavo.pikapika.R;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract because the variable setters and the way views are found are supplied by a subclass.
 * The public view fields are final and must all be non-null.
 */
public abstract class FragmentReportCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView averageTimeHeading;

  @NonNull
  public final TextView averageTimeUnit;

  @NonNull
  public final MaterialCardView cardChart;

  @NonNull
  public final MaterialCardView cardPikaGamesUsage;

  @NonNull
  public final MaterialCardView cardPikaTvUsage;

  @NonNull
  public final MaterialCardView cardTopApps;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final CombinedChart chartPikaPika;

  @NonNull
  public final TextView monthHeading;

  @NonNull
  public final ImageView noDataCharacterImageView;

  /**
   * Typed as a plain View, so callers can only use View methods on it without a cast.
   */
  @NonNull
  public final View noInternetView;

  @NonNull
  public final TextView notEnoughDataDescription;

  @NonNull
  public final TextView notEnoughDataHeading;

  @NonNull
  public final FrameLayout progressWaitSpinner;

  @NonNull
  public final FrameLayout progressWaitSpinnerChart;

  @NonNull
  public final NestedScrollView reportCardLayout;

  @NonNull
  public final RecyclerView rvTopFiveApps;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvNoTopApps;

  @NonNull
  public final TextView tvPikaGamesTitle;

  @NonNull
  public final TextView tvPikaGamesUsageTime;

  @NonNull
  public final TextView tvPikaTvTitle;

  @NonNull
  public final TextView tvPikaTvUsageTime;

  @NonNull
  public final TextView tvTopFiveAppsTitle;

  @NonNull
  public final TextView tvTopFiveAppsUnits;

  @NonNull
  public final TextView usageHeading;

  /**
   * In the subclass, -1 shows noInternetView, 0 shows progressWaitSpinner and 1 shows
   * reportCardLayout. Any other value hides all three. Before any set, the int default of 0 means
   * the first pass shows the spinner.
   */
  @Bindable
  protected int mLoadingStage;

  /**
   * In the subclass, true shows the chart and its headings and hides the LinearLayout in slot 2;
   * false does the opposite. The default is false, so the chart starts hidden.
   */
  @Bindable
  protected boolean mChartVisible;

  /**
   * Views are stored by parameter position. A subclass must pass them in this exact order, or
   * fields will hold views of the wrong role or fail the cast.
   */
  protected FragmentReportCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView averageTimeHeading, TextView averageTimeUnit, MaterialCardView cardChart,
      MaterialCardView cardPikaGamesUsage, MaterialCardView cardPikaTvUsage,
      MaterialCardView cardTopApps, ConstraintLayout chartLayout, CombinedChart chartPikaPika,
      TextView monthHeading, ImageView noDataCharacterImageView, View noInternetView,
      TextView notEnoughDataDescription, TextView notEnoughDataHeading,
      FrameLayout progressWaitSpinner, FrameLayout progressWaitSpinnerChart,
      NestedScrollView reportCardLayout, RecyclerView rvTopFiveApps, Toolbar toolbar,
      TextView toolbarTitle, TextView tvNoTopApps, TextView tvPikaGamesTitle,
      TextView tvPikaGamesUsageTime, TextView tvPikaTvTitle, TextView tvPikaTvUsageTime,
      TextView tvTopFiveAppsTitle, TextView tvTopFiveAppsUnits, TextView usageHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageTimeHeading = averageTimeHeading;
    this.averageTimeUnit = averageTimeUnit;
    this.cardChart = cardChart;
    this.cardPikaGamesUsage = cardPikaGamesUsage;
    this.cardPikaTvUsage = cardPikaTvUsage;
    this.cardTopApps = cardTopApps;
    this.chartLayout = chartLayout;
    this.chartPikaPika = chartPikaPika;
    this.monthHeading = monthHeading;
    this.noDataCharacterImageView = noDataCharacterImageView;
    this.noInternetView = noInternetView;
    this.notEnoughDataDescription = notEnoughDataDescription;
    this.notEnoughDataHeading = notEnoughDataHeading;
    this.progressWaitSpinner = progressWaitSpinner;
    this.progressWaitSpinnerChart = progressWaitSpinnerChart;
    this.reportCardLayout = reportCardLayout;
    this.rvTopFiveApps = rvTopFiveApps;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvNoTopApps = tvNoTopApps;
    this.tvPikaGamesTitle = tvPikaGamesTitle;
    this.tvPikaGamesUsageTime = tvPikaGamesUsageTime;
    this.tvPikaTvTitle = tvPikaTvTitle;
    this.tvPikaTvUsageTime = tvPikaTvUsageTime;
    this.tvTopFiveAppsTitle = tvTopFiveAppsTitle;
    this.tvTopFiveAppsUnits = tvTopFiveAppsUnits;
    this.usageHeading = usageHeading;
  }

  /**
   * Implementations store the value and request a rebind. The views change on the next binding
   * pass, not during this call.
   */
  public abstract void setLoadingStage(int loadingStage);

  public int getLoadingStage() {
    // Returns the last stored stage, even if the binding pass that applies it has not run yet.
    return mLoadingStage;
  }

  /**
   * Like setLoadingStage, this only takes effect when the next binding pass runs.
   */
  public abstract void setChartVisible(boolean chartVisible);

  public boolean getChartVisible() {
    // Returns the stored flag, which can be ahead of what the views currently show.
    return mChartVisible;
  }

  @NonNull
  public static FragmentReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still lets the root take layout parameters from it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id and returns the binding typed to this class.
    return ViewDataBinding.<FragmentReportCardBinding>inflateInternal(inflater, R.layout.fragment_report_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, which the caller must add to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportCardBinding>inflateInternal(inflater, R.layout.fragment_report_card, null, false, component);
  }

  public static FragmentReportCardBinding bind(@NonNull View view) {
    // Gives typed access to a view that was inflated from this layout without a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding type returned by the inherited bind.
    return (FragmentReportCardBinding)bind(component, view, R.layout.fragment_report_card);
  }
}
