/*
 * Exposes the refer button and message text of dialog_referrer_share as public final fields, with
 * static factories that inflate that layout or wrap a view already inflated from it. Overloads
 * without a component use DataBindingUtil's default and forward to the deprecated ones, which give
 * the layout id to ViewDataBinding.inflateInternal or to bind.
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
 * Binding for dialog_referrer_share.
 */
public abstract class DialogReferrerShareBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReferNow;

  @NonNull
  public final TextView tvMessage;

  /**
   * Stores the two views a subclass found; DialogReferrerShareBindingImpl passes 0 for
   * _localFieldCount, since nothing in this layout is observed.
   */
  protected DialogReferrerShareBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnReferNow, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReferNow = btnReferNow;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogReferrerShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReferrerShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReferrerShareBinding>inflateInternal(inflater, R.layout.dialog_referrer_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReferrerShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReferrerShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root.
    return ViewDataBinding.<DialogReferrerShareBinding>inflateInternal(inflater, R.layout.dialog_referrer_share, null, false, component);
  }

  public static DialogReferrerShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReferrerShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogReferrerShareBinding)bind(component, view, R.layout.dialog_referrer_share);
  }
}
