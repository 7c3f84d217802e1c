/*
 * Abstract binding for permissions_dialog that holds one bindable variable, a
 * ParentalControlViewModel, plus the static factories that create concrete bindings. The inflate
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads. Those call inflateInternal with the permissions_dialog layout id. bind
 * does the same for a view that is already inflated. The subclass implements setViewModel, which
 * stores into mViewModel and triggers a rebind.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;
import com.selvavo.pikapika.ui.parent.ParentalControlViewModel;

/**
 * Binding for permissions_dialog.
 */
public abstract class PermissionsDialogBinding extends ViewDataBinding {
  /**
   * Read by the subclass's executeBindings. It is null until setViewModel runs, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected ParentalControlViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected PermissionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ParentalControlViewModel viewModel);

  @Nullable
  public ParentalControlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PermissionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<PermissionsDialogBinding>inflateInternal(inflater, R.layout.permissions_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned view is detached.
    return ViewDataBinding.<PermissionsDialogBinding>inflateInternal(inflater, R.layout.permissions_dialog, null, false, component);
  }

  public static PermissionsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from permissions_dialog.
    return (PermissionsDialogBinding)bind(component, view, R.layout.permissions_dialog);
  }
}
