/*
 * Customises the shared side menu by adding two primary entries: a price guide that opens an
 * external URL through ACTION_VIEW, and a ticketing entry that switches to TicketingFragment.
 */
package nc.smtu.taneo.views.menu

import android.content.Intent
import android.net.Uri

import com.calberio.sdk.models.menu.ISMenuItem
import com.`is`.android.views.menu.MenuFragment
import com.`is`.android.views.menu.MenuItem

import nc.smtu.taneo.R
import nc.smtu.taneo.views.eticketing.TicketingFragment

class MenuFragmentTaneo: MenuFragment() {

    override fun MutableList<ISMenuItem>.applyNetworkModuleChanges() {
        // Each insertion looks up settings again. Starting from [..., settings], the first add
        // gives [..., price guide, settings] and the second gives [..., price guide, ticketing,
        // settings]. Settings must be in the list, because indexOf would return -1 and add would
        // then throw.
        add(
            indexOf(MenuItem.Primary.settings),
            ISMenuItem(
                imageResId = R.drawable.ic_ticket, titleResId = R.string.menu_item_price_guide,
                sectionType = ISMenuItem.SectionType.PRIMARY,
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.menu_item_price_guide_url))),
                action = ISMenuItem.Action.START_ACTIVITY,
                titleColor = R.color.text_primary_menu_item, tag = null
            )
        )
        // beside it, the brand's ticketing page
        add(
            indexOf(MenuItem.Primary.settings),
            ISMenuItem(
                imageResId = R.drawable.ic_ticket, titleResId = R.string.ticketing_title,
                sectionType = ISMenuItem.SectionType.PRIMARY,
                fragmentClass = TicketingFragment::class,
                action = ISMenuItem.Action.SWITCH_FRAGMENT,
                titleColor = R.color.text_primary_menu_item, tag = null
            )
        )
    }

}
