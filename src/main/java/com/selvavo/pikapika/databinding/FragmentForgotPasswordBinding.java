/*
 * Gives typed access to the views of the fragment_forgot_password layout and carries two bindable
 * values for it: a flag for the forgot-security-question mode and an AuthenticationViewModel. The
 * static inflate and bind factories resolve the layout by R.layout.fragment_forgot_password and
 * return a concrete subclass. That subclass passes every view to the protected constructor and
 * implements the two abstract setters. The getters read the protected fields those setters write,
 * so callers see values only after a setter has run. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated ones that take it.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;
import com.selvavo.pikapika.ui.authentication.AuthenticationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnForgotQuestion;

  @NonNull
  public final AppCompatButton btnNextOrVerify;

  @NonNull
  public final TextInputLayout etAnswer;

  @NonNull
  public final ConstraintLayout forgotPasswordLayout;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderImage;

  @NonNull
  public final RelativeLayout securityQuestions;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvPikaSqInfoText;

  @NonNull
  public final TextView tvResetLinkExpiryWarning;

  @NonNull
  public final TextView tvResetPassInstructions;

  @NonNull
  public final TextView tvSecurityQuestionInfo;

  @NonNull
  public final TextView tvSelectedQuestion;

  @NonNull
  public final FrameLayout waitSpinnerPa;

  @Bindable
  protected boolean mForgotSecurityQuestion;

  /**
   * Stays null until setAuthenticationViewModel stores one, and the setter itself accepts null.
   */
  @Bindable
  protected AuthenticationViewModel mAuthenticationViewModel;

  /**
   * Twenty-one views arrive in alphabetical field order, from arrowIcon to waitSpinnerPa. A
   * subclass must match this sequence exactly, because adjacent parameters share types, such as
   * the four Guidelines and the five TextViews, and a swap would compile but bind the wrong view.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIcon, ImageButton btnBack,
      MaterialButton btnForgotQuestion, AppCompatButton btnNextOrVerify, TextInputLayout etAnswer,
      ConstraintLayout forgotPasswordLayout, Guideline guideline10, Guideline guideline3,
      Guideline guideline4, Guideline guideline5, ConstraintLayout innerLayout, ImageView ivHeader,
      ImageView ivHeaderImage, RelativeLayout securityQuestions, TextView tvHeaderTitle,
      TextView tvPikaSqInfoText, TextView tvResetLinkExpiryWarning,
      TextView tvResetPassInstructions, TextView tvSecurityQuestionInfo,
      TextView tvSelectedQuestion, FrameLayout waitSpinnerPa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.btnBack = btnBack;
    this.btnForgotQuestion = btnForgotQuestion;
    this.btnNextOrVerify = btnNextOrVerify;
    this.etAnswer = etAnswer;
    this.forgotPasswordLayout = forgotPasswordLayout;
    this.guideline10 = guideline10;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.innerLayout = innerLayout;
    this.ivHeader = ivHeader;
    this.ivHeaderImage = ivHeaderImage;
    this.securityQuestions = securityQuestions;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvPikaSqInfoText = tvPikaSqInfoText;
    this.tvResetLinkExpiryWarning = tvResetLinkExpiryWarning;
    this.tvResetPassInstructions = tvResetPassInstructions;
    this.tvSecurityQuestionInfo = tvSecurityQuestionInfo;
    this.tvSelectedQuestion = tvSelectedQuestion;
    this.waitSpinnerPa = waitSpinnerPa;
  }

  /**
   * Declared abstract so the implementing class can store the flag and schedule a rebind.
   * getForgotSecurityQuestion only returns the stored field.
   */
  public abstract void setForgotSecurityQuestion(boolean forgotSecurityQuestion);

  /**
   * Returns the last stored flag without touching any view, or false if no value was ever set.
   */
  public boolean getForgotSecurityQuestion() {
    return mForgotSecurityQuestion;
  }

  /**
   * Abstract so the subclass can record the view model and react to it. A null argument is
   * allowed, and getAuthenticationViewModel then returns null.
   */
  public abstract void setAuthenticationViewModel(
      @Nullable AuthenticationViewModel authenticationViewModel);

  /**
   * Returns the field as last written by the setter and performs no lookup or lazy creation.
   */
  public AuthenticationViewModel getAuthenticationViewModel() {
    return mAuthenticationViewModel;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root contributes layout parameters only and the returned view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with this layout's id, so the returned object is the
    // binding class registered for fragment_forgot_password.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout parameters. The caller
    // must add it to a container.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_forgot_password, since the base bind
    // selects the binding class by that layout id.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
