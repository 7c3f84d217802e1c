/*
 * Exposes the four views of the fragment_subscription_management layout as non-null final fields
 * and offers the entry points that build or find a binding for it. The inflate overloads inflate
 * R.layout.fragment_subscription_management through ViewDataBinding.inflateInternal. The bind
 * overloads look up the binding for a view already inflated from that layout. In each pair, the
 * shorter overload fills in DataBindingUtil.getDefaultComponent(). The fields are set once in the
 * protected constructor, which a concrete subclass calls with the views it has found.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;

/**
 * Binding for fragment_subscription_management.
 */
public abstract class FragmentSubscriptionManagementBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout purchasesContainer;

  @NonNull
  public final TextView tvWaitReason;

  @NonNull
  public final FrameLayout waitSpinnerPa;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it goes straight to
   * ViewDataBinding before the views are assigned.
   */
  protected FragmentSubscriptionManagementBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnBack, LinearLayout purchasesContainer, TextView tvWaitReason, FrameLayout waitSpinnerPa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.purchasesContainer = purchasesContainer;
    this.tvWaitReason = tvWaitReason;
    this.waitSpinnerPa = waitSpinnerPa;
  }

  @NonNull
  public static FragmentSubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionManagementBinding>inflateInternal(inflater, R.layout.fragment_subscription_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no layout params derived from a
    // parent.
    return ViewDataBinding.<FragmentSubscriptionManagementBinding>inflateInternal(inflater, R.layout.fragment_subscription_management, null, false, component);
  }

  public static FragmentSubscriptionManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to produce for view; the cast
    // then narrows the result to this type.
    return (FragmentSubscriptionManagementBinding)bind(component, view, R.layout.fragment_subscription_management);
  }
}
