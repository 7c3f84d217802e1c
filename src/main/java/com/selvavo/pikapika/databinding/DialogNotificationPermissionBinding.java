/*
 * Declares the seven view references of dialog_notification_permission (an ImageButton, an
 * AppCompatButton, an ImageView, a plain View, a SwitchMaterial and two TextViews) along with the
 * static factories that return a binding for the layout. Overloads without a component argument
 * forward the default component to deprecated overloads, which pass the layout id to
 * ViewDataBinding; a subclass finds the views and passes them in.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selvavo.pikapika.R;

/**
 * Binding for dialog_notification_permission.
 */
public abstract class DialogNotificationPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final AppCompatButton btnUnderstood;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separator2;

  @NonNull
  public final SwitchMaterial swDemo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvInfoDetail;

  /**
   * Parameters follow name order; tvAppName and tvInfoDetail share a type, so swapping them would
   * compile yet bind the wrong text views.
   */
  protected DialogNotificationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnInfo, AppCompatButton btnUnderstood, ImageView ivAppIcon, View separator2, SwitchMaterial swDemo, TextView tvAppName, TextView tvInfoDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfo = btnInfo;
    this.btnUnderstood = btnUnderstood;
    this.ivAppIcon = ivAppIcon;
    this.separator2 = separator2;
    this.swDemo = swDemo;
    this.tvAppName = tvAppName;
    this.tvInfoDetail = tvInfoDetail;
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; the binding comes back either way.
    return ViewDataBinding.<DialogNotificationPermissionBinding>inflateInternal(inflater, R.layout.dialog_notification_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root gets no container layout params.
    return ViewDataBinding.<DialogNotificationPermissionBinding>inflateInternal(inflater, R.layout.dialog_notification_permission, null, false, component);
  }

  public static DialogNotificationPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotificationPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view is the root of dialog_notification_permission.
    return (DialogNotificationPermissionBinding)bind(component, view, R.layout.dialog_notification_permission);
  }
}
