/*
 * Inflates a layout holding a line icon, a warning image and a school marker, then fills them from
 * a Line object or from raw fields. The two public Line overloads go through a private helper that
 * pulls out the line's fields and calls the full build. The full build forwards the icon data to
 * LineIconViewV2, picks a warning image from the disruption level, and shows the school marker
 * only when the line flag and a shared preference both allow it. Subclasses can override
 * showWarningView to change how the first visibility decision is applied.
 */
package com.`is`.android.components.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.preference.PreferenceManager
import com.calberio.core.data.view.DisruptionLevelType
import com.`is`.android.R
import com.`is`.android.components.drawable.line.LineIconViewV2
import com.`is`.android.domain.disruptions.Disruption
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.tools.StringTools

open class LineInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    protected var lineIconView: LineIconViewV2
    protected var lineWarningView: ImageView
    protected var schoolLineView: ImageView

    init {
        // The layout must be inflated into this view before the findViewById calls below. The
        // fields are non-null, so all three ids must exist in line_info_view.
        inflate(context, R.layout.line_info_view, this)
        lineIconView = findViewById(R.id.line_icon_view)
        lineWarningView = findViewById(R.id.warning_line)
        schoolLineView = findViewById(R.id.school_line)
    }

    fun build(line: Line) {
        // Uses the line's own disruption level. A scholar value of 1 marks a school line, and any
        // other value does not.
        build(line, line.disruptions?.level, line.scholar == 1)
    }

    /**
     * The given disruption replaces the line's own level. A null disruption gives a null level,
     * which hides the warning.
     */
    fun build(line: Line, disruption: Disruption?) {
        build(line, disruption?.level, line.scholar == 1)
    }

    private fun build(line: Line, disruptionLevel: String?, isSchoolLine: Boolean) {
        build(
            line.id,
            line.operatorid,
            line.lineColor,
            line.textLineColor,
            line.sname,
            line.imageTimestamp,
            disruptionLevel,
            isSchoolLine
        )
    }

    fun build(
            lineId: String,
            lineOperatorId: String?,
            lineColor: Int,
            lineTextColor: Int,
            lineSname: String,
            imageTimestamp: String?,
            disruptionLevel: String?,
            isSchoolLine: Boolean
    ) {
        lineIconView.build(
                lineId,
                lineOperatorId,
                lineColor,
                lineTextColor,
                lineSname,
                imageTimestamp
        )
        // A null or empty level calls showWarningView(false) and skips the block. A non-empty
        // level first calls showWarningView(true), then the block can still hide the view. A
        // drawable id of 0 or less, or the "none" outline icon, sets the warning to GONE even
        // though a level was given.
        StringTools.isNotEmpty(disruptionLevel).let { notEmpty ->
            showWarningView(notEmpty)
            if (notEmpty) {
                val drawable = DisruptionLevelType.getDrawableLevelOutline(disruptionLevel)
                if (drawable > 0 && drawable != R.drawable.ic_disruption_level_none_outline_24dp) {
                    lineWarningView.setImageResource(drawable)
                    lineWarningView.visibility = View.VISIBLE
                } else {
                    lineWarningView.visibility = View.GONE
                }
            }
        }
        // The marker needs the line flag and "pref_school_lines_general". That preference defaults
        // to false when it is absent, so it hides the marker until it is set.
        schoolLineView.visibility = if (isSchoolLine &&
            PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_school_lines_general", false)
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    protected open fun showWarningView(show: Boolean) {
        lineWarningView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
