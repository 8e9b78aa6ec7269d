package com.calberio.model.core.util.adapters

/**
 * How a list item compares with its new version, for DiffUtil: the same item (identity), the same
 * content (no rebind), and what changed (the payload of a partial rebind, null for a full one).
 */
interface DiffComparator<T> {
    fun isTheSameAs(newItem: T): Boolean

    fun hasTheSameContentAs(newItem: T): Boolean

    fun getChangePayloadFor(newItem: T): Any? = null
}
