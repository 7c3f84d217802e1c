/*
 * Typed handle on the times_or_subscription_up layout, whose only exposed member is the binding of
 * an included layout. Every inflate overload goes to inflateInternal with the fixed layout id, and
 * bind attaches to an existing view. The short forms supply the default component.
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
 * Binding for times_or_subscription_up.
 */
public abstract class TimesOrSubscriptionUpBinding extends ViewDataBinding {
  /**
   * A nested binding object, not a view: the included layout's own members are reached through it.
   */
  @NonNull
  public final LayoutPikaAppsBinding pikaAppsContainer;

  /**
   * The included binding is supplied by the subclass that built the view array.
   */
  protected TimesOrSubscriptionUpBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutPikaAppsBinding pikaAppsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pikaAppsContainer = pikaAppsContainer;
  }

  @NonNull
  public static TimesOrSubscriptionUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimesOrSubscriptionUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, the attachToRoot flag has no effect and the view is returned detached.
    return ViewDataBinding.<TimesOrSubscriptionUpBinding>inflateInternal(inflater, R.layout.times_or_subscription_up, root, attachToRoot, component);
  }

  @NonNull
  public static TimesOrSubscriptionUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimesOrSubscriptionUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TimesOrSubscriptionUpBinding>inflateInternal(inflater, R.layout.times_or_subscription_up, null, false, component);
  }

  public static TimesOrSubscriptionUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimesOrSubscriptionUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this abstract type; the concrete object comes from the base bind for the
    // layout id.
    return (TimesOrSubscriptionUpBinding)bind(component, view, R.layout.times_or_subscription_up);
  }
}
