/*
 * Binds one TaxiDriver to an item layout by copying its name, company and city into three text
 * views. State lives in a bitmask: setItem sets bit 0x1, invalidateAll sets 0x2, and each of them
 * then schedules a rebind. executeBindings later takes the mask under the lock and clears it. If
 * either bit was set, it rewrites all three texts. Nothing observable is watched, so the texts
 * change only when an item is set again or the binding is invalidated.
 */
package com.calberio.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;
import com.calberio.route.R;

public class AvailableDriverItemLayoutBindingImpl extends AvailableDriverItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry no expression are found by ID and stored at these indexes of the
        // bindings array. The root sits at 0 and the three bound text views at 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.taxiIcon, 4);
        sViewsWithIds.put(R.id.icLocation, 5);
        sViewsWithIds.put(R.id.callButton, 6);
        sViewsWithIds.put(R.id.divider_bottom, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AvailableDriverItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 8-slot array, one slot per view, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AvailableDriverItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots exist, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The bound views' tags were needed only to locate them during mapping, so they are
        // cleared.
        this.driverName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.taxiCompanyName.setTag(null);
        this.taxiLocation.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the texts get filled even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone still passes the 0x3 test in executeBindings,
                // so all three texts are rewritten.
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
        if (BR.item == variableId) {
            setItem((com.calberio.route.data.taxi.model.TaxiDriver) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.calberio.route.data.taxi.model.TaxiDriver Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Taking and clearing the mask in one locked step means a setItem arriving mid-pass
            // sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression values
        java.lang.String itemName = null;
        java.lang.String itemCompany = null;
        java.lang.String itemCity = null;
        com.calberio.route.data.taxi.model.TaxiDriver item = mItem;
        
        if ((dirtyFlags & 0x3L) != 0) {
            


                // With a null item the three strings stay null, and the three text views are each
                // given null text.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.company
                    itemCompany = item.getCompany();
                    // read item.city
                    itemCity = item.getCity();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxiCompanyName, itemCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxiLocation, itemCity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
