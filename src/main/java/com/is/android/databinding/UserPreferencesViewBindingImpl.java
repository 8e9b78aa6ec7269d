/*
 * Concrete binding for user_preferences_view that only maps views: it has no variables or
 * expressions, so executeBindings just clears the dirty mask. The constructor takes the root
 * LinearLayout from slot 0 and the five id-only views from slots 1 to 5, then hands them to the
 * abstract base. It calls invalidateAll so that a first, empty bind is scheduled.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;

public class UserPreferencesViewBindingImpl extends UserPreferencesViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must line up with the indices read in the private constructor; for
        // example, slot 2 is the edit icon passed first to the base.
        sViewsWithIds.put(R.id.title_preferences, 1);
        sViewsWithIds.put(R.id.iv_preferences_edit, 2);
        sViewsWithIds.put(R.id.user_preference_smoking, 3);
        sViewsWithIds.put(R.id.user_preference_sms, 4);
        sViewsWithIds.put(R.id.user_preference_email, 5);
    }

    /**
     * Only bit 0x1 is ever set, by invalidateAll; every access holds the lock on this.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public UserPreferencesViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // Six slots: the root plus the five views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserPreferencesViewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.is.android.views.user.profile.UserPreferencesSwitchView) bindings[5]
            , (com.is.android.views.user.profile.UserPreferencesSwitchView) bindings[3]
            , (com.is.android.views.user.profile.UserPreferencesSwitchView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable ever reports here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
