/*
 * Step subtype with no fields. As a plain class, its instances are equal only to themselves.
 */
package com.`is`.android.domain.trip.results.step

class WaitingStep : Step()
