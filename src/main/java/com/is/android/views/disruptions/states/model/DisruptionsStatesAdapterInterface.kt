package com.`is`.android.views.disruptions.states.model

/**
 * A row of a disruptions board (section, lines, sub-network, favourite line, error); each kind has
 * its delegate.
 */
interface DisruptionsStatesAdapterInterface
