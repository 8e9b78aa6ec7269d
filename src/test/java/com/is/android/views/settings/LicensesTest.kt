/*
 * Shows LicensesFragment alone in a bare activity, then checks the list's size and that the first
 * row's link sends an ACTION_VIEW intent whose data is the link text.
 */
package com.`is`.android.views.settings

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.R
import com.`is`.android.databinding.LicensesItemBinding
import com.`is`.android.views.settings.licences.LicensesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The open-source licences list, a row per library, its link opened in the browser. */
@RunWith(RobolectricTestRunner::class)
class LicensesTest {

    @Test
    fun eachLibraryHasARowWhoseLinkOpensInTheBrowser() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, LicensesFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The list is measured unbounded and laid out at screen size so its first rows are bound;
        // without a layout, findViewHolderForAdapterPosition(0) gives null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(39, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val link = DataBindingUtil.findBinding<LicensesItemBinding>(row)!!.link
        assertEquals("https://github.com/sockeqwe/AdapterDelegates", link.text.toString())
        link.performClick()
        // Robolectric records started activities instead of launching them, and
        // nextStartedActivity is the intent the click sent.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link.text.toString(), opened.dataString)
    }
}
