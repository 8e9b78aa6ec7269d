/*
 * Data binding for the onboarding layout. The constructor maps the views, wires the skip click to
 * the view model and marks everything dirty. setViewModel and changes to the view model's lastItem
 * set bits in mDirtyFlags and request a rebind. executeBindings reads and clears those bits under
 * the lock, registers the current lastItem again and sets the button's label from it.
 */
package nc.smtu.taneo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.is.android.BR;

import nc.smtu.taneo.R;
import nc.smtu.taneo.views.onboarding.OnBoardingViewModel;

/**
 * Binds the skip button to the view model: its label follows lastItem, a click skips the pages.
 */
public class OnBoardingFragmentBindingImpl extends OnBoardingFragmentBinding {

    /**
     * Views that have ids but no binding expression, with their slots in the bindings array: the
     * pager at 2 and the tab layout at 3. Slot 0 is the root and slot 1 the skip button, so there
     * are four slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.onboarding_pager, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
    }

    /**
     * Bits are 0x1 when lastItem changed, 0x2 when the view model was set and 0x4 for a full
     * invalidation. The all-ones start is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OnBoardingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OnBoardingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        this.skipButton.setTag(null);
        setRootTag(root);
        // The listener reads mViewModel at click time, so a view model set after construction gets
        // the clicks, and a click before any is set does nothing.
        this.skipButton.setOnClickListener(v -> {
            OnBoardingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.skipStepClicked();
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((OnBoardingViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable OnBoardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the lastItem registered in executeBindings. Only a change notified for
        // all properties counts: it sets 0x1 and returns true to report the change.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnBoardingViewModel viewModel = mViewModel;
        // 0x7 covers all three bits, so any of them makes lastItem be read again. For example,
        // with no view model lastItem is null, last is false and the label is onboarding_skip.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean lastItem = viewModel != null ? viewModel.getLastItem() : null;
            updateRegistration(0, lastItem);
            boolean last = lastItem != null && lastItem.get();
            this.skipButton.setText(last ? R.string.onboarding_start : R.string.onboarding_skip);
        }
    }
}
