/*
 * Gives typed access to the activity_parental_control layout. The inflate overloads create the
 * view tree and its binding, and the bind overloads attach a binding to a tree inflated earlier.
 * The shorter overloads pass DataBindingUtil's default component to the deprecated overloads with
 * a component parameter. Those overloads call inflateInternal or bind with
 * R.layout.activity_parental_control. No child views or variables are exposed.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;

/**
 * Binding for activity_parental_control.
 */
public abstract class ActivityParentalControlBinding extends ViewDataBinding {
  protected ActivityParentalControlBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root is used only for layout parameters, and the caller adds the view
   * itself.
   */
  @NonNull
  public static ActivityParentalControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParentalControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParentalControlBinding>inflateInternal(inflater, R.layout.activity_parental_control, root, attachToRoot, component);
  }

  /**
   * A null parent is used, so layout_ attributes on the layout's root are not applied.
   */
  @NonNull
  public static ActivityParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParentalControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityParentalControlBinding>inflateInternal(inflater, R.layout.activity_parental_control, null, false, component);
  }

  /**
   * The view must come from an activity_parental_control inflation for the binding to match it.
   */
  public static ActivityParentalControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParentalControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityParentalControlBinding)bind(component, view, R.layout.activity_parental_control);
  }
}
