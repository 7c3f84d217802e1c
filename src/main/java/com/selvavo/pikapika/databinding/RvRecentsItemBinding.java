/*
 * Typed handle on a recents row that exposes its logo image and app-name text. The inflate
 * overloads all reach inflateInternal with R.layout.rv_recents_item and differ only in parent,
 * attach flag and binding component. bind wraps an existing view of that layout.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;

/**
 * Binding for rv_recents_item.
 */
public abstract class RvRecentsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRecentLogo;

  @NonNull
  public final TextView txtRecentAppName;

  /**
   * Both views arrive already located by the subclass. The fields are final, so the references
   * never change after construction.
   */
  protected RvRecentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRecentLogo, TextView txtRecentAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecentLogo = ivRecentLogo;
    this.txtRecentAppName = txtRecentAppName;
  }

  @NonNull
  public static RvRecentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless the app installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvRecentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvRecentsItemBinding>inflateInternal(inflater, R.layout.rv_recents_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvRecentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvRecentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent; the caller adds the returned root to a container itself.
    return ViewDataBinding.<RvRecentsItemBinding>inflateInternal(inflater, R.layout.rv_recents_item, null, false, component);
  }

  public static RvRecentsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvRecentsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by the fixed layout id instead of inflating a new one.
    return (RvRecentsItemBinding)bind(component, view, R.layout.rv_recents_item);
  }
}
