/*
 * Turns transit departure data into spoken sentences and plays them through Android's TextToSpeech
 * engine. The engine is created lazily by readString: init starts it asynchronously, and a delayed
 * check polls the state until startup settles before speaking. Each text is split on a pause
 * marker into chunks. The first chunk flushes whatever is playing, later chunks are appended, and
 * only the final chunk carries the id that makes the progress listener notify the registered
 * listener. The read methods build localized strings from resources and plurals and hand them to
 * readString, while shutUp stops speech and can release the engine so the next read re-creates it.
 */
package com.`is`.android.helper

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.text.TextUtils
import com.calberio.log.Timber
import com.`is`.android.R
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.`is`.android.domain.schedules.nextdepartures.NextDepartures
import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesStopArea
import com.`is`.android.tools.FormatTools
import java.util.Locale

/**
 * The constructor context is used to create the engine and to resolve every string and plural
 * resource.
 */
class TTSHelper(private val context: Context) {
    companion object {
        /**
         * Applied once through setSpeechRate right after the engine is constructed; 1.0 is the
         * engine's normal rate, so this slows speech down.
         */
        private const val TTS_SPEECH_RATE = 0.8f
        @Suppress("SpellCheckingInspection")
        private const val TTS_PAUSE_PATTERN = "#SILENCE#"
        /**
         * Given only to the last chunk of a text, so onDone can tell when the whole text has been
         * read.
         */
        private const val TTS_LAST_UTTERANCE_ID = "readStringLast"
    }

    /**
     * Set to INITIALIZING by init and resolved by onInit or by a construction exception; the
     * delayed check in readString decides what to do from it.
     */
    enum class State {
        NOT_INITIALIZED, INITIALIZING, INITIALIZATION_SUCCESS, INITIALIZATION_FAILED
    }

    /**
     * Null until init builds it, and null again after shutUp(true) or a failed construction, which
     * makes the next readString call init.
     */
    internal var mTTS: TextToSpeech? = null
    internal var state = State.NOT_INITIALIZED
    private var listener: TSSReadingListener? = null
    /**
     * Created by init, so adds made before that are skipped by the safe calls; onInit replays and
     * clears it after a successful start.
     */
    private var readingQueue: MutableList<String>? = null

    interface TSSReadingListener {
        fun onFinishedReading()
    }

    fun setListener(listener: TSSReadingListener) {
        this.listener = listener
    }

    /**
     * Does nothing while an engine exists; the result of startup arrives later through onInit, not
     * through this call.
     */
    private fun init() {
        if (mTTS == null) {
            readingQueue = ArrayList()
            state = State.INITIALIZING
            try {
                mTTS = TextToSpeech(context, object : TextToSpeech.OnInitListener {
                    override fun onInit(status: Int) {
                        state = if (status == TextToSpeech.SUCCESS) {

                            // The result is checked only after the progress listener is installed,
                            // so the listener is in place even when the language is rejected.
                            val res: Int? =mTTS?.setLanguage(Locale.getDefault())

                            mTTS?.setOnUtteranceProgressListener(object :
                                UtteranceProgressListener() {
                                // The listener fires once per finished utterance; only the last
                                // chunk of a text carries the id that reports the end of reading.
                                override fun onDone(utteranceId: String) {
                                    if (utteranceId == TTS_LAST_UTTERANCE_ID) {
                                        listener?.onFinishedReading()
                                    }
                                }

                                override fun onError(utteranceId: String) {}

                                override fun onStart(utteranceId: String) {}

                            })

                            // Missing language data or an unsupported locale counts as failed
                            // startup, although the engine object is kept.
                            if (res == TextToSpeech.LANG_MISSING_DATA || res == TextToSpeech.LANG_NOT_SUPPORTED) {
                                Timber.w(
                                    Exception(
                                        "This Language is not supported = " + Locale.getDefault()
                                    )
                                )
                                State.INITIALIZATION_FAILED
                            } else {
                                val l: Locale = Locale.getDefault()
                                Timber.d(
                                    String.format(
                                        "TTSHelper: %s",
                                        "Text-To-Speech engine is initialized = $l"
                                    )
                                )
                                State.INITIALIZATION_SUCCESS
                            }
                        } else {
                            State.INITIALIZATION_FAILED
                        }
                        // Read what was queued while the engine was starting
                        if (state == State.INITIALIZATION_SUCCESS) {
                            // Queued texts are spoken through readString, which appends each one
                            // back to readingQueue, so a copy of the queue is iterated.
                            readingQueue?.toList()?.forEach {
                                readString(it)
                            }
                            // Clearing after the replay also drops the entries that readString
                            // appended while speaking the copy.
                            readingQueue?.clear()
                        }
                    }
                })
                // Runs right after construction, independently of when onInit reports.
                mTTS?.setSpeechRate(TTS_SPEECH_RATE)
            } catch (e: Exception) {
                Timber.w(e)
                // Dropping the engine lets a later readString try init again.
                mTTS = null
                state = State.INITIALIZATION_FAILED
            }
        }
    }


