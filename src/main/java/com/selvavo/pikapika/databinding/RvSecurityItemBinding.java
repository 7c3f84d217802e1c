/*
 * Typed handle on a security list row that exposes its question text and a divider view. Each
 * inflate overload calls inflateInternal with R.layout.rv_security_item, and bind attaches to a
 * view already inflated from that layout. The short forms supply the default component.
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
 * Binding for rv_security_item.
 */
public abstract class RvSecurityItemBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so callers get only View methods on it, such as setVisibility.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Note the argument order: divider comes before tvQuestion.
   */
  protected RvSecurityItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static RvSecurityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvSecurityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvSecurityItemBinding>inflateInternal(inflater, R.layout.rv_security_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvSecurityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvSecurityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the row goes.
    return ViewDataBinding.<RvSecurityItemBinding>inflateInternal(inflater, R.layout.rv_security_item, null, false, component);
  }

  public static RvSecurityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvSecurityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the fixed layout id, and the result is cast to this
    // type.
    return (RvSecurityItemBinding)bind(component, view, R.layout.rv_security_item);
  }
}
