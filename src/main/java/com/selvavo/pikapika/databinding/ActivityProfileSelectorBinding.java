/*
 * Gives typed access to the activity_profile_selector layout and its four id'd views: two buttons,
 * a RecyclerView and a FrameLayout. The subclass constructor supplies these views once, and they
 * never change afterwards. inflate builds the tree and binding, while bind wraps an inflated tree.
 * Overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads, which call inflateInternal or bind with R.layout.activity_profile_selector.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selvavo.pikapika.R;

/**
 * Binding for activity_profile_selector.
 */
public abstract class ActivityProfileSelectorBinding extends ViewDataBinding {
  /**
   * The final view fields are set once in the constructor and are the only way to reach these
   * children through the binding.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnParentalControl;

  @NonNull
  public final RecyclerView rvKidProfileList;

  @NonNull
  public final FrameLayout waitSpinnerPa;

  /**
   * The views arrive in field-name order, not layout order. The subclass picks each one from its
   * slot in the bindings array.
   */
  protected ActivityProfileSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, Button btnParentalControl, RecyclerView rvKidProfileList, FrameLayout waitSpinnerPa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnParentalControl = btnParentalControl;
    this.rvKidProfileList = rvKidProfileList;
    this.waitSpinnerPa = waitSpinnerPa;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root.
   */
  @NonNull
  public static ActivityProfileSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileSelectorBinding>inflateInternal(inflater, R.layout.activity_profile_selector, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout_ attributes on the root ConstraintLayout are ignored.
   */
  @NonNull
  public static ActivityProfileSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileSelectorBinding>inflateInternal(inflater, R.layout.activity_profile_selector, null, false, component);
  }

  /**
   * The view must be the root of an activity_profile_selector tree so the four children can be
   * found by id.
   */
  public static ActivityProfileSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfileSelectorBinding)bind(component, view, R.layout.activity_profile_selector);
  }
}
