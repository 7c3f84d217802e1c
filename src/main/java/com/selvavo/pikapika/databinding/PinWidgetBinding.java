/*
 * Abstract binding for pin_widget that exposes fifteen views as public final fields: buttons btn0
 * to btn9 and btnDel, and ImageViews progress0 to progress3. The subclass finds these views and
 * passes them to the constructor, which only stores them. The static inflate overloads fill in
 * DataBindingUtil's default component when none is given and call inflateInternal with the
 * pin_widget layout id. bind wraps a view that is already inflated. No bindable variables are
 * declared, so the fields are the only access this binding gives to its views.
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
 * Binding for pin_widget.
 */
public abstract class PinWidgetBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and non-null after it.
   */
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final ImageView progress0;

  @NonNull
  public final ImageView progress1;

  @NonNull
  public final ImageView progress2;

  @NonNull
  public final ImageView progress3;

  /**
   * The parameter order is btn0 to btn9, then btnDel, then progress0 to progress3. All eleven
   * buttons share one type, so a subclass that passes two of them swapped still compiles.
   */
  protected PinWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btn0, Button btn1, Button btn2, Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, Button btnDel, ImageView progress0, ImageView progress1, ImageView progress2, ImageView progress3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnDel = btnDel;
    this.progress0 = progress0;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
  }

  @NonNull
  public static PinWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent only lends its layout params.
    return ViewDataBinding.<PinWidgetBinding>inflateInternal(inflater, R.layout.pin_widget, root, attachToRoot, component);
  }

  @NonNull
  public static PinWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<PinWidgetBinding>inflateInternal(inflater, R.layout.pin_widget, null, false, component);
  }

  public static PinWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PinWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from pin_widget.
    return (PinWidgetBinding)bind(component, view, R.layout.pin_widget);
  }
}
