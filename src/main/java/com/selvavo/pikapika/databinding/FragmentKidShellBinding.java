/*
 * Declares the view references and the launcherViewModel variable for the kid shell layout, with
 * static factories that inflate R.layout.fragment_kid_shell or bind an existing view through
 * ViewDataBinding. FragmentKidShellBindingImpl supplies the views found in the layout and
 * implements setLauncherViewModel; callers reach the views through these final fields.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavo.pikapika.R;
import com.selvavo.pikapika.ui.launcher.LauncherViewModel;

public abstract class FragmentKidShellBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnParentalControls;

  @NonNull
  public final ConstraintLayout btnSecurity;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final LinearLayout btnSignOff;

  @NonNull
  public final ConstraintLayout clKidAppsContainer;

  /**
   * FragmentKidShellBindingImpl passes null here and for guideline9, as neither view has a slot in
   * its ID map.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView ivSecurity;

  @NonNull
  public final ImageView ivWallpaper;

  @NonNull
  public final ImageView ivWarningHomescreen;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout llAddApps;

  @NonNull
  public final LinearLayout llPermissionWarning;

  @NonNull
  public final ImageView logo;

  /**
   * Binding of the included layout_pika_apps layout rather than a plain view; the subclass
   * forwards invalidation, pending checks and lifecycle owner to it.
   */
  @NonNull
  public final LayoutPikaAppsBinding pikaAppsContainer;

  @NonNull
  public final RecyclerView rvKidApps;

  /**
   * Binding of the included times_or_subscription_up layout, handled the same way as
   * pikaAppsContainer.
   */
  @NonNull
  public final TimesOrSubscriptionUpBinding timeLimitOrSubscriptionErrorView;

  @NonNull
  public final TextView tvSetupIncompleteWarning;

  @NonNull
  public final TextView tvUpdates;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final TextView tvWifiSettings;

  /**
   * Held here so getLauncherViewModel can return it; only the subclass setter writes it.
   */
  @Bindable
  protected LauncherViewModel mLauncherViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass uses; each view argument is
   * stored in the matching final field, in order.
   */
  protected FragmentKidShellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnParentalControls, ConstraintLayout btnSecurity, LinearLayout btnSettings,
      LinearLayout btnSignOff, ConstraintLayout clKidAppsContainer, Guideline guideline2,
      Guideline guideline3, Guideline guideline4, Guideline guideline9, ImageView ivSecurity,
      ImageView ivWallpaper, ImageView ivWarningHomescreen, LinearLayout layoutMore,
      LinearLayout llAddApps, LinearLayout llPermissionWarning, ImageView logo,
      LayoutPikaAppsBinding pikaAppsContainer, RecyclerView rvKidApps,
      TimesOrSubscriptionUpBinding timeLimitOrSubscriptionErrorView,
      TextView tvSetupIncompleteWarning, TextView tvUpdates, TextView tvVersionCode,
      TextView tvWifiSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnParentalControls = btnParentalControls;
    this.btnSecurity = btnSecurity;
    this.btnSettings = btnSettings;
    this.btnSignOff = btnSignOff;
    this.clKidAppsContainer = clKidAppsContainer;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline9 = guideline9;
    this.ivSecurity = ivSecurity;
    this.ivWallpaper = ivWallpaper;
    this.ivWarningHomescreen = ivWarningHomescreen;
    this.layoutMore = layoutMore;
    this.llAddApps = llAddApps;
    this.llPermissionWarning = llPermissionWarning;
    this.logo = logo;
    this.pikaAppsContainer = pikaAppsContainer;
    this.rvKidApps = rvKidApps;
    this.timeLimitOrSubscriptionErrorView = timeLimitOrSubscriptionErrorView;
    this.tvSetupIncompleteWarning = tvSetupIncompleteWarning;
    this.tvUpdates = tvUpdates;
    this.tvVersionCode = tvVersionCode;
    this.tvWifiSettings = tvWifiSettings;
  }

  /**
   * Implemented by the subclass, which decides whether setting the view model also schedules a
   * rebind.
   */
  public abstract void setLauncherViewModel(@Nullable LauncherViewModel launcherViewModel);

  @Nullable
  public LauncherViewModel getLauncherViewModel() {
    return mLauncherViewModel;
  }

  @NonNull
  public static FragmentKidShellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKidShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object DataBindingComponent) {
    // Deprecated overloads take the binding component as a plain Object and pass it straight to
    // inflateInternal.
    return ViewDataBinding.<FragmentKidShellBinding>inflateInternal(inflater, R.layout.fragment_kid_shell, null, false, DataBindingComponent);
  }

  @NonNull
  public static FragmentKidShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the parent-less form, but the caller chooses the parent and whether the inflated
    // root is attached to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKidShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object DataBindingComponent) {
    return ViewDataBinding.<FragmentKidShellBinding>inflateInternal(inflater, R.layout.fragment_kid_shell, parent, attachToParent, DataBindingComponent);
  }

  @NonNull
  public static FragmentKidShellBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_kid_shell, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKidShellBinding bind(@NonNull View view,
      @Nullable Object DataBindingComponent) {
    // The result is cast to this type, so the view passed must be the root of the
    // fragment_kid_shell layout.
    return (FragmentKidShellBinding)bind(DataBindingComponent, view, R.layout.fragment_kid_shell);
  }
}
