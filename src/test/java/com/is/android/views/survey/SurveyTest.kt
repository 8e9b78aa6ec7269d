/*
 * Tests the satisfaction survey fragment, first on its own and then opened from the main menu.
 * show() attaches a fragment to a bare activity and then installs a listener that adds one to
 * closed for each close. Tapping an answer starts BaseContentWebViewActivity, with the page in
 * INTENT_HTML and OPEN_EXTERNAL set to false, and also counts as a close. JUnit builds a new
 * instance for each test, so every test gets its own activity and a count that starts at zero.
 */
package com.`is`.android.views.survey

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.base.BaseContentWebViewActivity
import com.`is`.android.views.laterStart
import com.`is`.android.views.menu.MenuFragment
import com.`is`.android.views.tapMenuEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The satisfaction survey: a network with a survey offers it in the menu; its text, and each answer opens its own page in the app and closes the survey. */
@RunWith(RobolectricTestRunner::class)
class SurveyTest {

    /**
     * Built when the instance is created, so each test method works on its own fresh activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private var closed = 0

    private fun show(survey: SurveySTIFFragment): View {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, survey).commitNow()
        // The listener is set after commitNow, so any close reported while the fragment is being
        // created would not be counted.
        survey.listener = object : SurveySTIFFragment.OnSurveySTIFFragmentInteractionListener {
            override fun onSurveyFragmentClosed() { closed++ }
        }
        return survey.requireView()
    }

    @Test
    fun eachAnswerOpensItsPageAndClosesTheSurvey() {
        // The arguments are the text resource, the page for yes and the page for no, in that
        // order; the no tap below checks that it opens the third one.
        val view = show(SurveySTIFFragment.newInstance(R.string.survey_yes, "https://survey.lagune.test/yes", "https://survey.lagune.test/no"))
        assertEquals(View.VISIBLE, view.findViewById<TextView>(R.id.above_survey_content).visibility)
        assertEquals(activity.getString(R.string.survey_yes), view.findViewById<TextView>(R.id.above_survey_content).text.toString())

        view.findViewById<View>(R.id.survey_no_card_view).performClick()
        val no = shadowOf(activity).nextStartedActivity
        assertEquals(BaseContentWebViewActivity::class.java.name, no.component!!.className)
        assertEquals("https://survey.lagune.test/no", no.getStringExtra("INTENT_HTML"))
        assertFalse(no.getBooleanExtra("OPEN_EXTERNAL", true))
        assertEquals(1, closed)

        view.findViewById<View>(R.id.survey_yes_card_view).performClick()
        assertEquals("https://survey.lagune.test/yes", shadowOf(activity).nextStartedActivity.getStringExtra("INTENT_HTML"))
        view.findViewById<View>(R.id.survey_leave).performClick()
        // Each tap so far is one close: no gives 1, yes gives 2 and leave gives 3.
        assertEquals(3, closed)
    }

    @Test
    fun withoutATextTheSurveyShowsNone() {
        // A null text resource leaves the text view GONE, not merely empty.
        val view = show(SurveySTIFFragment.newInstance(null, "https://survey.lagune.test/yes", "https://survey.lagune.test/no"))
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.above_survey_content).visibility)
    }

    @Test
    fun theNetworksSurveyIsInTheMenuAndAnAnswerOpensItsPageAndClosesIt() {
        // a network whose survey the app knows (Network.hasSurvey), served by the back end
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(Parameters.KEY_NETWORK, 18).commit()
        // The network is written before the main screen is built, so the screen starts with it.
        val main = laterStart().get()
        val question = main.getString(R.string.menu_item_survey)
        main.tapMenuEntry(question)
        val view = (main.navController.getCurrentFragment() as SurveySTIFFragment).requireView()
        // When opened from the menu, the survey shows the menu entry's label as its text.
        assertEquals(question, view.findViewById<TextView>(R.id.above_survey_content).text.toString())

        view.findViewById<View>(R.id.survey_yes_card_view).performClick()
        assertEquals(Contents.get().network.urlSurvey, shadowOf(main).nextStartedActivity.getStringExtra("INTENT_HTML"))
        // Draining the looper lets the pending navigation run, and the close returns the screen to
        // the menu.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.navController.getCurrentFragment() is MenuFragment)
    }
}
