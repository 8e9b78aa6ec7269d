/*
 * Builds a footer card whose header (icon, text, value and arrow) opens and closes a
 * StopsExpandableLayout that holds a view the caller supplies. The constructor inflates the layout
 * and caches its children. populateView then sets the content and state without animation, and
 * toggleExpandableLayout flips the state with animation. The header tint and card background
 * follow the expanded state. They come either from a static drawable resource set directly, or
 * from an ARGB color animation on the card's GradientDrawable that ends by applying that same
 * static resource.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.`is`.android.R
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops.StopsExpandableLayout

class TimelineFooterItemBoxExpandable @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
	
	/**
	 * Each of these is bound once in initLayout, which runs from init, so they are all set before
	 * any other method can use them.
	 */
	protected lateinit var title: TextView
	protected lateinit var headerCard: View
	protected lateinit var headerIcon: ImageView
	protected lateinit var headerArrow: ImageView
	protected lateinit var headerText: TextView
	protected lateinit var headerValue: TextView
	protected lateinit var expandableLayout: StopsExpandableLayout
	
	init {
		initLayout()
	}
	
	private fun initLayout() {
		inflate(context, R.layout.roadmap_v2_timeline_footer_item_box_expandable, this)
		// Full width and wrapped height; a parent may still replace these params when the view is
		// added.
		layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		orientation = VERTICAL
		title = findViewById(R.id.title)
		headerCard = findViewById(R.id.header_card)
		headerIcon = findViewById(R.id.header_icon)
		headerArrow = findViewById(R.id.header_arrow)
		headerText = findViewById(R.id.header_text)
		headerValue = findViewById(R.id.header_value)
		expandableLayout = findViewById(R.id.expandable_layout)
	}
	
	fun populateView(
		expanded: Boolean,
		title: String,
		headerResIcon: Int,
		headerResText: String,
		headerResValue: String?,
		expandedView: View?
	) {
		this.title.text = title
		headerIcon.setImageResource(headerResIcon)
		headerText.text = headerResText
		headerValue.text = headerResValue
		// Registers the arrow with the expandable layout before the expand or collapse call below.
		expandableLayout.setArrowView(headerArrow)
		if (expanded) {
			expandableLayout.expand(false, false, null)
		} else {
			expandableLayout.collapse(false, false, null)
		}
		// Earlier content is cleared, so repeated calls leave at most one child in the expandable
		// layout.
		expandableLayout.removeAllViews()
		if (expandedView != null) {
			expandableLayout.addView(expandedView)
			headerArrow.visibility = VISIBLE
		} else {
			// INVISIBLE rather than GONE keeps the arrow's space, so the header does not shift
			// when there is no content.
			headerArrow.visibility = INVISIBLE
		}
		updateHeaderBackgroundColor(expanded, false)
		updateHeaderColors(expanded)
	}
	
	private fun updateHeaderColors(expanded: Boolean) {
		val color = ContextCompat.getColor(
			context,
			if (expanded) R.color.roadmap_v2_timeline_price_text_focused else R.color.roadmap_v2_timeline_price_text
		)
		headerIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
		headerArrow.setColorFilter(color, PorterDuff.Mode.SRC_IN)
		headerText.setTextColor(color)
		headerValue.setTextColor(color)
	}
	
	private fun updateHeaderBackgroundColor(expanded: Boolean, animate: Boolean) {
		if (animate) {
			// The pair is swapped by state: expanding runs from the plain to the focused
			// background, and collapsing runs back.
			val colorFrom = ContextCompat.getColor(
				context,
				if (expanded) R.color.roadmap_v2_timeline_price_background else R.color.roadmap_v2_timeline_price_background_focused
			)
			val colorTo = ContextCompat.getColor(
				context,
				if (expanded) R.color.roadmap_v2_timeline_price_background_focused else R.color.roadmap_v2_timeline_price_background
			)
			// The card background must be a GradientDrawable here, or the cast throws
			// ClassCastException.
			val gradientDrawable = headerCard.background as GradientDrawable
			// Once the color animation ends, the static background resource is applied
			animateDrawable(
				gradientDrawable,
				colorFrom,
				colorTo,
				context.resources.getInteger(R.integer.roadmap_v2_expandable_anim_duration_small),
				Runnable { updateHeaderBackgroundColor(expanded, false) }
			)
		} else {
			headerCard.setBackgroundResource(if (expanded) R.drawable.roadmap_v2_timeline_rounded_card_focused else R.drawable.roadmap_v2_timeline_rounded_card_dark)
		}
	}
	
	fun toggleExpandableLayout(endRunnable: Runnable) {
		// isExpanded is read only after toggle, so the background and colors below follow the
		// state that toggle leaves.
		this.expandableLayout.toggle(true, endRunnable)
		updateHeaderBackgroundColor(expandableLayout.isExpanded, true)
		updateHeaderColors(expandableLayout.isExpanded)
	}
	
	private fun animateDrawable(
		gradientDrawable: GradientDrawable,
		colorFrom: Int,
		colorTo: Int,
		duration: Int,
		endRunnable: (Runnable?)
	) {
		// ArgbEvaluator blends each channel separately, so halfway through, each of alpha, red,
		// green and blue sits midway between its two values.
		val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
		// The duration comes from an integer resource and is widened to Long for the animator.
		colorAnimation.duration = duration.toLong()
		colorAnimation.addUpdateListener { animator ->
			gradientDrawable.setColor(animator.animatedValue as Int)
		}
		colorAnimation.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				super.onAnimationEnd(animation)
				// The drawable is shared, so its original color is restored
				gradientDrawable.setColor(colorFrom)
				endRunnable?.run()
			}
		})
		colorAnimation.start()
	}
}
