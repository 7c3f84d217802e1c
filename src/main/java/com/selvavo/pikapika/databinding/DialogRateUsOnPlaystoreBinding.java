/*
 * Exposes eight views of dialog_rate_us_on_playstore, three buttons and five star images, as
 * public final fields. Static factories inflate that layout or wrap a view already inflated from
 * it. Each convenience overload supplies DataBindingUtil's default component and delegates to a
 * deprecated overload, which passes R.layout.dialog_rate_us_on_playstore to the library.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;

/**
 * Binding for dialog_rate_us_on_playstore.
 */
public abstract class DialogRateUsOnPlaystoreBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnNever;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  /**
   * Fields are set once here and never reassigned. The parameter order is alphabetical by field
   * name, and a subclass must match it when it passes views by slot.
   */
  protected DialogRateUsOnPlaystoreBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLater, Button btnNever, Button btnSure, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLater = btnLater;
    this.btnNever = btnNever;
    this.btnSure = btnSure;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @NonNull
  public static DialogRateUsOnPlaystoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateUsOnPlaystoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRateUsOnPlaystoreBinding>inflateInternal(inflater, R.layout.dialog_rate_us_on_playstore, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRateUsOnPlaystoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateUsOnPlaystoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<DialogRateUsOnPlaystoreBinding>inflateInternal(inflater, R.layout.dialog_rate_us_on_playstore, null, false, component);
  }

  public static DialogRateUsOnPlaystoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRateUsOnPlaystoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than creating new views.
    return (DialogRateUsOnPlaystoreBinding)bind(component, view, R.layout.dialog_rate_us_on_playstore);
  }
}
