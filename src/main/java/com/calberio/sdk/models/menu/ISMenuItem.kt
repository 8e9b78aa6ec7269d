/*
 * Holds what one menu entry needs: an image given by resource id or URL, a title given by resource
 * id or string, a title color, targets (fragment class, activity class, intent), an Action value,
 * a section and position, a request code, a count, and tag data. Builder starts from one item with
 * a PRIMARY section and a null tag, and changes it through chained setters. build() checks that an
 * action and a title are present and then returns that same instance.
 */
package com.calberio.sdk.models.menu

import android.app.Activity
import android.content.Intent

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.calberio.sdk.models.ISTag

import kotlin.reflect.KClass

class ISMenuItem constructor(
    @DrawableRes var imageResId: Int? = null,
    var imageUrl: String? = null,
    @StringRes var titleResId: Int? = null,
    var titleString: String? = null,
    @ColorRes var titleColor: Int? = null,
    var fragmentClass: KClass<out Fragment>? = null,
    var activityClass: KClass<out Activity>? = null,
    var intent: Intent? = null,
    var action: Action? = null,
    var sectionType: SectionType,
    var itemPosition: MenuItemPosition? = null,
    var requestCode: Int? = null,
    var notificationCount: Int = 0,
    var tag: String?,
    var tagProperties: List<ISTag<*>>? = null,
    var featureFragment: String? = null
) {

    enum class Action {
        NONE,
        START_ACTIVITY,
        START_ACTIVITY_FOR_RESULT,
        SWITCH_FRAGMENT,
        CONTACT,
        CALL,
        VIEW_COMMUT,
        LOGOUT,
        RATING,
        SHARE_APP,
        SURVEY,
        TERMS_OF_USE,
        RIDESHARING,
        CUSTOM_CONTACT,
        CUSTOM_2,
        CUSTOM_3,
        CUSTOM_4,
        ROUTE,
        SWITCH_FEATURE_FRAGMENT
    }

    enum class SectionType {
        PRIMARY,
        SECONDARY,
    }

    enum class MenuItemPosition {
        FIRST,
        LAST
    }

    // Throws if no fragment class has been set
    fun getJavaFragmentClass(): Class<out Fragment> {
        // The .java call turns the stored KClass into its java.lang.Class form.
        return fragmentClass!!.java
    }

    class Builder() {

        /**
         * The builder owns one item made up front, and every setter writes straight into it. So
         * two build() calls return the same object, and setter calls made after build() still
         * change an item already handed out.
         */
        private var menuItem: ISMenuItem = ISMenuItem(sectionType = SectionType.PRIMARY, tag = null)

        /**
         * Each setter uses apply, so it returns this Builder for chaining. activityClass,
         * requestCode, notificationCount, tagProperties and featureFragment have no setter here,
         * so they keep their constructor defaults.
         */
        fun imageResId(imageResId: Int?) = apply { menuItem.imageResId = imageResId }
        fun imageUrl(imageUrl: String?) = apply { menuItem.imageUrl = imageUrl }
        fun titleResId(titleResId: Int?) = apply { menuItem.titleResId = titleResId }
        fun titleString(titleString: String?) = apply { menuItem.titleString = titleString }
        fun titleColor(titleColorResId: Int?) = apply { menuItem.titleColor = titleColorResId }
        fun fragmentClass(fragmentClass: KClass<out Fragment>?) = apply { menuItem.fragmentClass = fragmentClass }
        fun intent(intent: Intent?) = apply { menuItem.intent = intent }
        fun action(action: Action?) = apply { menuItem.action = action }
        fun sectionType(sectionType: SectionType) = apply { menuItem.sectionType = sectionType }
        fun tag(tag: String?) = apply { menuItem.tag = tag }
        fun itemPosition(itemPosition: MenuItemPosition?) = apply { menuItem.itemPosition = itemPosition }

        @Throws(IllegalStateException::class)
        fun build(): ISMenuItem {
            // The action is checked before the title, so an item missing both reports "Action
            // needed !". The title check passes when either titleResId or titleString is non-null.
            if (menuItem.action == null) {
                throw IllegalStateException("Action needed !")
            } else if (menuItem.titleResId == null && menuItem.titleString == null) {
                throw IllegalStateException("Title needed !")
            }
            return menuItem
        }
    }
}
