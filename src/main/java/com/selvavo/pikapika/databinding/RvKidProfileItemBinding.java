/*
 * Abstract binding for rv_kid_profile_item that exposes two Buttons, btnDeleteProfile and
 * btnEditProfile, and holds one bindable User variable. The constructor stores the two buttons
 * found by a subclass. setUser is left abstract and must store the user in mUser and trigger a
 * rebind; getUser returns mUser, which is null until set. The static inflate overloads fill in
 * DataBindingUtil's default component and call inflateInternal with the rv_kid_profile_item id.
 * bind wraps a view that is already inflated.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;
import com.selvavo.pikapika.data.models.User;

/**
 * Binding for rv_kid_profile_item.
 */
public abstract class RvKidProfileItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and non-null afterwards.
   */
  @NonNull
  public final Button btnDeleteProfile;

  @NonNull
  public final Button btnEditProfile;

  /**
   * Read back by getUser. A subclass's setUser is the intended writer.
   */
  @Bindable
  protected User mUser;

  /**
   * Both buttons share one type, so a subclass that passes them swapped still compiles. The order
   * is btnDeleteProfile, then btnEditProfile.
   */
  protected RvKidProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDeleteProfile, Button btnEditProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteProfile = btnDeleteProfile;
    this.btnEditProfile = btnEditProfile;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static RvKidProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvKidProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params.
    return ViewDataBinding.<RvKidProfileItemBinding>inflateInternal(inflater, R.layout.rv_kid_profile_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvKidProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvKidProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<RvKidProfileItemBinding>inflateInternal(inflater, R.layout.rv_kid_profile_item, null, false, component);
  }

  public static RvKidProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvKidProfileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from rv_kid_profile_item.
    return (RvKidProfileItemBinding)bind(component, view, R.layout.rv_kid_profile_item);
  }
}
