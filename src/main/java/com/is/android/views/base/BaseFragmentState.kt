package com.`is`.android.views.base

/** The moments of a fragment's life that its behaviours are told of. */
enum class BaseFragmentState { ONACTIVITYCREATED, DESTROY }
