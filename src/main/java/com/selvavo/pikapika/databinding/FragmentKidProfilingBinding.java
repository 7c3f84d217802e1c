/*
 * Declares the views of the fragment_kid_profiling layout as public fields, plus one bindable
 * ProfilingViewModel variable, and static factories that inflate that layout or bind it to an
 * existing view. A subclass supplies setViewModel and fills the view fields through the
 * constructor. getViewModel hands back whatever was last stored in mViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavo.pikapika.R;
import com.selvavo.pikapika.ui.onboarding.profiling.ProfilingViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentKidProfilingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnProfilingNext;

  @NonNull
  public final TextInputLayout etChildName;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivHeaderImage;

  @NonNull
  public final RecyclerView rvChildAgePicker;

  @NonNull
  public final ImageView selectedBg;

  @NonNull
  public final TextView tvChildAgeInfo;

  @NonNull
  public final TextView tvChildInfoText;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvSetChildAge;

  @NonNull
  public final TextView tvSetChildName;

  @NonNull
  public final FrameLayout waitSpinnerPa;

  /**
   * Holds the view model that the layout's binding expressions read. It stays null until
   * setViewModel stores a value.
   */
  @Bindable
  protected ProfilingViewModel mViewModel;

  /**
   * Called by subclasses with the views already looked up, in the order of these parameters. The
   * local field count sets how many observable slots the base class reserves.
   */
  protected FragmentKidProfilingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, AppCompatButton btnProfilingNext, TextInputLayout etChildName,
      Guideline guideline1, Guideline guideline2, Guideline guideline4, Guideline guideline5,
      ImageView ivHeader, ImageView ivHeaderImage, RecyclerView rvChildAgePicker,
      ImageView selectedBg, TextView tvChildAgeInfo, TextView tvChildInfoText,
      TextView tvHeaderTitle, TextView tvSetChildAge, TextView tvSetChildName,
      FrameLayout waitSpinnerPa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnProfilingNext = btnProfilingNext;
    this.etChildName = etChildName;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivHeader = ivHeader;
    this.ivHeaderImage = ivHeaderImage;
    this.rvChildAgePicker = rvChildAgePicker;
    this.selectedBg = selectedBg;
    this.tvChildAgeInfo = tvChildAgeInfo;
    this.tvChildInfoText = tvChildInfoText;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvSetChildAge = tvSetChildAge;
    this.tvSetChildName = tvSetChildName;
    this.waitSpinnerPa = waitSpinnerPa;
  }

  /**
   * A subclass stores the view model and schedules a rebind. null is an accepted value.
   */
  public abstract void setViewModel(@Nullable ProfilingViewModel viewModel);

  /**
   * Returns the last value stored, or null if setViewModel has not been called.
   */
  @Nullable
  public ProfilingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component. attachToRoot decides whether the tree is added to
   * root, and otherwise root only supplies the layout parameters.
   */
  @NonNull
  public static FragmentKidProfilingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, typed Object, and always inflates the
   * fragment_kid_profiling layout.
   */
  @NonNull
  @Deprecated
  public static FragmentKidProfilingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKidProfilingBinding>inflateInternal(inflater, R.layout.fragment_kid_profiling, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static FragmentKidProfilingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKidProfilingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached.
    return ViewDataBinding.<FragmentKidProfilingBinding>inflateInternal(inflater, R.layout.fragment_kid_profiling, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  @NonNull
  public static FragmentKidProfilingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from fragment_kid_profiling.
   */
  @Deprecated
  public static FragmentKidProfilingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentKidProfilingBinding)bind(component, view, R.layout.fragment_kid_profiling);
  }
}
