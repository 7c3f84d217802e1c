/*
 * Concrete binding for a subject row that shows a Subject's name, grade and formatted play time in
 * three text views. No view is looked up by id; all four come from the binding tags through
 * mapBindings. setSubject or setVariable stores the subject, sets dirty bit 0x1 and schedules a
 * rebind. executeBindings later reads and clears the flags under the lock and writes the three
 * texts.
 */
package com.selvavo.pikapika.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavo.pikapika.R;

/**
 * Views of rv_report_card_subject_item are found by id; the variables are applied in executeBindings.
 */
public class RvReportCardSubjectItemBindingImpl extends RvReportCardSubjectItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left empty because every view this class keeps is located through its binding tag.
        sViewsWithIds = new SparseIntArray();
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    private long mDirtyFlags = -1L;

    public RvReportCardSubjectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout and the three text views, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvReportCardSubjectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id constant is BR.Subject, with a capital S. Any other id leaves the binding
        // unchanged and returns false.
        if (com.selvavo.pikapika.BR.Subject == variableId) {
            setSubject((com.selvavo.pikapika.data.models.reportcard.Subject) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubject(@Nullable com.selvavo.pikapika.data.models.reportcard.Subject Subject) {
        this.mSubject = Subject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding before the rebind is scheduled.
        notifyPropertyChanged(com.selvavo.pikapika.BR.Subject);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setSubject during the write
            // sets the bit again and triggers another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mSubject != null ? mSubject.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mSubject != null ? mSubject.getGrade() : null);
            // The null check guards the call as well. With no subject, the formatter is skipped
            // and the view gets null text; otherwise the play time is passed to
            // formatSecondsToString and its result is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mSubject != null ? com.selvavo.pikapika.utils.AppUtils.INSTANCE.formatSecondsToString(mSubject.getPlayTime()) : null);
        }
    }
}
