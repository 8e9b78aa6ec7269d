/*
 * Tracks no state. The constructor registers the binding on its root, and each hook either does
 * nothing or reports that nothing is pending, set or changed.
 */
package com.calberio.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Slot 0 is the root; nothing is bound.
 */
public class CoreFragmentBindingImpl extends CoreFragmentBinding {

    public CoreFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot array is not kept, because the root is the only slot and the base class already
        // holds it.
        mapBindings(bindingComponent, root, 1, null, null);
        // Clears the root's marker tag before setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
