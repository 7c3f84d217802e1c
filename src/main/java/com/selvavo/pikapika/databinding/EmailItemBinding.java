/*
 * Exposes a separator and three text views of email_item as public final fields, together with
 * static factories that inflate that layout or wrap a view already inflated from it. The overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which pass R.layout.email_item to the library.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;

/**
 * Binding for email_item.
 */
public abstract class EmailItemBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvSignedOut;

  /**
   * Assigns each view once; the fields are final and never change after construction.
   */
  protected EmailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View separator, TextView tvEmailId, TextView tvInitials, TextView tvSignedOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.tvEmailId = tvEmailId;
    this.tvInitials = tvInitials;
    this.tvSignedOut = tvSignedOut;
  }

  @NonNull
  public static EmailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row is added to root immediately; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmailItemBinding>inflateInternal(inflater, R.layout.email_item, root, attachToRoot, component);
  }

  @NonNull
  public static EmailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters from the layout file have no
    // container to resolve against.
    return ViewDataBinding.<EmailItemBinding>inflateInternal(inflater, R.layout.email_item, null, false, component);
  }

  public static EmailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmailItemBinding)bind(component, view, R.layout.email_item);
  }
}
