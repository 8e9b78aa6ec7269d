/*
 * Collects view helpers: a depth-first traverser that hands each descendant of a ViewGroup to a
 * Processor, finders built on it that gather views by tag or class, dp-to-pixel conversion, a
 * one-shot pre-draw hook, animated visibility changes and ConstraintSet updates. Each find
 * function creates a new finder, runs the traverser over the group, then returns the finder's
 * list. Visibility helpers drive the view's own property animator; hiding sets the final
 * visibility only when the animation ends, while showing sets VISIBLE as it starts.
 */
package com.`is`.android.sharedextensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.`is`.android.sharedextensions.Views.FinderByTag
import com.`is`.android.sharedextensions.Views.FinderByType
import com.`is`.android.sharedextensions.Views.LayoutTraverser

object Views {
    /**
     * Applies its one Processor to every descendant of the root, but never to the root itself.
     */
    class LayoutTraverser private constructor(private val processor: Processor) {
        interface Processor {
            fun process(view: View)
        }

        // Depth-first: each child is processed, then its own children before the next sibling
        fun traverse(root: ViewGroup) {
            (0 until root.childCount).forEach {
                val child = root.getChildAt(it)
                processor.process(child)
                if (child is ViewGroup) {
                    traverse(child)
                }
            }
        }

        companion object {

            /**
             * Only way to create a traverser, since the constructor is private.
             */
            fun build(processor: Processor) = LayoutTraverser(processor)
        }
    }

    class FinderByTag internal constructor(private val searchTag: Any) : LayoutTraverser.Processor {
        private val mutableViews = mutableListOf<View>()
        /**
         * Returns the backing list itself, not a copy, so later process calls show up in it.
         */
        val views: List<View>
            get() = mutableViews

        override fun process(view: View) {
            // Matches by equals against searchTag; views whose tag is null are skipped.
            view.tag?.takeIf { it == searchTag }?.apply {
                mutableViews.add(view)
            }
        }
    }

    class FinderByType<T : View> internal constructor(private val type: Class<T>) : LayoutTraverser.Processor {
        private val mutableViews = mutableListOf<T>()
        val views: List<T>
            get() = mutableViews

        override fun process(view: View) {
            if (type.isInstance(view)) {
                // The unchecked cast is backed by the isInstance test, so subclasses of type are
                // collected as well.
                mutableViews.add(view as T)
            }
        }
    }
}


/**
 * Resource variants read a size already in pixels, truncated to whole pixels; the Fragment one
 * returns 0 when the fragment has no Context.
 */
fun Activity.dp2pxFromRes(res: Int) = resources.getDimensionPixelOffset(res)
fun Fragment.dp2pxFromRes(res: Int) = context?.resources?.getDimensionPixelOffset(res) ?: 0
fun Context.dp2pxFromRes(res: Int) = resources.getDimensionPixelOffset(res)

fun Activity.dp2px(size: Int) = internalDp2px(this, size)
fun Fragment.dp2px(size: Int) = context?.let { internalDp2px(it, size) } ?: 0
fun Context.dp2px(size: Int) = internalDp2px(this, size)

fun Activity.dp2px(size: Float) = internalDp2px(this, size)
fun Fragment.dp2px(size: Float) = context?.let { internalDp2px(it, size) } ?: 0
fun Context.dp2px(size: Float) = internalDp2px(this, size)

/**
 * Scale is densityDpi over the 160 dpi baseline: at 480 dpi the scale is 3.0, so 8 dp becomes 24
 * px; fractions are truncated toward zero.
 */
private fun internalDp2px(context: Context, size: Int): Int {
	val scale = context.resources.displayMetrics.densityDpi / 160f
	return (size * scale).toInt()
}

private fun internalDp2px(context: Context, size: Float): Int {
	val scale = context.resources.displayMetrics.densityDpi / 160f
	return (size * scale).toInt()
}

/**
 * The group is passed as parent so the layout params come from it; by default the new view is not
 * attached and the caller must add it.
 */
fun ViewGroup.inflate(layout: Int, attachToRoot: Boolean = false): View = LayoutInflater.from(context).inflate(layout, this, attachToRoot)

/**
 * Runs action once, just before the next draw, then unregisters its listener so it does not fire
 * again.
 */
fun View.doOnPreDraw(action: (view: View) -> Unit) {
	val vto = viewTreeObserver

	vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
		override fun onPreDraw(): Boolean {
			action(this@doOnPreDraw)

			// The observer read at registration may no longer be alive when this runs, so isAlive
			// is checked before removing from it.
			if (vto.isAlive) {
				vto.removeOnPreDrawListener(this)
			} else {
				// The captured observer is dead, remove through the view's current one
				viewTreeObserver.removeOnPreDrawListener(this)
			}
			return true /* [true] Let the draw phase proceed. */
		}
	})
}

/**
 * Function for easily show/hide Views with optional animations
 */
