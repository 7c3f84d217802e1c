/*
 * Holds final references to the three views of the playlist screen: its back button, its title
 * text and its video list. Callers get an instance from inflate, which builds the tree from the
 * layout, or from bind, which wraps an existing view. Both pass the layout id to the data binding
 * library, which asks the mapper for FragmentVideosBindingImpl.
 */
package com.selvavo.pikatv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavo.pikatv.R;

/**
 * Typed view references for fragment_videos, the videos of one playlist. The layout has no variables.
 */
public abstract class FragmentVideosBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView tvPlaylistName;

  /**
   * The view parameters follow the alphabetical order of the fields. FragmentVideosBindingImpl
   * casts its slots in this same order.
   */
  protected FragmentVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backBtn, RecyclerView rvVideos, TextView tvPlaylistName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.rvVideos = rvVideos;
    this.tvPlaylistName = tvPlaylistName;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the new tree, and attachToRoot decides whether the tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this type. A null component is
    // allowed.
    return ViewDataBinding.<FragmentVideosBinding>inflateInternal(inflater, R.layout.fragment_videos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideosBinding>inflateInternal(inflater, R.layout.fragment_videos, null, false, component);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View view) {
    // Throws from DataBinderMapperImpl if the view does not carry the layout/fragment_videos_0
    // tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns FragmentVideosBindingImpl for this layout.
    return (FragmentVideosBinding)bind(component, view, R.layout.fragment_videos);
  }
}
