/*
 * Exposes the fragment_login layout's views as final fields: three text input layouts, the action
 * and back buttons, guidelines, header images and explanatory texts. It also holds a
 * ProfilingViewModel variable that a subclass sets through setViewModel and that getViewModel
 * reads back. The static inflate and bind entry points all resolve through
 * R.layout.fragment_login, filling in DataBindingUtil.getDefaultComponent() when no component is
 * given. When a model change reaches the views is decided by the subclass's setter.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;
import com.selvavo.pikapika.ui.onboarding.profiling.ProfilingViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentLoginBinding extends ViewDataBinding {

  @Bindable
  protected ProfilingViewModel mViewModel;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnLoginLater;

  @NonNull
  public final ImageButton btnPasteOtp;

  @NonNull
  public final Button btnResendOtp;

  @NonNull
  public final TextInputLayout etOtp;

  @NonNull
  public final TextInputLayout etParentEmail;

  @NonNull
  public final TextInputLayout etRefCode;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline halfVertical;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderImage;

  @NonNull
  public final TextView tvEmailInfoText;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvOtp;

  @NonNull
  public final TextView tvOtpInfoText1;

  @NonNull
  public final TextView tvOtpInfoText2;

  @NonNull
  public final TextView tvOtpInfoText3;

  @NonNull
  public final TextView tvParentEmail;

  @NonNull
  public final TextView tvRefCode;

  @NonNull
  public final FrameLayout waitSpinnerPa;

  /**
   * _localFieldCount sizes the base class's observed-field table. The 23 views arrive already cast
   * from the subclass's mapped array in this exact parameter order.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, AppCompatButton btnLogin, AppCompatButton btnLoginLater,
      ImageButton btnPasteOtp, Button btnResendOtp, TextInputLayout etOtp,
      TextInputLayout etParentEmail, TextInputLayout etRefCode, Guideline guideline1,
      Guideline guideline2, Guideline guideline4, Guideline guideline5, Guideline halfVertical,
      ImageView ivHeader, ImageView ivHeaderImage, TextView tvEmailInfoText, TextView tvHeaderTitle,
      TextView tvOtp, TextView tvOtpInfoText1, TextView tvOtpInfoText2, TextView tvOtpInfoText3,
      TextView tvParentEmail, TextView tvRefCode, FrameLayout waitSpinnerPa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.btnLoginLater = btnLoginLater;
    this.btnPasteOtp = btnPasteOtp;
    this.btnResendOtp = btnResendOtp;
    this.etOtp = etOtp;
    this.etParentEmail = etParentEmail;
    this.etRefCode = etRefCode;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.halfVertical = halfVertical;
    this.ivHeader = ivHeader;
    this.ivHeaderImage = ivHeaderImage;
    this.tvEmailInfoText = tvEmailInfoText;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvOtp = tvOtp;
    this.tvOtpInfoText1 = tvOtpInfoText1;
    this.tvOtpInfoText2 = tvOtpInfoText2;
    this.tvOtpInfoText3 = tvOtpInfoText3;
    this.tvParentEmail = tvParentEmail;
    this.tvRefCode = tvRefCode;
    this.waitSpinnerPa = waitSpinnerPa;
  }

  /**
   * Accepts null; subclasses store the model in mViewModel and may schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ProfilingViewModel viewModel);

  @Nullable
  public ProfilingViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_login into root, attaching only when attachToRoot is true, and returns the
    // binding made for that tree.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is detached and its root layout params
    // are not resolved.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_login, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or creates the binding for this layout id on the view. The cast holds
    // only if the view came from fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
