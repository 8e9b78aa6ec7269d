/*
 * Connects three buttons to the RouteViewModel. arriveEarlierButton, goLaterButton and errorButton
 * each get a listener that calls onArriveEarlierClick, onGoLaterClick or onErrorClick. The call
 * goes to whichever view model is set when the click happens. The constructor creates the
 * listeners once, each with a source id, and all of them report to _internalCallbackOnClick, which
 * switches on that id. executeBindings attaches them only when bit 0x2 is set, and only
 * invalidateAll sets it. setViewModel sets only 0x1, so the listeners are not attached again; they
 * read mViewModel afresh on every click.
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.ui.RouteViewModel;

public class RouteFragmentBindingImpl extends RouteFragmentBinding implements com.calberio.route.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fourteen id-only views take slots 4 to 17. Slots 0 to 3 (the root, errorButton,
        // arriveEarlierButton and goLaterButton) are found from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.avoidGroup, 5);
        sViewsWithIds.put(R.id.avoidRecycler, 6);
        sViewsWithIds.put(R.id.dividerAvoid, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.errorGroupView, 10);
        sViewsWithIds.put(R.id.tabLayoutGroup, 11);
        sViewsWithIds.put(R.id.errorImage, 12);
        sViewsWithIds.put(R.id.errorTextView, 13);
        sViewsWithIds.put(R.id.centerHorizontalGuideline, 14);
        sViewsWithIds.put(R.id.updateJourneyTimeContainer, 15);
        sViewsWithIds.put(R.id.timeCenterHorizontalGuideline, 16);
        sViewsWithIds.put(R.id.updateJourneyTimeDivider, 17);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public RouteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the 4 tagged views plus the 14 mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RouteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (android.view.View) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        // Clears the marker tags on the four tagged views once they have been collected.
        this.arriveEarlierButton.setTag(null);
        this.errorButton.setTag(null);
        this.goLaterButton.setTag(null);
        this.routeRootView.setTag(null);
        // Stores this binding on the root view, so lookups for that view return this instance.
        setRootTag(root);
        // listeners
        mCallback5 = new com.calberio.route.generated.callback.OnClickListener(this, 2);
        // Source ids match the switch cases in _internalCallbackOnClick: 1 for the error click, 2
        // for arrive earlier (mCallback5), and 3 for go later.
        mCallback6 = new com.calberio.route.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.calberio.route.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is what makes the next pass attach the click listeners again.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted. Other ids return false, and a wrong type makes the cast
        // throw.
        if (BR.viewModel == variableId) {
            setViewModel((com.calberio.route.ui.RouteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RouteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so a new view model changes no view. The
            // existing callbacks use it on their next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock, so a setter running during this pass
            // is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RouteViewModel viewModel = mViewModel;
        // Example: after invalidateAll the mask is 0x2 and all three listeners are set. After
        // setViewModel alone the mask is 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.arriveEarlierButton.setOnClickListener(mCallback5);
            this.errorButton.setOnClickListener(mCallback4);
            this.goLaterButton.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number passed to each OnClickListener in the constructor. An id with no
        // case does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModelOnArriveEarlierClick()
                com.calberio.route.ui.RouteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no view model is set is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onArriveEarlierClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModelOnGoLaterClick()
                com.calberio.route.ui.RouteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same null check: with no view model, the go-later click does nothing.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onGoLaterClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModelOnErrorClick()
                com.calberio.route.ui.RouteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The error click reaches the view model only when one is set.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onErrorClick();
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
