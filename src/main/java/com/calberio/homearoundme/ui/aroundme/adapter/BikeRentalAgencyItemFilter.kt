/*
 * Predicate that accepts a list item only when it is a BikeRentalAgency, subtypes included.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency

internal val BikeRentalAgencyItemFilter = { it: ListItem -> it is BikeRentalAgency }
