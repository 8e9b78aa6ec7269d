package com.`4`

import android.view.View
import android.view.ViewGroup

object Views {
    /**
     * Instances come only from build; one processor accumulates results across every traverse call
     * made with it.
     */
    class LayoutTraverser private constructor(private val processor: Processor) {
        interface Processor {
            fun process(view: View)
        }

        // Depth-first: each child is processed, then its own children before the next sibling
        fun traverse(root: ViewGroup) {
            (0 until root.childCount).forEach {
                // The root itself is never handed to the processor, only its descendants.
                val child = root.getChildAt(it)
                processor.process(child)
                if (child is ViewGroup) {
                    traverse(child)
                }
            }
        }

        companion object {

            fun build(processor: Processor) = LayoutTraverser(processor)
        }
    }

    class FinderByTag internal constructor(private val searchTag: Any) : LayoutTraverser.Processor {
        private val mutableViews = mutableListOf<View>()
        val views: List<View>
            get() = mutableViews

        override fun process(view: View) {
            // Matches by equals, not identity; views with no tag are skipped.
            view.tag?.takeIf { it == searchTag }?.apply {
                mutableViews.add(view)
            }
        }
    }

    class FinderByType<T : View> internal constructor(private val type: Class<T>) : LayoutTraverser.Processor {
        private val mutableViews = mutableListOf<T>()
        val views: List<T>
            get() = mutableViews

        override fun process(view: View) {
            if (type.isInstance(view)) {
                // The unchecked cast holds because isInstance just confirmed the runtime class.
                mutableViews.add(view as T)
            }
        }
    }
}
