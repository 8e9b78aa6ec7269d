package com.calberio.core.util.views

/**
 * Marks the view-building DSL, so a block nested in [compose] cannot call the outer builder by
 * mistake.
 */
@DslMarker
annotation class ViewBuilderMarker
