/*
 * Declares the views of the fragment_home_permission layout as public fields, along with static
 * factories that inflate that layout or bind it to an existing view. The fields are filled by a
 * subclass constructor from the mapped view tree. This class declares no variables and no
 * expressions.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

public abstract class FragmentHomePermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by subclasses with the views already looked up. The local field count tells the base
   * class how many observable slots to reserve.
   */
  protected FragmentHomePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, AppCompatButton btnOk, ConstraintLayout contents, Guideline guideline1,
      Guideline guideline2, Guideline guideline3, ImageView ivHeader, TextView tvMessage,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.contents = contents;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivHeader = ivHeader;
    this.tvMessage = tvMessage;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is true the inflated tree is
   * added to root, and otherwise root only supplies the layout parameters.
   */
  @NonNull
  public static FragmentHomePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, typed Object, and inflates the fixed
   * fragment_home_permission layout.
   */
  @NonNull
  @Deprecated
  public static FragmentHomePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePermissionBinding>inflateInternal(inflater, R.layout.fragment_home_permission, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached anywhere.
   */
  @NonNull
  public static FragmentHomePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, leaving the caller to add the root view.
    return ViewDataBinding.<FragmentHomePermissionBinding>inflateInternal(inflater, R.layout.fragment_home_permission, null, false, component);
  }

  @NonNull
  public static FragmentHomePermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated. The cast assumes the view was inflated from
   * fragment_home_permission.
   */
  @Deprecated
  public static FragmentHomePermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomePermissionBinding)bind(component, view, R.layout.fragment_home_permission);
  }
}
