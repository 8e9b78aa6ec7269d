package com.calberio.annotation

/**
 * This annotation marks an Activity that needs to be instantiated.
 * @property name is the annotation name.
 */
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class ActivityFeatureModule(val name: String)
