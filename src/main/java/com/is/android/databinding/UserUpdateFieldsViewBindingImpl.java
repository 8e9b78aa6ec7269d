/*
 * Concrete binding for user_update_fields_view that turns the bound list of UserFields into
 * per-section visibility. The constructor maps 29 slots: the first nine are tagged views that
 * receive bindings, and the rest are located by id. It hands them to the parent in the parent
 * constructor's order. setFields stores the list, sets dirty bit 0x2 and requests a rebind.
 * executeBindings later snapshots and clears the flags, checks whether the list contains each of
 * eight UserFields values, and passes each result with its section view to
 * BindingAdapters.showHide. The other two variables are only stored.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.sdk.adapters.BindingAdapters;
import com.is.android.BR;
import com.is.android.R;

public class UserUpdateFieldsViewBindingImpl extends UserUpdateFieldsViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so the include table is null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 28 are views found by id; slots 0 to 8 hold the tagged views that get
        // visibility bindings.
        sViewsWithIds.put(R.id.LayoutCredentials, 9);
        sViewsWithIds.put(R.id.ic_user_photo, 10);
        sViewsWithIds.put(R.id.radioMale, 11);
        sViewsWithIds.put(R.id.radioFemale, 12);
        sViewsWithIds.put(R.id.ic_contact, 13);
        sViewsWithIds.put(R.id.usernameWrapper, 14);
        sViewsWithIds.put(R.id.last_name, 15);
        sViewsWithIds.put(R.id.prenomWrapper, 16);
        sViewsWithIds.put(R.id.first_name, 17);
        sViewsWithIds.put(R.id.phoneNumberText, 18);
        sViewsWithIds.put(R.id.emailText, 19);
        sViewsWithIds.put(R.id.birthDateWrapper, 20);
        sViewsWithIds.put(R.id.birthDate, 21);
        sViewsWithIds.put(R.id.addressWrapper, 22);
        sViewsWithIds.put(R.id.addressText, 23);
        sViewsWithIds.put(R.id.cityWrapper, 24);
        sViewsWithIds.put(R.id.cityText, 25);
        sViewsWithIds.put(R.id.postalCodeWrapper, 26);
        sViewsWithIds.put(R.id.postalCodeText, 27);
        sViewsWithIds.put(R.id.transit, 28);
    }
    /**
     * Slot 1, the RelativeLayout whose visibility follows UserFields.PICTURE; the parent has no
     * public field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public UserUpdateFieldsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 29-element array, one entry for each slot index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private UserUpdateFieldsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: LayoutCredentials comes
        // from slot 9, while item, the root card, comes from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.EditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.EditText) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.EditText) bindings[28]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            );
        // Clears the layout tags of the nine bound views once they are mapped; setRootTag then
        // ties this binding to the root.
        this.adresseSection.setTag(null);
        this.birthdaySection.setTag(null);
        this.emailWrapper.setTag(null);
        this.item.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameSection.setTag(null);
        this.phoneNumberWrapper.setTag(null);
        this.radioSex.setTag(null);
        this.transitLayout.setTag(null);
        setRootTag(root);
        // Leaves flag 0x8 set, so the first executeBindings computes every section's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 means full invalidation and overwrites any earlier bits, since every section
                // is recomputed anyway.
                mDirtyFlags = 0x8L;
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
        // Each branch casts the Object. A null for mustHide or hideWhenWebLogin throws on
        // unboxing, and any id not listed makes the method return false.
        if (BR.mustHide == variableId) {
            setMustHide((boolean) variable);
        }
        else if (BR.fields == variableId) {
            // Unchecked cast: a value that is not a List fails here with ClassCastException.
            setFields((java.util.List<com.is.android.views.user.profile.UserFields>) variable);
        }
        else if (BR.hideWhenWebLogin == variableId) {
            setHideWhenWebLogin((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMustHide(boolean MustHide) {
        // Stores the value only; unlike setFields, it marks nothing dirty and requests no rebind.
        this.mMustHide = MustHide;
    }

    @Override
    public void setFields(@Nullable java.util.List<com.is.android.views.user.profile.UserFields> Fields) {
        this.mFields = Fields;
        synchronized(this) {
            // Bit 0x2 marks the list as changed; together with the full-invalidation bit 0x8 it
            // forms the mask 0xa tested in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that fields changed, then schedules executeBindings
        // through requestRebind.
        notifyPropertyChanged(BR.fields);
        super.requestRebind();
    }

    @Override
    public void setHideWhenWebLogin(boolean HideWhenWebLogin) {
        this.mHideWhenWebLogin = HideWhenWebLogin;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes made while views update set new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the list once into a local, so every contains check sees the same reference.
        java.util.List<com.is.android.views.user.profile.UserFields> fields = mFields;

        // All eight results default to false, which is what showHide receives for every section
        // when the list is null.
        boolean fieldsEmailFieldsContainsEMAILInt0 = false;
        boolean fieldsPictureFieldsContainsPICTUREInt0 = false;
        boolean fieldsNameFieldsContainsNAMEInt0 = false;
        boolean fieldsBirthdayFieldsContainsBIRTHDAYInt0 = false;
        boolean fieldsAddressFieldsContainsADDRESSInt0 = false;
        boolean fieldsPhoneFieldsContainsPHONEInt0 = false;
        boolean fieldsGenderFieldsContainsGENDERInt0 = false;
        boolean fieldsTransitFieldsContainsTRANSITInt0 = false;


        // 0xa combines bit 0x2 (list set) and 0x8 (invalidateAll). After setFields the flags are
        // 0x2, and 0x2 & 0xa = 0x2, so visibility is recomputed. A state with neither bit skips
        // both blocks.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null list skips every check and leaves each result false; an empty list gives
                // the same results through contains.
                if (fields != null) {
                    // read fields.contains(UserFields.EMAIL)
                    fieldsEmailFieldsContainsEMAILInt0 = fields.contains(com.is.android.views.user.profile.UserFields.EMAIL);
                    // read fields.contains(UserFields.PICTURE)
                    fieldsPictureFieldsContainsPICTUREInt0 = fields.contains(com.is.android.views.user.profile.UserFields.PICTURE);
                    // read fields.contains(UserFields.NAME)
                    fieldsNameFieldsContainsNAMEInt0 = fields.contains(com.is.android.views.user.profile.UserFields.NAME);
                    // read fields.contains(UserFields.BIRTHDAY)
                    fieldsBirthdayFieldsContainsBIRTHDAYInt0 = fields.contains(com.is.android.views.user.profile.UserFields.BIRTHDAY);
                    // read fields.contains(UserFields.ADDRESS)
                    fieldsAddressFieldsContainsADDRESSInt0 = fields.contains(com.is.android.views.user.profile.UserFields.ADDRESS);
                    // read fields.contains(UserFields.PHONE)
                    fieldsPhoneFieldsContainsPHONEInt0 = fields.contains(com.is.android.views.user.profile.UserFields.PHONE);
                    // read fields.contains(UserFields.GENDER)
                    fieldsGenderFieldsContainsGENDERInt0 = fields.contains(com.is.android.views.user.profile.UserFields.GENDER);
                    // read fields.contains(UserFields.TRANSIT)
                    fieldsTransitFieldsContainsTRANSITInt0 = fields.contains(com.is.android.views.user.profile.UserFields.TRANSIT);
                }
        }

        // Same mask as above, so visibility is pushed to views only when the results were just
        // recomputed.
        if ((dirtyFlags & 0xaL) != 0) {

                // Each call receives one section view and whether its matching UserFields value
                // was in the list, e.g. adresseSection with ADDRESS.
                BindingAdapters.showHide(this.adresseSection, fieldsAddressFieldsContainsADDRESSInt0);
                BindingAdapters.showHide(this.birthdaySection, fieldsBirthdayFieldsContainsBIRTHDAYInt0);
                BindingAdapters.showHide(this.emailWrapper, fieldsEmailFieldsContainsEMAILInt0);
                BindingAdapters.showHide(this.mboundView1, fieldsPictureFieldsContainsPICTUREInt0);
                BindingAdapters.showHide(this.nameSection, fieldsNameFieldsContainsNAMEInt0);
                BindingAdapters.showHide(this.phoneNumberWrapper, fieldsPhoneFieldsContainsPHONEInt0);
                BindingAdapters.showHide(this.radioSex, fieldsGenderFieldsContainsGENDERInt0);
                BindingAdapters.showHide(this.transitLayout, fieldsTransitFieldsContainsTRANSITInt0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field changes arrive, so nothing is marked
        // dirty here.
        return false;
    }
    /**
     * Starts with every bit set, so before invalidateAll runs the 0xa test passes and the binding
     * reports pending work.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
