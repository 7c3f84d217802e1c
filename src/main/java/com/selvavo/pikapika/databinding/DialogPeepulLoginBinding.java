/*
 * Exposes the three named views of dialog_peepul_login as public final fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. The overloads
 * without a component argument supply DataBindingUtil's default component and forward to the
 * deprecated ones, which pass the layout id to the library.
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
import com.google.android.material.textfield.TextInputLayout;
import com.selvavo.pikapika.R;

/**
 * Binding for dialog_peepul_login.
 */
public abstract class DialogPeepulLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStart;

  @NonNull
  public final TextInputLayout etUserName;

  @NonNull
  public final TextView tvWait;

  /**
   * Subclasses pass in the views already found in the tree; _localFieldCount is the number of
   * observed fields, which DialogPeepulLoginBindingImpl passes as 0.
   */
  protected DialogPeepulLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnStart, TextInputLayout etUserName, TextView tvWait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.etUserName = etUserName;
    this.tvWait = tvWait;
  }

  @NonNull
  public static DialogPeepulLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPeepulLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPeepulLoginBinding>inflateInternal(inflater, R.layout.dialog_peepul_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPeepulLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPeepulLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<DialogPeepulLoginBinding>inflateInternal(inflater, R.layout.dialog_peepul_login, null, false, component);
  }

  public static DialogPeepulLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPeepulLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating; the cast assumes the library
    // returns this layout's binding.
    return (DialogPeepulLoginBinding)bind(component, view, R.layout.dialog_peepul_login);
  }
}
