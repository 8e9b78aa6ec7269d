package com.`is`.android.components.layouts.modeline

import android.content.Context
import android.util.AttributeSet
import org.apmem.tools.layouts.FlowLayout

/**
 * The steps of a multimodal journey side by side, wrapping onto new rows.
 */
class MultimodalFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlowLayout(context, attrs)
