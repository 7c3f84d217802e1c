/*
 * Exposes the four CardView widgets of layout_pika_apps (cvPikaBrowserWidget, cvPikaGamesWidget,
 * cvPikaReadWidget, cvPikaTvWidget) as non-null final fields, set once by the protected
 * constructor. The inflate overloads create the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads get the binding of an existing view. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;

/**
 * Binding for layout_pika_apps.
 */
public abstract class LayoutPikaAppsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvPikaBrowserWidget;

  @NonNull
  public final CardView cvPikaGamesWidget;

  @NonNull
  public final CardView cvPikaReadWidget;

  @NonNull
  public final CardView cvPikaTvWidget;

  /**
   * All four parameters are CardView, so passing them in the wrong order compiles but binds each
   * field to a different card.
   */
  protected LayoutPikaAppsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvPikaBrowserWidget, CardView cvPikaGamesWidget, CardView cvPikaReadWidget, CardView cvPikaTvWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPikaBrowserWidget = cvPikaBrowserWidget;
    this.cvPikaGamesWidget = cvPikaGamesWidget;
    this.cvPikaReadWidget = cvPikaReadWidget;
    this.cvPikaTvWidget = cvPikaTvWidget;
  }

  @NonNull
  public static LayoutPikaAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPikaAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPikaAppsBinding>inflateInternal(inflater, R.layout.layout_pika_apps, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPikaAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPikaAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the tree unattached, for callers that add the root to a
    // container themselves.
    return ViewDataBinding.<LayoutPikaAppsBinding>inflateInternal(inflater, R.layout.layout_pika_apps, null, false, component);
  }

  public static LayoutPikaAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPikaAppsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so that the lookup yields a LayoutPikaAppsBinding, which the cast
    // then exposes.
    return (LayoutPikaAppsBinding)bind(component, view, R.layout.layout_pika_apps);
  }
}
