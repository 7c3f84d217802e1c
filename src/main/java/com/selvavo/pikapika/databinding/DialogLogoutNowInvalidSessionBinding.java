/*
 * Declares the single logout button of dialog_logout_now_invalid_session and the static factories
 * that return a binding for it. Overloads without a component argument forward the default
 * component to deprecated overloads, which give the layout id to ViewDataBinding; a subclass finds
 * the button and passes it to the constructor.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;

/**
 * Binding for dialog_logout_now_invalid_session.
 */
public abstract class DialogLogoutNowInvalidSessionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never null.
   */
  @NonNull
  public final Button btnLogout;

  protected DialogLogoutNowInvalidSessionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
  }

  @NonNull
  public static DialogLogoutNowInvalidSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutNowInvalidSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the tree is added to root; the binding is returned in both cases.
    return ViewDataBinding.<DialogLogoutNowInvalidSessionBinding>inflateInternal(inflater, R.layout.dialog_logout_now_invalid_session, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLogoutNowInvalidSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutNowInvalidSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the root gets no container layout params.
    return ViewDataBinding.<DialogLogoutNowInvalidSessionBinding>inflateInternal(inflater, R.layout.dialog_logout_now_invalid_session, null, false, component);
  }

  public static DialogLogoutNowInvalidSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogoutNowInvalidSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view is the root of this layout.
    return (DialogLogoutNowInvalidSessionBinding)bind(component, view, R.layout.dialog_logout_now_invalid_session);
  }
}