    /**
     * waitingTime is divided by 60 into whole units; for example 150 gives 2, while null or
     * anything under 60 gives 0. A null stopAreaToName becomes an empty string.
     */
    fun readNextDepartureWithTime(
        context: Context,
        stopAreaName: String,
        stopAreaToName: String?,
        waitingTime: Int?
    ) {
        val stringNextDeparture: String = FormatTools.formatNextDepartureFormat(
            if (waitingTime == null || waitingTime < 60) 0 else waitingTime / 60,
            context.getString(R.string.suffix_unit_hour)
        )
        val stringTTSWalkingTime: String = String.format(
            "%s",
            context.getString(
                R.string.aroundme_v3_tts_next_departure,
                stopAreaName,
                stopAreaToName ?: "",
                stringNextDeparture
            )
        )
        readString(stringTTSWalkingTime)
    }

    fun readNextDepartures(
        stopAreaName: String,
        nextDeparturesList: List<NextDepartures>?,
        distance: Int
    ) {
        var textToSpeech = ""
        var stringWalkingTime = ""
        // A positive distance selects the sentence that includes the distance; zero or a negative
        // value uses the stop-only sentence.
        if (distance > 0) {
            stringWalkingTime = context.getString(
                R.string.aroundme_v3_tts_stop_point,
                stopAreaName,
                distance
            )
        } else {
            stringWalkingTime =
                context.getString(R.string.aroundme_v3_tts_stop_point_simple, stopAreaName)
        }

        // Groups that are null or empty are skipped, leaving textToSpeech empty, so only the stop
        // sentence is spoken.
        if (nextDeparturesList != null && nextDeparturesList.isNotEmpty()) {
            for (nextDepartures in nextDeparturesList) {
                if (nextDepartures.nextdepartures != null) {
                    val nextDepartureList: List<NextDeparture>? = nextDepartures.nextdepartures
                    if (nextDepartureList != null && nextDepartureList.isNotEmpty()) {
                        val nextDeparture: NextDeparture = nextDepartureList[0]

                        val departureInMinutes: Int
                        // Integer division truncates: a wait of 200 gives 3 and a wait of 59 gives
                        // 0.
                        departureInMinutes = if (nextDeparture.departurewait < 60) {
                            0
                        } else {
                            nextDeparture.departurewait / 60
                        }
                        val nextTime = getHourAndMinutes(context, departureInMinutes)
                        var nextTimeDeparture = ""
                        // A second departure is voiced only when the list has more than one entry;
                        // otherwise nextTimeDeparture stays empty and the single-departure
                        // sentence is chosen below.
                        if (nextDepartureList.size > 1) {
                            val secondNextDeparture = nextDepartureList[1]

                            val secondDepartureInMinutes: Int

                            secondDepartureInMinutes =
                                if (secondNextDeparture.departurewait < 60) {
                                    0
                                } else {
                                    secondNextDeparture.departurewait / 60
                                }
                            nextTimeDeparture = getHourAndMinutes(context, secondDepartureInMinutes)
                        }
                        if (TextUtils.isEmpty(nextTimeDeparture)) {
                            val departure: String = context.getString(
                                R.string.aroundme_v3_tts_next_departure,
                                nextDeparture.linettsname,
                                nextDeparture.destinationdisplay,
                                nextTime
                            )
                            // Each sentence is prefixed with a space, including the first, so the
                            // text starts with a blank that readString trims from the chunk.
                            textToSpeech = String.format("%s %s", textToSpeech, departure)
                        } else {
                            val departure: String = context.getString(
                                R.string.aroundme_v3_tts_second_next_departure,
                                nextDeparture.linettsname,
                                nextDeparture.destinationdisplay,
                                nextTime,
                                nextTimeDeparture
                            )
                            textToSpeech = String.format("%s %s", textToSpeech, departure)
                        }
                    }
                }
            }
        }

        // Both parts are read in one call, separated by a pause, so neither flushes the other.
        readString("$stringWalkingTime $TTS_PAUSE_PATTERN$textToSpeech")
    }

