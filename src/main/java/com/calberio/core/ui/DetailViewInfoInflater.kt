/*
 * Turns a list of detail info blocks into views and appends them, in list order, to a FlowLayout.
 * Each block type gets its own data-bound layout: default blocks use either a horizontal layout or
 * a padded vertical one, image blocks get one ImageView per resource, and full-width blocks are
 * stretched to the parent's width. The private inflate overloads do the per-type setup. The index
 * and list size are passed down so that the vertical layout can tell which block comes last.
 */
package com.calberio.core.ui

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.calberio.core.databinding.DetailInfoBlockFullwidthBinding
import com.calberio.core.databinding.DetailInfoBlockLayoutBinding
import com.calberio.core.databinding.DetailInfoHorizontalBlockLayoutBinding
import com.calberio.core.databinding.DetailInfoImagesBlockLayoutBinding
import com.calberio.core.ui.DetailViewInfo.InfoBlock
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColorList

import org.apmem.tools.layouts.FlowLayout

fun List<DetailViewInfo.InfoBlock>.inflate(
    flowLayout: FlowLayout,
    inflater: LayoutInflater
) {
    val context = flowLayout.context
    forEachIndexed { index, infoBlock ->
        val view = when (infoBlock) {
            is InfoBlock.Default ->
                if (infoBlock.isHorizontal) {
                    DetailInfoHorizontalBlockLayoutBinding.inflate(inflater).apply {
                        setData(infoBlock)
                    }.root
                } else {
                    // The index and size let the helper drop end padding on the final block. With
                    // a single block, index 0 equals size - 1, so that block gets none.
                    inflate(infoBlock, context, inflater, index, size)
                }
            is InfoBlock.Images -> {
                val binding = DetailInfoImagesBlockLayoutBinding.inflate(inflater)
                binding.setData(infoBlock)
                infoBlock.values.forEach { img ->
                    val imageView = ImageView(binding.root.context)
                    imageView.setImageResource(img)
                    // imageTintList exists only from API 21, so on older devices the images are
                    // shown untinted.
                    if (Build.VERSION.SDK_INT >= 21) {
                        imageView.imageTintList = binding.root.context.getCompatColorList(infoBlock.tint)
                    }
                    binding.images.addView(imageView)
                }
                binding.root
            }
            is InfoBlock.FullWidth -> inflate(infoBlock, inflater)
        }
        flowLayout.addView(view)
    }
}

private fun inflate(block: InfoBlock.Default, context: Context, inflater: LayoutInflater, index: Int, blockSize: Int): View {
    // The last block gets no end padding
    val marginEnd = if (index == blockSize - 1) context.dp2px(0) else context.dp2px(32)
    // Top and bottom padding is the same dp2px(8) for every vertical block, and only the end side
    // varies.
    val padding = context.dp2px(8)
    return DetailInfoBlockLayoutBinding.inflate(inflater).apply {
        setData(block)
        rootLayout.setPadding(0, padding, marginEnd, padding)
    }.root
}

private fun inflate(infoBlock: InfoBlock.FullWidth, inflater: LayoutInflater): View {
    return DetailInfoBlockFullwidthBinding.inflate(inflater).apply {
        setData(infoBlock)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }.root
}
