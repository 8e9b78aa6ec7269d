/*
 * Binds a LicenseModel onto the six TextViews of a license list row and keeps the dirty-flag
 * bookkeeping that decides when they are rewritten. setData stores the model, sets bit 0x1 and
 * calls requestRebind; invalidateAll sets bit 0x2. Either bit makes the next executeBindings pass
 * copy the model's strings into the views and show or hide the foot and link rows. dirtyFlags is
 * shared between the setters and the binding pass, and every read or write of it happens under
 * synchronized(this). The constructor ends with invalidateAll, so the first pass always fills the
 * views, even before any model is set.
 */
package com.is.android.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.is.android.BR;
import com.is.android.views.settings.licences.LicenseModel;

public class LicensesItemBindingImpl extends LicensesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both tables are null, so mapBindings gets no included-layout description and no extra
        // id-to-slot mapping.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout boundView0;

    // Pending changes: 0x1 = data changed, 0x2 = full rebind requested.
    private long dirtyFlags = -1L;

    public LicensesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root ConstraintLayout and slots 1 to 6 are the TextViews cast
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
            sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private LicensesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // has nothing to handle. The slot order passed here must match the superclass
        // constructor's parameter order, or text lands in the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // Each bound view's tag is cleared, and setRootTag then attaches this binding to the root
        // view, so a later lookup from the root finds this instance.
        this.copyright.setTag(null);
        this.licenseFoot.setTag(null);
        this.licenseHead.setTag(null);
        this.licenseLink.setTag(null);
        this.link.setTag(null);
        this.boundView0 = (ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so views show null text and hidden foot and link rows even if
        // setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing is harmless: a full rebind rewrites every view,
                // which covers any pending 0x1 work.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not been applied yet. The initial value -1 also
            // counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted. Any other id returns false, and a value that is not a
        // LicenseModel throws ClassCastException in the cast.
        if (BR.data == variableId) {
            setData((LicenseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LicenseModel Data) {
        // Bit 0x1 is set under the lock so that a concurrent executeBindings either sees it or
        // leaves it for the next pass.
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change inside the LicenseModel after setData shows only
        // after another setData or invalidateAll.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared atomically. A setData arriving during the pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            LicenseModel Data = mData;
        int LicenseLinkVisibility = 0;
        String Copyright = null;
        boolean LicenseFootNotNull = false;
        boolean LicenseLinkNotNull = false;
        String Link = null;
        int LicenseFootVisibility = 0;
        String Title = null;
        String LicenseHead = null;
        String LicenseLink = null;
        String LicenseFoot = null;

        // Mask 0x3 covers both a data change and a full rebind; either one rewrites all six views.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data every string stays null, so all texts are cleared and both
                // optional rows become GONE.
                if (Data != null) {
                     Title = Data.getTitle();
                     LicenseHead = Data.getLicenseHead();
                     Copyright = Data.getCopyright();
                     LicenseFoot = Data.getLicenseFoot();
                     LicenseLink = Data.getLicenseLink();
                     Link = Data.getLink();
                }

                LicenseFootNotNull = LicenseFoot != null;
                LicenseLinkNotNull = LicenseLink != null;
            // These branch bits are OR-ed only into the local snapshot, so this.dirtyFlags and
            // hasPendingBindings are unaffected.
            if((dirtyFlags & 0x3L) != 0) {
                if(LicenseFootNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(LicenseLinkNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Only null hides a row. For example, licenseFoot "MIT" gives VISIBLE, null gives
                // GONE, and "" is non-null, so the row stays VISIBLE with empty text.
                LicenseFootVisibility = ((LicenseFootNotNull) ? (View.VISIBLE) : (View.GONE));
                LicenseLinkVisibility = ((LicenseLinkNotNull) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.copyright, Copyright);
            TextViewBindingAdapter.setText(this.licenseFoot, LicenseFoot);
            this.licenseFoot.setVisibility(LicenseFootVisibility);
            TextViewBindingAdapter.setText(this.licenseHead, LicenseHead);
            TextViewBindingAdapter.setText(this.licenseLink, LicenseLink);
            this.licenseLink.setVisibility(LicenseLinkVisibility);
            TextViewBindingAdapter.setText(this.link, Link);
            TextViewBindingAdapter.setText(this.title, Title);
        }
    }
}
