/*
 * A RelativeLayout that inflates the register/login button layout into itself from every
 * constructor. An activity can be attached afterwards; it counts as valid only while it is
 * non-null and not finishing.
 */
package com.is.android.views.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.is.android.R;

public class RegisterLoginButtonsLayout extends RelativeLayout {


    private AppCompatActivity activity;

    public RegisterLoginButtonsLayout(Context context) {
        super(context);
        init(context);
    }

    public RegisterLoginButtonsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RegisterLoginButtonsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // Passing this as the root adds the inflated views directly as children of this layout.
        inflate(context, R.layout.register_login_button_layout, this);
    }


    public void attachActivity(AppCompatActivity activity) {
        this.activity = activity;

        if(!validActivity())
            return;

    }

    /**
     * False before attachActivity is called, or once the attached activity has started finishing.
     */
    private boolean validActivity() {
        return activity != null && !activity.isFinishing();
    }

}
