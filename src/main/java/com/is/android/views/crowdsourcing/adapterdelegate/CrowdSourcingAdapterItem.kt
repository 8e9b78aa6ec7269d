package com.`is`.android.views.crowdsourcing.adapterdelegate

/**
 * An item of the crowd-sourcing (elevator reports) lists.
 */
interface CrowdSourcingAdapterItem
