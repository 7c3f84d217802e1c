/*
 * Exposes the tabs screen's container as a typed view. It offers static ways to inflate
 * R.layout.fragment_tabs or to bind an existing view of it. The short forms fill in
 * DataBindingUtil's default component and call the longer ones.
 */
package com.selvavo.pikabrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikabrowser.R;

public abstract class FragmentTabsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTabContainer;

  /**
   * Holds the container the subclass found; it is final and set only once.
   */
  protected FragmentTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTabContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTabContainer = llTabContainer;
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null when attachToRoot is false; when attachToRoot is true, the layout is added
    // to root.
    return ViewDataBinding.<FragmentTabsBinding>inflateInternal(inflater, R.layout.fragment_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must attach it.
    return ViewDataBinding.<FragmentTabsBinding>inflateInternal(inflater, R.layout.fragment_tabs, null, false, component);
  }

  @NonNull
  public static FragmentTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a fragment_tabs layout and casts the binding found for it.
    return (FragmentTabsBinding)bind(component, view, R.layout.fragment_tabs);
  }
}
