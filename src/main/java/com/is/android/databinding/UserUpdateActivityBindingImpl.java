/*
 * Concrete binding for user_update_activity: it maps the inflated views into seven slots, passes
 * them to the abstract parent, and keeps a dirty-flag word that marks when a rebind is owed. It
 * declares no variables of its own. Each pass of executeBindings therefore only clears the flags
 * and re-executes the two included bindings, contact fields and password. Changes reported by
 * those children arrive through onFieldChange, which sets a bit and returns true. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also forward to both children.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class UserUpdateActivityBindingImpl extends UserUpdateActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the content layout, 2 and 3 the included bindings, and 4
        // to 6 the views found by id; both layouts are included inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"user_update_fields_view", "user_update_password_view"},
            new int[] {2, 3},
            new int[] {com.is.android.R.layout.user_update_fields_view,
                com.is.android.R.layout.user_update_password_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views located by id are stored at these fixed slot indexes, which the private
        // constructor reads back by the same numbers.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.infoPrefUser, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserUpdateActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a seven-element array using the include and id
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserUpdateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observed fields; ids 0 and 1 are the two included bindings
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (com.is.android.views.user.profile.UserPreferencesView) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.is.android.databinding.UserUpdateFieldsViewBinding) bindings[2]
            , (com.is.android.databinding.UserUpdatePasswordViewBinding) bindings[3]
            );
        // The content and root views are found through their layout tags, which are cleared once
        // mapped; setRootTag records this binding on the root so bind() on the same view returns
        // it.
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings runs and also invalidates both
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full invalidation; bits 0x1 and 0x2 are set by the two child
                // change handlers.
                mDirtyFlags = 0x4L;
        }
        updateItemContact.invalidateAll();
        userUpdatePassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in either child counts as pending for this binding too.
        if (updateItemContact.hasPendingBindings()) {
            return true;
        }
        if (userUpdatePassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        updateItemContact.setLifecycleOwner(lifecycleOwner);
        userUpdatePassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the password binding and 1 the contact binding; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserUpdatePassword((com.is.android.databinding.UserUpdatePasswordViewBinding) object, fieldId);
            case 1 :
                return onChangeUpdateItemContact((com.is.android.databinding.UserUpdateFieldsViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserUpdatePassword(com.is.android.databinding.UserUpdatePasswordViewBinding UserUpdatePassword, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; returning true tells the
        // framework a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateItemContact(com.is.android.databinding.UserUpdateFieldsViewBinding UpdateItemContact, int fieldId) {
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
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change reported
            // during the pass sets a fresh bit rather than being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings at once, contact fields first, then
        // password.
        executeBindingsOn(updateItemContact);
        executeBindingsOn(userUpdatePassword);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