    /**
     * Reads the same text that getNextDepartureString returns with the default pause marker.
     */
    fun readNextDeparture(schedulesStopArea: SchedulesStopArea, stopAreaName: String) {
        readString(getNextDepartureString(schedulesStopArea, stopAreaName))
    }

    /**
     * Each departure time is grouped by line and then by destination, keeping the order in which
     * each was first seen. A line called A with destination X at 2 and 10 minutes, followed by
     * line B, produces the stop sentence, a space and a pause. Then come the line A sentence, the
     * X sentence with "2 minutes, 10 minutes", a pause, a space and a pause, and the line B
     * sentences. Callers can supply another pausePattern to replace the separator.
     */
    fun getNextDepartureString(
        schedulesStopArea: SchedulesStopArea,
        stopAreaName: String,
        pausePattern: String = TTS_PAUSE_PATTERN
    ): String {
        val sb = StringBuilder()

        sb.append(context.getString(R.string.aroundme_v3_tts_stop_point_simple, stopAreaName))
        sb.append(" ")
        sb.append(pausePattern)

        // line name -> destination -> departure times
        val linesMap = LinkedHashMap<String, MutableMap<String, MutableList<String>>>(schedulesStopArea.lines.count())
        for (schedulesLines in schedulesStopArea.lines) {
            for (direction in schedulesLines.directions) {
                for (time in direction.times) {
                    // Called before the line name and destination are read from the time.
                    time.completeWithLineDeparture(schedulesLines.line)
                    val departureInMinutes = if (time.departurewait < 60) 0 else time.departurewait / 60
                    val linettsname = time.linettsname
                    val destination = time.destinationdisplay

                    val nextTime = getHourAndMinutes(context, departureInMinutes)

                    // getOrPut creates the nested map and list on first use, so the same line and
                    // destination coming from several directions are merged into one list.
                    linesMap.getOrPut(linettsname, { LinkedHashMap() })
                        .getOrPut(destination, { ArrayList() })
                        .add(nextTime)
                }
            }
        }


        // The counters exist only to put separators between entries and never before the first
        // one.
        var index = 0
        linesMap.forEach {
            val linettsname = it.key
            if (index > 0) {
                sb.append(pausePattern).append(" ").append(pausePattern)
            }
            sb.append(context.getString(R.string.aroundme_v3_tts_next_departure_line, linettsname))

            var index2 = 0
            it.value.forEach {
                val destination = it.key
                val nextTimes = it.value
                if (index2 > 0) {
                    sb.append(pausePattern)
                }
                sb.append(
                    context.getString(
                        R.string.aroundme_v3_tts_next_departure_direction_time,
                        destination,
                        TextUtils.join(", ", nextTimes)
                    )
                )
                index2++
            }
            index ++
        }

        return sb.toString()
    }

