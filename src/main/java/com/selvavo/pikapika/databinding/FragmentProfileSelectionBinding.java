/*
 * Gives typed access to the views of the profile-selection layout and provides static factories
 * that either inflate that layout or attach to a view that is already inflated. The inflate and
 * bind forms without a component argument look up DataBindingUtil's default component and pass it
 * to the deprecated forms. Those forms call into ViewDataBinding with
 * R.layout.fragment_profile_selection. A subclass supplies the found views through the protected
 * constructor, so each field is set once and then only read.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavo.pikapika.R;

public abstract class FragmentProfileSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAddProfile;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderImage;

  @NonNull
  public final RecyclerView rvKidProfileList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAddProfile;

  @NonNull
  public final TextView tvProfiles;

  @NonNull
  public final FrameLayout waitSpinnerPa;

  /**
   * The arguments are assigned by parameter position, not by where the views sit in the layout. A
   * subclass must therefore pass them in exactly this order.
   */
  protected FragmentProfileSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnAddProfile, ImageButton btnBack,
      AppCompatButton btnNext, Guideline guideline1, Guideline guideline4, Guideline guideline5,
      ImageView ivHeader, ImageView ivHeaderImage, RecyclerView rvKidProfileList, TextView textView,
      TextView tvAddProfile, TextView tvProfiles, FrameLayout waitSpinnerPa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddProfile = btnAddProfile;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.guideline1 = guideline1;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivHeader = ivHeader;
    this.ivHeaderImage = ivHeaderImage;
    this.rvKidProfileList = rvKidProfileList;
    this.textView = textView;
    this.tvAddProfile = tvAddProfile;
    this.tvProfiles = tvProfiles;
    this.waitSpinnerPa = waitSpinnerPa;
  }

  @NonNull
  public static FragmentProfileSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent. When it is false, parent
    // only supplies layout parameters, if it is not null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns its binding. The explicit type
    // argument fixes the return type for the caller.
    return ViewDataBinding.<FragmentProfileSelectionBinding>inflateInternal(inflater, R.layout.fragment_profile_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated root with no parent. The caller must
    // add the root to a container itself.
    return ViewDataBinding.<FragmentProfileSelectionBinding>inflateInternal(inflater, R.layout.fragment_profile_selection, null, false, component);
  }

  public static FragmentProfileSelectionBinding bind(@NonNull View view) {
    // Use this when the view was inflated without a binding, for example by the framework, and
    // typed access to its children is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type. It is
    // resolved against this layout id.
    return (FragmentProfileSelectionBinding)bind(component, view, R.layout.fragment_profile_selection);
  }
}
