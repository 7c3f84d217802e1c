/*
 * Holds typed references to the two views of the fragment_bookmarks layout, a container and a
 * heading, plus static inflate and bind factories. The fields are filled once, through the
 * constructor, by the concrete subclass. Each factory passes R.layout.fragment_bookmarks to the
 * ViewDataBinding runtime, which returns the concrete binding or throws when the root tag does not
 * match.
 */
package com.selvavo.pikabrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikabrowser.R;

public abstract class FragmentBookmarksBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBookmarkContainer;

  @NonNull
  public final TextView tvHeading;

  /**
   * The subclass passes 0 for _localFieldCount because the layout has no observed fields.
   */
  protected FragmentBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBookmarkContainer, TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBookmarkContainer = llBookmarkContainer;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast result depends on the mapper returning FragmentBookmarksBindingImpl for this layout
    // id.
    return ViewDataBinding.<FragmentBookmarksBinding>inflateInternal(inflater, R.layout.fragment_bookmarks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the root view is returned detached and without parent layout parameters.
    return ViewDataBinding.<FragmentBookmarksBinding>inflateInternal(inflater, R.layout.fragment_bookmarks, null, false, component);
  }

  @NonNull
  public static FragmentBookmarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarksBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; its root must carry the tag "layout/fragment_bookmarks_0".
    return (FragmentBookmarksBinding)bind(component, view, R.layout.fragment_bookmarks);
  }
}
