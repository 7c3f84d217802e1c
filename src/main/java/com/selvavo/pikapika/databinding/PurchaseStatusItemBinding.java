/*
 * Abstract binding for purchase_status_item that exposes four TextViews: tvPurchaseSku,
 * tvPurchaseType, tvStartTime and tvEndTime. The subclass finds these views and passes them to the
 * constructor, which stores them as public final fields. No bindable variables exist, so those
 * fields are the only way this binding reaches the text. The static inflate overloads default the
 * component from DataBindingUtil and call inflateInternal with the purchase_status_item id. bind
 * wraps an existing view.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;

/**
 * Binding for purchase_status_item.
 */
public abstract class PurchaseStatusItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and non-null afterwards.
   */
  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPurchaseSku;

  @NonNull
  public final TextView tvPurchaseType;

  @NonNull
  public final TextView tvStartTime;

  /**
   * All four parameters are TextView, so a subclass that passes them swapped still compiles. The
   * order is tvEndTime, tvPurchaseSku, tvPurchaseType, tvStartTime.
   */
  protected PurchaseStatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvEndTime, TextView tvPurchaseSku, TextView tvPurchaseType, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEndTime = tvEndTime;
    this.tvPurchaseSku = tvPurchaseSku;
    this.tvPurchaseType = tvPurchaseType;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static PurchaseStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unless attachToRoot is true, root only lends layout params.
    return ViewDataBinding.<PurchaseStatusItemBinding>inflateInternal(inflater, R.layout.purchase_status_item, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<PurchaseStatusItemBinding>inflateInternal(inflater, R.layout.purchase_status_item, null, false, component);
  }

  public static PurchaseStatusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseStatusItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from purchase_status_item.
    return (PurchaseStatusItemBinding)bind(component, view, R.layout.purchase_status_item);
  }
}
