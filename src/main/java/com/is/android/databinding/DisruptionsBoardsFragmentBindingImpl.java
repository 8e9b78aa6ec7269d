/*
 * Implements the binding for disruptions_boards_fragment. It maps the layout's views into the base
 * class fields and connects the current and future buttons to the view model. Construction
 * collects the views, clears their tags, creates two click callbacks and forces a first binding
 * pass. The single field mDirtyFlags, guarded by synchronized(this), records what must be rebound.
 * Bit 0x1 is set when the view model changes, and bit 0x2 is set by invalidateAll. executeBindings
 * drains the flags and installs the click listeners. Clicks go through _internalCallbackOnClick,
 * which calls the view model's changeDisruptionsMode with 0 or 1.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;
import com.is.android.generated.callback.OnClickListener;

public class DisruptionsBoardsFragmentBindingImpl extends DisruptionsBoardsFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. Slots 1 and 2 are absent
        // here, so the current and future buttons are located through tags instead, which are
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currentFutureButtonGroup, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.errorImage, 7);
        sViewsWithIds.put(R.id.errorTextView, 8);
        sViewsWithIds.put(R.id.refresh_button, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public DisruptionsBoardsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array: slot 0 is the root and slots 1 through 9 are the
        // child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DisruptionsBoardsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Tags on views located through tags are reset to null once the views are mapped; the root
        // gets its own tag from setRootTag.
        this.current.setTag(null);
        this.future.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // This sets bit 0x2 so that the first executeBindings pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any earlier bits, including the all-ones
                // initial value, with just 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due. The check happens under the lock, so it
            // does not race with executeBindings clearing the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, so a caller can tell that the
        // variable does not belong to this binding.
        if (BR.viewModel == variableId) {
            setViewModel((com.is.android.views.disruptions.boards.DisruptionsBoardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.is.android.views.disruptions.boards.DisruptionsBoardsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending. For example, after invalidateAll left 0x2, setting
            // the model makes the flags 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Rebinding is requested even though, in executeBindings, only bit 0x2 triggers any view
        // update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.views.disruptions.boards.DisruptionsBoardsViewModel viewModel = mViewModel;
        // The listeners are set only on a full invalidation. A later setViewModel call, which sets
        // only 0x1, does not reattach them, and it does not need to, because the callbacks read
        // mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.current.setOnClickListener(mCallback1);
            this.future.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.is.android.views.disruptions.boards.DisruptionsBoardsViewModel viewModel = mViewModel;



        // mViewModel is read when the click occurs, so a model set after binding is still used.
        // When it is null, the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The current button requests mode 0 and passes on the clicked view.
                    viewModel.changeDisruptionsMode(0, callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The future button requests mode 1.
                    viewModel.changeDisruptionsMode(1, callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
