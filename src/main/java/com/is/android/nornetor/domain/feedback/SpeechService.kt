package com.`is`.android.nornetor.domain.feedback

/**
 * A voice that says the guidance instructions.
 */
interface SpeechService {
    enum class State { NOT_INITIALIZED, INITIALIZING, INITIALIZATION_SUCCESS, INITIALIZATION_FAILED }

    val state: State
    fun isEnabled(): Boolean
    fun isAvailable(): Boolean
    fun init()
    fun say(text: String)
    fun release()
}
