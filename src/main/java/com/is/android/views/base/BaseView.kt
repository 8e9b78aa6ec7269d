package com.`is`.android.views.base

/**
 * The view side of the screens written as a view and a presenter.
 */
interface BaseView
