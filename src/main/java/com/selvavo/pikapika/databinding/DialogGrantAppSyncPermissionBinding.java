/*
 * Exposes the message text and the yes and no buttons of the app sync permission dialog as typed
 * final fields. There are no bindable variables, so callers use the fields directly once the
 * binding exists. A binding is created through inflate or attached to an existing view through
 * bind. Every path resolves to dialog_grant_app_sync_permission and, unless a component is given,
 * to the default binding component.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

/**
 * Abstract base held by callers; DialogGrantAppSyncPermissionBindingImpl completes it.
 */
public abstract class DialogGrantAppSyncPermissionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final TextView tvMessage;

  /**
   * Stores the three views unchanged in their fields; the subclass passes zero for
   * _localFieldCount because it observes nothing.
   */
  protected DialogGrantAppSyncPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnNo, AppCompatButton btnYes, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvMessage = tvMessage;
  }

  /**
   * Delegates to the four-argument form with the default component; when attachToRoot is true the
   * layout is added to root.
   */
  @NonNull
  public static DialogGrantAppSyncPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_grant_app_sync_permission, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogGrantAppSyncPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return this binding type for
    // dialog_grant_app_sync_permission without a further cast.
    return ViewDataBinding.<DialogGrantAppSyncPermissionBinding>inflateInternal(inflater, R.layout.dialog_grant_app_sync_permission, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a
   * container.
   */
  @NonNull
  public static DialogGrantAppSyncPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_grant_app_sync_permission, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogGrantAppSyncPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGrantAppSyncPermissionBinding>inflateInternal(inflater, R.layout.dialog_grant_app_sync_permission, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  @NonNull
  public static DialogGrantAppSyncPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static DialogGrantAppSyncPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base result is cast to this type, so the view must come from
    // dialog_grant_app_sync_permission.
    return (DialogGrantAppSyncPermissionBinding)bind(component, view, R.layout.dialog_grant_app_sync_permission);
  }
}
