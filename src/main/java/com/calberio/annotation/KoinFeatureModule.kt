package com.calberio.annotation

/**
 * This annotation marks a Koin Module
 * @property name is the annotation name
 */
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class KoinFeatureModule(val name: String)
