/*
 * Typed handle on a report-card subject row that carries one bindable Subject rather than exposing
 * views. setSubject is left to the subclass, and getSubject returns whatever was last stored. The
 * inflate and bind overloads all resolve to R.layout.rv_report_card_subject_item.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;
import com.selvavo.pikapika.data.models.reportcard.Subject;

/**
 * Binding for rv_report_card_subject_item.
 */
public abstract class RvReportCardSubjectItemBinding extends ViewDataBinding {
  /**
   * Holds the latest subject for the subclass's binding pass. It is null until setSubject is
   * called, and null is also accepted.
   */
  @Bindable
  protected Subject mSubject;

  protected RvReportCardSubjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation shown stores the value, marks the row dirty and requests a rebind; the
   * views change only when that pass runs.
   */
  public abstract void setSubject(@Nullable Subject subject);

  @Nullable
  public Subject getSubject() {
    // Returns the stored value even if the views have not been rebound yet.
    return mSubject;
  }

  @NonNull
  public static RvReportCardSubjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvReportCardSubjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through untouched.
    return ViewDataBinding.<RvReportCardSubjectItemBinding>inflateInternal(inflater, R.layout.rv_report_card_subject_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvReportCardSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvReportCardSubjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvReportCardSubjectItemBinding>inflateInternal(inflater, R.layout.rv_report_card_subject_item, null, false, component);
  }

  public static RvReportCardSubjectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvReportCardSubjectItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvReportCardSubjectItemBinding)bind(component, view, R.layout.rv_report_card_subject_item);
  }
}
