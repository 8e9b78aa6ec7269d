/*
 * Keeps the result screen's views in step with three Boolean LiveData values from a
 * ResultViewModel: errorHappened, showRefreshButton and isLoading. Each change sets a bit in
 * mDirtyFlags and asks for a rebind. LiveData emissions reported through onFieldChange set bits 0
 * to 2, a new view model sets bit 3, and invalidateAll sets bit 4. executeBindings takes and
 * clears the mask, then re-reads and re-observes only the LiveData whose group mask holds a set
 * bit. It then pushes the values into the error group, the list, the refresh button and the swipe
 * spinner.
 */
package com.calberio.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;
import com.calberio.route.R;

public class ResultFragmentBindingImpl extends ResultFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // errorImage and errorTextView have no expressions, so they are found by ID and placed at
        // indexes 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.errorImage, 5);
        sViewsWithIds.put(R.id.errorTextView, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ResultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slots 0, 1 and 2 hold the observed errorHappened, showRefreshButton
        // and isLoading LiveData.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.errorLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshButton.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is in all three group masks, so invalidateAll refreshes every view.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.route.ui.result.ResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calberio.route.ui.result.ResultViewModel ViewModel) {
        // Bit 3 is also in all three masks, so a new view model causes all three LiveData to be
        // re-read and their observation moved to the new model's instances.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration, so each case can
        // cast to the LiveData type stored in that slot. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorHappened((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowRefreshButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorHappened(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelErrorHappened, int fieldId) {
        // LiveData changes arrive with BR._all, and returning true tells the base class to
        // schedule a rebind. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRefreshButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowRefreshButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets its
            // bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression values
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelErrorHappened = null;
        boolean viewModelErrorHappenedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowRefreshButton = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGetValue = false;
        com.calberio.route.ui.result.ResultViewModel viewModel = mViewModel;
        boolean viewModelShowRefreshButtonGetValue = false;
        boolean notViewModelErrorHappenedGetValue = false;
        
        // 0x1f covers all five bits. Each inner mask is one group bit plus bits 3 and 4, e.g. 0x19
        // = 0x10 | 0x08 | 0x01.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: only errorHappened emits, so dirtyFlags is 0x1. 0x1 & 0x19 is nonzero, but
            // 0x1 & 0x1a and 0x1 & 0x1c are zero, so just the error group and the list are
            // updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorHappened
                        viewModelErrorHappened = viewModel.getErrorHappened();
                    }
                    // Runs even when viewModel is null; registering null in slot 0 drops
                    // observation of any LiveData held there before.
                    updateLiveDataRegistration(0, viewModelErrorHappened);


                    // read viewModel.errorHappened.getValue(), null counts as false
                    viewModelErrorHappenedGetValue = ViewDataBinding.safeUnbox(viewModelErrorHappened != null ? viewModelErrorHappened.getValue() : null);


                    // read !viewModel.errorHappened.getValue()
                    notViewModelErrorHappenedGetValue = !viewModelErrorHappenedGetValue;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRefreshButton
                        viewModelShowRefreshButton = viewModel.getShowRefreshButton();
                    }
                    updateLiveDataRegistration(1, viewModelShowRefreshButton);


                    // read viewModel.showRefreshButton.getValue(), null counts as false
                    viewModelShowRefreshButtonGetValue = ViewDataBinding.safeUnbox(viewModelShowRefreshButton != null ? viewModelShowRefreshButton.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // isLoading is typed as read-only LiveData, unlike the other two.
                    updateLiveDataRegistration(2, viewModelIsLoading);


                    // read viewModel.isLoading.getValue(), null counts as false
                    viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.calberio.sdk.adapters.BindingAdapters.showHide(this.errorLayout, viewModelErrorHappenedGetValue);
            // The list always receives the opposite of the error group's value, so exactly one of
            // the two is passed true.
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.recyclerView, notViewModelErrorHappenedGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.calberio.sdk.adapters.BindingAdapters.showHide(this.refreshButton, viewModelShowRefreshButtonGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null view model or a null isLoading value gives false here.
            this.swipeRefreshLayout.setRefreshing(viewModelIsLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorHappened
        flag 1 (0x2L): viewModel.showRefreshButton
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
