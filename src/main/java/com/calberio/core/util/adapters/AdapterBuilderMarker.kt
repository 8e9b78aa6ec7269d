package com.calberio.core.util.adapters

/** Keeps the adapter DSL's blocks apart: an inner block can't call an outer builder by mistake. */
@DslMarker
annotation class AdapterBuilderMarker
