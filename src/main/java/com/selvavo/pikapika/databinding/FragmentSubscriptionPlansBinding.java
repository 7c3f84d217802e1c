/*
 * Holds the 21 views of the fragment_subscription_plans layout as non-null final fields. Among
 * them are two RadioButtons, the gift card TextInputLayout, two ConstraintLayout sections, tvDD,
 * tvMM and tvYY, and the wait spinner frame. A subclass finds the views and passes them to the
 * protected constructor in its fixed parameter order, and the constructor assigns each field once.
 * The static inflate overloads create a new view tree from R.layout.fragment_subscription_plans,
 * and the bind overloads return the binding for an existing tree. Both go through ViewDataBinding,
 * and the shorter overloads use DataBindingUtil.getDefaultComponent().
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.selvavo.pikapika.R;

/**
 * Binding for fragment_subscription_plans.
 */
public abstract class FragmentSubscriptionPlansBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnProceed;

  /**
   * etGiftCard is the Material TextInputLayout wrapper, not the EditText itself; reach the inner
   * field through it, for example with getEditText().
   */
  @NonNull
  public final TextInputLayout etGiftCard;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RadioButton rbChoosePlan;

  @NonNull
  public final RadioButton rbGotGiftCard;

  @NonNull
  public final ConstraintLayout subscriptionLayoutFirst;

  @NonNull
  public final ConstraintLayout subscriptionLayoutSecond;

  @NonNull
  public final TextView tvChoosePlanSummary;

  @NonNull
  public final TextView tvDD;

  @NonNull
  public final TextView tvInfoCalender;

  @NonNull
  public final TextView tvMM;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvSavePercent;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvTC2;

  @NonNull
  public final TextView tvTC4;

  @NonNull
  public final TextView tvValidTill;

  @NonNull
  public final TextView tvWaitReason;

  @NonNull
  public final TextView tvYY;

  @NonNull
  public final FrameLayout waitSpinnerPa;

  /**
   * Parameters are in the same order as the fields, and the subclass must pass each view in
   * exactly this position. Two RadioButtons, two ConstraintLayouts and twelve TextViews share
   * types, so a swap would still compile.
   */
  protected FragmentSubscriptionPlansBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnBack, Button btnProceed, TextInputLayout etGiftCard, ImageView ivHeader, RadioButton rbChoosePlan, RadioButton rbGotGiftCard, ConstraintLayout subscriptionLayoutFirst, ConstraintLayout subscriptionLayoutSecond, TextView tvChoosePlanSummary, TextView tvDD, TextView tvInfoCalender, TextView tvMM, TextView tvOptions, TextView tvSavePercent, TextView tvSkuName, TextView tvTC2, TextView tvTC4, TextView tvValidTill, TextView tvWaitReason, TextView tvYY, FrameLayout waitSpinnerPa) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so the binding keeps the views found at construction; a view replaced
    // later in the hierarchy is not picked up.
    this.btnBack = btnBack;
    this.btnProceed = btnProceed;
    this.etGiftCard = etGiftCard;
    this.ivHeader = ivHeader;
    this.rbChoosePlan = rbChoosePlan;
    this.rbGotGiftCard = rbGotGiftCard;
    this.subscriptionLayoutFirst = subscriptionLayoutFirst;
    this.subscriptionLayoutSecond = subscriptionLayoutSecond;
    this.tvChoosePlanSummary = tvChoosePlanSummary;
    this.tvDD = tvDD;
    this.tvInfoCalender = tvInfoCalender;
    this.tvMM = tvMM;
    this.tvOptions = tvOptions;
    this.tvSavePercent = tvSavePercent;
    this.tvSkuName = tvSkuName;
    this.tvTC2 = tvTC2;
    this.tvTC4 = tvTC4;
    this.tvValidTill = tvValidTill;
    this.tvWaitReason = tvWaitReason;
    this.tvYY = tvYY;
    this.waitSpinnerPa = waitSpinnerPa;
  }

  @NonNull
  public static FragmentSubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; when attachToRoot is false it does only that, and the tree
    // stays detached.
    return ViewDataBinding.<FragmentSubscriptionPlansBinding>inflateInternal(inflater, R.layout.fragment_subscription_plans, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionPlansBinding>inflateInternal(inflater, R.layout.fragment_subscription_plans, null, false, component);
  }

  public static FragmentSubscriptionPlansBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from fragment_subscription_plans, without
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionPlansBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubscriptionPlansBinding)bind(component, view, R.layout.fragment_subscription_plans);
  }
}
