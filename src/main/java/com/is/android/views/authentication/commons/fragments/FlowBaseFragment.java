/*
 * Base for each step fragment in a ManagerActivity flow: newInstance creates the fragment and sets
 * the hosting activity as its manager. onCreateView inflates the subclass layout, loads or creates
 * the credentials user shared by the steps, wires the submit button to validate then onSubmit, and
 * then calls init. Subclasses supply the layout, init, labels, validation and submission; each
 * text change re-runs validate to enable or disable the submit button.
 */
package com.is.android.views.authentication.commons.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.user.User;
import com.is.android.tools.Tools;
import com.is.android.views.authentication.commons.ManagerActivity;
import com.is.android.views.authentication.commons.callbacks.FlowCallback;

public abstract class FlowBaseFragment<T extends FlowCallback> extends Fragment implements TextWatcher {

    protected User currentUser;
    protected T manager;
    protected boolean displayError = false;
    protected Button submitButton;
    protected View rootView;

    protected boolean hasSubmitButton(){
        return true;
    }

    /**
     * manager is set on the instance rather than through arguments, so only fragments created here
     * receive it.
     */
    public static  <T extends FlowBaseFragment, L extends ManagerActivity & FlowCallback> T newInstance(Class<T> tClass, L activity){
        T fragment = (T) FlowBaseFragment.instantiate(activity,tClass.getName());
        fragment.manager = activity;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutRes(),container,false);
        // Retaining the instance keeps fields such as manager across configuration changes.
        setRetainInstance(true);
        // Each view creation fetches the credentials user again, so steps share the user object
        // the user manager holds.
        currentUser = Contents.get().getUserManager().getOrCreateCredentialsUser();

        // An optional "custom-phone-number" argument replaces the user's phone.
        if(getArguments() != null && getArguments().containsKey("custom-phone-number")){
            currentUser.setPhone(getArguments().getString("custom-phone-number"));
        }

        submitButton = rootView.findViewById(R.id.ButtonSubmit);
        FragmentActivity fragmentActivity = getActivity();
        // Without an activity, the view is returned before submit wiring, init and toolbar setup.
        if (null == fragmentActivity) {
            return rootView;
        }

        // Subclasses returning false skip this wiring, and onTextChanged then skips validation
        // too.
        if(hasSubmitButton()) {
            submitButton.setOnClickListener(v -> {
                Tools.hideKeyboard(getActivity());
                displayError = true;
                if (validate()) {
                    onSubmit();
                }
            });
            submitButton.setText(getSubmitLabel());
        }
        // Runs after the default submit wiring, so a subclass's init can replace it.
        init();
        Tools.configureToolbar((AppCompatActivity) fragmentActivity, R.id.toolbar, "", Tools.ToolbarMode.WHITE);
        return rootView;
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected abstract void init();

    protected abstract String getSubmitLabel();

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity fragmentActivity = getActivity();
        if (null != fragmentActivity) {
            // Adjust-resize replaces whatever soft input mode the hosting activity set.
            fragmentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    abstract protected String getTitle();

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called when the submit button is clicked and the entries are valid.
     */
    abstract protected void onSubmit();

    /**
     * Validate the entries.
     * @return true if all the fields are valid, false otherwise.
     */
    abstract protected boolean validate();

    @Override public void onTextChanged(CharSequence s, int start, int count, int after) {
        if(hasSubmitButton()){
            // Validates on each change so the button follows the current entries; submitButton
            // must exist in the layout when hasSubmitButton returns true.
            submitButton.setEnabled(validate());
        }
    }
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void afterTextChanged(Editable s) {}
}
