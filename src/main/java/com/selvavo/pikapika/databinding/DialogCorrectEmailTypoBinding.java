/*
 * Gives typed access to the message text and the yes and no buttons of dialog_correct_email_typo.
 * Static factories either inflate R.layout.dialog_correct_email_typo or wrap a view that came from
 * it. Overloads without a component argument use DataBindingUtil's default component and defer to
 * deprecated overloads that call the ViewDataBinding helpers. DialogCorrectEmailTypoBindingImpl
 * supplies the three views through the protected constructor.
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
 * Binding for dialog_correct_email_typo.
 */
public abstract class DialogCorrectEmailTypoBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, like the other two view fields.
   */
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView tvMessage;

  /**
   * Parameter order btnNo, btnYes, tvMessage is what DialogCorrectEmailTypoBindingImpl must
   * follow; _localFieldCount is 0 from that subclass.
   */
  protected DialogCorrectEmailTypoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNo, Button btnYes, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogCorrectEmailTypoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; otherwise the same as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCorrectEmailTypoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through to inflateInternal unchanged.
    return ViewDataBinding.<DialogCorrectEmailTypoBinding>inflateInternal(inflater, R.layout.dialog_correct_email_typo, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCorrectEmailTypoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, with no parent and nothing attached, for the caller to show or add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCorrectEmailTypoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCorrectEmailTypoBinding>inflateInternal(inflater, R.layout.dialog_correct_email_typo, null, false, component);
  }

  /**
   * For a view already inflated from dialog_correct_email_typo; nothing is inflated.
   */
  public static DialogCorrectEmailTypoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCorrectEmailTypoBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.dialog_correct_email_typo, and its result is cast to this
    // type.
    return (DialogCorrectEmailTypoBinding)bind(component, view, R.layout.dialog_correct_email_typo);
  }
}
