/*
 * Abstract binding for popup_layout with one exposed view, the RecyclerView rvSecurityQuestions,
 * which the constructor stores from what the subclass finds. The inflate overloads without a
 * component use DataBindingUtil's default and forward to overloads that call inflateInternal with
 * the popup_layout id. bind wraps an existing view. No bindable variables are declared, so nothing
 * in this binding supplies the list's content.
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
 * Binding for popup_layout.
 */
public abstract class PopupLayoutBinding extends ViewDataBinding {
  /**
   * Non-null once the binding is constructed.
   */
  @NonNull
  public final RecyclerView rvSecurityQuestions;

  protected PopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSecurityQuestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSecurityQuestions = rvSecurityQuestions;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only if attachToRoot is true; otherwise root just supplies layout
    // params.
    return ViewDataBinding.<PopupLayoutBinding>inflateInternal(inflater, R.layout.popup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<PopupLayoutBinding>inflateInternal(inflater, R.layout.popup_layout, null, false, component);
  }

  public static PopupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from popup_layout.
    return (PopupLayoutBinding)bind(component, view, R.layout.popup_layout);
  }
}
