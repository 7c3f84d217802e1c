/*
 * Declares the five view references of dialog_instructions and the static factories that return a
 * binding for that layout. Every overload without a component argument forwards the default
 * component to a deprecated overload, which passes the layout id to ViewDataBinding; the subclass
 * locates the views and supplies them to the constructor.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;

/**
 * Binding for dialog_instructions.
 */
public abstract class DialogInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPositive;

  @NonNull
  public final FrameLayout flDialogContainer;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in name order, so a subclass must match each argument to its field by
   * position; the three TextViews share a type, so a swap would still compile.
   */
  protected DialogInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPositive, FrameLayout flDialogContainer, TextView tvMessage, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are final and set only here, so they keep the views found at binding time.
    this.btnPositive = btnPositive;
    this.flDialogContainer = flDialogContainer;
    this.tvMessage = tvMessage;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by every factory in this class.
    return ViewDataBinding.<DialogInstructionsBinding>inflateInternal(inflater, R.layout.dialog_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach leaves the root without container layout params.
    return ViewDataBinding.<DialogInstructionsBinding>inflateInternal(inflater, R.layout.dialog_instructions, null, false, component);
  }

  public static DialogInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInstructionsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps an already inflated view; the cast presumes it is the dialog_instructions root.
    return (DialogInstructionsBinding)bind(component, view, R.layout.dialog_instructions);
  }
}
