/*
 * Shows a screen whose button opens the ticketing web page in BaseContentWebViewActivity. The page
 * address is picked from the server environment in Parameters each time the view is created.
 */
package nc.smtu.taneo.views.eticketing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.`is`.android.Parameters
import com.`is`.android.sharedextensions.inflate
import com.`is`.android.views.base.BaseContentWebViewActivity
import com.ncapdevi.fragnav.NavigationFragment

import nc.smtu.taneo.R

class TicketingFragment : NavigationFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = container?.inflate(
        R.layout.ticketing_fragment, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // DEV and PROD each get their own host, and any other environment falls back to the
        // preprod host.
        val url = when(Parameters.getEnvironment(context)) {
            Parameters.ServerEnvironment.DEV -> "https://15.dev-sim.instant-system.com/fr/billetterie"
            Parameters.ServerEnvironment.PROD -> "https://itineraires.taneo.nc/fr/billetterie"
            else -> "https://15.preprod-sim.australia.instant-system.com/fr/billetterie"
        }

        view.findViewById<Button>(R.id.button)?.setOnClickListener {
            val i = Intent(context, BaseContentWebViewActivity::class.java)
            // The URL is passed under the INTENT_HTML extra key, and the click does nothing if the
            // fragment is no longer attached to an activity.
            i.putExtra("INTENT_HTML", url)
            activity?.startActivity(i)
        }
    }
}
