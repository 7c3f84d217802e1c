/*
 * Exposes the views of the home permission dialog layout as typed final fields. Among them are an
 * info button with detail text, an understood button, three constraint sections, an app icon with
 * two app name texts, a radio button, four separators and several instruction and status texts.
 * The layout declares no bindable variables, so the binding only hands out references. Callers
 * create it through inflate or attach it through bind, and each path resolves to
 * dialog_home_permission with the default binding component unless one is passed in.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

/**
 * Holds only view references and the static factories; instances come from inflate or bind.
 */
public abstract class DialogHomePermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final AppCompatButton btnUnderstood;

  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clFirstMiui;

  @NonNull
  public final ConstraintLayout clSecond;

  @NonNull
  public final ImageView dummyView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final AppCompatRadioButton rbHome;

  /**
   * separator1 to separator4 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final TextView tvAppName0;

  @NonNull
  public final TextView tvAppName1;

  @NonNull
  public final TextView tvInfoDetail;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView tvNotAllowed0;

  /**
   * Each of the twenty view arguments is stored unchanged in its matching field; several share a
   * type, such as the four View separators or the TextViews, so a swapped argument still compiles
   * but binds the wrong view.
   */
  protected DialogHomePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnInfo, AppCompatButton btnUnderstood, ConstraintLayout clFirst,
      ConstraintLayout clFirstMiui, ConstraintLayout clSecond, ImageView dummyView, TextView heading,
      ImageView ivAppIcon, LinearLayout llPermission, AppCompatRadioButton rbHome, View separator1,
      View separator2, View separator3, View separator4, TextView tvAppName0, TextView tvAppName1,
      TextView tvInfoDetail, TextView tvInstructions, TextView tvNone, TextView tvNotAllowed0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfo = btnInfo;
    this.btnUnderstood = btnUnderstood;
    this.clFirst = clFirst;
    this.clFirstMiui = clFirstMiui;
    this.clSecond = clSecond;
    this.dummyView = dummyView;
    this.heading = heading;
    this.ivAppIcon = ivAppIcon;
    this.llPermission = llPermission;
    this.rbHome = rbHome;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.tvAppName0 = tvAppName0;
    this.tvAppName1 = tvAppName1;
    this.tvInfoDetail = tvInfoDetail;
    this.tvInstructions = tvInstructions;
    this.tvNone = tvNone;
    this.tvNotAllowed0 = tvNotAllowed0;
  }

  /**
   * Delegates to the four-argument form with the default component; when attachToRoot is true the
   * inflated layout is added to root.
   */
  @NonNull
  public static DialogHomePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_home_permission, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogHomePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomePermissionBinding>inflateInternal(inflater, R.layout.dialog_home_permission, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place the root view.
   */
  @NonNull
  public static DialogHomePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_home_permission, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogHomePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHomePermissionBinding>inflateInternal(inflater, R.layout.dialog_home_permission, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_home_permission, using the default binding
   * component.
   */
  @NonNull
  public static DialogHomePermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static DialogHomePermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so the view must come from dialog_home_permission.
    return (DialogHomePermissionBinding)bind(component, view, R.layout.dialog_home_permission);
  }
}
