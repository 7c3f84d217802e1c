/*
 * Gives typed access to the views of the fragment_app_lock layout and offers static factories that
 * create a binding for it. The inflate overloads build a new view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. Either way a
 * concrete subclass finds each view and passes it to the protected constructor, which stores them
 * in final fields. The overloads without a component fill in DataBindingUtil's default component
 * and delegate to the deprecated overloads that take one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;
import com.selvavo.pikapika.widgets.PinWidget;

public abstract class FragmentAppLockBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderImage;

  @NonNull
  public final PinWidget pinWidget;

  @NonNull
  public final TextView tvHeader;

  /**
   * Views arrive in this parameter order, which is alphabetical by field name and not the order
   * they appear in the layout, so a subclass must pass them in exactly this sequence or the casts
   * it makes will land on the wrong fields.
   */
  protected FragmentAppLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, AppCompatButton btnConfirm, Guideline guideline10, Guideline guideline4,
      Guideline guideline5, ImageView ivHeader, ImageView ivHeaderImage, PinWidget pinWidget,
      TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.guideline10 = guideline10;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivHeader = ivHeader;
    this.ivHeaderImage = ivHeaderImage;
    this.pinWidget = pinWidget;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppLockBinding>inflateInternal(inflater, R.layout.fragment_app_lock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the inflated root gets no parent layout parameters and
    // stays detached until the caller adds it.
    return ViewDataBinding.<FragmentAppLockBinding>inflateInternal(inflater, R.layout.fragment_app_lock, null, false, component);
  }

  public static FragmentAppLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_app_lock layout, because the base
    // bind resolves the binding class from that layout id.
    return (FragmentAppLockBinding)bind(component, view, R.layout.fragment_app_lock);
  }
}
