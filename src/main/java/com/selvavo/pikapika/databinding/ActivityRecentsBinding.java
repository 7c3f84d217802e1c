/*
 * Gives typed access to the activity_recents layout, exposing its RecyclerView and one bindable
 * boolean, recentsEmpty. The subclass sets the RecyclerView field once in its constructor. The
 * flag is stored in mRecentsEmpty by the abstract setter, and the subclass applies it to the view
 * on the next pass. inflate builds the tree, bind wraps an inflated one, and overloads without a
 * component pass DataBindingUtil's default component along.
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
import androidx.recyclerview.widget.RecyclerView;
import com.selvavo.pikapika.R;

/**
 * Binding for activity_recents.
 */
public abstract class ActivityRecentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecentsView;

  /**
   * This value drives a view's visibility in the subclass. It defaults to false until the setter
   * runs.
   */
  @Bindable
  protected boolean mRecentsEmpty;

  protected ActivityRecentsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvRecentsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecentsView = rvRecentsView;
  }

  /**
   * Implementations store the value, mark the binding dirty and request a rebind. The view changes
   * on the next pass, not at once.
   */
  public abstract void setRecentsEmpty(@Nullable boolean recentsEmpty);


  /**
   * Returns the last value set, even when the views have not yet been updated with it.
   */
  public boolean getRecentsEmpty() {
    return mRecentsEmpty;
  }

  /**
   * With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static ActivityRecentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecentsBinding>inflateInternal(inflater, R.layout.activity_recents, root, attachToRoot, component);
  }

  /**
   * The tree is inflated without a parent, so root-level layout_ attributes are dropped.
   */
  @NonNull
  public static ActivityRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecentsBinding>inflateInternal(inflater, R.layout.activity_recents, null, false, component);
  }

  /**
   * The view must be the root of an activity_recents tree.
   */
  public static ActivityRecentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecentsBinding)bind(component, view, R.layout.activity_recents);
  }
}
