/*
 * Declares the six view references of dialog_overlay_permission (an ImageButton, an
 * AppCompatButton, a LinearLayout, a plain View, a SwitchMaterial and a TextView) plus the static
 * factories that return a binding for the layout. Overloads without a component argument forward
 * the default component to deprecated overloads, which pass the layout id to ViewDataBinding; a
 * subclass finds the views and passes them to the constructor.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selvavo.pikapika.R;

/**
 * Binding for dialog_overlay_permission.
 */
public abstract class DialogOverlayPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final AppCompatButton btnUnderstood;

  @NonNull
  public final LinearLayout llPermission;

  /**
   * Plain View type, so only View methods work without a cast.
   */
  @NonNull
  public final View separator2;

  @NonNull
  public final SwitchMaterial swDemo;

  @NonNull
  public final TextView tvInfoDetail;

  /**
   * Parameters follow name order; the subclass must pass each view in that position.
   */
  protected DialogOverlayPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnInfo, AppCompatButton btnUnderstood, LinearLayout llPermission, View separator2, SwitchMaterial swDemo, TextView tvInfoDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfo = btnInfo;
    this.btnUnderstood = btnUnderstood;
    this.llPermission = llPermission;
    this.separator2 = separator2;
    this.swDemo = swDemo;
    this.tvInfoDetail = tvInfoDetail;
  }

  @NonNull
  public static DialogOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; the binding is returned in either case.
    return ViewDataBinding.<DialogOverlayPermissionBinding>inflateInternal(inflater, R.layout.dialog_overlay_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root gets no container layout params.
    return ViewDataBinding.<DialogOverlayPermissionBinding>inflateInternal(inflater, R.layout.dialog_overlay_permission, null, false, component);
  }

  public static DialogOverlayPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOverlayPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view is the root of dialog_overlay_permission.
    return (DialogOverlayPermissionBinding)bind(component, view, R.layout.dialog_overlay_permission);
  }
}
