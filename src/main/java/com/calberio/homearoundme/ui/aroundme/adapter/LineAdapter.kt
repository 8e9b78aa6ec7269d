/*
 * Builds the list adapter for the transport lines of one stop area, mixing ordinary line rows with
 * a single kind of "more lines" row. The Transport list is diffed through TransportLineDiff, and
 * each item goes to one of two delegates by its subtype, Transport.Line or Transport.MoreLine.
 * Both delegates get the same click callback and the stopArea given at creation. So tapping any
 * row reports that stop area, never the line the row shows.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.LineIconLoader
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineMoreLinesBinding
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointLinesBinding
import com.`is`.android.sharedextensions.getCompatColor

fun linesAdapter(
    context: Context,
    onClickListener: (ListItem) -> Unit,
    stopArea: ListItem,
): AsyncListDifferDelegationAdapter<Transport> =
    LayoutInflater.from(context)
        .let { layoutInflater ->
            AdapterBuilder<Transport>().apply {
                // Lets the async differ work out which rows moved, appeared or changed when a new
                // Transport list is submitted.
                diffCallback(TransportLineDiff)
                // Line rows bind their item into the layout, while the more-lines row below draws
                // a fixed icon and never reads its item.
                withDataView(lineDelegate(onClickListener, stopArea))
                withView(moreLineDelegate(onClickListener, stopArea))
            }.build(layoutInflater)
        }

private fun lineDelegate(
    onClickListener: (ListItem) -> Unit,
    stopArea: ListItem,
) = AdapterDelegateDataBuilder<Transport.Line, Transport, AroundMeBottomSheetItemLineStopPointLinesBinding>().apply {
    // Matches on subtype alone, so every Transport.Line in the list gets a row of this kind.
    whenViewMatches { it is Transport.Line }
    bindBinding { inflater, parent -> AroundMeBottomSheetItemLineStopPointLinesBinding.inflate(inflater, parent, false) }
    bindLayout { data, binding, _ ->
        binding.line = data
    }
    // The listener ignores which line the row holds and passes the stopArea captured when the
    // adapter was built.
    bindEvents { _, binding ->
        binding.rootView.setOnClickListener { onClickListener(stopArea) }
    }
}

private fun moreLineDelegate(
    onClickListener: (ListItem) -> Unit,
    stopArea: ListItem,
) = AdapterDelegateBuilder<Transport.MoreLine, Transport, AroundMeBottomSheetItemLineMoreLinesBinding>().apply {
    whenViewMatches { it is Transport.MoreLine }
    bindBinding { inflater, parent -> AroundMeBottomSheetItemLineMoreLinesBinding.inflate(inflater, parent, false) }
    // The icon is rebuilt on each bind from the networkPrimaryColor resource, white and the
    // literal "..." string.
    bindLayout { _, binding, _ ->
        binding.lineIcon.setImageDrawable(
            LineIconLoader.instance.getLineCustomDrawable(
                binding.root.context,
                binding.root.context.getCompatColor(R.color.networkPrimaryColor),
                Color.WHITE,
                "..."
            )
        )
    }
    bindEvents { _, binding ->
        binding.rootView.setOnClickListener { onClickListener(stopArea) }
    }
}
