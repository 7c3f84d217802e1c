/*
 * Gives typed access to the views of the self-unlock layout, including a PinWidget, and provides
 * static factories to inflate that layout or attach to an already inflated view. The forms without
 * a component argument pass DataBindingUtil's default component to the deprecated forms. Those
 * forms call ViewDataBinding with R.layout.fragment_self_unlock. A subclass supplies each view
 * through the protected constructor, and the fields are then only read.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;
import com.selvavo.pikapika.widgets.PinWidget;

public abstract class FragmentSelfUnlockBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderImage;

  /**
   * Typed as the app's own PinWidget, so callers can use that class's methods without a cast.
   */
  @NonNull
  public final PinWidget pinWidget;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPleaseWait;

  @NonNull
  public final FrameLayout waitSpinnerPa;

  /**
   * Arguments are stored by position. A subclass must pass the views in exactly this order.
   */
  protected FragmentSelfUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, Guideline guideline10, Guideline guideline11, Guideline guideline4,
      Guideline guideline5, ImageView ivHeader, ImageView ivHeaderImage, PinWidget pinWidget,
      TextView tvHeader, TextView tvPleaseWait, FrameLayout waitSpinnerPa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivHeader = ivHeader;
    this.ivHeaderImage = ivHeaderImage;
    this.pinWidget = pinWidget;
    this.tvHeader = tvHeader;
    this.tvPleaseWait = tvPleaseWait;
    this.waitSpinnerPa = waitSpinnerPa;
  }

  @NonNull
  public static FragmentSelfUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout parameters for the inflated root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelfUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id and returns the binding typed to this class.
    return ViewDataBinding.<FragmentSelfUnlockBinding>inflateInternal(inflater, R.layout.fragment_self_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelfUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, which the caller must add to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelfUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the root receives no parent layout parameters.
    return ViewDataBinding.<FragmentSelfUnlockBinding>inflateInternal(inflater, R.layout.fragment_self_unlock, null, false, component);
  }

  public static FragmentSelfUnlockBinding bind(@NonNull View view) {
    // Gives typed access to a view that was inflated from this layout without a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding type returned by the inherited bind for this layout id.
    return (FragmentSelfUnlockBinding)bind(component, view, R.layout.fragment_self_unlock);
  }
}
