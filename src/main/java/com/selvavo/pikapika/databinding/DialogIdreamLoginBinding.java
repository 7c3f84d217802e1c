/*
 * Gives typed access to the start button and the two text views of dialog_idream_login, tvInfo and
 * tvWait. Static factories either inflate R.layout.dialog_idream_login or wrap a view already
 * inflated from it. Each overload without a component argument supplies DataBindingUtil's default
 * component and forwards to a deprecated overload that calls the ViewDataBinding helpers. A
 * concrete subclass passes the mapped views to the protected constructor, and the fields stay
 * fixed after that.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;

/**
 * Binding for dialog_idream_login.
 */
public abstract class DialogIdreamLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStart;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvWait;

  /**
   * Subclasses must pass the views in the order btnStart, tvInfo, tvWait; _localFieldCount goes
   * straight to the superclass.
   */
  protected DialogIdreamLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnStart, TextView tvInfo, TextView tvWait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.tvInfo = tvInfo;
    this.tvWait = tvWait;
  }

  @NonNull
  public static DialogIdreamLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component; root and attachToRoot are passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIdreamLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIdreamLoginBinding>inflateInternal(inflater, R.layout.dialog_idream_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIdreamLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so the caller adds the returned root where it
    // is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIdreamLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogIdreamLoginBinding>inflateInternal(inflater, R.layout.dialog_idream_login, null, false, component);
  }

  /**
   * For a view already inflated from dialog_idream_login; no views are created.
   */
  public static DialogIdreamLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIdreamLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for R.layout.dialog_idream_login is cast to this type.
    return (DialogIdreamLoginBinding)bind(component, view, R.layout.dialog_idream_login);
  }
}
