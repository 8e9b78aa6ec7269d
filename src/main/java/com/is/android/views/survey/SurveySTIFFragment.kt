/*
 * Shows a survey prompt whose text, yes and no links and status-bar tinting come from the argument
 * bundle that newInstance builds. onCreate reads those arguments and, on Lollipop and later when
 * enabled, tints the host activity's status bar. onViewCreated then binds the text and wires three
 * click targets. Yes and no each open their link in BaseContentWebViewActivity and then notify the
 * listener, while the leave icon only notifies it. The listener is set in onAttach when the host
 * implements the interface and is cleared in onDetach.
 */
package com.`is`.android.views.survey

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.`is`.android.R
import com.`is`.android.views.base.BaseContentWebViewActivity

/**
 * Survey for STIF
 */
class SurveySTIFFragment : Fragment() {

    /**
     * Null when no content resource id was passed, which also hides the text view.
     */
    private var surveyContent: String? = null
    /**
     * Assigned only inside the arguments block of onCreate, so the fragment must be created with
     * arguments, as newInstance does.
     */
    private lateinit var surveyLinkYes: String
    private lateinit var surveyLinkNo: String
    private var changeStatusBarColor: Boolean = true

    var listener: OnSurveySTIFFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            val surveyContentId = args.getInt(ARG_SURVEY_CONTENT)
            // A missing key reads as 0, which means no text. For example, newInstance(null, ...)
            // skips putInt, so getInt returns 0 and surveyContent stays null.
            surveyContent = if (surveyContentId == 0) null else getString(surveyContentId)
            surveyLinkYes = args.getString(ARG_SURVEY_LINK_YES, "")
            surveyLinkNo = args.getString(ARG_SURVEY_LINK_NO, "")
            // getBoolean returns false when the key is missing, unlike the field's default of
            // true.
            changeStatusBarColor = args.getBoolean(ARG_CHANGE_STATUS_BAR_COLOR)
        }
        // statusBarColor exists only from Lollipop, and the flag is needed for the window to draw
        // that color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && changeStatusBarColor) {
            val win = activity?.window
            win?.let {
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // This changes the host activity's window, not just this fragment's view.
                it.statusBarColor = ContextCompat.getColor(it.context, R.color.survey_background_color)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_survey_stif, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.above_survey_content)!!.setText(surveyContent)
        // Null or blank content uses GONE, so the view takes no layout space.
        view.findViewById<TextView>(R.id.above_survey_content)!!.visibility = if (surveyContent.isNullOrBlank()) View.GONE else View.VISIBLE
        view.findViewById<ImageView>(R.id.survey_leave)!!.setOnClickListener {
            listener?.onSurveyFragmentClosed()
        }
        // The link opens first and the listener is notified after. With no attached listener, only
        // the link opens.
        view.findViewById<androidx.cardview.widget.CardView>(R.id.survey_no_card_view)!!.setOnClickListener {
            startWebViewActivity(surveyLinkNo)
            listener?.onSurveyFragmentClosed()
        }
        view.findViewById<androidx.cardview.widget.CardView>(R.id.survey_yes_card_view)!!.setOnClickListener {
            startWebViewActivity(surveyLinkYes)
            listener?.onSurveyFragmentClosed()
        }
    }

    /**
     * The link is sent under the HTML extra, with an empty title and external opening disabled.
     */
    private fun startWebViewActivity(surveyLink: String) {
        val webViewIntent =
            Intent(context, BaseContentWebViewActivity::class.java).also { intent ->
                intent.putExtra("INTENT_TITLE", "")
                intent.putExtra("INTENT_HTML", surveyLink)
                intent.putExtra("OPEN_EXTERNAL", false)
            }

        startActivity(webViewIntent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves the listener null, so the leave icon
        // then does nothing.
        if (context is OnSurveySTIFFragmentInteractionListener) {
           listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that taps never call back into a detached host.
        listener = null
    }

    /**
     * The host implements this to close the survey after any of the three taps.
     */
    interface OnSurveySTIFFragmentInteractionListener {
        fun onSurveyFragmentClosed()
    }

    companion object {
        private const val ARG_SURVEY_CONTENT = "survey_content"
        private const val ARG_SURVEY_LINK_YES = "survey_link_yes"
        private const val ARG_SURVEY_LINK_NO = "survey_link_no"
        private const val ARG_CHANGE_STATUS_BAR_COLOR = "survey_change_status_bar_color"

        @JvmStatic
        fun newInstance(surveyContent: Int?, surveyLinkYes: String, surveyLinkNo: String, changeStatusBarColor: Boolean = true) =
            SurveySTIFFragment().apply {
                arguments = Bundle().apply {
                    if(surveyContent != null) putInt(ARG_SURVEY_CONTENT, surveyContent)
                    putString(ARG_SURVEY_LINK_YES, surveyLinkYes)
                    putString(ARG_SURVEY_LINK_NO, surveyLinkNo)
                    putBoolean(ARG_CHANGE_STATUS_BAR_COLOR, changeStatusBarColor)
                }
            }
    }
}
