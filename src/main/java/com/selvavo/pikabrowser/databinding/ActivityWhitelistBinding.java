/*
 * Declares typed references to the views of the activity_whitelist layout, together with static
 * factories that inflate or bind that layout. The constructor sets each field once, using views
 * the concrete subclass finds in the inflated tree. Every factory ends in the ViewDataBinding
 * runtime with R.layout.activity_whitelist, and that runtime picks the concrete class through the
 * mapper's tag check.
 */
package com.selvavo.pikabrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavo.pikabrowser.R;

public abstract class ActivityWhitelistBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAddMode;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvWebsites;

  @NonNull
  public final FrameLayout spinner;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final ProgressBar waitSpinnerPa;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the Impl subclass
   * passes 0.
   */
  protected ActivityWhitelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAddMode, EditText etSearch, LinearLayout llTop, RecyclerView rvWebsites,
      FrameLayout spinner, TextView tvHeading, ProgressBar waitSpinnerPa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMode = btnAddMode;
    this.etSearch = etSearch;
    this.llTop = llTop;
    this.rvWebsites = rvWebsites;
    this.spinner = spinner;
    this.tvHeading = tvHeading;
    this.waitSpinnerPa = waitSpinnerPa;
  }

  @NonNull
  public static ActivityWhitelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads that are not deprecated pass DataBindingUtil's default component, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhitelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityWhitelistBinding>inflateInternal(inflater, R.layout.activity_whitelist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWhitelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhitelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached view that has no layout parameters from a parent.
    return ViewDataBinding.<ActivityWhitelistBinding>inflateInternal(inflater, R.layout.activity_whitelist, null, false, component);
  }

  @NonNull
  public static ActivityWhitelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhitelistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_whitelist layout that carries its expected
    // tag, or the mapper throws.
    return (ActivityWhitelistBinding)bind(component, view, R.layout.activity_whitelist);
  }
}
