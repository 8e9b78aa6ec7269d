/*
 * Footer entries for the around-me list, a sealed hierarchy whose Info variant carries only an id
 * with a default key.
 */
package com.calberio.homearoundme.data.model.aroundme.list.footer

import com.calberio.homearoundme.data.model.aroundme.list.ListItem

sealed class FooterItem : ListItem(){

    abstract override val id : String

    /**
     * Item to display additional information
     * @param id id of this item
     */

    data class Info(
        override val id: String = "around_me_item_info"
    ) : FooterItem() {
        /**
         * Identity is by type and id.
         */
        override fun isTheSameAs(newItem: ListItem): Boolean =
            newItem is Info && id == newItem.id

        /**
         * Since Info holds only its id, content equality here comes down to id equality.
         */
        override fun hasTheSameContentAs(newItem: ListItem): Boolean =
            newItem is Info && this == newItem
    }

}
