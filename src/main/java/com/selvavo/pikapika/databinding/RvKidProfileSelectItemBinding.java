/*
 * Gives typed access to the views of the rv_kid_profile_select_item layout and holds the User
 * shown in that row. Each inflate overload passes the default binding component from
 * DataBindingUtil down to a deprecated overload, and that overload calls
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads do the same for a view
 * that already exists. setUser is abstract: the concrete subclass stores the user, marks the
 * binding dirty and schedules a rebind, and getUser only reads back the stored field.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;
import com.selvavo.pikapika.data.models.User;

public abstract class RvKidProfileSelectItemBinding extends ViewDataBinding {
  /**
   * The implementation writes into this LinearLayout only its background, picking one of two
   * drawables from the user's selected state.
   */
  @NonNull
  public final LinearLayout childAge;

  @NonNull
  public final TextView tvChildName;

  @Bindable
  protected User mUser;

  protected RvKidProfileSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout childAge, TextView tvChildName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childAge = childAge;
    this.tvChildName = tvChildName;
  }

  /**
   * Implementations must store the value in mUser and request a rebind; otherwise the views keep
   * showing the old user.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static RvKidProfileSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated row is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvKidProfileSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvKidProfileSelectItemBinding>inflateInternal(inflater, R.layout.rv_kid_profile_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvKidProfileSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvKidProfileSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the row's root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<RvKidProfileSelectItemBinding>inflateInternal(inflater, R.layout.rv_kid_profile_select_item, null, false, component);
  }

  public static RvKidProfileSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvKidProfileSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the cast assumes the binding found for it
    // belongs to this class.
    return (RvKidProfileSelectItemBinding)bind(component, view, R.layout.rv_kid_profile_select_item);
  }
}
