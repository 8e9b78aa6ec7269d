/*
 * Second step of a phone validation flow: the user types a verification code, which goes to the
 * shared manager on submit. The fragment watches its own code field, treats it as valid only at
 * exactly six characters, and switches the submit button off and on around the work bracketed by
 * the PhoneValidationExecutor callbacks.
 */
package com.is.android.views.user.profile.phonevalidation.fragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.is.android.R;
import com.is.android.views.authentication.registration.callbacks.PhoneValidationFlowCallback;
import com.is.android.views.user.profile.phonevalidation.PhoneValidationExecutor;
import com.is.android.views.user.profile.phonevalidation.PhoneValidationFlowBaseFragment;

public class ProfileCodeFragment extends PhoneValidationFlowBaseFragment<PhoneValidationFlowCallback> implements PhoneValidationExecutor {

    private EditText code;
    private ImageView closeDialog;
    private TextView resend;

    @Override
    protected void onSubmit() {
        manager.validateCode(code.getText().toString());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.profile_code_fragment;
    }

    @Override
    protected String getSubmitLabel() {
        return getActivity().getString(R.string.next);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.title_confirm_code);
    }

    @Override
    protected boolean validate() {
        // Only the character count is checked, so any six-character text passes, while five or
        // seven characters fail.
        return code.getText().length() == 6;
    }

    @Override
    protected void init() {
        closeDialog = rootView.findViewById(R.id.close_dialog);
        closeDialog.setOnClickListener(v -> {
            // Guards against a tap after the fragment is detached, when getActivity returns null.
            if(getActivity() != null){
                getActivity().finish();
            }
        });

        code = rootView.findViewById(R.id.verification_code);
        // The fragment itself is registered as the field's text watcher, so typing feeds back into
        // its submit handling.
        code.addTextChangedListener(this);
        code.requestFocus();

        resend = rootView.findViewById(R.id.TextResend);
        resend.setOnClickListener(v -> manager.onRequestValidationCode(true));
    }

    @Override
    public void onPreExecute() {
        submitButton.setEnabled(false);
    }

    @Override
    public void onPostExecute(){
        // Submit comes back on only if the field still holds six characters; otherwise it stays
        // disabled from onPreExecute.
        if(validate()) {
            submitButton.setEnabled(true);
        }
    }
}
