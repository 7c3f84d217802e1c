/*
 * Typed handle on a top-apps row that holds one bindable TopApp instead of exposing views. setApp
 * is implemented by the subclass, which stores the app and schedules a rebind, and getApp returns
 * the stored value. All inflate overloads reach inflateInternal with R.layout.rv_top_apps_item,
 * and bind wraps an existing view of that layout.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;
import com.selvavo.pikapika.data.models.reportcard.TopApp;

/**
 * Binding for rv_top_apps_item.
 */
public abstract class RvTopAppsItemBinding extends ViewDataBinding {
  /**
   * Null until setApp runs. While it stays null, the binding pass clears the icon and both texts.
   */
  @Bindable
  protected TopApp mApp;

  protected RvTopAppsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The row's views change only when the rebind requested by the implementation runs, not during
   * this call.
   */
  public abstract void setApp(@Nullable TopApp app);

  @Nullable
  public TopApp getApp() {
    return mApp;
  }

  @NonNull
  public static RvTopAppsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvTopAppsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes an explicit component; the three-argument version forwards here
    // with the default.
    return ViewDataBinding.<RvTopAppsItemBinding>inflateInternal(inflater, R.layout.rv_top_apps_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvTopAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvTopAppsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvTopAppsItemBinding>inflateInternal(inflater, R.layout.rv_top_apps_item, null, false, component);
  }

  public static RvTopAppsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvTopAppsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvTopAppsItemBinding)bind(component, view, R.layout.rv_top_apps_item);
  }
}
