package com.`is`.android

/**
 * Implemented by the application; the home bottom sheet's Koin module binds the application under
 * this type.
 */
interface ISAppSourceProvider
