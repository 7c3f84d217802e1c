/*
 * Gives typed access to the activity_splash_screen layout. It exposes two ImageViews, a Guideline,
 * a ConstraintLayout and a TextView as final fields, all filled once by the constructor and never
 * changed. The layout declares no variables, so the binding is just a set of view references.
 * inflate builds the tree, and bind wraps one already inflated. Overloads without a component
 * forward DataBindingUtil's default component to the overloads that take one, and those overloads
 * call inflateInternal or bind with R.layout.activity_splash_screen.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;

/**
 * Binding for activity_splash_screen.
 */
public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  /**
   * A Guideline only positions other views inside the ConstraintLayout and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView oemLogo;

  /**
   * This ConstraintLayout is exposed under its own id as a child view field.
   */
  @NonNull
  public final ConstraintLayout splashParentCl;

  @NonNull
  public final TextView tvPoweredBy;

  /**
   * The views arrive in field-name order, so each argument must match the field it is stored in.
   */
  protected ActivitySplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appLogo, Guideline guideline, ImageView oemLogo, ConstraintLayout splashParentCl, TextView tvPoweredBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.guideline = guideline;
    this.oemLogo = oemLogo;
    this.splashParentCl = splashParentCl;
    this.tvPoweredBy = tvPoweredBy;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, root, attachToRoot, component);
  }

  /**
   * A null parent is used, so layout_ attributes on the layout's root are not resolved.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_splash_screen so each field can be
   * found.
   */
  public static ActivitySplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashScreenBinding)bind(component, view, R.layout.activity_splash_screen);
  }
}
