/*
 * Binds a UserDocumentStatus to the document-status card. It shows either the generic description
 * or the status title and text, and it shows the upload button only for ANY or REFUSED statuses.
 * setData and invalidateAll set bits in a dirty mask and request a rebind. executeBindings later
 * takes and clears that mask under the object's lock, then pushes the derived values into the
 * views and the UserProfileBindingAdapters helpers. Bit 0x1 means new data and 0x2 means a full
 * invalidation.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class UserDocumentFragmentBindingImpl extends UserDocumentFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that are found by id rather than by binding tag; document_title takes slot 5,
     * after the root in slot 0 and the tagged views in slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.document_title, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 2. Every
     * read and write holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    public UserDocumentFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserDocumentFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 0 means nothing observable is tracked, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
        );
        this.documentDescription.setTag(null);
        this.documentStatusDescription.setTag(null);
        this.documentStatusTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.uploadButton.setTag(null);
        // invalidateAll schedules the first full bind, so the views are set even if setData is
        // never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.data is the only variable; any other id returns false so the caller knows the
        // variable was not taken.
        if (BR.data == variableId) {
            setData((com.is.android.data.user.model.UserDocumentStatus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.data.user.model.UserDocumentStatus Data) {
        this.mData = Data;
        synchronized (this) {
            // Or-ing keeps a pending 0x2, so a full invalidation is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the mask in one locked step, so a setData that lands after this
            // sets a fresh bit and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isAnyStatus = false;
        int documentDescriptionVisibility = 0;
        int documentStatusVisibility = 0;
        int uploadButtonVisibility = 0;
        boolean isRefusedStatus = false;
        com.is.android.data.user.model.UserDocumentStatus Data = mData;
        com.is.android.data.user.model.StatusKyc statusKyc = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Data != null) {
                    // read Data.statusKyc
                    statusKyc = Data.getStatusKyc();
                }


                // read Data.statusKyc == com.is.android.data.user.model.StatusKyc.ANY
                isAnyStatus = statusKyc == com.is.android.data.user.model.StatusKyc.ANY;
            // Bits 0x10 to 0x200 record which branch was taken; only 0x40 (not ANY) is read later,
            // to decide whether the REFUSED check is needed.
            if((dirtyFlags & 0x3L) != 0) {
                if(isAnyStatus) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read Data.statusKyc == ANY ? View.VISIBLE : View.GONE
                documentDescriptionVisibility = isAnyStatus ? View.VISIBLE : View.GONE;
                // read Data.statusKyc == ANY ? View.GONE : View.VISIBLE
                documentStatusVisibility = isAnyStatus ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // read Data.statusKyc == com.is.android.data.user.model.StatusKyc.REFUSED
                isRefusedStatus = statusKyc == com.is.android.data.user.model.StatusKyc.REFUSED;
        }
        // Example: REFUSED gives isAnyStatus false and sets 0x40, then isRefusedStatus becomes
        // true, so the upload button is VISIBLE, the description GONE and the status title and
        // text VISIBLE. A null Data leaves statusKyc null, so both checks are false and the button
        // is GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read Data.statusKyc == ANY ? true : Data.statusKyc == com.is.android.data.user.model.StatusKyc.REFUSED
                isRefusedStatus = (isAnyStatus) ? (isAnyStatus) : (isRefusedStatus);
            if((dirtyFlags & 0x3L) != 0) {
                if(isRefusedStatus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Data.statusKyc == ANY ? true : Data.statusKyc == com.is.android.data.user.model.StatusKyc.REFUSED ? View.VISIBLE : View.GONE
                uploadButtonVisibility = isRefusedStatus ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.documentDescription.setVisibility(documentDescriptionVisibility);
            this.documentStatusDescription.setVisibility(documentStatusVisibility);
            // The adapters get the raw statusKyc, which is null when Data is null.
            com.is.android.views.user.profile.UserProfileBindingAdapters.setDocumentStatusDescription(this.documentStatusDescription, statusKyc);
            this.documentStatusTitle.setVisibility(documentStatusVisibility);
            com.is.android.views.user.profile.UserProfileBindingAdapters.setDocumentStatusTitle(this.documentStatusTitle, statusKyc);
            this.uploadButton.setVisibility(uploadButtonVisibility);
        }
    }

}
