/*
 * Turns a transport mode into either a ready-made ImageView showing its circular drawable or a raw
 * drawable resource id, both resolved through ModesKt against the application context.
 */
package com.is.android.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;
import com.is.android.R;

public class ModesDrawableHelper {

	public static View getImageView(Modes modes) {
		Context context = ISApp.getAppContext();
		// A null mode yields no view, so callers must check before adding the result to a layout.
		if (modes == null) {
			return null;
		}
		ImageView image = new ImageView(context);
		image.setImageDrawable(ModesKt.getDrawableCircle(modes, context));

		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		linearParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.basic_margin_view);
		image.setLayoutParams(linearParams);
		return image;
	}

	public static int getDepartureNowIcon(String mode) {

		Integer drawable = ModesKt.getDrawable(Modes.Companion.fromEnum(mode));
		if (drawable != null) {
			return drawable;
		} else {
			// -1 stands for no drawable, because the int return type cannot carry the null that
			// ModesKt.getDrawable may return.
			return -1;
		}
	}
}
