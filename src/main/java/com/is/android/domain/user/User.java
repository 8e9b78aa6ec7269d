/*
 * Models the user account as Gson reads it, and carries on the same object the sign-in data the
 * app keeps (password, tokens, social login). It moves between Android components as a Parcelable
 * whose read and write sequences must stay in step field for field. Two merge paths change an
 * existing instance: cherryPick copies the non-empty profile fields of another User, and update
 * applies the non-null fields of a UserUpdateRequest. The username, alias and name getters derive
 * fallbacks from other fields rather than always returning a raw value.
 */
package com.is.android.domain.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.is.android.data.remote.request.UserUpdateRequest;
import com.is.android.data.remote.response.RegisterUserResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's account as the user service sends it (users/me), plus what the app keeps of the
 * sign-in: the login and password typed, and the tokens. id -1 is what the service answers for a
 * revoked or anonymous account.
 */
public class User implements Parcelable {

    /**
     * Gson reads and writes these as "M" and "F", while the Parcel form uses the constant's name
     * ("MALE" or "FEMALE"), so a value from one form cannot be fed to the other.
     */
    public enum Gender {
        @SerializedName("M") MALE,
        @SerializedName("F") FEMALE
    }

    /**
     * A password change: the current password and the new one.
     */
    public static class Password {
        @Expose
        @SerializedName("oldPassword")
        private final String oldPassword;
        @Expose
        @SerializedName("newPassword")
        private final String newPassword;

        public Password(String oldPassword, String newPassword) {
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }

        public String getOldPassword() {
            return oldPassword;
        }

        public String getNewPassword() {
            return newPassword;
        }
    }

    /**
     * Stays 0 on a User that has not been filled, and cherryPick treats 0 as no id.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("email")
    private String email;
    /**
     * Gson accepts either "username" or "login" when reading, but always writes "username".
     */
    @SerializedName(value = "username", alternate = "login")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("alias")
    private String alias;
    @SerializedName("gender")
    private Gender gender;
    @SerializedName("birthdate")
    private String birthdate;
    @SerializedName("phone")
    private String phone;
    @SerializedName("address")
    private String address;
    @SerializedName("addressDetail")
    private String addressDetail;
    @SerializedName("city")
    private String city;
    /**
     * Read from "postalcode" or "postalCode" and written as "postalcode"; update takes it from the
     * request's getPostalCode.
     */
    @SerializedName(value = "postalcode", alternate = "postalCode")
    private String postalcode;
    @SerializedName("country")
    private String country;
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * A primitive, so a missing key reads as false, and cherryPick copies it without a presence
     * check.
     */
    @SerializedName("hasWallet")
    private boolean hasWallet;
    @SerializedName("ratingUser")
    private UserRating ratingUser;
    @SerializedName("communityId")
    private String communityId;
    /**
     * Starts as an empty list on a new User, so getVehicles returns a list until null is set or
     * read in.
     */
    @SerializedName("vehicles")
    private List<Vehicle> vehicles = new ArrayList<>();
    /**
     * Unlike vehicles it has no initial value, so it is null on a new User until filled.
     */
    @SerializedName("transitPasses")
    private List<TransitPasses> transitPasses;
    @SerializedName("preferences")
    private UserPreferences preferences;
    /**
     * Both tokens are set together, only through setToken; neither has a setter of its own.
     */
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("refreshToken")
    private String refreshToken;
    /**
     * Replaced as a whole by setSocialLogin; the nested type is Serializable so writeToParcel can
     * store it with writeSerializable.
     */
    @SerializedName("socialLogin")
    private SocialLogin socialLogin;

    /** The social account (provider, its token and the user's id there) the user signs in with. */
    public static class SocialLogin implements java.io.Serializable {
        @SerializedName("provider")
        private final String provider;
        @SerializedName("token")
        private final String token;
        @SerializedName("id")
        private final String id;

        /**
         * All three fields are final, so a SocialLogin cannot change once built, and
         * setSocialLogin makes a new one instead.
         */
        public SocialLogin(String provider, String token, String id) {
            this.provider = provider;
            this.token = token;
            this.id = id;
        }

        public String getProvider() {
            return provider;
        }

