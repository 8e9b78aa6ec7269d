package com.`is`.android.views.menu

import android.content.Intent
import android.net.Uri
import com.calberio.sdk.models.menu.ISMenuItem
import com.calberio.tagmanager.tags.MixPanelTags
import com.`is`.android.R
import com.`is`.android.views.disruptions.GeneralNetworkTrafficTabFragment
import com.`is`.android.views.events.EventsTabView
import com.`is`.android.views.favorites.FavoriteTabFragment
import com.`is`.android.views.notifications.NotificationListActivity
import com.`is`.android.views.plans.NetworkAllPlansFragment
import com.`is`.android.views.ridesharing.RidesharingFragment
import com.`is`.android.views.settings.general.SettingsFragment
import com.`is`.android.views.usefullinks.UsefulLinkFragment

/**
 * Shared menu entry definitions; each is built lazily on first access, so the same instance is
 * returned afterwards.
 */
object MenuItem {

    object Primary {

        /**
         * Entry for a user who is not logged in: it has no fragment class and a register title.
         */
        val defaultUser by lazy {
            ISMenuItem(
                R.drawable.ic_menu_profile_default,
                null,
                R.string.nav_register,
                titleColor = R.color.networkSecondaryColor,
                action = ISMenuItem.Action.SWITCH_FRAGMENT,
                sectionType = ISMenuItem.SectionType.PRIMARY,
                tag = MixPanelTags.MENU_LOGIN.tag
            )
        }

        /**
         * Entry for a logged-in user; it sets no title here, unlike the other primary entries.
         */
        val connectedUser by lazy {
            ISMenuItem(
                R.drawable.ic_menu_profile_default,
                titleColor = R.color.black,
                action = ISMenuItem.Action.SWITCH_FRAGMENT,
                sectionType = ISMenuItem.SectionType.PRIMARY,
                tag = MixPanelTags.MENU_ACCOUNT.tag
            )
        }

        /**
         * A null tag means no analytics tag is attached to this entry.
         */
        val favorite by lazy {
            ISMenuItem(
                R.drawable.ic_menu_fav,
                titleResId = R.string.menu_item_favorites,
                fragmentClass = FavoriteTabFragment::class,
                titleColor = R.color.text_primary_menu_item,
                action = ISMenuItem.Action.SWITCH_FRAGMENT,
                sectionType = ISMenuItem.SectionType.PRIMARY,
                tag = null
            )
        }

        /**
         * Uses the RIDESHARING action rather than SWITCH_FRAGMENT, even though it also names a
         * fragment class.
         */
        val ridesharing by lazy {
            ISMenuItem(
                R.drawable.ic_ridesharing_fixed,
                titleResId = R.string.nav_carpooling,
                fragmentClass = RidesharingFragment::class,
                titleColor = R.color.text_primary_menu_item,
                action = ISMenuItem.Action.RIDESHARING,
                sectionType = ISMenuItem.SectionType.PRIMARY,
                tag = null
            )
        }

        /** The events that a ride can be offered to, beside the ride-sharing entry. */
        val events by lazy {
            ISMenuItem(
                R.drawable.ic_ridesharing_fixed,
                titleResId = R.string.nav_events,
                fragmentClass = EventsTabView::class,
                titleColor = R.color.text_primary_menu_item,
                action = ISMenuItem.Action.SWITCH_FRAGMENT,
                sectionType = ISMenuItem.SectionType.PRIMARY,
                tag = null
            )
        }

        val plan by lazy {
            ISMenuItem(
                R.drawable.ic_menu_plan,
                titleResId = R.string.menu_item_plans,
                fragmentClass = NetworkAllPlansFragment::class,
                titleColor = R.color.text_primary_menu_item,
                action = ISMenuItem.Action.SWITCH_FRAGMENT,
                sectionType = ISMenuItem.SectionType.PRIMARY,
                tag = MixPanelTags.PLAN_BURGER.tag
            )
        }

        val disruptions by lazy {
            ISMenuItem(
                R.drawable.ic_disruption_white,
                titleResId = R.string.menu_item_disruption,
                fragmentClass = GeneralNetworkTrafficTabFragment::class,
                titleColor = R.color.text_primary_menu_item,
                action = ISMenuItem.Action.SWITCH_FRAGMENT,
                sectionType = ISMenuItem.SectionType.PRIMARY,
                tag = MixPanelTags.TRAFFIC_BURGER.tag
            )
        }

        /**
         * Shares SettingsFragment with Secondary.settings but differs in icon, colour, section and
         * analytics tag, so the two are distinct entries.
         */
        val settings by lazy {
            ISMenuItem(
                R.drawable.ic_menu_options,
                titleResId = R.string.menu_item_settings,
                fragmentClass = SettingsFragment::class,
                titleColor = R.color.text_primary_menu_item,
                action = ISMenuItem.Action.SWITCH_FRAGMENT,
                sectionType = ISMenuItem.SectionType.PRIMARY,
                tag = MixPanelTags.MENU_OPTIONS.tag
            )
        }

        val usefulLinks by lazy {
            ISMenuItem(
                R.drawable.ic_other_services,
                titleResId = R.string.nav_useful_links,
                fragmentClass = UsefulLinkFragment::class,
                titleColor = R.color.text_primary_menu_item,
                action = ISMenuItem.Action.SWITCH_FRAGMENT,
                sectionType = ISMenuItem.SectionType.PRIMARY,
                tag = MixPanelTags.LINKS_BURGER.tag
            )
        }

        /**
         * The signed-in user's inbox; its row shows the unread count (notificationCount).
         */
        val notifications by lazy {
            ISMenuItem(
                R.drawable.notification_icon,
                titleResId = R.string.notifications_title,
                activityClass = NotificationListActivity::class,
                titleColor = R.color.text_primary_menu_item,
                action = ISMenuItem.Action.START_ACTIVITY,
                sectionType = ISMenuItem.SectionType.PRIMARY,
                tag = null
            )
        }

        /**
         * The network's survey (Network.hasSurvey): its title is the survey's question, its
         * intent's address the survey's page.
         */
        fun survey(link: String) = ISMenuItem(
            R.drawable.ic_menu_options,
            titleResId = R.string.menu_item_survey,
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)),
            titleColor = R.color.text_primary_menu_item,
            action = ISMenuItem.Action.SURVEY,
            sectionType = ISMenuItem.SectionType.PRIMARY,
            tag = null
        )
    }

    /**
     * Secondary entries have no icon and use the secondary title colour.
     */
    object Secondary {

        val settings by lazy {
            ISMenuItem(
                titleResId = R.string.menu_item_settings,
                fragmentClass = SettingsFragment::class,
                titleColor = R.color.text_secondary_menu_item,
                action = ISMenuItem.Action.SWITCH_FRAGMENT,
                sectionType = ISMenuItem.SectionType.SECONDARY,
                tag = MixPanelTags.MENU_SETTINGS.tag
            )
        }

        /**
         * Has no fragment class; tapping it is handled through the CUSTOM_CONTACT action instead.
         */
        val contact by lazy {
            ISMenuItem(
                titleResId = R.string.menu_item_contact_us,
                titleColor = R.color.text_secondary_menu_item,
                action = ISMenuItem.Action.CUSTOM_CONTACT,
                sectionType = ISMenuItem.SectionType.SECONDARY,
                tag = MixPanelTags.MENU_CONTACT.tag
            )
        }
    }
}
