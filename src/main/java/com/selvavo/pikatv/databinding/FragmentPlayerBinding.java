/*
 * Holds final references to the eight views of the player screen for the code that drives
 * playback. Among them are the YouTubePlayerView, the suggestions list and a waiting ProgressBar.
 * Instances come from the static inflate and bind methods, which pass the layout id to the data
 * binding library. The library inflates or inspects the views and returns
 * FragmentPlayerBindingImpl, whose constructor fills these fields. There are no variables or
 * observables, so these fields are the whole interface.
 */
package com.selvavo.pikatv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.selvavo.pikatv.R;

/**
 * Typed view references for fragment_player, the player screen: player, title bar, controls and suggestions. The layout has no variables.
 */
public abstract class FragmentPlayerBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  /**
   * controls and dimControlsSuggestions are typed as plain View, so code that needs a subtype must
   * cast them itself.
   */
  @NonNull
  public final View controls;

  @NonNull
  public final View dimControlsSuggestions;

  @NonNull
  public final LinearLayout layoutBackTitle;

  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar waitSpinner;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * The view parameters follow the alphabetical order of the fields, not their order in the
   * layout. FragmentPlayerBindingImpl supplies each one from its slot, so the two orders must stay
   * in step.
   */
  protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backBtn, View controls, View dimControlsSuggestions, LinearLayout layoutBackTitle, RecyclerView rvSuggestions, TextView tvTitle, ProgressBar waitSpinner, YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.controls = controls;
    this.dimControlsSuggestions = dimControlsSuggestions;
    this.layoutBackTitle = layoutBackTitle;
    this.rvSuggestions = rvSuggestions;
    this.tvTitle = tvTitle;
    this.waitSpinner = waitSpinner;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * root supplies layout params for the new tree. attachToRoot decides whether the tree is also
   * added to root.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this type. component may be null,
    // and the public overloads pass the default component.
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the tree, so the caller must add the root view
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, component);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View view) {
    // Throws from DataBinderMapperImpl if the view does not carry the layout/fragment_player_0
    // tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns FragmentPlayerBindingImpl for this layout.
    return (FragmentPlayerBinding)bind(component, view, R.layout.fragment_player);
  }
}
