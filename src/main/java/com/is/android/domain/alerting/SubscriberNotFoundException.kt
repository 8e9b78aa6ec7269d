/*
 * Exception whose nullable message is passed straight to Exception.
 */
package com.`is`.android.domain.alerting

class SubscriberNotFoundException(override val message: String? = null) : Exception(message)
