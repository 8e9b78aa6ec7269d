/*
 * Holds everything a detail view shows for one entry: icon, color and mode-name resources, an
 * optional remote image, texts, a distance and a list of info blocks. InfoBlock is sealed with
 * three kinds, so a when over it can cover every case without an else branch.
 */
package com.calberio.core.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.core.R
import com.calberio.core.data.type.ColorResource
import com.calberio.core.data.type.StringResource

data class DetailViewInfo(
	@DrawableRes val iconRes: Int,
	@ColorRes val colorRes: Int,
	@StringRes val modeNameRes: Int,
	val imageUrl: String?,
	val title: String,
	val address: String?,
	val distance: Int,
	val description: String?,
	val infoBlocks: List<InfoBlock>,
) {

	sealed class InfoBlock {
		abstract val title: StringResource

		/**
		 * Unless overridden, the text is black, laid out vertically and shown without an image;
		 * value may be null.
		 */
		data class Default(
			override val title: StringResource,
			val value: StringResource?,
			val color: ColorResource = ColorResource(R.color.black),
			val isHorizontal: Boolean = false,
			@DrawableRes val image: Int? = null,
			@ColorRes val imageTint: Int? = null,
		) : InfoBlock()

		/**
		 * values are image resource ids, and all of them share the one tint.
		 */
		data class Images(
			override val title: StringResource,
			val values: List<Int>,
			@ColorRes val tint: Int = R.color.black,
		) : InfoBlock()

		data class FullWidth(
			override val title: StringResource,
			val color: ColorResource = ColorResource(R.color.black),
		) : InfoBlock()
	}
}
