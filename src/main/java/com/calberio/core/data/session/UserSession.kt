package com.calberio.core.data.session

import java.util.UUID

class UserSession {

	/**
	 * Stays null until createNewSession is called.
	 */
	var sessionId: UUID? = null

	fun createNewSession() {
		// just create an unique id for the current user session
		sessionId = UUID.randomUUID()
	}
}
