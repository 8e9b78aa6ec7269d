package nc.smtu.taneo.views

import android.content.Context
import android.view.MenuItem
import com.`is`.android.R
import com.`is`.android.domain.bottombar.BottomNavigationViewMapper
import com.ncapdevi.fragnav.NavigationFragment
import nc.smtu.taneo.views.menu.MenuFragmentTaneo

/**
 * The bottom bar of the brand: its own menu in the menu tab.
 */
class TaneoBottomNavigationViewMapper : BottomNavigationViewMapper() {
    override fun getFragmentFromMenuItem(item: MenuItem, context: Context): Class<out NavigationFragment> =
        if (item.itemId == R.id.navigation_menu) MenuFragmentTaneo::class.java
        else super.getFragmentFromMenuItem(item, context)
}