fun <T : View> T.visible(
	animate: Boolean = false,
	translation: Boolean = false,
	duration: Long = 300,
	startDelay: Long = 0,
	toAlpha: Float = 1f,
	endAction: (T) -> Unit = { _ -> }
) {
	// Animated path: alpha goes to toAlpha and translationY to 15 when translation is set, else 0;
	// the view turns VISIBLE at animation start, after startDelay, and endAction runs at the end.
	if (animate) {
		animate()
			.alpha(toAlpha)
			.translationY(if (translation) 15f else 0f)
			.setStartDelay(startDelay)
			.setDuration(duration)
			.setListener(object : AnimatorListenerAdapter() {
				override fun onAnimationStart(animation: Animator) {
					super.onAnimationStart(animation)
					visibility = View.VISIBLE
				}

				override fun onAnimationEnd(animation: Animator) {
					super.onAnimationEnd(animation)
					endAction(this@visible)
				}
			})
	} else {
		// Cancels any running animation before setting values, so it cannot keep changing alpha or
		// translation afterwards; this path never calls endAction.
		animate().cancel()
		alpha = toAlpha
		translationY = 0f
		visibility = View.VISIBLE
	}
}

/**
 * Function for easily show/hide Views with optional animations
 */
fun <T : View> T.invisible(
	animate: Boolean = false,
	translation: Boolean = false,
	duration: Long = 300,
	startDelay: Long = 0,
	endAction: (T) -> Unit = { _ -> }
) = hide(View.INVISIBLE, animate, translation, duration, startDelay, endAction = endAction)

/**
 * Function for easily show/hide Views with optional animations
 */
fun <T : View> T.gone(
	animate: Boolean = false,
	translation: Boolean = false,
	duration: Long = 300,
	startDelay: Long = 0,
	endAction: (T) -> Unit = { _ -> }
) = hide(View.GONE, animate, translation, duration, startDelay, endAction = endAction)

fun View.visibleOrInvisible(show: Boolean, animate: Boolean = false) =
	if (show) visible(animate) else invisible(animate)

fun View.visibleOrGone(show: Boolean, animate: Boolean = false, translation: Boolean = false) =
	if (show) visible(animate, translation) else gone(animate, translation)

/**
 * hidingStrategy is the visibility to apply, INVISIBLE or GONE from the callers above; an animated
 * hide fades to toAlpha and moves up by 15 when translation is set, applying visibility and
 * endAction only at the end.
 */
private fun <T : View> T.hide(
	hidingStrategy: Int,
	animate: Boolean = false,
	translation: Boolean = false,
	duration: Long,
	startDelay: Long,
	toAlpha: Float = 0f,
	endAction: (T) -> Unit = { _ -> }
) {
	if (animate) {
		animate()
			.alpha(toAlpha)
			.translationY(if (translation) -15f else 0f)
			.setStartDelay(startDelay)
			.setDuration(duration)
			.setListener(object : AnimatorListenerAdapter() {
				override fun onAnimationEnd(animation: Animator) {
					super.onAnimationEnd(animation)
					visibility = hidingStrategy
					endAction(this@hide)
				}
			})
	} else visibility = hidingStrategy
}

/**
 * Easy Constraint layout update function.
 * With optional animation support.
 */
fun ConstraintLayout.updateConstraints(
	animationDuration: Long? = null,
	transitionListener: Transition.TransitionListener? = null,
	transition: TransitionSet = AutoTransition(),
	connects: ConstraintSet.() -> Unit
) {
	// Starts from a copy of the current constraints, so connects only needs to state what changes.
	val set = ConstraintSet().apply { clone(this@updateConstraints) }

	set.connects()

	// The transition must begin before applyTo so the change is animated; with a null duration the
	// constraints apply at once and transitionListener is ignored.
	if (animationDuration != null) {
		transition
			.apply {
				setDuration(animationDuration)
				// The listener is added to the given transition itself, so a TransitionSet passed
				// in again keeps listeners from earlier calls.
				transitionListener?.let { addListener(transitionListener) }
			}.also {
				TransitionManager.beginDelayedTransition(this, it)
			}
	}

	set.applyTo(this)
}

/**
 * Find View in your hierarchy by Tag you stored in XML (tag="@+id/myview"
 * or in code (view.tag = "myview")
 */
fun ViewGroup.find(tag: Any): List<View> = LayoutTraverser
	.run {
		// A new finder per call keeps earlier results out; the group's own tag is never checked.
		val finder = FinderByTag(tag)
		build(finder).traverse(this@find)
		finder.views
	}

/**
 * Find View in your hierarchy by View Class
 */
fun <T: View> ViewGroup.find(type: Class<T>): List<T> = LayoutTraverser
	.run {
		// Matching uses isInstance, so find(TextView::class.java) also returns Buttons and other
		// TextView subclasses.
		val finder = FinderByType<T>(type)
		build(finder).traverse(this@find)
		finder.views
	}
