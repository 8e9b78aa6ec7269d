/*
 * Lets the signed-in user edit their profile, photo, birth date and optional password, then sends
 * the changes to the user service. onCreate restores or creates the image picker, decides from the
 * login feature and social provider whether the password section applies, wires the form and fills
 * it from the stored user. Toolbar home, back and the valid menu item all go through
 * confirmUpdate, which runs validation and then updateUser. When the profile update succeeds and a
 * new photo was picked, the photo upload follows, and only after that is the local user updated
 * and the activity finished with RESULT_OK. Activity results are routed by request code to the
 * picker helper, the phone validation screen or a refresh of the user.
 */
package com.`is`.android.views.user.profile

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.calberio.log.Timber
import com.calberio.sdk.tools.KeyboardTools
import com.calberio.sdk.tools.setBottomScrollingInsets
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.data.remote.exception.ErrorResponse
import com.`is`.android.data.remote.request.UserUpdateRequest
import com.`is`.android.databinding.UserUpdateActivityBinding
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.domain.user.TransitPasses
import com.`is`.android.domain.user.User
import com.`is`.android.tools.FormTools
import com.`is`.android.tools.StringTools
import com.`is`.android.tools.Tools
import com.`is`.android.tools.date.DateTools
import com.`is`.android.tools.photo.ImageOperationCallback
import com.`is`.android.tools.photo.ImagePickerHelper
import com.`is`.android.views.MainMenuEvent
import com.`is`.android.views.base.BaseActivity
import com.`is`.android.views.user.Provider
import com.`is`.android.views.user.profile.phonevalidation.PhoneValidationManagerActivity
import de.greenrobot.event.EventBus
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * UserUpdateActivity Activity.
 *
 * Activity use the "user_update_activity" View to fill from the "User" object
 *
 *
 * And call the web service updateUser to change the user information
 */
class UserUpdateActivity : BaseActivity(), ImagePickerHelper.ImagePickerHelperInterface {

    private lateinit var binding: UserUpdateActivityBinding
    /**
     * Holds the last bitmap picked; updateUserPhoto compresses and uploads it only after the
     * profile update has succeeded.
     */
    private var bitmapImageChanged: Bitmap? = null
    /**
     * Must be set before initComponent, handleContactAndPreferences and validParameters run, since
     * all of them read it.
     */
    var canChangePassword: Boolean = false
    /**
     * Parsed birth date; it seeds the date picker and is replaced by each date the user picks.
     */
    private var dateTime: Date? = null
    /**
     * Set by the picker callback; updateUser's success branch checks it to choose between
     * finishing at once and uploading the photo first.
     */
    var imageChanged: Boolean = false
    private var pickerHelper: ImagePickerHelper<Bitmap>? = null
    /**
     * Written as a side effect of validParameters and read by updateUser, so validation must run
     * before each update for the password to be sent.
     */
    private var shouldUpdatePassword: Boolean = false
    /**
     * Kept in form order; focusOnInvalidInputs walks this list to move focus to fields that carry
     * an error.
     */
    private var textInputs: List<EditText>? = null

    /**
     * Receives the picker helper's result: on success the photo is shown circle-cropped and kept
     * for upload, and on failure only a toast is shown, leaving any earlier pick in place.
     */
    private val imageOperationCallback: ImageOperationCallback<Bitmap> =
        object : ImageOperationCallback<Bitmap> {
            override fun onSuccess(bitmap: Bitmap) {
                // set to imageview
                Glide.with(binding.root.context)
                    .asBitmap()
                    .load(bitmap)
                    .circleCrop()
                    .into(binding.updateItemContact.icUserPhoto)
                // These two values stay set until the activity ends, so a later save will upload
                // this bitmap again.
                imageChanged = true
                bitmapImageChanged = bitmap
            }

            override fun onFailure(e: Throwable?) {
                Toast.makeText(
                    this@UserUpdateActivity,
                    getString(R.string.pick_user_photo_error), Toast.LENGTH_SHORT
                ).show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.user_update_activity)
        super.onCreate(savedInstanceState)

        KeyboardTools(this)

