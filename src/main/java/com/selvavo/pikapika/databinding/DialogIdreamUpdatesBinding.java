/*
 * Holds the single RecyclerView reference of dialog_idream_updates and the static factories that
 * produce a binding for it. Each overload without a component argument forwards the default
 * component to its deprecated counterpart, which hands the layout id to ViewDataBinding; a
 * concrete subclass finds the view and fills the field.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selvavo.pikapika.R;

/**
 * Binding for dialog_idream_updates.
 */
public abstract class DialogIdreamUpdatesBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never null.
   */
  @NonNull
  public final RecyclerView rvApps;

  protected DialogIdreamUpdatesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvApps = rvApps;
  }

  @NonNull
  public static DialogIdreamUpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIdreamUpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<DialogIdreamUpdatesBinding>inflateInternal(inflater, R.layout.dialog_idream_updates, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIdreamUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIdreamUpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no layout params from a container.
    return ViewDataBinding.<DialogIdreamUpdatesBinding>inflateInternal(inflater, R.layout.dialog_idream_updates, null, false, component);
  }

  public static DialogIdreamUpdatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIdreamUpdatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view is the root of dialog_idream_updates.
    return (DialogIdreamUpdatesBinding)bind(component, view, R.layout.dialog_idream_updates);
  }
}
