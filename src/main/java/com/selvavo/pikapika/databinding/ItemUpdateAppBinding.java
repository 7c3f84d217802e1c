/*
 * Declares the binding for item_update_app: one non-null view field, clRoot, and one bindable
 * variable of type AllowedAppLocal kept in mApp. The subclass implements setApp and is what turns
 * a new value into view updates, while getApp just returns the stored value. The static inflate
 * and bind overloads build or find the binding for R.layout.item_update_app through
 * ViewDataBinding. The shorter overloads use DataBindingUtil.getDefaultComponent().
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;
import com.selvavo.pikapika.data.models.AllowedAppLocal;

/**
 * Binding for item_update_app.
 */
public abstract class ItemUpdateAppBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @Bindable
  protected AllowedAppLocal mApp;

  protected ItemUpdateAppBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
  }

  public abstract void setApp(@Nullable AllowedAppLocal app);

  /**
   * Returns null until setApp has been called with a value, and again after setApp(null).
   */
  @Nullable
  public AllowedAppLocal getApp() {
    return mApp;
  }

  @NonNull
  public static ItemUpdateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpdateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpdateAppBinding>inflateInternal(inflater, R.layout.item_update_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpdateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpdateAppBinding>inflateInternal(inflater, R.layout.item_update_app, null, false, component);
  }

  public static ItemUpdateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpdateAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpdateAppBinding)bind(component, view, R.layout.item_update_app);
  }
}
