/*
 * Binds one charging-station socket entry to its layout through Android data binding. setData
 * stores a DockItem.Socket, sets a dirty flag and schedules a rebind. executeBindings then reads
 * the socket's title, icon, power and power type and fills a title, an icon and a description. The
 * dirty flags are only read or written inside synchronized(this) blocks. The constructor calls
 * invalidateAll, so the first binding pass runs even before any data is set.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuDataBindingAdapter;
import com.is.android.BR;
import com.is.android.data.serveractionsviews.chargingstationdetail.DockItem;

public class ChargingStationDockSocketItemBindingImpl extends ChargingStationDockSocketItemBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tables tell mapBindings that this layout has no included layouts and no extra
        // id-only views to record.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // runtime
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change marked while
        // this pass runs sets new flags and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        DockItem.Socket data = mData;
        // data != null ? data.getTitle() : 0
        int dataTitleInt = 0;
        // power + "kW / " + power type label
        java.lang.String dataPowerTypeRootContex = null;
        // data != null ? data.getPowerType() : 0
        int dataPowerTypeInt = 0;
        // power + "kW / "
        java.lang.String dataPowerTypeRoot = null;
        // data != null ? data.getPower() : 0
        int dataPowerInt = 0;
        // data != null ? data.getIcon() : 0
        int dataIconInt = 0;
        // context used to resolve the power type label
        android.content.Context dataPowerTypeRootContexContext = null;

        // Mask 0x3 covers flag 0 (data set) and flag 1 (invalidateAll), so either one makes all
        // three views refresh together.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                // With null data every int keeps its default of 0, and those zeros are what reach
                // the views and the string lookup below.
                if(data != null) {
                    // read data.getTitle()
                    dataTitleInt = data.getTitle();
                    // read data.getIcon()
                    dataIconInt = data.getIcon();
                    // read data.getPowerType()
                    dataPowerTypeInt = data.getPowerType();
                    // read data.getPower()
                    dataPowerInt = data.getPower();
                }
                // The root view's context resolves the power-type value, which is used as a string
                // resource id.
                dataPowerTypeRootContexContext = getRoot().getContext();


                // Example: power 22 and a power type whose string is "AC" give "22kW / " here and
                // "22kW / AC" on the next line.
                dataPowerTypeRoot = (dataPowerInt) + ("kW / ");
                dataPowerTypeRootContex = dataPowerTypeRoot + (((dataPowerTypeRootContexContext).getString(dataPowerTypeInt)));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title int goes through TextView.setText(int), which treats it as a string
            // resource id, and the icon int is passed on as a drawable resource id.
            TextViewBindingAdapter.setText(this.description, dataPowerTypeRootContex);
            BottomSheetMenuDataBindingAdapter.setImageViewResource(this.icon, dataIconInt);
            this.title.setText(dataTitleInt);
        }
    }

    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    public ChargingStationDockSocketItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views, stored in the slots that the casts below read: 0 is the
        // root layout, 1 the icon, 2 the title and 3 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChargingStationDockSocketItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the tags that the layout used to let these views be located, so they are not left
        // as view tags.
        this.description.setTag(null);
        this.icon.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than OR-ing them, but executeBindings tests the 0x3
                // mask, so flag 1 alone refreshes everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false and leaves the binding
        // untouched. A value of another type fails the cast.
        if (BR.data == variableId) {
            setData((DockItem.Socket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DockItem.Socket Data) {
        // The field is stored before the flag is raised, so the pass that sees the flag reads the
        // new socket.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners that observe this binding that its data property changed, and then
        // schedules a rebind.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }
}