    /**
     * Values of 60 minutes or more become hours plus the remainder. For example, 135 gives the
     * 2-hour plural followed by a space and the 15-minute plural; exact hours give the hours only.
     */
    private fun getHourAndMinutes(context: Context, minutes: Int): String {
        // Anything below 60, including 0, uses a single minutes plural; the count serves both as
        // the plural quantity and as the format argument.
        return if (minutes < 60) {
            context.resources.getQuantityString(
                R.plurals.aroundme_v3_tts_minutes,
                minutes,
                minutes
            )
        } else {
            val hours = minutes / 60
            val newMinutes = minutes % 60
            val hoursText =
                context.resources.getQuantityString(R.plurals.aroundme_v3_tts_hours, hours, hours)
            if (newMinutes == 0) {
                hoursText
            } else {
                hoursText + " " +
                    context.resources.getQuantityString(
                        R.plurals.aroundme_v3_tts_minutes, newMinutes,
                        newMinutes
                    )
            }

        }
    }

    /**
     * With no engine, the text is not spoken at once. Startup begins and a check runs after 6
     * seconds. If the engine is ready, the check calls readString again, and that call takes the
     * speaking path.
     */
    fun readString(text: String) {
        try {
            if (mTTS == null) {
                init()

                // Retry once the engine has had time to initialize
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        try {
                            if (state == State.INITIALIZING) {
                                // This Runnable is posted again, so the check repeats every second
                                // until the state leaves INITIALIZING.
                                Handler().postDelayed(this, 1000)
                            } else if (state == State.INITIALIZATION_SUCCESS) {
                                readString(text)
                            } else if (state == State.INITIALIZATION_FAILED) {
                                // When startup has failed the text is only recorded, not spoken.
                                readingQueue?.add(text)
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }, 6000)
            } else {
                readingQueue?.add(text)
                // Trailing empty pieces are dropped, so a text ending with the marker adds no
                // empty chunk; "A #SILENCE#B" splits into "A " and "B".
                val splittedStringsToRead = Regex(TTS_PAUSE_PATTERN).split(text)
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()

                for (i in splittedStringsToRead.indices) {
                    // Flushing on the first chunk means each new readString call cuts off any
                    // speech still playing.
                    val queue: Int = if (i > 0) TextToSpeech.QUEUE_ADD else TextToSpeech.QUEUE_FLUSH
                    val utteranceId: String =
                        if (i == splittedStringsToRead.lastIndex) TTS_LAST_UTTERANCE_ID else "readString"

                    @Suppress("DEPRECATION")
                    val speechStatus =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            val params = Bundle()
                            params.putString(
                                TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                                ""
                            )
                            // On this path the utterance id is given as the fourth argument of
                            // speak.
                            mTTS?.speak(
                                splittedStringsToRead[i].trim { it <= ' ' },
                                queue,
                                params,
                                utteranceId
                            )
                        } else {
                            // Older platform versions take the utterance id through the params map
                            // instead.
                            val map = HashMap<String, String>()
                            map[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = utteranceId
                            mTTS?.speak(splittedStringsToRead[i].trim { it <= ' ' }, queue, map)
                        }

                    // A failed speak releases the engine and starts a new one through init, and
                    // the loop goes on with the remaining chunks.
                    if (speechStatus == TextToSpeech.ERROR) {
                        shutUp(true)
                        init()
                    }
                    // A 500 ms silence is queued after every chunk, the last one included.
                    mTTS?.playSilence(500, TextToSpeech.QUEUE_ADD, null)
                }
                Timber.d(String.format("TTSHelper: %s", "text to speech = $text"))
            }
        } catch (e: Exception) {
            // Any failure while speaking records the text in the queue and logs the error.
            readingQueue?.add(text)
            Timber.e(e)
        }
    }

    /**
     * Stopping happens only while the engine is speaking. With shutDown set, the finally block
     * releases the engine even when stop threw, and nulls it so the next readString starts a new
     * one.
     */
    fun shutUp(shutDown: Boolean = false) {
        try {
            if (mTTS != null && mTTS?.isSpeaking == true) {
                mTTS?.stop()
            }
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is caught here; any other exception still runs the
            // finally block and then propagates.
            Timber.e(e)
        } finally {
            if (shutDown) {
                mTTS?.shutdown()
                mTTS = null
            }
        }
    }
}
