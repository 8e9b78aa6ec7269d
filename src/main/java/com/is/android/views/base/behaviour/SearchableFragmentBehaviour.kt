package com.`is`.android.views.base.behaviour

import android.view.Menu
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.`is`.android.views.base.BaseFragmentBehaviour
import com.`is`.android.views.base.BaseFragmentState

/**
 * Search from the toolbar: the search field of the fragment's menu gets the hint, and the
 * fragment (a query text and close listener) gets what is typed, the field's opening and its
 * closing, until the fragment goes.
 */
class SearchableFragmentBehaviour(fragment: Fragment, menu: Menu, @StringRes hint: Int) : BaseFragmentBehaviour {

    private val searchView: SearchView? = menu.children.mapNotNull { it.actionView as? SearchView }.firstOrNull()

    init {
        searchView?.apply {
            queryHint = fragment.getString(hint)
            (fragment as? SearchView.OnQueryTextListener)?.let { setOnQueryTextListener(it) }
            (fragment as? SearchView.OnCloseListener)?.let { setOnCloseListener(it) }
            // the field opened empty (it takes the focus) gets an empty query; closed (it loses it), a close
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (query.isNullOrEmpty()) {
                    if (hasFocus) (fragment as? SearchView.OnQueryTextListener)?.onQueryTextChange("")
                    else (fragment as? SearchView.OnCloseListener)?.onClose()
                }
            }
        }
    }

    /** Opens the search field, with the keyboard. */
    fun show() {
        searchView?.isIconified = false
    }

    /** Empties and closes the search field. */
    fun close() {
        searchView?.apply { setQuery("", false); isIconified = true }
    }

    override fun onFragmentEvent(state: BaseFragmentState) {
        if (state == BaseFragmentState.DESTROY) {
            searchView?.setOnQueryTextListener(null)
            searchView?.setOnCloseListener(null)
            searchView?.setOnQueryTextFocusChangeListener(null)
        }
    }
}
