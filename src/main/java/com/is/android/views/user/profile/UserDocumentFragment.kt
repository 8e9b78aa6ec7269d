/*
 * Shows the state of the user's identity document and lets the user upload a photo of it. A tap on
 * the upload button opens ImagePickerHelper, which works through this fragment to start the picker
 * and request permissions. onActivityResult hands each result to the helper, which calls onSuccess
 * with a Bitmap or calls onFailure. onSuccess compresses the bitmap to JPEG and sends it as
 * multipart form data through UserProfileViewModel. A successful upload shows a toast and fetches
 * the status again, which rebinds the layout's data.
 */
package com.`is`.android.views.user.profile

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.calberio.sdk.result.EventObserver
import com.`is`.android.R
import com.`is`.android.databinding.UserDocumentFragmentBinding
import com.`is`.android.tools.photo.ImageOperationCallback
import com.`is`.android.tools.photo.ImagePickerHelper
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.ByteArrayOutputStream

/**
 * The identity document that a wallet transfer needs: its state, and its upload (a photo).
 */
class UserDocumentFragment : NavigationFragment(), ImagePickerHelper.ImagePickerHelperInterface,
    ImageOperationCallback<Bitmap> {

    private val viewModel: UserProfileViewModel by viewModel()
    private lateinit var binding: UserDocumentFragmentBinding
    /**
     * Built on first use, which is either a tap on upload or an activity result arriving.
     */
    private val pickerHelper by lazy { ImagePickerHelper<Bitmap>(this) }

    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.user_document_title))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        UserDocumentFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.uploadButton.setOnClickListener { pickerHelper.show(this, this) }
        // Each status goes straight into the layout's binding variable; the layout's binding
        // expressions decide what is rendered.
        viewModel.userDocumentStatus.observe(viewLifecycleOwner, Observer { binding.data = it })
        viewModel.onUploadSuccess.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(context, R.string.user_document_sent, Toast.LENGTH_SHORT).show()
            // Fetching again after the upload shows the document's new state without leaving the
            // screen.
            viewModel.fetchUserDocumentStatus()
        })
        viewModel.onError.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(context, R.string.error_connection, Toast.LENGTH_SHORT).show()
        })
        viewModel.fetchUserDocumentStatus()
    }

    override fun onSuccess(result: Bitmap) {
        // JPEG at quality 80 out of 100. The whole compressed image is held in memory as one byte
        // array before it is uploaded.
        val jpeg = ByteArrayOutputStream().also { result.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
        // The form field is document, the file name is document.jpg and the media type is
        // image/jpeg.
        viewModel.uploadUserDocument(
            MultipartBody.Part.createFormData("document", "document.jpg", jpeg.toRequestBody("image/jpeg".toMediaType()))
        )
    }

    override fun onFailure(exception: Throwable?) {
        Toast.makeText(context, R.string.pick_user_photo_error, Toast.LENGTH_SHORT).show()
    }

    override fun openSourceForResult(intent: Intent, requestCode: Int) = startActivityForResult(intent, requestCode)

    override fun requestPermission(permission: String, requestCode: Int) = requestPermissions(arrayOf(permission), requestCode)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result goes to the helper with its request and result codes, and with
        // this fragment as the callback for the bitmap or the failure.
        pickerHelper.getBitmapFromResult(context, requestCode, resultCode, data, this)
    }

    companion object {
        fun newInstance() = UserDocumentFragment()
    }
}
