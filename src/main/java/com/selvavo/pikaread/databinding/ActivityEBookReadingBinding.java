/*
 * Data-binding base class for the activity_e_book_reading layout. It exposes six views of that
 * layout as final fields and holds a bindable PageObservableData variable; setPageData is left to
 * a subclass. Every static inflate and bind overload ends in a ViewDataBinding call with this same
 * layout resource, using DataBindingUtil's default component when none is passed.
 */
package com.selvavo.pikaread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikaread.PageObservableData;
import com.selvavo.pikaread.R;

public abstract class ActivityEBookReadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrev;

  @NonNull
  public final ImageView ivEBook;

  @NonNull
  public final ImageView listenModeToggle;

  @NonNull
  public final LinearLayout llWaitSpinner;

  @NonNull
  public final TextView tvPageIndicator;

  /**
   * The subclass's setPageData sets this field. It is null until that is called.
   */
  @Bindable
  protected PageObservableData mPageData;

  protected ActivityEBookReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnNext, ImageButton btnPrev, ImageView ivEBook, ImageView listenModeToggle,
      LinearLayout llWaitSpinner, TextView tvPageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.ivEBook = ivEBook;
    this.listenModeToggle = listenModeToggle;
    this.llWaitSpinner = llWaitSpinner;
    this.tvPageIndicator = tvPageIndicator;
  }

  public abstract void setPageData(@Nullable PageObservableData pageData);

  @Nullable
  public PageObservableData getPageData() {
    return mPageData;
  }

  @NonNull
  public static ActivityEBookReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEBookReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEBookReadingBinding>inflateInternal(inflater, R.layout.activity_e_book_reading, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEBookReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEBookReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree.
    return ViewDataBinding.<ActivityEBookReadingBinding>inflateInternal(inflater, R.layout.activity_e_book_reading, null, false, component);
  }

  public static ActivityEBookReadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEBookReadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view, which is expected to come from activity_e_book_reading.
    return (ActivityEBookReadingBinding)bind(component, view, R.layout.activity_e_book_reading);
  }
}
