/*
 * Exposes the update and not-now buttons of dialog_update_now as public final fields and provides
 * static factories that inflate that layout or wrap an existing view of it. The non-deprecated
 * overloads fill in DataBindingUtil's default component and delegate, so every path reaches the
 * library with R.layout.dialog_update_now.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;

/**
 * Binding for dialog_update_now.
 */
public abstract class DialogUpdateNowBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnUpdate;

  /**
   * Both buttons are fixed here for the life of the binding.
   */
  protected DialogUpdateNowBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNotNow, Button btnUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotNow = btnNotNow;
    this.btnUpdate = btnUpdate;
  }

  @NonNull
  public static DialogUpdateNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root immediately; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateNowBinding>inflateInternal(inflater, R.layout.dialog_update_now, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateNowBinding>inflateInternal(inflater, R.layout.dialog_update_now, null, false, component);
  }

  public static DialogUpdateNowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateNowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast to DialogUpdateNowBinding relies on the library
    // matching the layout id.
    return (DialogUpdateNowBinding)bind(component, view, R.layout.dialog_update_now);
  }
}
