/*
 * Binds the real-time layout to a RealTimeViewModel. It looks up the layout's views once, turns
 * six LiveData values of the view model into visibility and text updates, and sends two button
 * clicks back to the view model. Changes are recorded as bits in mDirtyFlags by setViewModel,
 * invalidateAll or the per-field change handlers, and executeBindings later reads those bits to
 * decide which LiveData to re-read, re-observe and apply. Bits 0x1–0x20 stand for the six LiveData
 * fields, 0x40 for a new view model and 0x80 for a full rebind, while bits from 0x100 up are set
 * only inside executeBindings to record which side of a conditional was taken. When mViewModel is
 * null, every boolean unboxes to false and the error text is null.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.R;

public class RealTimeFragmentBindingImpl extends RealTimeFragmentBinding implements com.is.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 9–16 of the array that
     * mapBindings fills; slots 0–8 hold the views whose tags the constructor clears and that
     * executeBindings writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 9);
        sViewsWithIds.put(R.id.layoutStopPointDirection, 10);
        sViewsWithIds.put(R.id.loadingContainer, 11);
        sViewsWithIds.put(R.id.loadingProgressBar, 12);
        sViewsWithIds.put(R.id.loadingText, 13);
        sViewsWithIds.put(R.id.noLiveVehiclesLayout, 14);
        sViewsWithIds.put(R.id.noLiveVehiclesErrorMessage, 15);
        sViewsWithIds.put(R.id.noLiveVehiclesBarrier, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * Click listener for refreshButton, built with source id 2, which _internalCallbackOnClick
     * turns into viewModel.refresh().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Click listener for noLiveVehiclesButton, built with source id 1, which
     * _internalCallbackOnClick turns into viewModel.refreshVehicles().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Pending-change bits, guarded by synchronized(this). The field starts with every bit set, but
     * the constructor's invalidateAll call narrows it to 0x80 before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RealTimeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 17 covers slots 0 through 16, the highest index used both in
        // sViewsWithIds and in the cast list below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RealTimeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, ids 0–5, which match the cases in
        // onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.is.android.views.schedules.StopPointDirectionLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            );
        // Clears the tags of the views in slots 0–8 once mapBindings has located them.
        this.errorImage.setTag(null);
        this.errorTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.noLiveVehiclesButton.setTag(null);
        this.noLiveVehiclesProgressBar.setTag(null);
        this.progressBar.setTag(null);
        this.progressLayout.setTag(null);
        this.refreshButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.is.android.generated.callback.OnClickListener(this, 2);
        // Both listeners must exist before invalidateAll runs, because the 0x80 pass of
        // executeBindings attaches them to the buttons.
        mCallback9 = new com.is.android.generated.callback.OnClickListener(this, 1);
        // binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. The 0x80 bit alone matches
                // every mask in executeBindings (0xc1, 0xc2, 0xc4, 0xde and 0xe0 all include it),
                // so this one bit forces every value to be read and applied.
                mDirtyFlags = 0x80L;
        }
        // Asks the base binding to run executeBindings on a later pass instead of binding here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any change bit is waiting to be applied, including the initial 0x80.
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
        // Only BR.viewModel is recognised. Any other id leaves the binding untouched and returns
        // false, so the caller knows the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.is.android.views.schedules.realtime.RealTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.is.android.views.schedules.realtime.RealTimeViewModel ViewModel) {
        // The field is written before the 0x40 bit is raised, so the pass triggered by that bit
        // reads the new view model. Because 0x40 is in every mask, a new model causes all six
        // LiveData to be re-read and re-registered at their local ids.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given to updateLiveDataRegistration: 0 showErrorImage, 1
        // showErrorMessage, 2 vehiclesLoading, 3 stopsLoading, 4 stopsLoaded, 5 errorMessage. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowErrorImage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowErrorMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVehiclesLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelStopsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelStopsLoaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here works the same way: only a BR._all notification sets the field's bit and
     * returns true, and any other fieldId returns false. This one sets 0x1, which only the 0xc1
     * mask (errorImage) uses.
     */
    private boolean onChangeViewModelShowErrorImage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowErrorImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which feeds both 0xc2 (the error block and progressBar) and 0xde (progressLayout).
     */
    private boolean onChangeViewModelShowErrorMessage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which feeds 0xc4 (noLiveVehicles button and progress bar) and 0xde.
     */
    private boolean onChangeViewModelVehiclesLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVehiclesLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which is only in 0xde, since stopsLoading is used only for progressLayout.
     */
    private boolean onChangeViewModelStopsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStopsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which is only in 0xde; stopsLoaded itself is read only through the 0x200 branch.
     */
    private boolean onChangeViewModelStopsLoaded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStopsLoaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which feeds 0xe0, the error text.
     */
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the shared flags and clears them under one lock. A change that
            // arrives while views are being updated then sets a fresh bit for the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowErrorImage = null;
        java.lang.Boolean viewModelShowErrorImageGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorImageGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowErrorMessage = null;
        java.lang.Boolean viewModelShowErrorMessageGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStopsLoadingGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStopsLoaded = null;
        java.lang.Boolean viewModelStopsLoadedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVehiclesLoading = null;
        java.lang.Boolean viewModelVehiclesLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStopsLoading = null;
        java.lang.Boolean viewModelStopsLoadingGetValue = null;
        // Reads mViewModel once, so every read in this pass uses the same view model even if
        // setViewModel runs in the meantime.
        com.is.android.views.schedules.realtime.RealTimeViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorMessageGetValue = false;
        java.lang.String viewModelErrorMessageGetValue = null;
        boolean viewModelStopsLoadedAndroidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue_1 = false;
        boolean viewModelStopsLoadedSafeUnboxAndroidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValueViewModelStopsLoadingGetValue = false;
        boolean viewModelStopsLoadedGetValue1 = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;
        boolean viewModelStopsLoadedAndroidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue1 = false;
        boolean viewModelStopsLoadedGetValue_1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue_2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorMessageGetValue_1 = false;

        // 0xff covers every externally set bit; derived bits from 0x100 up cannot be set yet at
        // this point.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is showErrorImage (0x1), the view model (0x40) and a full rebind (0x80). The
            // same pattern gives 0xc2, 0xc4 and 0xe0 for the other single-input views.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showErrorImage
                        viewModelShowErrorImage = viewModel.getShowErrorImage();
                    }
                    // Registers the current LiveData, possibly null, under local id 0, so later
                    // value changes come back through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelShowErrorImage);


                    if (viewModelShowErrorImage != null) {
                        // read viewModel.showErrorImage.getValue()
                        viewModelShowErrorImageGetValue = viewModelShowErrorImage.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showErrorImage.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorImageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowErrorImageGetValue);
            }
            // This block also derives the negation of the value, so mboundView5 and progressBar
            // always receive opposite booleans.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showErrorMessage
                        viewModelShowErrorMessage = viewModel.getShowErrorMessage();
                    }
                    updateLiveDataRegistration(1, viewModelShowErrorMessage);


                    if (viewModelShowErrorMessage != null) {
                        // read viewModel.showErrorMessage.getValue()
                        viewModelShowErrorMessageGetValue = viewModelShowErrorMessage.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showErrorMessage.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorMessageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowErrorMessageGetValue);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showErrorMessage.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorMessageGetValue_1 = !androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorMessageGetValue;
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehiclesLoading
                        viewModelVehiclesLoading = viewModel.getVehiclesLoading();
                    }
                    updateLiveDataRegistration(2, viewModelVehiclesLoading);


                    if (viewModelVehiclesLoading != null) {
                        // read viewModel.vehiclesLoading.getValue()
                        viewModelVehiclesLoadingGetValue = viewModelVehiclesLoading.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vehiclesLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVehiclesLoadingGetValue);

                if((dirtyFlags & 0x400L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vehiclesLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue_1 = !androidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue;
            }
            // 0xde is the set of inputs to the progressLayout expression: showErrorMessage,
            // vehiclesLoading, stopsLoading, stopsLoaded, 0x40 and 0x80. Only 0x1 and 0x20 leave
            // it untouched.
            if ((dirtyFlags & 0xdeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stopsLoading
                        viewModelStopsLoading = viewModel.getStopsLoading();
                    }
                    updateLiveDataRegistration(3, viewModelStopsLoading);


                    if (viewModelStopsLoading != null) {
                        // read viewModel.stopsLoading.getValue()
                        viewModelStopsLoadingGetValue = viewModelStopsLoading.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stopsLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStopsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStopsLoadingGetValue);

                // Picks the branch of stopsLoading ? true : …. If true, 0x800 is set and the
                // vehicles/stopsLoaded part is skipped; if false, 0x400 is set so that part is
                // evaluated below.
                if((dirtyFlags & 0xdeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelStopsLoadingGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0xe0 is errorMessage (0x20) plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(5, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
        }




        // Runs only when stopsLoading was false. It re-reads vehiclesLoading because the 0xc4
        // block may not have run in this pass (for example when only 0x8 changed), and records the
        // branch as 0x200 for true or 0x100 for false.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.vehiclesLoading
                    viewModelVehiclesLoading = viewModel.getVehiclesLoading();
                }
                updateLiveDataRegistration(2, viewModelVehiclesLoading);


                if (viewModelVehiclesLoading != null) {
                    // read viewModel.vehiclesLoading.getValue()
                    viewModelVehiclesLoadingGetValue = viewModelVehiclesLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vehiclesLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue_2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVehiclesLoadingGetValue);

            if((dirtyFlags & 0x400L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue_2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // stopsLoaded is read and registered at id 4 only when stopsLoading is false and
        // vehiclesLoading is true.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stopsLoaded
                    viewModelStopsLoaded = viewModel.getStopsLoaded();
                }
                updateLiveDataRegistration(4, viewModelStopsLoaded);


                if (viewModelStopsLoaded != null) {
                    // read viewModel.stopsLoaded.getValue()
                    viewModelStopsLoadedGetValue = viewModelStopsLoaded.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stopsLoaded.getValue())
                viewModelStopsLoadedGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStopsLoadedGetValue);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stopsLoaded.getValue())
                viewModelStopsLoadedGetValue_1 = !viewModelStopsLoadedGetValue1;
        }
        // Without 0x400 this stays false. That does not matter, because stopsLoading was then true
        // and the outer ternary below already yields true.
        if ((dirtyFlags & 0x400L) != 0) {


            // read viewModel.vehiclesLoading.getValue() ? !viewModel.stopsLoaded.getValue() : false
            viewModelStopsLoadedAndroidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue = androidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue_2 ? viewModelStopsLoadedGetValue_1 : false;
        }
        // Example: stopsLoading false, vehiclesLoading true and stopsLoaded false give 0x400, then
        // 0x200, then !false = true here, so 0x2000 is set. With vehiclesLoading false, the inner
        // value is false and 0x1000 is set.
        if ((dirtyFlags & 0xdeL) != 0) {

                // read viewModel.stopsLoading.getValue() ? true : (viewModel.vehiclesLoading.getValue() ? !viewModel.stopsLoaded.getValue() : false)
                viewModelStopsLoadedSafeUnboxAndroidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValueViewModelStopsLoadingGetValue = androidxDatabindingViewDataBindingSafeUnboxViewModelStopsLoadingGetValue ? true : viewModelStopsLoadedAndroidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue;

            if((dirtyFlags & 0xdeL) != 0) {
                if(viewModelStopsLoadedSafeUnboxAndroidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValueViewModelStopsLoadingGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // When the loading expression is false, progressLayout depends on showErrorMessage, which
        // the 0xc2 block may not have read. For example, a change to stopsLoaded alone (0x10) is
        // in 0xde but not in 0xc2.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showErrorMessage
                    viewModelShowErrorMessage = viewModel.getShowErrorMessage();
                }
                updateLiveDataRegistration(1, viewModelShowErrorMessage);


                if (viewModelShowErrorMessage != null) {
                    // read viewModel.showErrorMessage.getValue()
                    viewModelShowErrorMessageGetValue = viewModelShowErrorMessage.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showErrorMessage.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorMessageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowErrorMessageGetValue);
        }

        if ((dirtyFlags & 0xdeL) != 0) {

                // progress layout is shown while stops or vehicles load, or when an error message is shown
                viewModelStopsLoadedAndroidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue1 = viewModelStopsLoadedSafeUnboxAndroidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValueViewModelStopsLoadingGetValue ? true : androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorMessageGetValue;
        }
        // Each setter below runs only when one of its inputs changed, using the same mask as the
        // read block that produced its value.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.calberio.core.util.DataBindingAdapters.showHide(this.errorImage, androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorImageGetValue);
        }
        // The text may be null here when the view model or its errorMessage LiveData is null.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTextView, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.calberio.core.util.DataBindingAdapters.showHide(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorMessageGetValue);
            com.calberio.core.util.DataBindingAdapters.showHide(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorMessageGetValue_1);
        }
        // Listeners are attached only on a full rebind (0x80), which happens at construction. A
        // new view model needs no reattachment because the listeners read mViewModel at click
        // time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.noLiveVehiclesButton.setOnClickListener(mCallback9);
            this.refreshButton.setOnClickListener(mCallback10);
        }
        // The button and its progress bar receive opposite values of vehiclesLoading.
        if ((dirtyFlags & 0xc4L) != 0) {

            com.calberio.core.util.DataBindingAdapters.showHide(this.noLiveVehiclesButton, androidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue_1);
            com.calberio.core.util.DataBindingAdapters.showHide(this.noLiveVehiclesProgressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue);
        }
        // Example: all loading flags false but showErrorMessage true give 0x1000, the value read
        // at the showErrorMessage re-read, and true passed here.
        if ((dirtyFlags & 0xdeL) != 0) {

            com.calberio.core.util.DataBindingAdapters.showHide(this.progressLayout, viewModelStopsLoadedAndroidxDatabindingViewDataBindingSafeUnboxViewModelVehiclesLoadingGetValue1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the id each listener was built with in the constructor: 1 for
        // noLiveVehiclesButton and 2 for refreshButton.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.is.android.views.schedules.realtime.RealTimeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives while no view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.refreshVehicles();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.is.android.views.schedules.realtime.RealTimeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.refresh();
                }
                break;
            }
        }
    }
}
