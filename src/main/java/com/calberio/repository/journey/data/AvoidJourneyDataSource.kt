/*
 * Keeps the user's avoided lines and stops through two DAOs, converting models to database rows on
 * insert and returning the rows as stored; deletion is by string id.
 */
package com.calberio.repository.journey.data

import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.repository.journey.data.dao.AvoidLineDao
import com.calberio.repository.journey.data.dao.AvoidLineDb
import com.calberio.repository.journey.data.dao.AvoidStopDao
import com.calberio.repository.journey.data.dao.AvoidStopDb
import com.calberio.repository.journey.data.dao.toAvoidLineDb
import com.calberio.repository.journey.data.dao.toAvoidStopDb

class AvoidJourneyDataSource(
        private val avoidLineDao: AvoidLineDao,
        private val avoidStopDao: AvoidStopDao
) {

    fun saveAvoidLine(avoidLine: AvoidLine) {
        avoidLineDao.insert(avoidLine.toAvoidLineDb())
    }

    /**
     * Returns database rows, not AvoidLine models, so callers map them back themselves.
     */
    fun getAllAvoidedLines(): List<AvoidLineDb> =
            avoidLineDao.selectAll()

    fun deleteAvoidedLine(id: String) {
        avoidLineDao.deleteAvoidItemById(id)
    }

    // Avoid Stops
    fun insertAvoidedStop(avoidedStop: AvoidStop) {
        // Same pattern as saveAvoidLine, but on the stop DAO.
        avoidStopDao.insert(avoidedStop.toAvoidStopDb())
    }

    fun getAllAvoidedStops(): List<AvoidStopDb> =
            avoidStopDao.selectAll()

    fun deleteAvoidedStop(id: String) {
        avoidStopDao.deleteAvoidItemById(id)
    }
}
