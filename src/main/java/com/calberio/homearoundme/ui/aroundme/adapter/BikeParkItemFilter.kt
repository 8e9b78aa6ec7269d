/*
 * Predicate that accepts a list item only when it is a BikePark.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark

internal val BikeParkItemFilter = { it: ListItem -> it is BikePark }
