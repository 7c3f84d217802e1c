/*
 * Declares the binding type for the parental control layout. It holds one final reference for each
 * view with an id, a bindable ParentalControlViewModel slot, and static inflate and bind entry
 * points. Those entry points create instances through the data binding library with
 * R.layout.fragment_parental_control, so callers receive a subclass whose constructor supplies the
 * views. That subclass also implements setViewModel and decides what a new model does to the
 * views.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;
import com.selvavo.pikapika.ui.parent.ParentalControlViewModel;

/**
 * Every view field is final and marked non-null; it is assigned once in the constructor and never
 * changes afterwards, so callers read views through these fields.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentParentalControlBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addEditProfile;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnUpgradeNow;

  @NonNull
  public final LinearLayout childReportCard;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline40;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderImage;

  @NonNull
  public final LinearLayout pikaSafety;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout tvChangeAge;

  @NonNull
  public final LinearLayout tvChangePassword;

  @NonNull
  public final LinearLayout tvContactUs;

  @NonNull
  public final TextView tvFreeTrialStatus;

  @NonNull
  public final LinearLayout tvLogout;

  @NonNull
  public final LinearLayout tvManageApps;

  @NonNull
  public final LinearLayout tvManageWebsites;

  @NonNull
  public final TextView tvParentEmail;

  @NonNull
  public final TextView tvParentInitials;

  @NonNull
  public final TextView tvParentInitialsBg;

  @NonNull
  public final TextView tvPermissionsWarning;

  @NonNull
  public final LinearLayout tvRefer;

  @NonNull
  public final LinearLayout tvSubscription;

  @NonNull
  public final FrameLayout waitSpinnerPa;

  @Bindable
  protected ParentalControlViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class and sets how many observed objects the subclass can
   * register. The views arrive already found and cast, and each one is stored in its matching
   * field.
   */
  protected FragmentParentalControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addEditProfile, ImageButton btnBack, AppCompatButton btnUpgradeNow,
      LinearLayout childReportCard, Guideline guideline10, Guideline guideline2,
      Guideline guideline4, Guideline guideline40, Guideline guideline5, Guideline guideline50,
      Guideline guideline60, ImageView ivHeader, ImageView ivHeaderImage, LinearLayout pikaSafety,
      ScrollView scrollView, TextView textView, LinearLayout tvChangeAge,
      LinearLayout tvChangePassword, LinearLayout tvContactUs, TextView tvFreeTrialStatus,
      LinearLayout tvLogout, LinearLayout tvManageApps, LinearLayout tvManageWebsites,
      TextView tvParentEmail, TextView tvParentInitials, TextView tvParentInitialsBg,
      TextView tvPermissionsWarning, LinearLayout tvRefer, LinearLayout tvSubscription,
      FrameLayout waitSpinnerPa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEditProfile = addEditProfile;
    this.btnBack = btnBack;
    this.btnUpgradeNow = btnUpgradeNow;
    this.childReportCard = childReportCard;
    this.guideline10 = guideline10;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.guideline40 = guideline40;
    this.guideline5 = guideline5;
    this.guideline50 = guideline50;
    this.guideline60 = guideline60;
    this.ivHeader = ivHeader;
    this.ivHeaderImage = ivHeaderImage;
    this.pikaSafety = pikaSafety;
    this.scrollView = scrollView;
    this.textView = textView;
    this.tvChangeAge = tvChangeAge;
    this.tvChangePassword = tvChangePassword;
    this.tvContactUs = tvContactUs;
    this.tvFreeTrialStatus = tvFreeTrialStatus;
    this.tvLogout = tvLogout;
    this.tvManageApps = tvManageApps;
    this.tvManageWebsites = tvManageWebsites;
    this.tvParentEmail = tvParentEmail;
    this.tvParentInitials = tvParentInitials;
    this.tvParentInitialsBg = tvParentInitialsBg;
    this.tvPermissionsWarning = tvPermissionsWarning;
    this.tvRefer = tvRefer;
    this.tvSubscription = tvSubscription;
    this.waitSpinnerPa = waitSpinnerPa;
  }

  /**
   * The subclass decides whether storing a model also marks the views dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ParentalControlViewModel viewModel);

  @Nullable
  public ParentalControlViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and passes on root and attachToRoot. With attachToRoot true, the
   * inflated layout is added to root as a child.
   */
  @NonNull
  public static FragmentParentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in inflateInternal with this layout id; this overload lets the caller
   * choose the component.
   */
  @NonNull
  @Deprecated
  public static FragmentParentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentParentalControlBinding>inflateInternal(inflater, R.layout.fragment_parental_control, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static FragmentParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentParentalControlBinding>inflateInternal(inflater, R.layout.fragment_parental_control, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one, and uses the
   * default component.
   */
  @NonNull
  public static FragmentParentalControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentalControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentParentalControlBinding)bind(component, view, R.layout.fragment_parental_control);
  }
}
