package com.`is`.android.views.crowdsourcing.adapterdelegate

/**
 * An item the crowd-sourcing screen can list (a line, a stop); the line the user reports on is
 * one.
 */
interface CrowdSourcingAdapterItem
