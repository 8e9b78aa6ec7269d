/*
 * Binds a HomeItem.UnsetFavorite to a row of four views: a container, an icon, a title text and an
 * add button. Calling setData or setVariable sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads the icon, titleRes and accessibilityDescription once, formats the
 * title into the button's content description, and pushes every value to the views. mDirtyFlags is
 * the state the setters and the binding pass share, and it is guarded by synchronizing on this
 * binding.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class HomeBottomSheetItemUnsetFavoriteBindingImpl extends HomeBottomSheetItemUnsetFavoriteBinding  {

    /**
     * This layout has no included layouts and no id-only views, so mapBindings locates all four
     * views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public HomeBottomSheetItemUnsetFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 4 matches the highest index used in the casts below, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemUnsetFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views and tags the root with
        // this binding, then invalidateAll schedules the first full bind.
        this.add.setTag(null);
        this.appCompatImageView.setTag(null);
        this.itemContainer.setTag(null);
        this.itemHomeFavoriteFrom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2, the flag tied to no variable.
                // executeBindings tests against 0x3, so this still rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the constructor calls invalidateAll, the field's all-ones starting value also
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For any other id the binding is left untouched and false is returned, so the caller can
        // tell the variable does not belong to this layout.
        if (BR.data == variableId) {
            setData((com.is.android.views.home.bottomsheet.adapter.HomeItem.UnsetFavorite) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.HomeItem.UnsetFavorite Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs in 0x1 instead of assigning it, so a pending full invalidate (0x2) is kept.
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
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running during this pass
            // marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataIconAndroidStringAddFavoriteDescriptionItemTitle = null;
        java.lang.String dataTitle = null;
        com.is.android.views.home.bottomsheet.adapter.HomeItem.UnsetFavorite data = mData;
        int androidxDatabindingViewDataBindingSafeUnboxDataIconR1dimenIconS = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDataTitleRes = 0;
        java.lang.String dataAccessibilityDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If data is null, the icon id stays 0 and the container description stays null.
                if (data != null) {
                    // read data.icon
                    androidxDatabindingViewDataBindingSafeUnboxDataIconR1dimenIconS = data.getIcon();
                    // read data.titleRes
                    androidxDatabindingViewDataBindingSafeUnboxDataTitleRes = data.getTitleRes();
                    // read data.accessibilityDescription
                    dataAccessibilityDescription = data.getAccessibilityDescription();
                }


            // read getRoot().getContext().getString(data.titleRes)
            dataTitle = getRoot().getContext().getString(androidxDatabindingViewDataBindingSafeUnboxDataTitleRes);
            // read add.getResources().getString(R.string.add_favorite_description, dataTitle)
            dataIconAndroidStringAddFavoriteDescriptionItemTitle = add.getResources().getString(R.string.add_favorite_description, dataTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setData the flags are 0x1, and 0x1 & 0x3 is nonzero, so all views
            // refresh. Content descriptions are applied only on API level 4 and above, while the
            // icon and title are set at every level.
            if (getBuildSdkInt() >= 4) {

                this.add.setContentDescription(dataIconAndroidStringAddFavoriteDescriptionItemTitle);
                this.itemContainer.setContentDescription(dataAccessibilityDescription);
            }
            com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuDataBindingAdapter.setImageViewResource(this.appCompatImageView, androidxDatabindingViewDataBindingSafeUnboxDataIconR1dimenIconS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHomeFavoriteFrom, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
