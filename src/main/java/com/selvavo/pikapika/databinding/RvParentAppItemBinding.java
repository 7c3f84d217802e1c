/*
 * Gives typed access to the seven views of the rv_parent_app_item layout and holds the
 * AllowedAppLocal shown in that row. The concrete subclass fills the fields from the resolved view
 * array and implements setApp to store the app and schedule a rebind, while getApp reads the
 * field. The inflate overloads add the default component from DataBindingUtil and end in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads do the same for an
 * inflated view.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;
import com.selvavo.pikapika.data.models.AllowedAppLocal;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class RvParentAppItemBinding extends ViewDataBinding {
  /**
   * Its checked state is driven by the app's allowed flag whenever the row is bound.
   */
  @NonNull
  public final MaterialCheckBox checkboxAppSelect;

  /**
   * A ConstraintLayout Group, so changing its visibility also changes the visibility of the views
   * it references.
   */
  @NonNull
  public final Group groupTimeLimit;

  /**
   * The implementation finds this view by id and never writes to it, so any behaviour it has is
   * set by callers.
   */
  @NonNull
  public final ImageView ivAppDialogIndicator;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  /**
   * Shows the action text: the set-limit string when no limit is stored, otherwise the
   * change-limit string.
   */
  @NonNull
  public final TextView tvSetTimeLimit;

  @NonNull
  public final TextView tvTimeLimit;

  @Bindable
  protected AllowedAppLocal mApp;

  protected RvParentAppItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkboxAppSelect, Group groupTimeLimit, ImageView ivAppDialogIndicator,
      ImageView ivAppIcon, TextView tvAppName, TextView tvSetTimeLimit, TextView tvTimeLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxAppSelect = checkboxAppSelect;
    this.groupTimeLimit = groupTimeLimit;
    this.ivAppDialogIndicator = ivAppDialogIndicator;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
    this.tvSetTimeLimit = tvSetTimeLimit;
    this.tvTimeLimit = tvTimeLimit;
  }

  /**
   * Implementations must store the app and request a rebind, or the row keeps the previous app's
   * values.
   */
  public abstract void setApp(@Nullable AllowedAppLocal app);

  @Nullable
  public AllowedAppLocal getApp() {
    return mApp;
  }

  @NonNull
  public static RvParentAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvParentAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent lets the row's root get layout parameters even when attachToRoot is
    // false.
    return ViewDataBinding.<RvParentAppItemBinding>inflateInternal(inflater, R.layout.rv_parent_app_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvParentAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvParentAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters apply until the row is added
    // somewhere.
    return ViewDataBinding.<RvParentAppItemBinding>inflateInternal(inflater, R.layout.rv_parent_app_item, null, false, component);
  }

  public static RvParentAppItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvParentAppItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of rv_parent_app_item; the cast fails for any other layout.
    return (RvParentAppItemBinding)bind(component, view, R.layout.rv_parent_app_item);
  }
}
