/*
 * Declares the two button references of dialog_logout_child_from_other_device and the static
 * factories that return a binding for that layout. Overloads without a component argument forward
 * the default component to deprecated overloads, which pass the layout id to ViewDataBinding; a
 * subclass finds the buttons and passes them to the constructor.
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
 * Binding for dialog_logout_child_from_other_device.
 */
public abstract class DialogLogoutChildFromOtherDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAbort;

  @NonNull
  public final Button btnAgree;

  /**
   * Buttons are taken in name order, abort before agree; both are Button, so swapped arguments
   * would compile yet wire each field to the other button.
   */
  protected DialogLogoutChildFromOtherDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAbort, Button btnAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbort = btnAbort;
    this.btnAgree = btnAgree;
  }

  @NonNull
  public static DialogLogoutChildFromOtherDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutChildFromOtherDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLogoutChildFromOtherDeviceBinding>inflateInternal(inflater, R.layout.dialog_logout_child_from_other_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLogoutChildFromOtherDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutChildFromOtherDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root carries no container layout params.
    return ViewDataBinding.<DialogLogoutChildFromOtherDeviceBinding>inflateInternal(inflater, R.layout.dialog_logout_child_from_other_device, null, false, component);
  }

  public static DialogLogoutChildFromOtherDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogoutChildFromOtherDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view is this layout's root.
    return (DialogLogoutChildFromOtherDeviceBinding)bind(component, view, R.layout.dialog_logout_child_from_other_device);
  }
}
