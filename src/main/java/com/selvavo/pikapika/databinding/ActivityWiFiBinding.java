/*
 * Holds the four views of activity_wi_fi as typed fields and offers static factories that either
 * inflate that layout or wrap a view already inflated from it. Each overload without a component
 * argument fills in DataBindingUtil's default component and forwards to its deprecated twin. The
 * twin hands R.layout.activity_wi_fi to the ViewDataBinding helpers, which return the concrete
 * subclass; that subclass fills these fields through the protected constructor.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selvavo.pikapika.R;

/**
 * Binding for activity_wi_fi.
 */
public abstract class ActivityWiFiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnScan;

  @NonNull
  public final LinearLayout layoutNetworks;

  @NonNull
  public final SwitchMaterial switchWifi;

  @NonNull
  public final ProgressBar waitSpinner;

  /**
   * _localFieldCount tells the superclass how many observable fields to track;
   * ActivityWiFiBindingImpl passes 0. Each view is stored once, in a final field.
   */
  protected ActivityWiFiBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnScan, LinearLayout layoutNetworks, SwitchMaterial switchWifi, ProgressBar waitSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScan = btnScan;
    this.layoutNetworks = layoutNetworks;
    this.switchWifi = switchWifi;
    this.waitSpinner = waitSpinner;
  }

  /**
   * Passes root and attachToRoot through unchanged; they behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityWiFiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWiFiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWiFiBinding>inflateInternal(inflater, R.layout.activity_wi_fi, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityWiFiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWiFiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWiFiBinding>inflateInternal(inflater, R.layout.activity_wi_fi, null, false, component);
  }

  /**
   * For a view that already came from activity_wi_fi, such as an activity's content view; no new
   * views are created.
   */
  public static ActivityWiFiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWiFiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, and the cast narrows the result to this class.
    return (ActivityWiFiBinding)bind(component, view, R.layout.activity_wi_fi);
  }
}
