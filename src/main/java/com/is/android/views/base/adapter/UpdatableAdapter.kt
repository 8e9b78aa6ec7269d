package com.`is`.android.views.base.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.BaseAdapter
import androidx.appcompat.app.AppCompatActivity

/**
 * List adapter over a list of items that [update] replaces; [getEmptyListMessage] is what the list
 * shows when it is empty.
 */
abstract class UpdatableAdapter<T>(private val context: Context) : BaseAdapter() {

    val data: MutableList<T> = ArrayList()

    val activity: Activity
        get() = context as Activity

    val appCompatActivity: AppCompatActivity
        get() = context as AppCompatActivity

    val layoutInflater: LayoutInflater
        get() = LayoutInflater.from(context)

    fun getContext(): Context = context

    open fun getEmptyListMessage(): String = ""

    fun update(items: List<T>?) {
        data.clear()
        items?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    fun removeAll() {
        data.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): T = data[position]

    override fun getItemId(position: Int): Long = position.toLong()
}
