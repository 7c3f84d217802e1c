/*
 * Abstract binding for rv_app_kid_item that holds one bindable variable, an AllowedAppLocal app,
 * and exposes no views as fields. The subclass implements setApp, which stores the app and
 * triggers a rebind; getApp returns what was stored, or null before any set. The static inflate
 * overloads fill in DataBindingUtil's default component and call inflateInternal with the
 * rv_app_kid_item id. bind wraps a view that is already inflated.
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
import com.selvavo.pikapika.data.models.AllowedAppLocal;

/**
 * Binding for rv_app_kid_item.
 */
public abstract class RvAppKidItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setApp and read in its executeBindings to fill the item's views.
   */
  @Bindable
  protected AllowedAppLocal mApp;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected RvAppKidItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setApp(@Nullable AllowedAppLocal app);

  @Nullable
  public AllowedAppLocal getApp() {
    return mApp;
  }

  @NonNull
  public static RvAppKidItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvAppKidItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root; otherwise root only lends layout
    // params.
    return ViewDataBinding.<RvAppKidItemBinding>inflateInternal(inflater, R.layout.rv_app_kid_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvAppKidItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvAppKidItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is detached.
    return ViewDataBinding.<RvAppKidItemBinding>inflateInternal(inflater, R.layout.rv_app_kid_item, null, false, component);
  }

  public static RvAppKidItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvAppKidItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from rv_app_kid_item.
    return (RvAppKidItemBinding)bind(component, view, R.layout.rv_app_kid_item);
  }
}
