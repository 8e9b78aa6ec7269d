package com.ncapdevi.fragnav

/**
 * Common type of the options of the navigation components (toolbar, tab layout, bottom bar, FAB).
 */
interface NavComponentOptions
