package com.calberio.core.util.coroutines

/** Keeps the task DSL's blocks apart: an inner block can't call an outer builder by mistake. */
@DslMarker
annotation class CoroutineUseCaseBuilderMarker

/** A builder of the task DSL (one task, or several run together or in turn). */
interface BaseCoroutineUseCaseBuilder
