/*
 * Wraps the rv_parent_app_category_header_item layout and exposes its single TextView as
 * headerCategory. The layout has no bound variables, so callers write the header text straight
 * into that field. The inflate and bind overloads resolve the default binding component from
 * DataBindingUtil and then inflate, or attach to, this layout id through ViewDataBinding.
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

public abstract class RvParentAppCategoryHeaderItemBinding extends ViewDataBinding {
  /**
   * Nothing in the implementation writes this view, so its text comes only from code that holds
   * the binding.
   */
  @NonNull
  public final TextView headerCategory;

  protected RvParentAppCategoryHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCategory = headerCategory;
  }

  @NonNull
  public static RvParentAppCategoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the header is only measured against root's layout parameters and
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvParentAppCategoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the return type, so the inflated binding reaches the caller
    // without a cast.
    return ViewDataBinding.<RvParentAppCategoryHeaderItemBinding>inflateInternal(inflater, R.layout.rv_parent_app_category_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvParentAppCategoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvParentAppCategoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the header's root gets its layout parameters only when a
    // container adds it.
    return ViewDataBinding.<RvParentAppCategoryHeaderItemBinding>inflateInternal(inflater, R.layout.rv_parent_app_category_header_item, null, false, component);
  }

  public static RvParentAppCategoryHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvParentAppCategoryHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on the root view of this layout; a view from another layout fails the cast.
    return (RvParentAppCategoryHeaderItemBinding)bind(component, view, R.layout.rv_parent_app_category_header_item);
  }
}
