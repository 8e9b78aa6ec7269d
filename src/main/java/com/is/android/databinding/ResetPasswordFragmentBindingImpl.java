/*
 * Binds the password reset screen's views to a PasswordResetViewModel, and routes their clicks and
 * typed text back to it. Three ObservableBoolean properties of the view model are registered as
 * local fields 0 to 2: password visibility, loading state and alert visibility. A change to any of
 * them, a new view model, or invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later reads those bits to decide which views to refresh. Typed text flows back
 * through an inverse listener to setPassword, and three click callbacks forward to the view
 * model's handlers by numeric source id. The included loading layout's binding is invalidated,
 * given the lifecycle owner and executed along with this one.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;
import com.is.android.views.passwordreset.PasswordResetViewModel;

/**
 * Implementing the callback Listener means each OnClickListener created with a source id calls
 * back into _internalCallbackOnClick with that id.
 */
public class ResetPasswordFragmentBindingImpl extends ResetPasswordFragmentBinding implements com.is.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 11 bound slots. Slot 0, the root, includes the loading layout, whose
        // binding lands in slot 6 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"reset_password_loading"},
            new int[] {6},
            new int[] {R.layout.reset_password_loading});
        // Views that are found only by their id fill slots 7 to 10; slots 1 to 5 are not listed in
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_update_password_title, 7);
        sViewsWithIds.put(R.id.tv_update_password_write_desc, 8);
        sViewsWithIds.put(R.id.cl_update_password_input, 9);
        sViewsWithIds.put(R.id.tv_update_password_issue_desc, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The loading layout's binding; its root's visibility follows loadingState.
     */
    @NonNull
    private final com.is.android.databinding.ResetPasswordLoadingBinding mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Copies the field's current text into the view model whenever the text changes. With no view
     * model set, the typed text stays only in the view. It is attached to the field only on a pass
     * where bit 0x10 is set.
     */
    private InverseBindingListener etUpdatePasswordFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            String viewModelPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUpdatePasswordField);
            // viewModel
            PasswordResetViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setPassword(((String) (viewModelPassword)));
            }
        }
    };

    public ResetPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array, indexed as in the static
        // tables; the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ResetPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching registration ids 0, 1 and 2 in
        // executeBindings. Each slot cast must match the view type in the layout, or a
        // ClassCastException follows.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // The tags on the bound views are cleared once the views are held in fields.
        this.etUpdatePasswordField.setTag(null);
        this.ivUpdatePasswordVisibility.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.is.android.databinding.ResetPasswordLoadingBinding) bindings[6];
        // Registers the loading layout's binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.tvUpdatePasswordContactUs.setTag(null);
        this.tvUpdatePasswordLengthAlert.setTag(null);
        this.tvUpdatePasswordValidate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.is.android.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.is.android.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.is.android.generated.callback.OnClickListener(this, 2);
        // Starts with a full invalidate, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone forces a full refresh. Every mask tested in executeBindings
                // (0x1f, 0x19, 0x1a, 0x1c, 0x18) contains it, and it is the only bit that attaches
                // the text watcher and the click listeners. Plain assignment is enough because
                // 0x10 already covers any partial bits.
                mDirtyFlags = 0x10L;
        }
        // The loading layout's binding is invalidated too, so it is refreshed in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is still due if any dirty bit is unconsumed here or work is pending in the
            // loading layout's binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id changes nothing and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.is.android.views.passwordreset.PasswordResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.is.android.views.passwordreset.PasswordResetViewModel ViewModel) {
        // The field is written before the flag is set, so the coming rebind sees the new view
        // model. Bit 0x8 makes executeBindings re-read and re-register all three observables and
        // re-read the password.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged tells observers of this binding about the new view model, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The loading layout's binding gets the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 is passwordVisible, 1 is
        // loadingState and 2 is alertVisible. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAlertVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(androidx.databinding.ObservableBoolean ViewModelPasswordVisible, int fieldId) {
        // Only a change reported as BR._all marks bit 0x1 dirty and returns true; any other
        // fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.databinding.ObservableBoolean ViewModelLoadingState, int fieldId) {
        // Same rule as for passwordVisible, here marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlertVisible(androidx.databinding.ObservableBoolean ViewModelAlertVisible, int fieldId) {
        // Same rule again, marking bit 0x4.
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
        // The flags are copied and cleared under the lock. Bits set by another thread during this
        // pass then survive for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPasswordVisibleGet = false;
        android.graphics.drawable.Drawable viewModelPasswordVisibleIcVisibilityOffGray24dpIcVisibilityGray24dp = null;
        java.lang.String viewModelPassword = null;
        com.is.android.views.passwordreset.PasswordResetViewModel viewModel = mViewModel;
        int viewModelPasswordVisibleInt1Int129 = 0;
        int viewModelLoadingStateGetViewMboundView01RootAndroidVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingStateGet = false;
        boolean viewModelAlertVisibleGet = false;
        int viewModelAlertVisibleGetViewTvUpdatePasswordLengthAlertAndroidVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelPasswordVisible = null;
        androidx.databinding.ObservableBoolean viewModelLoadingState = null;
        androidx.databinding.ObservableBoolean viewModelAlertVisible = null;

        // 0x1f covers bits 0 to 4, so any observable change, a new view model or a full invalidate
        // enters here. The sub-masks pick the work: 0x19 for passwordVisible, 0x1a for
        // loadingState and 0x1c for alertVisible, and each also fires on 0x8 or 0x10. Example:
        // after setViewModel, dirtyFlags is 0x8; 0x8 & 0x19, 0x8 & 0x1a, 0x8 & 0x1c and 0x8 & 0x18
        // are all non-zero, so every property is re-read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordVisible
                            viewModelPasswordVisible = viewModel.getPasswordVisible();
                        }
                        // Registration runs even when the observable is null, so changing the view
                        // model moves the listener off the old observable. With a null view model
                        // or property the boolean stays false.
                        updateRegistration(0, viewModelPasswordVisible);


                        if (viewModelPasswordVisible != null) {
                            // read viewModel.passwordVisible.get()
                            viewModelPasswordVisibleGet = viewModelPasswordVisible.get();
                        }
                // The visibility flag chooses two values. If true, the field gets input type 1 and
                // the icon ic_visibility_off_gray_24dp. If false, including when there is no view
                // model, it gets 129 and ic_visibility_gray_24dp. Drawables load through
                // AppCompatResources with the icon's own context.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelPasswordVisibleGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                        // read viewModel.passwordVisible.get() ? @drawable/ic_visibility_off_gray_24dp : @drawable/ic_visibility_gray_24dp
                        viewModelPasswordVisibleIcVisibilityOffGray24dpIcVisibilityGray24dp = viewModelPasswordVisibleGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivUpdatePasswordVisibility.getContext(), R.drawable.ic_visibility_off_gray_24dp) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivUpdatePasswordVisibility.getContext(), R.drawable.ic_visibility_gray_24dp);
                        // read viewModel.passwordVisible.get() ? 1 : 129
                        viewModelPasswordVisibleInt1Int129 = viewModelPasswordVisibleGet ? 1 : 129;
            }
            // Loading state is handled the same way under registration id 1. False, including when
            // there is no view model, yields View.GONE for the loading layout.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loadingState
                            viewModelLoadingState = viewModel.getLoadingState();
                        }
                        updateRegistration(1, viewModelLoadingState);


                        if (viewModelLoadingState != null) {
                            // read viewModel.loadingState.get()
                            viewModelLoadingStateGet = viewModelLoadingState.get();
                        }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelLoadingStateGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                        // read viewModel.loadingState.get() ? View.VISIBLE : View.GONE
                        viewModelLoadingStateGetViewMboundView01RootAndroidVisibilityViewVISIBLEViewGONE = ((viewModelLoadingStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Alert visibility uses registration id 2. False yields View.GONE for the length alert
            // text.
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.alertVisible
                            viewModelAlertVisible = viewModel.getAlertVisible();
                        }
                        updateRegistration(2, viewModelAlertVisible);


                        if (viewModelAlertVisible != null) {
                            // read viewModel.alertVisible.get()
                            viewModelAlertVisibleGet = viewModelAlertVisible.get();
                        }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelAlertVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                        // read viewModel.alertVisible.get() ? View.VISIBLE : View.GONE
                        viewModelAlertVisibleGetViewTvUpdatePasswordLengthAlertAndroidVisibilityViewVISIBLEViewGONE = ((viewModelAlertVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The password itself is not observed. It is re-read only when the view model is
            // replaced (0x8) or on a full invalidate (0x10), so a setPassword call made elsewhere
            // reaches the field only then.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            if (getBuildSdkInt() >= 3) {
            etUpdatePasswordField.setInputType(viewModelPasswordVisibleInt1Int129);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivUpdatePasswordVisibility, viewModelPasswordVisibleIcVisibilityOffGray24dpIcVisibilityGray24dp);
        }
        // A null password, as when there is no view model, is passed to the field as is.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUpdatePasswordField, viewModelPassword);
        }
        // The text watcher and the click listeners are attached only on a full invalidate, not
        // when the view model is replaced. The callbacks read mViewModel at the moment of each
        // click or keystroke, so they always act on the current view model.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUpdatePasswordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUpdatePasswordFieldandroidTextAttrChanged);
            this.ivUpdatePasswordVisibility.setOnClickListener(mCallback11);
            this.tvUpdatePasswordContactUs.setOnClickListener(mCallback12);
            this.tvUpdatePasswordValidate.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The visibility is applied to the root view of the loading layout's binding.
            this.mboundView01.getRoot().setVisibility(viewModelLoadingStateGetViewMboundView01RootAndroidVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.tvUpdatePasswordLengthAlert.setVisibility(viewModelAlertVisibleGetViewTvUpdatePasswordLengthAlertAndroidVisibilityViewVISIBLEViewGONE);
        }
        // Runs the loading layout's own pending bindings after this binding's views are updated.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor. With no view model set,
        // every click is dropped without effect.
        switch(sourceId) {
            case 3: {
                // viewModel
                com.is.android.views.passwordreset.PasswordResetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onValidateClicked();
                }
                break;
            }
            case 1: {
                // viewModel
                com.is.android.views.passwordreset.PasswordResetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPasswordVisibleClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.is.android.views.passwordreset.PasswordResetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onContactUsClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordVisible
        flag 1 (0x2L): viewModel.loadingState
        flag 2 (0x4L): viewModel.alertVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.passwordVisible.get() ? @drawable/ic_visibility_off_gray_24dp : @drawable/ic_visibility_gray_24dp
        flag 6 (0x40L): viewModel.passwordVisible.get() ? @drawable/ic_visibility_off_gray_24dp : @drawable/ic_visibility_gray_24dp
        flag 7 (0x80L): viewModel.passwordVisible.get() ? 1 : 129
        flag 8 (0x100L): viewModel.passwordVisible.get() ? 1 : 129
        flag 9 (0x200L): viewModel.alertVisible.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.alertVisible.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.loadingState.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.loadingState.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
