/*
 * Wraps the rv_picker_item_layout layout, whose only view, pickerItem, is also its root TextView.
 * The layout has no variables, so callers set the item's text directly. The inflate and bind
 * overloads add the default component from DataBindingUtil and inflate or attach this layout id
 * through ViewDataBinding.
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

public abstract class RvPickerItemLayoutBinding extends ViewDataBinding {
  /**
   * The same object as the binding's root view, so sizing or adding it to a parent affects the
   * whole item.
   */
  @NonNull
  public final TextView pickerItem;

  protected RvPickerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pickerItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerItem = pickerItem;
  }

  @NonNull
  public static RvPickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the item is added to root as it is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvPickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument lets inflateInternal return this binding type without a cast at the
    // call site.
    return ViewDataBinding.<RvPickerItemLayoutBinding>inflateInternal(inflater, R.layout.rv_picker_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RvPickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvPickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item gets no container layout parameters at inflation.
    return ViewDataBinding.<RvPickerItemLayoutBinding>inflateInternal(inflater, R.layout.rv_picker_item_layout, null, false, component);
  }

  public static RvPickerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvPickerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the TextView root of this layout for the cast to hold.
    return (RvPickerItemLayoutBinding)bind(component, view, R.layout.rv_picker_item_layout);
  }
}
