/*
 * Base type for around-me list entries: each needs a string id and diff comparison against other
 * entries.
 */
package com.calberio.homearoundme.data.model.aroundme.list

import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.model.core.util.adapters.DiffComparator

@JvmDefaultWithoutCompatibility
abstract class ListItem : AroundMeItem(), DiffComparator<ListItem>{

    abstract override val id: String

}