        // Init pickerHelper
        pickerHelper = if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState, so the picker's state
            // survives the activity being recreated, for example while the camera or gallery
            // screen is open.
            savedInstanceState.getParcelable("com.is.android.tools.photo.ImagePickerHelper")
        } else {
            ImagePickerHelper(this)
        }

        val user = Contents.get().userManager.user

        Tools.configureToolbar(
            this, R.id.toolbar,
            R.string.update_user_title
        )

        // check if current user can change password
        val socialLogin = user?.socialLogin
        // The password section applies only when the network has the login feature and the user
        // either has no social login or one whose provider maps to CLASSIC.
        if (NetworkIds.hasLoginFeature() && (socialLogin == null || Provider.fromString(
                socialLogin.provider
            ) == Provider.CLASSIC)
        ) {
            canChangePassword = true
        }

        // initComponent runs before buildView: it sets the placeholder photo that buildView then
        // replaces when the user has an image URL.
        initComponent()
        buildView(user)
        binding.scrollView.setBottomScrollingInsets()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the picker helper as a Parcelable under the same key that onCreate reads back.
        outState.putParcelable("com.is.android.tools.photo.ImagePickerHelper", pickerHelper)
        super.onSaveInstanceState(outState)
    }

    private fun initComponent() {
        Glide.with(binding.root.context)
            .load(R.drawable.ic_user_image)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.updateItemContact.icUserPhoto)

        initPhoneNumberClickAction()
        // Only the visibility of the password section is decided here; handleContactAndPreferences
        // later sets it again, and that later value wins.
        binding.infoPrefUser.setEditPreferenceVisibility(false)
        if (canChangePassword) {
            binding.userUpdatePassword.item.visibility = View.VISIBLE
        }

        // Twelve inputs, including the password fields even when that section is hidden; the order
        // decides which errored field ends up focused.
        this.textInputs = listOf<EditText>(
            binding.updateItemContact.firstName,
            binding.updateItemContact.lastName,
            binding.updateItemContact.phoneNumberText,
            binding.updateItemContact.birthDate,
            binding.updateItemContact.addressText,
            binding.updateItemContact.cityText,
            binding.updateItemContact.postalCodeText,
            binding.updateItemContact.emailText,
            binding.userUpdatePassword.oldPasswordText,
            binding.userUpdatePassword.newPasswordText,
            binding.userUpdatePassword.confirmNewPasswordText,
            binding.updateItemContact.transit
        )

        updateFieldsIfUserManagementEnabled(binding.root.context)
    }

    private fun updateFieldsIfUserManagementEnabled(context: Context) {
        // Only the fields listed in the parameters are made editable; unknown names are skipped
        val userEditableFields = Parameters.getUserEditableFields(context)
        val enabledUserFields: MutableList<UserFields> = ArrayList<UserFields>()
        // Names are matched against UserFields constants with valueOf, which is case-sensitive, so
        // a name whose case differs from the constant's is logged as a warning and dropped.
        for (fieldToUnlock in userEditableFields) {
            var userFields: UserFields? = null
            try {
                userFields = UserFields.valueOf(fieldToUnlock)
            } catch (e: Exception) {
                Timber.w(e)
            }
            if (userFields != null) {
                enabledUserFields.add(userFields)
            }
        }
        // setFields receives only the names that matched a constant, in the order the parameters
        // list them; an empty parameter list gives an empty list.
        binding.updateItemContact.setFields(enabledUserFields)
    }

    /**
     * The phone number is not typed into directly: a click or a focus on the field opens the phone
     * validation screen with the current number, and the new number comes back through
     * onActivityResult.
     */
    private fun initPhoneNumberClickAction() {
        val layout = binding.updateItemContact
        layout.phoneNumberText.isClickable = true
        layout.phoneNumberText.setOnClickListener {
            showPhoneValidationDialog(layout.phoneNumberText.text.toString())
            // Clearing focus lets the focus listener fire again the next time the field gains
            // focus.
            layout.phoneNumberText.clearFocus()
        }
        layout.phoneNumberText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showPhoneValidationDialog(layout.phoneNumberText.text.toString())
                layout.phoneNumberText.clearFocus()
            }
        }
    }

    private fun buildView(user: User?) {
        if (user == null) {
            // With no stored user the form stays empty and no listeners for the photo or birth
            // date are attached.
            Tools.toast(this, getString(R.string.user_profile_update_error))
        } else {
            // prepare View
            binding.updateItemContact.radioSex.check(
                if (user.gender === User.Gender.MALE) R.id.radioMale else R.id.radioFemale
            )
            binding.updateItemContact.firstName.setText(user.firstname)
            binding.updateItemContact.lastName.setText(user.lastname)
            binding.updateItemContact.phoneNumberText.setText(user.phone)
            binding.updateItemContact.birthDate.setText(user.birthdate)
            binding.updateItemContact.addressText.setText(user.address)
            binding.updateItemContact.cityText.setText(user.city)
            binding.updateItemContact.postalCodeText.setText(user.postalcode)
            binding.updateItemContact.emailText.setText(user.email)
            val transitPasses = user.transitPasses ?: emptyList()
            if (transitPasses.isNotEmpty()) {
                // Only the first transit pass number is shown; further passes are not displayed.
                binding.updateItemContact.transit.setText(user.transitPasses?.get(0)?.number)
            }
            val editPrefUser = binding.infoPrefUser
            // Preferences are made editable and filled only for ride-sharing networks; otherwise
            // the view is hidden here, but handleContactAndPreferences may show it again.
            if (NetworkIds.isRideSharing()) {
                editPrefUser.setEditable(true)
                editPrefUser.setPreferences(user)
            } else {
                editPrefUser.visibility = View.GONE
            }
            if (!user.imageUrl.isNullOrEmpty()) {
                Glide.with(binding.root.context)
                    .load(user.imageUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.updateItemContact.icUserPhoto)
            }
            // Tapping the photo opens the picker, and its result reaches imageOperationCallback
            // through onActivityResult.
            binding.updateItemContact.icUserPhoto.setOnClickListener {
                pickerHelper?.show(this, imageOperationCallback)
            }

            // Adds the DatePickerDialog when we use EditText in birthdate field
            manageDateTime()
            handleContactAndPreferences()
        }
    }

    /**
     * Runs last in buildView so its visibility choices override the earlier ones. The
     * HAS_CONTACT_INFORMATION extra defaults to true; with true the contact block shows and
     * preferences hide, with false only the preferences show. The password block shows only when
     * contact information is shown and canChangePassword is true.
     */
    private fun handleContactAndPreferences() {
        val withContactInformation =
            intent.getBooleanExtra(HAS_CONTACT_INFORMATION, true)
        binding.updateItemContact.item.visibility =
            if (withContactInformation) View.VISIBLE else View.GONE
        binding.infoPrefUser.visibility = if (withContactInformation) View.GONE else View.VISIBLE
        binding.userUpdatePassword.item.visibility =
            if (withContactInformation && canChangePassword) View.VISIBLE else View.GONE
    }

    /**
     * Seeds dateTime from the field text in day-month-year form, for example "05-03-1990" parses
     * to 5 March 1990, then makes both a click and a focus gain open the date picker.
     */
    private fun manageDateTime() {
        val birthDate = binding.updateItemContact.birthDate
        if (birthDate.text.toString().isNotEmpty()) {
            try {
                @SuppressLint("SimpleDateFormat") val dateFormat =
                    SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                dateTime = dateFormat.parse(binding.updateItemContact.birthDate.text.toString())
            } catch (ignored: ParseException) {
                return
            }
        }
        birthDate.isClickable = true
        birthDate.setOnClickListener { view: View? -> showDatePicker() }
        birthDate.onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean -> if (hasFocus) showDatePicker() }
    }

    private fun showDatePicker() {
        val cal = GregorianCalendar()
        // With no known birth date the picker opens on today's date, because a new
        // GregorianCalendar starts at the current time.
        val dateTime = this.dateTime
        if (dateTime != null) {
            cal.time = dateTime
        }

        val datePickerListener: DatePickerDialog.OnDateSetListener =
            DatePickerDialog.OnDateSetListener { view: DatePicker, selectedYear: Int, selectedMonth: Int, selectedDay: Int ->
                cal[Calendar.YEAR] = selectedYear
                cal[Calendar.MONTH] = selectedMonth
                cal[Calendar.DAY_OF_MONTH] = selectedDay
                setDateTime(cal.time)
            }
        val datePickerDialog = DatePickerDialog(
            this,
            datePickerListener,
            cal[Calendar.YEAR],
            cal[Calendar.MONTH],
            cal[Calendar.DAY_OF_MONTH]
        )
        val datePicker = datePickerDialog.datePicker
        // Dates after the current moment cannot be chosen.
        datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    /**
     * Keeps dateTime and the field text in step, writing the same dd-MM-yyyy pattern that
     * manageDateTime and validBirthDate parse.
     */
    private fun setDateTime(newDateTime: Date) {
        dateTime = newDateTime
        @SuppressLint("SimpleDateFormat") val dateFormat =
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        binding.updateItemContact.birthDate.setText(dateFormat.format(newDateTime))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.valid, menu)
        return true
    }

    /**
     * Both the toolbar home button and the valid item go through confirmUpdate; only home passes
     * true, so cancelling its dialog leaves the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val res: Boolean
        when (item.itemId) {
            android.R.id.home -> {
                confirmUpdate(true)
                res = true
            }

            R.id.valid -> {
                confirmUpdate(false)
                res = true
            }

            else -> {
                res = super.onOptionsItemSelected(item)
            }
        }
        return res
    }

    /**
     * Back is consumed and replaced by the update confirmation, so the screen is left only through
     * that dialog or after a successful update.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmUpdate(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Two flows share the dialog. Leaving (true) shows the dialog first; Update validates and
     * either saves or focuses the bad fields, and Cancel finishes without saving. Saving (false)
     * validates first and shows the dialog only when every field passes, with Cancel just closing
     * the dialog.
     */
    private fun confirmUpdate(exitOnNegativeButton: Boolean) {
        // close keyboard
        Tools.hideKeyboard(this)

        // create dialog
        val builder = AlertDialog.Builder(this)
                .setMessage(resources.getString(R.string.confirm_update))
        if (exitOnNegativeButton) {
            builder.setPositiveButton(resources.getString(R.string.update)) { dialog, which ->
                if (validParameters()) {
                    updateUser()
                } else {
                    focusOnInvalidInputs()
                }
            }
                    .setNegativeButton(resources.getString(android.R.string.cancel)) { dialog, which -> finish() }
                    .show()
        } else {
            if (validParameters()) {
                builder.setPositiveButton(resources.getString(R.string.update)) { dialog, which -> updateUser() }
                        .setNegativeButton(resources.getString(android.R.string.cancel)) { dialog, which -> dialog.dismiss() }
                        .show()
            } else {
                focusOnInvalidInputs()
            }
        }
    }

    /**
     * Web Service Call
     *
     * Change user information in database
     */
    private fun updateUser() {
        // The progress dialog is not cancelable by the user; each response path below must dismiss
        // it, and on the photo path it is handed on to updateUserPhoto for that.
        val context: Context = this
        val dialog = ProgressDialog.show(
                context,
                "",
                resources.getString(R.string.attempt_update),
                true
        )
        val settings = binding

        val request = UserUpdateRequest()
        request.lastname = (settings.updateItemContact.lastName.text.toString())
        request.firstname = (settings.updateItemContact.firstName.text.toString())
        // An empty phone field is sent as null rather than as an empty string.
        if ("" == settings.updateItemContact.phoneNumberText.text.toString()) {
            request.phone = (null)
        } else {
            request.phone = (settings.updateItemContact.phoneNumberText.text.toString())
        }
        request.gender = (gender)
        request.birthdate = (settings.updateItemContact.birthDate.text.toString())
        // Address, city and postal code are set only when not empty; otherwise the request keeps
        // whatever default those fields have.
        if (StringTools.isNotEmpty(settings.updateItemContact.addressText.text)) {
            request.address = (settings.updateItemContact.addressText.text.toString())
        }
        if (StringTools.isNotEmpty(settings.updateItemContact.cityText.text)) {
            request.city = (settings.updateItemContact.cityText.text.toString())
        }
        if (StringTools.isNotEmpty(settings.updateItemContact.postalCodeText.text)) {
            request.postalCode = (settings.updateItemContact.postalCodeText.text.toString())
        }
        request.email = (settings.updateItemContact.emailText.text.toString())
        // A transit pass is sent only when the parameters name one; its name is lower-cased with
        // the default locale and paired with the number typed in the form.
        val transitPass = Parameters.getTransitPass(context)
        if (transitPass != null) {
            request.transitPasses = (
                    listOf(TransitPasses(transitPass.toLowerCase(Locale.getDefault()), binding.updateItemContact.transit.text.toString()))
            )
        }
        request.acceptSmoker = (binding.infoPrefUser!!.isSmokeChecked == true)
        request.smsNotification = (binding.infoPrefUser!!.isSMSChecked == true)
        request.emailNotification = (binding.infoPrefUser!!.isEmailChecked == true)

        // The password goes into the request only when the section applies and validParameters
        // found an old password typed in.
        if (canChangePassword && shouldUpdatePassword) {
            request.password = (
                    User.Password(
                            binding.userUpdatePassword!!.oldPasswordText.text.toString(), binding.userUpdatePassword!!.newPasswordText.text.toString()
                    )
            )
        }

        val callRequest = Contents.get().userService.update(request)
        callRequest.enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    if (imageChanged) {
                        // The photo upload reuses this request so the local user is updated with
                        // the text changes and the new image URL together.
                        callWSSaveImage(request, dialog)
                    } else {
                        dialog.dismiss()
                        // The stored user is updated from the request only after the server
                        // accepted it.
                        Contents.get().userManager.updateUser(request)
                        updateSucceded()
                    }
                } else {
                    dialog.dismiss()
                    when (response.code()) {
                        HttpURLConnection.HTTP_FORBIDDEN,
                        HttpURLConnection.HTTP_UNAUTHORIZED,
                        HttpURLConnection.HTTP_NOT_FOUND -> {
                            Tools.toast(
                                applicationContext, getString(R.string.user_profile_update_generic_error)
                            )
                        }
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            // For 400, the error body is read as JSON only when the password
                            // section applies. A PHONE_NOT_VALIDATED code opens the phone
                            // validation screen, and any other code puts the server message on the
                            // old password field. The return leaves onResponse, so the generic
                            // toast below is not shown; an absent body falls through to it.
                            if (canChangePassword) {
                                response.errorBody()
                                        ?.string()
                                        ?.let {
                                            val res: ErrorResponse<*> = Gson().fromJson(it, ErrorResponse::class.java)
                                            if ("PHONE_NOT_VALIDATED" == res.code) {
                                                showPhoneValidationDialog(request.phone)
                                            } else {
                                                binding.userUpdatePassword!!.oldPasswordText.setError(res.message)
                                                focusOnInvalidInputs()
                                                Tools.toast(applicationContext, res.message)
                                            }
                                            return
                                        }
                            }
                            Tools.toast(
                                applicationContext, getString(R.string.user_profile_update_generic_error)
                            )
                        }
                        else -> {
                            Tools.toast(
                                applicationContext, getString(R.string.user_profile_update_generic_error)
                            )
                        }
                    }
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                dialog.dismiss()
                Timber.w(t)
                Tools.toast(
                    applicationContext, getString(R.string.user_profile_update_generic_error)
                )
            }
        })
    }

    /**
     * Passes the number under the "custom-phone-number" extra; the result comes back to
     * onActivityResult under UPDATE_PHONE_NUMBER_REQUEST_CODE.
     */
    private fun showPhoneValidationDialog(phoneNumber: String?) {
        val intent = Intent(this, PhoneValidationManagerActivity::class.java)
        intent.putExtra("custom-phone-number", phoneNumber)
        startActivityForResult(intent, UPDATE_PHONE_NUMBER_REQUEST_CODE)
    }

    /**
     * Uses the non-short-circuit and so every check runs and sets or clears its own error, even
     * after one has failed. For example, an empty first name and a bad email both get errors in
     * one pass.
     */
    private fun validParameters(): Boolean {
        var valid = validNotEmpty(
                binding.updateItemContact.firstName,
                resources.getString(R.string.firstname)
        )
        valid = valid and validNotEmpty(
                binding.updateItemContact.lastName,
                resources.getString(R.string.lastname)
        )
        // The phone number is checked only on builds without email validation.
        if (!resources.getBoolean(R.bool.has_email_validation)) {
            valid = valid and validPhone(binding.updateItemContact.phoneNumberText)
        }
        valid = valid and validBirthDate(binding.updateItemContact.birthDate)
        if (canChangePassword) {
            // An empty old password means no password change, and any old errors on the two
            // new-password fields are cleared.
            shouldUpdatePassword = !TextUtils.isEmpty(binding.userUpdatePassword!!.oldPasswordText.text)
            if (shouldUpdatePassword) {
                valid = valid and validNotEmpty(
                        binding.userUpdatePassword!!.newPasswordText,
                        resources.getString(R.string.new_password)
                )
                valid = valid and validPassword(binding.userUpdatePassword!!.newPasswordText)
                valid = valid and validNotEmpty(
                        binding.userUpdatePassword!!.confirmNewPasswordText,
                        resources.getString(R.string.confirm_new_password)
                )
                valid = valid and validEqual(
                        binding.userUpdatePassword!!.newPasswordText,
                        binding.userUpdatePassword!!.confirmNewPasswordText,
                        resources.getString(R.string.new_password),
                        resources.getString(R.string.confirm_new_password)
                )
            } else {
                binding.userUpdatePassword!!.newPasswordText.setError(null)
                binding.userUpdatePassword!!.confirmNewPasswordText.setError(null)
            }
        }
        valid = valid and validEmail(binding.updateItemContact.emailText)
        return valid
    }

    /**
     * Requests focus on every errored input in list order, so the last errored one keeps it;
     * focusing the phone or birth date field also fires their focus listeners, opening the phone
     * validation screen or the date picker.
     */
    fun focusOnInvalidInputs() {
        this.textInputs!!.forEach { input -> if (input.error != null) input.requestFocus() }
    }

    /**
     * Web Service Call - or not
     *
     * Set user image in database
     */
    fun callWSSaveImage(user: UserUpdateRequest, dialog: ProgressDialog) {
        // updateUser calls this only when imageChanged is true, so in that flow the else branch is
        // not reached.
        if (imageChanged) {
            updateUserPhoto(user, dialog)
        } else {
            updateSucceded()
        }
    }

    /**
     * Sets RESULT_OK, then posts finish to the main looper so it runs after the current callback
     * returns rather than inside it.
     */
    fun updateSucceded() {
        setResult(RESULT_OK)
        Handler().post { finish() }
    }

    private fun updateUserPhoto(user: UserUpdateRequest, dialog: ProgressDialog) {
        if (bitmapImageChanged != null) {
            val bao = ByteArrayOutputStream()
            // The bitmap is compressed to JPEG at quality 70, then Base64-encoded with the
            // URL-safe alphabet, which uses '-' and '_' in place of '+' and '/'.
            bitmapImageChanged!!.compress(Bitmap.CompressFormat.JPEG, 70, bao)
            val ba = bao.toByteArray()
            val base64 = Base64.encodeToString(ba, Base64.URL_SAFE)
            // Builds a form body such as "image=<base64>&ext=.jpg"; the extension comes from JPG.
            val imgPostDto =
                String.format(
                    "image=%s&ext=%s",
                    base64,
                    JPG
                )
            // The image is keyed by the email of the currently stored user, not by the email typed
            // in the form.
            val callRequest: Call<User> = Contents.get().userService.saveUserImage(
                Contents.get().userManager.user?.email,
                Tools.geTypedOutput(imgPostDto)
            )
            callRequest.enqueue(object : Callback<User> {
                override fun onFailure(call: Call<User>, t: Throwable) {
                    Timber.w(t)
                    dialog.dismiss()
                    // The profile text was already saved by the server, so the local user is still
                    // updated and the activity still finishes with RESULT_OK, with a toast saying
                    // only the image failed.
                    Contents.get().userManager.updateUser(user)
                    Tools.toast(
                        applicationContext, getString(R.string.user_profile_update_image_error)
                    )
                    updateSucceded()
                }

                override fun onResponse(call: Call<User>, response: Response<User>) {
                    if (response.isSuccessful && response.body() != null) {
                        // When the user already had an image URL, Glide's disk cache is cleared on
                        // a separate thread, since Glide requires clearDiskCache to run off the
                        // main thread.
                        if (StringTools.isNotEmpty(Contents.get().userManager.user?.imageUrl)) {
                            val glide = Glide.get(this@UserUpdateActivity)
                            Thread { glide.clearDiskCache() }.start()
                        }
                        dialog.dismiss()
                        user.imageUrl = response.body()!!.imageUrl

                        Contents.get().userManager.updateUser(user)

                        // Only a result above zero counts as success and posts MainMenuEvent;
                        // otherwise a toast is shown, but the activity still finishes with
                        // RESULT_OK.
                        val result: Int = Contents.get().userManager.update()
                        if (result > 0) {
                            updateSucceded()
                            EventBus.getDefault().post(MainMenuEvent())
                        } else {
                            Tools.toast(
                                applicationContext, getString(R.string.user_profile_update_image_error)
                            )
                            updateSucceded()
                        }
                    } else {
                        // A non-successful response or an empty body goes down the same path as a
                        // network failure.
                        onFailure(
                            call, Throwable(response.message())
                        )
                    }
                }
            })
        }
    }

    /**
     * Puts the field name into the required-field format string on the field's error, or clears
     * the error; returns true when the field has text.
     */
    private fun validNotEmpty(mFirstName: EditText, fieldName: String?): Boolean {
        val cancel = TextUtils.isEmpty(mFirstName.text)
        if (cancel) {
            mFirstName.error = String.format(
                    getString(R.string.error_field_required_format), fieldName
            )
        } else {
            mFirstName.error = null
        }
        return !cancel
    }

    private fun validPhone(phone: EditText): Boolean {
        val cancel = !FormTools.isPhoneValid(phone.text.toString())
        if (cancel) {
            phone.error = getString(R.string.error_invalid_number_phone)
        } else {
            phone.error = null
        }
        return !cancel
    }

    /**
     * On mismatch the error goes on the second field, which also takes focus; the comparison is
     * exact, so "abc" and "abc " differ.
     */
    private fun validEqual(
            firstField: EditText, secondField: EditText, firstFieldName: String?, secondFieldName: String?
    ): Boolean {
        val cancel = firstField.text.toString() != secondField.text.toString()
        if (cancel) {
            secondField.error = String.format(
                    getString(R.string.error_fields_must_match_format),
                    secondFieldName,
                    firstFieldName
            )
            secondField.requestFocus()
        } else {
            secondField.error = null
        }
        return !cancel
    }

    private fun validPassword(password: EditText): Boolean {
        val cancel = !FormTools.isPasswordValid(password.text.toString())
        if (cancel) {
            password.error = getString(R.string.error_invalid_password)
        } else {
            password.error = null
        }
        return !cancel
    }

    /**
     * Parses strictly with leniency off, so a date such as "31-02-1990" fails instead of rolling
     * over to March. The age in whole years between the birth date and now must reach
     * age_registration_allowed; with a minimum of 18, someone born 18 years ago less one day gets
     * the over-age error.
     */
    private fun validBirthDate(mBirthDate: EditText): Boolean {
        var cancel = false
        val birthdate = mBirthDate.text.toString()
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        dateFormat.isLenient = false
        var bDate: Date
        try {
            bDate = dateFormat.parse(birthdate)
            mBirthDate.error = null
            val ageOfUser: Int = DateTools.getDiffYears(bDate, Date())
            val minAge: Int = resources.getInteger(R.integer.age_registration_allowed)
            if (ageOfUser < minAge) {
                mBirthDate.error = resources.getString(R.string.user_must_be_over, minAge)
                cancel = true
            } else {
                mBirthDate.error = null
            }
        } catch (ignored: ParseException) {
            Timber.w(ignored, "ParseException " + ignored)
            mBirthDate.error = getString(R.string.error_format_date)
        }
        return !cancel
    }

    private fun validEmail(emailEditText: EditText): Boolean {
        // Leading and trailing characters up to the space, which covers control characters, are
        // trimmed before the check.
        val email = emailEditText.text.toString().trim { it <= ' ' }
        val match = FormTools.isEmailValid(email)
        emailEditText.error =
                if (match) null else getString(R.string.error_invalid_email)
        return match
    }

    override fun openSourceForResult(intent: Intent, sourceType: Int) {
        startActivityForResult(intent, sourceType)
    }

    /**
     * Runtime permissions exist only from API 23; on older versions nothing is requested here.
     */
    override fun requestPermission(permission: String, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(arrayOf(permission), requestCode)
        }
    }

    /**
     * Results are routed by request code: ADD_VEHICLE_REQUEST_CODE reloads the user from the
     * server, UPDATE_PHONE_NUMBER_REQUEST_CODE copies a returned number into the phone field, and
     * any other code goes to the picker helper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val binding = binding
        if (requestCode == ADD_VEHICLE_REQUEST_CODE) {
            callWSMe()
        } else if (requestCode == UPDATE_PHONE_NUMBER_REQUEST_CODE) {
            // A cancelled phone validation, or one without the PHONE_NUMBER extra, leaves the
            // field unchanged.
            if (resultCode == RESULT_OK && data != null && data.hasExtra(PHONE_NUMBER)) {
                binding.updateItemContact.phoneNumberText
                        .setText(data.getStringExtra(PHONE_NUMBER))
            }
        } else {
            pickerHelper?.getBitmapFromResult(this, requestCode, resultCode, data, imageOperationCallback)
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The picker helper gets every permission result and handles its own request codes.
        pickerHelper?.handleRequestPermissionResult(this, requestCode, permissions, grantResults)
    }

    /**
     * Replaces the stored user, refills the form from it and posts MainMenuEvent.
     */
    fun setUser(user: User) {
        Contents.get().userManager.setUser(user)
        buildView(user)
        EventBus.getDefault().post(MainMenuEvent())
    }

    /**
     * Web Service Call
     *
     * To update the User object with user information retrieve from service
     */
    private fun callWSMe() {
        // Reloads the user by the stored email; on success setUser refreshes the manager and the
        // form.
        val userManager = Contents.get().userManager
        val user: User? = userManager.user
        val callRequest = Contents.get().userService.user(user?.email)
        callRequest.enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>, response: Response<User>) {
                if (response.isSuccessful && response.body() != null) {
                    setUser(response.body()!!)
                } else {
                    // A non-successful response or an empty body is handled like a network
                    // failure: logged and shown as a toast.
                    onFailure(
                        call,
                        Throwable(response.message())
                    )
                }
            }

            override fun onFailure(call: Call<User>, t: Throwable) {
                Timber.w(t)
                Tools.toast(
                        this@UserUpdateActivity, getString(R.string.user_profile_update_error)
                )
            }
        })
    }

    /**
     * Reads the checked radio button; radioMale maps to MALE and any other button to FEMALE.
     */
    private val gender: User.Gender
        get() {
            val selectedId = binding.updateItemContact.radioSex.checkedRadioButtonId
            val radioButton = findViewById<RadioButton>(selectedId)!!
            return if (R.id.radioMale == radioButton.id) User.Gender.MALE else User.Gender.FEMALE
        }

    companion object {
        /**
         * Request codes for startActivityForResult, compared by value in onActivityResult.
         */
        private const val ADD_VEHICLE_REQUEST_CODE = 1500
        const val USER_UPDATE_REQUEST_CODE: Int = 1500
        const val UPDATE_PHONE_NUMBER_REQUEST_CODE: Int = 1000
        /**
         * Intent extra key under which the phone validation screen returns the number.
         */
        const val PHONE_NUMBER: String = "phone_number"
        private const val JPG = ".jpg"
        /**
         * Intent extra key; when it is absent, handleContactAndPreferences treats it as true.
         */
        const val HAS_CONTACT_INFORMATION: String = "HAS_CONTACT_INFORMATION"
    }
}
