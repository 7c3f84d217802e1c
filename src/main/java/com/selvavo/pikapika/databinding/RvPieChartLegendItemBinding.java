/*
 * Typed handle on an inflated pie-chart legend row that exposes its icon and label views. Every
 * inflate overload ends in inflateInternal with R.layout.rv_pie_chart_legend_item, and bind wraps
 * a view that is already inflated. The non-deprecated forms only fill in the default binding
 * component.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;

/**
 * Binding for rv_pie_chart_legend_item.
 */
public abstract class RvPieChartLegendItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivForm;

  @NonNull
  public final TextView tvLabel;

  /**
   * Subclasses pass in the views they located. The local field count tells the base class how many
   * observable fields it tracks.
   */
  protected RvPieChartLegendItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivForm, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivForm = ivForm;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static RvPieChartLegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvPieChartLegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvPieChartLegendItemBinding>inflateInternal(inflater, R.layout.rv_pie_chart_legend_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvPieChartLegendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvPieChartLegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row's root layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<RvPieChartLegendItemBinding>inflateInternal(inflater, R.layout.rv_pie_chart_legend_item, null, false, component);
  }

  public static RvPieChartLegendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvPieChartLegendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by the fixed layout id, and the result is cast to this
    // type.
    return (RvPieChartLegendItemBinding)bind(component, view, R.layout.rv_pie_chart_legend_item);
  }
}
