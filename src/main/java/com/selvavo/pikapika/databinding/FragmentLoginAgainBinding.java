/*
 * Exposes the fragment_login_again layout's views as final fields, each set once by the
 * constructor from views a subclass has mapped. Every static inflate and bind entry point funnels
 * into ViewDataBinding.inflateInternal or bind with R.layout.fragment_login_again, which builds a
 * concrete subclass for that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). No variables are declared, so the binding only offers
 * view lookups.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

public abstract class FragmentLoginAgainBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayout emailParent;

  @NonNull
  public final Guideline guideline1;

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
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvOtherAccount;

  @NonNull
  public final TextView tvPreviousEmail;

  @NonNull
  public final TextView tvPreviousLogo;

  @NonNull
  public final FrameLayout waitSpinnerPa;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The views arrive already
   * cast, in this fixed parameter order, from the subclass's mapped array.
   */
  protected FragmentLoginAgainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, AppCompatButton btnNext, LinearLayout emailParent,
      Guideline guideline1, Guideline guideline3, Guideline guideline4, Guideline guideline5,
      ImageView ivHeader, ImageView ivHeaderImage, TextView tvHeaderTitle,
      TextView tvOtherAccount, TextView tvPreviousEmail, TextView tvPreviousLogo,
      FrameLayout waitSpinnerPa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.emailParent = emailParent;
    this.guideline1 = guideline1;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivHeader = ivHeader;
    this.ivHeaderImage = ivHeaderImage;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvOtherAccount = tvOtherAccount;
    this.tvPreviousEmail = tvPreviousEmail;
    this.tvPreviousLogo = tvPreviousLogo;
    this.waitSpinnerPa = waitSpinnerPa;
  }

  @NonNull
  public static FragmentLoginAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
    // and returns the binding created for the inflated tree.
    return ViewDataBinding.<FragmentLoginAgainBinding>inflateInternal(inflater, R.layout.fragment_login_again, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, so the layout
    // params of its root are not resolved against any container.
    return ViewDataBinding.<FragmentLoginAgainBinding>inflateInternal(inflater, R.layout.fragment_login_again, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example by a fragment; the default component
   * is used.
   */
  public static FragmentLoginAgainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLoginAgainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for this layout id on the given view. The cast
    // assumes the view came from fragment_login_again.
    return (FragmentLoginAgainBinding)bind(component, view, R.layout.fragment_login_again);
  }
}
