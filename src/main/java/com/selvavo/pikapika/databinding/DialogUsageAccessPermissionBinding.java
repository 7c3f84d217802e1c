/*
 * Exposes nine views of dialog_usage_access_permission as public final fields: an info button and
 * its detail text, two ConstraintLayout sections, two separators, a switch, an instruction text
 * and a confirm button. Static factories either inflate that layout or wrap a view already
 * inflated from it. Overloads without a component supply DataBindingUtil's default and forward to
 * the deprecated forms, which hand R.layout.dialog_usage_access_permission to the library.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selvavo.pikapika.R;

/**
 * Binding for dialog_usage_access_permission.
 */
public abstract class DialogUsageAccessPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final AppCompatButton btnUnderstood;

  /**
   * clFirst and clSecond are id-bearing sections; the layout's root is reached through getRoot,
   * not through either of these fields.
   */
  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clSecond;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separator2;

  @NonNull
  public final View separator4;

  @NonNull
  public final SwitchMaterial swDemo;

  @NonNull
  public final TextView tvInfoDetail;

  @NonNull
  public final TextView tvInstructions;

  /**
   * Parameters are in alphabetical order of field names, which
   * DialogUsageAccessPermissionBindingImpl follows when passing views from its array slots.
   */
  protected DialogUsageAccessPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnInfo, AppCompatButton btnUnderstood, ConstraintLayout clFirst, ConstraintLayout clSecond, View separator2, View separator4, SwitchMaterial swDemo, TextView tvInfoDetail, TextView tvInstructions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfo = btnInfo;
    this.btnUnderstood = btnUnderstood;
    this.clFirst = clFirst;
    this.clSecond = clSecond;
    this.separator2 = separator2;
    this.separator4 = separator4;
    this.swDemo = swDemo;
    this.tvInfoDetail = tvInfoDetail;
    this.tvInstructions = tvInstructions;
  }

  @NonNull
  public static DialogUsageAccessPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUsageAccessPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUsageAccessPermissionBinding>inflateInternal(inflater, R.layout.dialog_usage_access_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUsageAccessPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUsageAccessPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<DialogUsageAccessPermissionBinding>inflateInternal(inflater, R.layout.dialog_usage_access_permission, null, false, component);
  }

  public static DialogUsageAccessPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUsageAccessPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating.
    return (DialogUsageAccessPermissionBinding)bind(component, view, R.layout.dialog_usage_access_permission);
  }
}
