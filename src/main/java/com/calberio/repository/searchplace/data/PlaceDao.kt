package com.calberio.repository.searchplace.data

import com.calberio.repository.searchplace.data.model.PlaceDb

interface PlaceDao {

	/**
	 * Returns the id of the inserted row.
	 */
	fun insert(place: PlaceDb): Long

	/**
	 * Returns the number of rows removed.
	 */
	fun deleteByPlaceId(id: String): Int

	fun selectAll(): List<PlaceDb>
}
