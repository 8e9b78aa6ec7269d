/*
 * Predicate that accepts a list item only when it is a CarSharingStation, subtypes included.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation

internal val CarSharingStationItemFilter = { it: ListItem -> it is CarSharingStation }