        public String getToken() {
            return token;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Leaves every field at its default, with vehicles the only list already made; Gson also
     * builds instances through this constructor.
     */
    public User() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must go at the same
     * position in both methods, or every later field is read from the wrong slot.
     */
    protected User(Parcel in) {
        id = in.readLong();
        email = in.readString();
        username = in.readString();
        password = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        alias = in.readString();
        // Gender travels as its constant name, or null when unset; valueOf throws on any other
        // string.
        String g = in.readString();
        gender = g == null ? null : Gender.valueOf(g);
        birthdate = in.readString();
        phone = in.readString();
        address = in.readString();
        addressDetail = in.readString();
        city = in.readString();
        postalcode = in.readString();
        country = in.readString();
        imageUrl = in.readString();
        // hasWallet is stored as one byte, where any nonzero value means true.
        hasWallet = in.readByte() != 0;
        ratingUser = in.readParcelable(UserRating.class.getClassLoader());
        communityId = in.readString();
        // The typed lists come back null when they were written null, and as new lists otherwise.
        vehicles = in.createTypedArrayList(Vehicle.CREATOR);
        transitPasses = in.createTypedArrayList(TransitPasses.CREATOR);
        preferences = in.readParcelable(UserPreferences.class.getClassLoader());
        accessToken = in.readString();
        refreshToken = in.readString();
        // Restored through Java serialization; null when none was written.
        socialLogin = (SocialLogin) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(email);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(alias);
        dest.writeString(gender == null ? null : gender.name());
        dest.writeString(birthdate);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(addressDetail);
        dest.writeString(city);
        dest.writeString(postalcode);
        dest.writeString(country);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (hasWallet ? 1 : 0));
        dest.writeParcelable(ratingUser, flags);
        dest.writeString(communityId);
        dest.writeTypedList(vehicles);
        dest.writeTypedList(transitPasses);
        dest.writeParcelable(preferences, flags);
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
        dest.writeSerializable(socialLogin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild a User from a Parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the email when username is null or empty; the field keeps its own value, so Gson
     * still writes the raw username.
     */
    public String getUsername() {
        return TextUtils.isEmpty(username) ? email : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * The name other users see: the alias, else the first name and the initial of the last one.
     */
    public String getAlias() {
        // Checked in order: a non-empty alias wins; with no first name the last name is returned
        // as is, possibly null or empty; with no last name the first name; otherwise "Ana" and
        // "Roy" give "Ana R.".
        if (!TextUtils.isEmpty(alias)) return alias;
        if (TextUtils.isEmpty(firstname)) return lastname;
        if (TextUtils.isEmpty(lastname)) return firstname;
        return firstname + " " + lastname.charAt(0) + ".";
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * "first name last name", without the missing parts.
     */
    public String getName() {
        // Adds the space only when both parts exist: "Ana" and "Roy" give "Ana Roy", "Ana" and
        // null give "Ana", and neither gives an empty string, never null.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(firstname)) sb.append(firstname);
        if (!TextUtils.isEmpty(lastname)) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(lastname);
        }
        return sb.toString();
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isHasWallet() {
        return hasWallet;
    }

    public void setHasWallet(boolean hasWallet) {
        this.hasWallet = hasWallet;
    }

    public UserRating getRatingUser() {
        return ratingUser;
    }

    public void setRatingUser(UserRating ratingUser) {
        this.ratingUser = ratingUser;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    /**
     * False both for a null id and for an empty one.
     */
    public boolean hasCommunity() {
        return !TextUtils.isEmpty(communityId);
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    /**
     * Checks for null because a setter, Gson or the Parcel can leave the list null.
     */
    public boolean hasVehicles() {
        return vehicles != null && !vehicles.isEmpty();
    }

    public List<TransitPasses> getTransitPasses() {
        return transitPasses;
    }

    public void setTransitPasses(List<TransitPasses> transitPasses) {
        this.transitPasses = transitPasses;
    }

    public UserPreferences getPreferences() {
        return preferences;
    }

    public void setPreferences(UserPreferences preferences) {
        this.preferences = preferences;
    }

    public SocialLogin getSocialLogin() {
        return socialLogin;
    }

    /**
     * Builds a new SocialLogin on each call, so this setter cannot clear it to null.
     */
    public void setSocialLogin(String provider, String token, String id) {
        socialLogin = new SocialLogin(provider, token, id);
    }

    /** Gives the user empty preferences when the server sent none, so they can be filled in. */
    public void initPreferences() {
        if (preferences == null) preferences = new UserPreferences();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Keeps the tokens of a sign-in.
     */
    public void setToken(RegisterUserResponse response) {
        // A null response keeps the current tokens; a non-null one overwrites both, even with null
        // values it carries.
        if (response == null) return;
        this.accessToken = response.getAccess_token();
        this.refreshToken = response.getRefresh_token();
    }

    /**
     * Takes from the service's account what a social sign-in does not know (id, names, contact,
     * picture ...), keeping the login, password and tokens already here.
     */
    public void cherryPick(User other) {
        // Lists and objects are taken by reference, so afterwards both users share the same
        // vehicles, transitPasses, preferences and ratingUser instances.
        if (other == null) return;
        // Only 0 counts as no id, so an id of -1 from the other account is taken over.
        if (other.id != 0) id = other.id;
        if (!TextUtils.isEmpty(other.email)) email = other.email;
        if (!TextUtils.isEmpty(other.firstname)) firstname = other.firstname;
        if (!TextUtils.isEmpty(other.lastname)) lastname = other.lastname;
        if (!TextUtils.isEmpty(other.alias)) alias = other.alias;
        if (other.gender != null) gender = other.gender;
        if (!TextUtils.isEmpty(other.birthdate)) birthdate = other.birthdate;
        if (!TextUtils.isEmpty(other.phone)) phone = other.phone;
        if (!TextUtils.isEmpty(other.address)) address = other.address;
        if (!TextUtils.isEmpty(other.addressDetail)) addressDetail = other.addressDetail;
        if (!TextUtils.isEmpty(other.city)) city = other.city;
        if (!TextUtils.isEmpty(other.postalcode)) postalcode = other.postalcode;
        if (!TextUtils.isEmpty(other.country)) country = other.country;
        if (!TextUtils.isEmpty(other.imageUrl)) imageUrl = other.imageUrl;
        // Copied without a presence check: a false from other always overwrites a true here.
        hasWallet = other.hasWallet;
        if (other.ratingUser != null) ratingUser = other.ratingUser;
        if (!TextUtils.isEmpty(other.communityId)) communityId = other.communityId;
        // An empty list, unlike null, does replace this user's list.
        if (other.vehicles != null) vehicles = other.vehicles;
        if (other.transitPasses != null) transitPasses = other.transitPasses;
        if (other.preferences != null) preferences = other.preferences;
    }

    /**
     * Applies a profile change the service accepted.
     */
    public void update(UserUpdateRequest request) {
        // A null field in the request leaves the user's field unchanged; an empty string is not
        // null, so it sets the field to empty.
        if (request == null) return;
        if (request.getLastname() != null) lastname = request.getLastname();
        if (request.getFirstname() != null) firstname = request.getFirstname();
        if (request.getPhone() != null) phone = request.getPhone();
        if (request.getGender() != null) gender = request.getGender();
        if (request.getBirthdate() != null) birthdate = request.getBirthdate();
        if (request.getAddress() != null) address = request.getAddress();
        if (request.getCity() != null) city = request.getCity();
        if (request.getPostalCode() != null) postalcode = request.getPostalCode();
        if (request.getEmail() != null) email = request.getEmail();
        if (request.getTransitPasses() != null) transitPasses = request.getTransitPasses();
        if (request.getImageUrl() != null) imageUrl = request.getImageUrl();
        // Only the new password of the change is kept here; the old one is not read.
        if (request.getPassword() != null) password = request.getPassword().getNewPassword();
        // Makes preferences on demand so the smoker choice can be stored even when the user had
        // none.
        if (request.getAcceptSmoker() != null) {
            if (preferences == null) preferences = new UserPreferences();
            preferences.setAcceptSmokers(request.getAcceptSmoker());
        }
    }

    @Override
    public String toString() {
        // Prints only the id and the email; every other field, the password and tokens included,
        // is left out.
        return "User{id=" + id + ", email='" + email + "'}";
    }
}
