/*
 * Exposes the continue button and the age-picker RecyclerView of dialog_ask_age as typed fields,
 * with static factories to inflate that layout or wrap an existing view from it. Overloads without
 * a component argument use DataBindingUtil's default component and delegate to deprecated
 * overloads that pass R.layout.dialog_ask_age to the ViewDataBinding helpers.
 * DialogAskAgeBindingImpl calls the protected constructor with the mapped views.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selvavo.pikapika.R;

/**
 * Binding for dialog_ask_age.
 */
public abstract class DialogAskAgeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final RecyclerView rvChildAgePicker;

  /**
   * Both views are final; _localFieldCount goes straight to the superclass, and the subclass
   * passes 0.
   */
  protected DialogAskAgeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnContinue, RecyclerView rvChildAgePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.rvChildAgePicker = rvChildAgePicker;
  }

  @NonNull
  public static DialogAskAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAskAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAskAgeBinding>inflateInternal(inflater, R.layout.dialog_ask_age, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAskAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned root stays detached until the caller
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAskAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAskAgeBinding>inflateInternal(inflater, R.layout.dialog_ask_age, null, false, component);
  }

  /**
   * Wraps a view inflated from dialog_ask_age without inflating anything new.
   */
  public static DialogAskAgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAskAgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the ViewDataBinding lookup for R.layout.dialog_ask_age is cast to this type.
    return (DialogAskAgeBinding)bind(component, view, R.layout.dialog_ask_age);
  }
}
