/*
 * Holds one final reference to each view of the categories screen, set once by the subclass
 * constructor from the views found at inflation. Callers get an instance from inflate, which
 * builds the view tree from the layout, or from bind, which wraps a view that is already inflated.
 * Both paths pass the layout id to the data binding library, which asks the mapper for the
 * concrete binding. The non-deprecated overloads only add the default binding component and
 * delegate.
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

import com.airbnb.lottie.LottieAnimationView;
import com.selvavo.pikatv.R;

/**
 * Typed view references for fragment_main, the categories screen: category row, search bar, playlist grid. The layout has no variables.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final View categoryParent;

  @NonNull
  public final RecyclerView rvPlaylists;

  @NonNull
  public final View searchLayout;

  @NonNull
  public final TextView tvNoContent;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0. The view parameters follow the alphabetical order of the fields, and the subclass's
   * casts must match that order exactly.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, Button backBtn, Button btnSearch, View categoryParent, RecyclerView rvPlaylists, View searchLayout, TextView tvNoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.backBtn = backBtn;
    this.btnSearch = btnSearch;
    this.categoryParent = categoryParent;
    this.rvPlaylists = rvPlaylists;
    this.searchLayout = searchLayout;
    this.tvNoContent = tvNoContent;
  }

  /**
   * root supplies layout params for the new tree even when attachToRoot is false. With true, the
   * tree is also added to root.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this type. component may be null.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets layout params only when it is later added to a
   * container.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  /**
   * The view must carry the fragment_main layout tag that DataBinderMapperImpl checks, or that
   * check throws.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns FragmentMainBindingImpl, a subclass of this type,
    // for this layout.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
