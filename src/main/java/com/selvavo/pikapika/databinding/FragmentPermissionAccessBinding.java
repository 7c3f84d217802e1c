/*
 * Holds the views of the fragment_permission_access layout for typed access: one final reference
 * per view with an id, plus the ParentalControlViewModel variable the layout binds against.
 * Callers get an instance from inflate or bind. Every path ends in ViewDataBinding, which returns
 * the concrete subclass, so the constructor here only stores the views it is given. The subclass
 * implements setViewModel, and getViewModel returns the field it sets. A model must be supplied
 * through setViewModel before the bound views show anything but their defaults.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;
import com.selvavo.pikapika.ui.parent.ParentalControlViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentPermissionAccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnRegisterSN;

  @NonNull
  public final ConstraintLayout clOemFields;

  @NonNull
  public final TextInputLayout etGroupName;

  @NonNull
  public final Guideline guideline04;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderImage;

  @NonNull
  public final ImageView ivHomeAppChecked;

  @NonNull
  public final ImageView ivHomeWarning;

  @NonNull
  public final ImageView ivUsageAccessChecked;

  @NonNull
  public final ImageView ivUsageAccessWarning;

  @NonNull
  public final Spinner spClass;

  /**
   * Each switch* field is a LinearLayout row. The subclass binds clickability only on
   * switchInAppPurchaseBlock; the switch widgets inside the rows are bound through the subclass's
   * own private fields.
   */
  @NonNull
  public final LinearLayout switchAppSync;

  @NonNull
  public final LinearLayout switchHomeApp;

  @NonNull
  public final LinearLayout switchInAppPurchaseBlock;

  @NonNull
  public final LinearLayout switchNotificationBlock;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final FrameLayout waitSpinnerPa;

  @Bindable
  protected ParentalControlViewModel mViewModel;

  /**
   * Stores the views in the order given. The subclass passes them from its mapped bindings array,
   * and _localFieldCount sizes the slots that ViewDataBinding keeps for observed fields.
   */
  protected FragmentPermissionAccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, Button btnRegisterSN,
      ConstraintLayout clOemFields, TextInputLayout etGroupName, Guideline guideline04,
      Guideline guideline10, Guideline guideline3, Guideline guideline4, Guideline guideline5,
      ImageView ivHeader, ImageView ivHeaderImage, ImageView ivHomeAppChecked,
      ImageView ivHomeWarning, ImageView ivUsageAccessChecked, ImageView ivUsageAccessWarning,
      Spinner spClass, LinearLayout switchAppSync, LinearLayout switchHomeApp,
      LinearLayout switchInAppPurchaseBlock, LinearLayout switchNotificationBlock, TextView tv1,
      TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tvClass,
      TextView tvGroupName, TextView tvHeader, FrameLayout waitSpinnerPa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRegisterSN = btnRegisterSN;
    this.clOemFields = clOemFields;
    this.etGroupName = etGroupName;
    this.guideline04 = guideline04;
    this.guideline10 = guideline10;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivHeader = ivHeader;
    this.ivHeaderImage = ivHeaderImage;
    this.ivHomeAppChecked = ivHomeAppChecked;
    this.ivHomeWarning = ivHomeWarning;
    this.ivUsageAccessChecked = ivUsageAccessChecked;
    this.ivUsageAccessWarning = ivUsageAccessWarning;
    this.spClass = spClass;
    this.switchAppSync = switchAppSync;
    this.switchHomeApp = switchHomeApp;
    this.switchInAppPurchaseBlock = switchInAppPurchaseBlock;
    this.switchNotificationBlock = switchNotificationBlock;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvClass = tvClass;
    this.tvGroupName = tvGroupName;
    this.tvHeader = tvHeader;
    this.waitSpinnerPa = waitSpinnerPa;
  }

  /**
   * The subclass marks the bindings dirty and requests a rebind. With a null model, every bound
   * value falls back to false or null.
   */
  public abstract void setViewModel(@Nullable ParentalControlViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  @Nullable
  public ParentalControlViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container.
   * Uses the default binding component.
   */
  @NonNull
  public static FragmentPermissionAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root is null and attachToRoot is false, so the caller must add getRoot() to a parent itself.
   */
  @NonNull
  @Deprecated
  public static FragmentPermissionAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPermissionAccessBinding>inflateInternal(inflater, R.layout.fragment_permission_access, null, false, bindingComponent);
  }

  /**
   * Passing a parent lets the root's layout params be resolved against it. attachToRoot decides
   * whether the root is also added to that parent.
   */
  @NonNull
  public static FragmentPermissionAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPermissionAccessBinding>inflateInternal(inflater, R.layout.fragment_permission_access, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that is already inflated. The view is expected to be the root inflated from
   * fragment_permission_access.
   */
  @NonNull
  public static FragmentPermissionAccessBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionAccessBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentPermissionAccessBinding)bind(bindingComponent, view, R.layout.fragment_permission_access);
  }
}
