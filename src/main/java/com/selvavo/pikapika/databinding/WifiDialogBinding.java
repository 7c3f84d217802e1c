/*
 * Base binding for the wifi_dialog layout. It exposes the connect and forget buttons, the password
 * field and two text views as final fields that a subclass fills once through the constructor. The
 * static inflate overloads inflate R.layout.wifi_dialog, and the bind overloads wrap a view that
 * is already inflated. The overloads without a component argument pass DataBindingUtil's default
 * component on.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;

/**
 * Binding for wifi_dialog.
 */
public abstract class WifiDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnForget;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvBSSID;

  @NonNull
  public final TextView tvSSID;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already located and are stored as given.
   */
  protected WifiDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConnect, Button btnForget, EditText etPassword, TextView tvBSSID, TextView tvSSID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.btnForget = btnForget;
    this.etPassword = etPassword;
    this.tvBSSID = tvBSSID;
    this.tvSSID = tvSSID;
  }

  @NonNull
  public static WifiDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to resolve layout params, and the returned
    // binding's root is not added to it.
    return ViewDataBinding.<WifiDialogBinding>inflateInternal(inflater, R.layout.wifi_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WifiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view stays detached and its root layout params are not
    // resolved against any container.
    return ViewDataBinding.<WifiDialogBinding>inflateInternal(inflater, R.layout.wifi_dialog, null, false, component);
  }

  public static WifiDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which generated binding is built for the view. The cast assumes that
    // this choice yields a WifiDialogBinding.
    return (WifiDialogBinding)bind(component, view, R.layout.wifi_dialog);
  }
}
