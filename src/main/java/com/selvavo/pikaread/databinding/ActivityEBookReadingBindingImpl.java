/*
 * Concrete binding that keeps tvPageIndicator's text in step with PageObservableData. mDirtyFlags
 * records what changed: 0x1 is the current page, 0x2 is the total pages, 0x4 is the pageData
 * object and 0x8 is a full invalidate. Setters and observable callbacks set bits and request a
 * rebind. executeBindings then takes and clears the bits under the lock, moves its listeners onto
 * the current two ObservableInts, and formats the text. The constructor maps views into an array
 * by slot and invalidates everything, so the first pass binds the text.
 */
package com.selvavo.pikaread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvavo.pikaread.BR;
import com.selvavo.pikaread.PageObservableData;
import com.selvavo.pikaread.R;

public class ActivityEBookReadingBindingImpl extends ActivityEBookReadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array. Slots 0 and 1 (the root and
        // tvPageIndicator) are not listed; the constructor clears their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEBook, 2);
        sViewsWithIds.put(R.id.btnPrev, 3);
        sViewsWithIds.put(R.id.btnNext, 4);
        sViewsWithIds.put(R.id.listenModeToggle, 5);
        sViewsWithIds.put(R.id.llWaitSpinner, 6);
    }

    public ActivityEBookReadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the length of the bindings array, slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEBookReadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: currentPage is registered as id 0 and
        // totalPages as id 1. The casts follow the base constructor's order, so slot 4 is btnNext
        // and slot 3 is btnPrev.
        super(bindingComponent, root, 2
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[1]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPageIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only the pageData variable is accepted. Any other id returns false, meaning the variable
        // was not set.
        if (BR.pageData == variableId) {
            setPageData((PageObservableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageData(@Nullable PageObservableData PageData) {
        this.mPageData = PageData;
        synchronized(this) {
            // Marks the pageData object as changed. notifyPropertyChanged informs this binding's
            // own observers, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageDataCurrentPage((ObservableInt) object, fieldId);
            case 1 :
                return onChangePageDataTotalPages((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageDataCurrentPage(ObservableInt PageDataCurrentPage, int fieldId) {
        // ObservableInt.set notifies with BR._all, so every set of currentPage marks 0x1. Other
        // field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageDataTotalPages(ObservableInt PageDataTotalPages, int fieldId) {
        // Same rule as for currentPage, using bit 0x2 for totalPages.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives later in this pass
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String pageDataPagesLeft = null;
        PageObservableData pageData = mPageData;
        ObservableInt pageDataCurrentPage = null;
        int pageDataCurrentPageGet = 0;
        ObservableInt pageDataTotalPages = null;
        int pageDataTotalPagesGet = 0;

        // 0xf covers all four bits, so any change recomputes the whole text.
        if ((dirtyFlags & 0xfL) != 0) {


                if (pageData != null) {
                    // read pageData.currentPage
                    pageDataCurrentPage = pageData.currentPage;
                    // read pageData.totalPages
                    pageDataTotalPages = pageData.totalPages;
                }
                // Registering a null removes the listener in that slot. Registering a new
                // ObservableInt moves the listener to it, so replacing pageData also switches what
                // is observed.
                updateRegistration(0, pageDataCurrentPage);
                updateRegistration(1, pageDataTotalPages);


                // If pageData or either field is null, the value stays 0, so the text is formatted
                // with 0 and 0.
                if (pageDataCurrentPage != null) {
                    // read pageData.currentPage.get()
                    pageDataCurrentPageGet = pageDataCurrentPage.get();
                }
                if (pageDataTotalPages != null) {
                    // read pageData.totalPages.get()
                    pageDataTotalPagesGet = pageDataTotalPages.get();
                }

                // Example: currentPage 3 and totalPages 10 are passed as the two arguments of the
                // page_1d_1d format string.
                pageDataPagesLeft = tvPageIndicator.getResources().getString(R.string.page_1d_1d, pageDataCurrentPageGet, pageDataTotalPagesGet);
        }
        // Uses the same mask as the check above, so the text is set every time it is recomputed.
        if ((dirtyFlags & 0xfL) != 0) {

            TextViewBindingAdapter.setText(this.tvPageIndicator, pageDataPagesLeft);
        }
    }
}
