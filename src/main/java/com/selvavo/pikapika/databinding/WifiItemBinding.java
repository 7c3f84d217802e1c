/*
 * Base binding for the wifi_item layout, holding its icon and two text views as final fields set
 * once in the constructor. Callers get an instance either by inflating R.layout.wifi_item through
 * the static inflate overloads or by binding an existing view. The overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent().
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
 * Binding for wifi_item.
 */
public abstract class WifiItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvWifi;

  /**
   * The parameter order is icon, connected label, then name, and subclasses must pass the views in
   * that order.
   */
  protected WifiItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivWifi, TextView tvConnected, TextView tvWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWifi = ivWifi;
    this.tvConnected = tvConnected;
    this.tvWifi = tvWifi;
  }

  @NonNull
  public static WifiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and the attach flag are passed unchanged to the inflate path, so attachToRoot
    // true adds the inflated view to root.
    return ViewDataBinding.<WifiItemBinding>inflateInternal(inflater, R.layout.wifi_item, root, attachToRoot, component);
  }

  @NonNull
  public static WifiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached, as the single-argument overload
    // does.
    return ViewDataBinding.<WifiItemBinding>inflateInternal(inflater, R.layout.wifi_item, null, false, component);
  }

  public static WifiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WifiItemBinding)bind(component, view, R.layout.wifi_item);
  }
}
