/*
 * Declares the typed view fields of the user_update_fields_view layout, a card of profile inputs
 * such as name, email, phone, birth date, address, gender radio buttons and a transit entry. It
 * also holds three bindable inputs: a list of UserFields, mustHide and hideWhenWebLogin. Setters
 * for those inputs are abstract and implemented by the concrete binding, which uses the list to
 * decide which sections to show. The getters here return the protected backing fields. Static
 * inflate and bind factories create or attach the binding for R.layout.user_update_fields_view;
 * the forms without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;
import com.is.android.views.user.profile.UserFields;

import java.util.List;

public abstract class UserUpdateFieldsViewBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null, assigned once in the constructor from the mapped slot
   * array.
   */
  @NonNull
  public final LinearLayout LayoutCredentials;

  @NonNull
  public final EditText addressText;

  @NonNull
  public final TextInputLayout addressWrapper;

  @NonNull
  public final LinearLayout adresseSection;

  @NonNull
  public final EditText birthDate;

  @NonNull
  public final TextInputLayout birthDateWrapper;

  @NonNull
  public final LinearLayout birthdaySection;

  @NonNull
  public final EditText cityText;

  @NonNull
  public final TextInputLayout cityWrapper;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final TextInputLayout emailWrapper;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final ImageView icContact;

  @NonNull
  public final ImageView icUserPhoto;

  /**
   * The root CardView of the layout, taken from slot 0 of the mapped array.
   */
  @NonNull
  public final CardView item;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final LinearLayout nameSection;

  @NonNull
  public final EditText phoneNumberText;

  @NonNull
  public final TextInputLayout phoneNumberWrapper;

  @NonNull
  public final EditText postalCodeText;

  @NonNull
  public final TextInputLayout postalCodeWrapper;

  @NonNull
  public final TextInputLayout prenomWrapper;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioGroup radioSex;

  @NonNull
  public final EditText transit;

  @NonNull
  public final LinearLayout transitLayout;

  @NonNull
  public final TextInputLayout usernameWrapper;

  /**
   * Backing value for setMustHide and getMustHide; false until set.
   */
  @Bindable
  protected boolean mMustHide;

  /**
   * Backing value for the hideWhenWebLogin variable; false until set through setVariable or its
   * setter.
   */
  @Bindable
  protected boolean mHideWhenWebLogin;

  /**
   * The UserFields to show. It is null until set, and in that case no contains check runs and each
   * section gets false.
   */
  @Bindable
  protected List<UserFields> mFields;

  /**
   * _localFieldCount comes from the subclass; the concrete binding passes 0 because it observes no
   * fields.
   */
  protected UserUpdateFieldsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LayoutCredentials, EditText addressText, TextInputLayout addressWrapper,
      LinearLayout adresseSection, EditText birthDate, TextInputLayout birthDateWrapper,
      LinearLayout birthdaySection, EditText cityText, TextInputLayout cityWrapper,
      EditText emailText, TextInputLayout emailWrapper, EditText firstName, ImageView icContact,
      ImageView icUserPhoto, CardView item, EditText lastName, LinearLayout nameSection,
      EditText phoneNumberText, TextInputLayout phoneNumberWrapper, EditText postalCodeText,
      TextInputLayout postalCodeWrapper, TextInputLayout prenomWrapper, RadioButton radioFemale,
      RadioButton radioMale, RadioGroup radioSex, EditText transit, LinearLayout transitLayout,
      TextInputLayout usernameWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LayoutCredentials = LayoutCredentials;
    this.addressText = addressText;
    this.addressWrapper = addressWrapper;
    this.adresseSection = adresseSection;
    this.birthDate = birthDate;
    this.birthDateWrapper = birthDateWrapper;
    this.birthdaySection = birthdaySection;
    this.cityText = cityText;
    this.cityWrapper = cityWrapper;
    this.emailText = emailText;
    this.emailWrapper = emailWrapper;
    this.firstName = firstName;
    this.icContact = icContact;
    this.icUserPhoto = icUserPhoto;
    this.item = item;
    this.lastName = lastName;
    this.nameSection = nameSection;
    this.phoneNumberText = phoneNumberText;
    this.phoneNumberWrapper = phoneNumberWrapper;
    this.postalCodeText = postalCodeText;
    this.postalCodeWrapper = postalCodeWrapper;
    this.prenomWrapper = prenomWrapper;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.radioSex = radioSex;
    this.transit = transit;
    this.transitLayout = transitLayout;
    this.usernameWrapper = usernameWrapper;
  }

  public abstract void setMustHide(boolean mustHide);

  public boolean getMustHide() {
    return mMustHide;
  }

  public abstract void setHideWhenWebLogin(boolean hideWhenWebLogin);

  public boolean getHideWhenWebLogin() {
    return mHideWhenWebLogin;
  }

  /**
   * The concrete setter stores the list, marks bit 0x2 dirty and requests a rebind, so section
   * visibility follows the new list.
   */
  public abstract void setFields(@Nullable List<UserFields> fields);

  @Nullable
  public List<UserFields> getFields() {
    return mFields;
  }

  @NonNull
  public static UserUpdateFieldsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_update_fields_view, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserUpdateFieldsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.user_update_fields_view through inflateInternal and returns the binding
    // typed to this class.
    return ViewDataBinding.<UserUpdateFieldsViewBinding>inflateInternal(inflater, R.layout.user_update_fields_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserUpdateFieldsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_update_fields_view, null,
   * false, component)
   */
  @NonNull
  @Deprecated
  public static UserUpdateFieldsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached hierarchy; the caller adds
    // binding.getRoot() where it is needed.
    return ViewDataBinding.<UserUpdateFieldsViewBinding>inflateInternal(inflater, R.layout.user_update_fields_view, null, false, component);
  }

  public static UserUpdateFieldsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static UserUpdateFieldsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from user_update_fields_view; the layout id tells the superclass bind
    // which binding to build or return.
    return (UserUpdateFieldsViewBinding)bind(component, view, R.layout.user_update_fields_view);
  }
}
