/*
 * Gives typed access to the views of the fragment_app_management layout, among them an app bar
 * with a toolbar, a header area, a ShimmerRecyclerView for the app list, a next button and a frame
 * used as a wait spinner. The static inflate and bind factories all resolve the layout by
 * R.layout.fragment_app_management, so the only way to get an instance is through a concrete
 * subclass. That subclass finds each view and passes it to the protected constructor, which keeps
 * it in a final field. The overloads without a component substitute DataBindingUtil's default
 * component and forward to the deprecated overloads that accept one.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;
import com.selvavo.shimmerrecyclerview.ShimmerRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentAppManagementBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final FrameLayout flListHeader;

  @NonNull
  public final Guideline guideVertical;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final ImageView ivHeaderImage;

  @NonNull
  public final ShimmerRecyclerView rvAllApps;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvSelectApps;

  @NonNull
  public final FrameLayout waitSpinnerPa;

  /**
   * Parameters follow alphabetical field order, so a caller must match this exact sequence. The
   * toolbarTitle field, for example, is the ninth view argument, and the fields carry no layout
   * position information of their own.
   */
  protected FragmentAppManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatButton btnNext, FrameLayout flListHeader,
      Guideline guideVertical, Guideline guideline10, ImageView ivHeaderImage,
      ShimmerRecyclerView rvAllApps, Toolbar toolbar, TextView toolbarTitle,
      TextView tvHeaderTitle, TextView tvSelectApps, FrameLayout waitSpinnerPa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnNext = btnNext;
    this.flListHeader = flListHeader;
    this.guideVertical = guideVertical;
    this.guideline10 = guideline10;
    this.ivHeaderImage = ivHeaderImage;
    this.rvAllApps = rvAllApps;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvSelectApps = tvSelectApps;
    this.waitSpinnerPa = waitSpinnerPa;
  }

  @NonNull
  public static FragmentAppManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root lends layout parameters only and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppManagementBinding>inflateInternal(inflater, R.layout.fragment_app_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the result is a detached view tree with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the returned binding's root is detached until the
    // caller adds it to a container.
    return ViewDataBinding.<FragmentAppManagementBinding>inflateInternal(inflater, R.layout.fragment_app_management, null, false, component);
  }

  public static FragmentAppManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view was inflated from fragment_app_management, since the base
    // bind chooses the binding class by that layout id.
    return (FragmentAppManagementBinding)bind(component, view, R.layout.fragment_app_management);
  }
}
