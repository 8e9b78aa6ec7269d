/*
 * Predicate that accepts a list item only when it is a BikeSharingStation, subtypes included.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation

internal val BikeSharingStationItemFilter = { it: ListItem -> it is BikeSharingStation }
