/*
 * Drives the thematic map fragment layout from two view models through a dirty-flag bit set.
 * Setters and observable changes OR bits into mDirtyFlags and request a rebind; executeBindings
 * then takes and clears the flags under a lock, reads only the model values whose bits are set,
 * and pushes them to the seek bar max, the bottom timer text and the loading overlay's visibility.
 * Two observables are registered in slots 0 and 1 so that onFieldChange can map their changes back
 * to bits. Seek bar progress flows the other way, through mCallback4 into the view model's
 * onSeekBarChanged.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.is.android.BR;
import com.is.android.R;

public class ThematicMapFragmentBindingImpl extends ThematicMapFragmentBinding implements com.is.android.generated.callback.OnProgressChanged.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The array has five slots; the root in slot 0 includes loading_layout, whose binding lands in
    // slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"loading_layout"},
        new int[] {3},
        new int[] {R.layout.loading_layout});
    sViewsWithIds = new SparseIntArray();
    // cl_bottom_timer carries an id but no expression, so it is recorded only for lookup into slot
    // 4.
    sViewsWithIds.put(R.id.cl_bottom_timer, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.is.android.databinding.LoadingLayoutBinding mboundView01;
  @NonNull
  private final android.widget.SeekBar mboundView1;
  // listeners
  private final SeekBarBindingAdapter.OnProgressChanged mCallback4;

  /**
   * Starts with every bit set, and the constructor then narrows it to 0x10 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ThematicMapFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the five slots: 0 root, 1 seek bar, 2 timer text, 3 included loading
    // binding, 4 timer container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ThematicMapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable slots, matching the two cases handled in onFieldChange.
    super(bindingComponent, root, 2
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (com.is.android.databinding.LoadingLayoutBinding) bindings[3];
    // Registers the included loading binding as a child of this one; executeBindings runs it
    // through executeBindingsOn.
    setContainedBinding(this.mboundView01);
    this.mboundView1 = (android.widget.SeekBar) bindings[1];
    this.mboundView1.setTag(null);
    this.tvBottomTimer.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new com.is.android.generated.callback.OnProgressChanged(this, 1);
    // Marks everything dirty, so the first executeBindings sets every view and installs the seek
    // bar listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs: 0x10 alone passes every mask executeBindings tests (0x14,
        // 0x16, 0x19 and 0x10), so every view gets rebound.
        mDirtyFlags = 0x10L;
    }
    // The included binding is invalidated too, so its views refresh in the same pass.
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A set bit here, or pending work in the included binding below, means a rebind is still
        // due.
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
    // Returns false for an unknown id, so the caller can tell the variable does not belong to this
    // layout.
    if (BR.viewModel == variableId) {
      setViewModel((com.is.android.views.thematicmap.ui.ThematicMapViewModel) variable);
    }
    else if (BR.mapViewModel == variableId) {
      setMapViewModel((com.is.android.views.thematicmap.ui.ThematicGoogleMapViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.is.android.views.thematicmap.ui.ThematicMapViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is in masks 0x14 and 0x16, so a new viewModel refreshes the seek bar max and the
      // timer text but not the loading overlay.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  public void setMapViewModel(@Nullable com.is.android.views.thematicmap.ui.ThematicGoogleMapViewModel MapViewModel) {
    this.mMapViewModel = MapViewModel;
    synchronized(this) {
      // Bit 0x8 is only in mask 0x19, so a new mapViewModel refreshes just the loading overlay's
      // visibility.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.mapViewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so both follow one lifecycle.
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls in executeBindings: 0 for the image-loading
    // flag, 1 for the timer resource.
    switch (localFieldId) {
      case 0 :
        return onChangeMapViewModelIsTargetImageLoading((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelTimerResource((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMapViewModelIsTargetImageLoading(androidx.databinding.ObservableBoolean MapViewModelIsTargetImageLoading, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1; any other field id is ignored and returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTimerResource(androidx.databinding.ObservableInt ViewModelTimerResource, int fieldId) {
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
      // Flags are copied and cleared together under the lock, so a bit set by a setter during this
      // pass stays set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.is.android.views.thematicmap.ui.ThematicMapViewModel viewModel = mViewModel;
    com.is.android.views.thematicmap.ui.ThematicGoogleMapViewModel mapViewModel = mMapViewModel;
    int viewModelTimerResourceGet = 0;
    int viewModelTimerSeekBarLimit = 0;
    int mapViewModelIsTargetImageLoadingViewVISIBLEViewGONE = 0;
    boolean mapViewModelIsTargetImageLoadingGet = false;
    androidx.databinding.ObservableBoolean mapViewModelIsTargetImageLoading = null;
    androidx.databinding.ObservableInt viewModelTimerResource = null;

    // Mask 0x16 covers the timer observable (0x2), viewModel (0x4) and a full invalidate (0x10).
    if ((dirtyFlags & 0x16L) != 0) {


            // 0x14 leaves out the observable bit, so a change to timerResource alone does not
            // re-read the seek bar limit.
            if ((dirtyFlags & 0x14L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timerSeekBarLimit
                    viewModelTimerSeekBarLimit = viewModel.getTimerSeekBarLimit();
                }
            }


                if (viewModel != null) {
                    // read viewModel.timerResource
                    viewModelTimerResource = viewModel.getTimerResource();
                }
                // Puts the current observable in slot 1, replacing any earlier registration there;
                // its later changes reach onFieldChange as slot 1.
                updateRegistration(1, viewModelTimerResource);


                if (viewModelTimerResource != null) {
                    // read viewModel.timerResource.get()
                    viewModelTimerResourceGet = viewModelTimerResource.get();
                }
            }
        // Mask 0x19 covers the loading flag (0x1), mapViewModel (0x8) and a full invalidate
        // (0x10).
        if ((dirtyFlags & 0x19L) != 0) {



                if (mapViewModel != null) {
                    // read mapViewModel.isTargetImageLoading
                    mapViewModelIsTargetImageLoading = mapViewModel.isTargetImageLoading();
                }
                // Slot 0 ties later changes of this ObservableBoolean to bit 0x1 through
                // onFieldChange.
                updateRegistration(0, mapViewModelIsTargetImageLoading);


                if (mapViewModelIsTargetImageLoading != null) {
                    // read mapViewModel.isTargetImageLoading.get()
                    mapViewModelIsTargetImageLoadingGet = mapViewModelIsTargetImageLoading.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(mapViewModelIsTargetImageLoadingGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read mapViewModel.isTargetImageLoading.get() ? View.VISIBLE : View.GONE
                mapViewModelIsTargetImageLoadingViewVISIBLEViewGONE = ((mapViewModelIsTargetImageLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no mapViewModel or no observable the flag stays false, so the overlay is set to
            // GONE.
            this.mboundView01.getRoot().setVisibility(mapViewModelIsTargetImageLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // A null viewModel leaves the limit at its default of 0.
            this.mboundView1.setMax(viewModelTimerSeekBarLimit);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on a full invalidate (0x10); only the progress hook is set, and the
            // start, stop and inverse hooks are null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView1, (SeekBarBindingAdapter.OnStartTrackingTouch)null, (SeekBarBindingAdapter.OnStopTrackingTouch)null, mCallback4, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The int goes to TextView.setText(int), which treats it as a string resource id, not
            // as a number to display.
            this.tvBottomTimer.setText(viewModelTimerResourceGet);
        }
        // Runs the included loading binding's pending work after this binding's own views are set.
        executeBindingsOn(mboundView01);
    }
    /**
     * Called through mCallback4; sourceId, the SeekBar and the from-user flag are ignored, and
     * only the progress value is forwarded.
     */
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // localize variables for thread safety
        // mViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // mViewModel
        com.is.android.views.thematicmap.ui.ThematicMapViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the call below use the same
        // instance even if setViewModel runs in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onSeekBarChanged(callbackArg_1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mapViewModel.isTargetImageLoading
        flag 1 (0x2L): viewModel.timerResource
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): mapViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
