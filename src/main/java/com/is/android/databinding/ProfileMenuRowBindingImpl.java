/*
 * Binds one menu row in a profile menu to a menu item and a click listener, using data binding.
 * Setters and invalidateAll record which inputs changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits under a lock, derives visibility and style values
 * from the item, and pushes them into the eight row views through binding adapters. A click on the
 * container goes through mCallback7 to _internalCallbackOnClick, which reads the current item and
 * listener at click time rather than at bind time.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.core.util.DataBindingAdapters;
import com.calberio.sdk.models.menu.ISMenuItem;
import com.is.android.BR;

public class ProfileMenuRowBindingImpl extends ProfileMenuRowBinding implements com.is.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ProfileMenuRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 8 bound views into an array; the private constructor
        // casts each array index into the matching typed field of the parent binding class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfileMenuRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tag on each bound view after mapping, leaving the root tag set by setRootTag
        // below as the one the binding keeps.
        this.pmrArrow.setTag(null);
        this.pmrContainer.setTag(null);
        this.pmrDividerBottom.setTag(null);
        this.pmrDividerTop.setTag(null);
        this.pmrIcon.setTag(null);
        this.pmrParentLayout.setTag(null);
        this.pmrTitle.setTag(null);
        this.tvRidesharingNotification.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back as sourceId to _internalCallbackOnClick; this row has only
        // one click source, so the method does not check it.
        mCallback7 = new com.is.android.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first executeBindings sees the full-invalidation bit and applies every
        // item-derived value and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone satisfies both the 0x5 mask for
                // item-derived views and the 0x4 mask for the click listener in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the branch bits 0x8 and 0x10, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic variable by its BR id to the typed setter; unknown ids return false so
        // the caller can tell the variable is not in this layout.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.calberio.sdk.models.menu.ISMenuItem) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.is.android.views.menu.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.calberio.sdk.models.menu.ISMenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass recomputes every item-derived
            // view value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable com.is.android.views.menu.ItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 matches none of the masks read in executeBindings, so no view is updated;
            // the new listener takes effect because the click callback reads mListener each time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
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
            // Snapshot and reset happen under the same lock as the setters, so a change that
            // arrives mid-pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.sdk.models.menu.ISMenuItem item = mItem;
        ISMenuItem.SectionType itemSectionType = null;
        ISMenuItem.MenuItemPosition itemItemPosition = null;
        java.lang.Integer itemTitleColor = null;
        java.lang.String itemTitleString = null;
        java.lang.Integer itemTitleResId = null;
        int itemNotificationCount = 0;
        java.lang.String itemNotificationCountString = null;
        boolean itemPositionNotFirst = false;
        boolean itemPositionLast = false;
        boolean itemNotificationVisible = false;
        boolean itemSectionTypePrimary = false;
        boolean itemSectionTypeSecondary = false;
        boolean dividerBottomVisible = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item, every value keeps its default: position null makes
            // itemPositionNotFirst true, so the top divider shows; count 0 hides the badge, and
            // its text becomes "0".
            if (item != null) {
                itemTitleColor = item.getTitleColor();
                itemItemPosition = item.getItemPosition();
                itemTitleString = item.getTitleString();
                itemTitleResId = item.getTitleResId();
                itemNotificationCount = item.getNotificationCount();
                itemSectionType = item.getSectionType();
            }
            // Example: a FIRST item hides the top divider; MIDDLE, LAST or a null position shows
            // it.
            itemPositionNotFirst = itemItemPosition != ISMenuItem.MenuItemPosition.FIRST;
            itemPositionLast = itemItemPosition == ISMenuItem.MenuItemPosition.LAST;
            itemNotificationVisible = itemNotificationCount > 0;
            itemNotificationCountString = String.valueOf(itemNotificationCount);
            itemSectionTypePrimary = itemSectionType == ISMenuItem.SectionType.PRIMARY;
            // Marks which side of the ternary below is needed; 0x10 lets the SECONDARY check run
            // only for LAST items, and 0x8 is not read later.
            if (itemPositionLast) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // the section type only matters for the bottom divider of the last item
        if ((dirtyFlags & 0x10L) != 0) {
            itemSectionTypeSecondary = itemSectionType == ISMenuItem.SectionType.SECONDARY;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Bottom divider shows only when the item is LAST and SECONDARY; for example, LAST
            // with PRIMARY hides it, and any non-last item hides it.
            dividerBottomVisible = itemPositionLast ? itemSectionTypeSecondary : false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The arrow is shown only for PRIMARY section items; a null item or another section
            // hides it.
            DataBindingAdapters.showHide(this.pmrArrow, itemSectionTypePrimary);
            com.is.android.helper.DataBindingAdapters.bindContainerPadding(this.pmrContainer, item);
            com.is.android.helper.DataBindingAdapters.bindItemDividerStyle(this.pmrDividerBottom, itemSectionType);
            DataBindingAdapters.showHide(this.pmrDividerBottom, dividerBottomVisible);
            com.is.android.helper.DataBindingAdapters.bindItemDividerStyle(this.pmrDividerTop, itemSectionType);
            DataBindingAdapters.showHide(this.pmrDividerTop, itemPositionNotFirst);
            // Both image adapters receive the whole item, applied resource first and URL second.
            DataBindingAdapters.bindItemImgSrc(this.pmrIcon, item);
            com.is.android.helper.DataBindingAdapters.bindItemImgUrl(this.pmrIcon, item);
            // Colour, resource text, size and string text are all applied on each pass, with the
            // string adapter last.
            DataBindingAdapters.bindItemTextColor(this.pmrTitle, itemTitleColor);
            DataBindingAdapters.bindItemTextRes(this.pmrTitle, itemTitleResId);
            com.is.android.helper.DataBindingAdapters.bindItemTextSize(this.pmrTitle, itemSectionType);
            DataBindingAdapters.bindItemTextString(this.pmrTitle, itemTitleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRidesharingNotification, itemNotificationCountString);
            DataBindingAdapters.showHide(this.tvRidesharingNotification, itemNotificationVisible);
        }
        // The click listener is attached only on full invalidation, such as in the constructor;
        // setItem and setListener do not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.pmrContainer.setOnClickListener(mCallback7);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.calberio.sdk.models.menu.ISMenuItem item = mItem;
        com.is.android.views.menu.ItemClickListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;


        // A null listener makes the click a no-op; the item, however, is passed on even if it is
        // null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(item);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call overwrites this with 0x4
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
