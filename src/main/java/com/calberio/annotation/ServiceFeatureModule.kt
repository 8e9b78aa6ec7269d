package com.calberio.annotation

/**
 * This annotation marks a Service that needs to be registered in Android Manifest.
 * @property name is the annotation name.
 */
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class ServiceFeatureModule(val name: String)
