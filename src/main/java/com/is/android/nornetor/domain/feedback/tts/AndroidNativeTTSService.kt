/*
 * Wraps the Android TextToSpeech engine as a SpeechService and tracks its readiness in state.
 * init() runs at construction; the engine callback later sets INITIALIZATION_SUCCESS only if the
 * default locale's language is usable, and INITIALIZATION_FAILED otherwise. say() queues text when
 * an engine exists, or starts init() and retries on a delayed handler. release() returns to
 * NOT_INITIALIZED, so the next say() starts over.
 */
package com.`is`.android.nornetor.domain.feedback.tts

import android.content.Context
import android.os.Build
import android.os.Handler
import android.speech.tts.TextToSpeech

import com.calberio.log.Timber
import com.`is`.android.nornetor.domain.feedback.SpeechService
import com.`is`.android.nornetor.domain.feedback.SpeechService.State

import java.util.Locale

class AndroidNativeTTSService(private val context: Context) : SpeechService {
    private var textToSpeech: TextToSpeech? = null
    override var state: State = State.NOT_INITIALIZED
        private set

    init {
        init()
    }

    /**
     * True in every state except INITIALIZATION_FAILED, including before and during setup.
     */
    override fun isEnabled(): Boolean = state != State.INITIALIZATION_FAILED

    override fun isAvailable(): Boolean = state == State.INITIALIZATION_SUCCESS

    override fun init() {
        try{
        state = State.INITIALIZING
        // The listener reports the engine status later; until it runs, state stays INITIALIZING.
        textToSpeech = TextToSpeech(context) {
            state = if (it == TextToSpeech.SUCCESS) {
                val result =
                        textToSpeech?.setLanguage(Locale.getDefault())
                // Missing or unsupported language data counts as a failed initialization even
                // though the engine started.
                if (result == TextToSpeech.LANG_MISSING_DATA ||
                        result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Timber.w(
                            Exception("This Language is not supported = " + Locale.getDefault())
                    )
                    State.INITIALIZATION_FAILED
                } else {
                    Timber.w(Exception(String.format("AndroidNativeTTSService: %s", "Text-To-Speech engine is initialized = " + Locale.getDefault())))
                    State.INITIALIZATION_SUCCESS
                }
            } else {
                State.INITIALIZATION_FAILED
            }
        }
    } catch (e: Exception) {
            // No engine is kept, so the next say() calls init() again.
            Timber.e(e)
            textToSpeech = null
            state = State.NOT_INITIALIZED
        }
    }

    override fun say(text: String) {
        try {
        if (textToSpeech == null) {
            init()
            // First check after 6000 ms. While INITIALIZING it checks again every 1000 ms, on
            // success it speaks through say() again, and in any other state the text is dropped.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    try {
                        if (state == State.INITIALIZING) {
                            // still initializing: check again later
                            Handler().postDelayed(this, 1000)
                        } else if (state == State.INITIALIZATION_SUCCESS) {
                            say(text)
                        }
                        else if (state == State.INITIALIZATION_FAILED) {
                            return
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }, 6000)
        } else {

            // QUEUE_ADD appends behind speech already playing; on API 21+ the text doubles as the
            // utterance id.
            val ret =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        textToSpeech?.speak(
                                text,
                                TextToSpeech.QUEUE_ADD,
                                null,
                                text
                        )
                    else
                        textToSpeech?.speak(text, TextToSpeech.QUEUE_ADD, null)

            // On ERROR the engine is released and a new one is created.
            if (ret == TextToSpeech.ERROR){
                release()
                init()

            }

            Timber.d("AndroidNativeTTSService: %s", "text to speech = " + text)
        }} catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun release() {
        if (textToSpeech?.isSpeaking == true) textToSpeech?.stop()
        textToSpeech?.shutdown()
        textToSpeech = null
        state = State.NOT_INITIALIZED
    }
}
