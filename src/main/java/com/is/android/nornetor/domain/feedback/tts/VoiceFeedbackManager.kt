/*
 * Turns navigation events into spoken announcements through an AndroidNativeTTSService. Progress
 * updates drive most speech. Per-instruction flags, keyed by instruction index, let each
 * instruction get at most one advance notice and one close-range announcement. A list of announced
 * kilometers suppresses repeats within a section. Start, section and itinerary changes clear all
 * of this, and clear() also releases the engine. isMuted only gates progress updates; event
 * announcements such as arrival or recalculation are spoken regardless.
 */
package com.`is`.android.nornetor.domain.feedback.tts

import android.content.Context

import androidx.collection.LongSparseArray

import com.`is`.android.nornetor.DateUtils
import com.`is`.android.nornetor.Distances
import com.`is`.android.nornetor.Durations
import com.`is`.android.nornetor.R
import com.`is`.android.nornetor.domain.feedback.INavigationFeedbackManager
import com.`is`.android.nornetor.domain.feedback.SpeechService

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.itinerary.utils.ItineraryInstructionUtils
import fr.nornetor.core.navigation.NavigationProgress

import java.util.Date

import kotlin.math.floor

class VoiceFeedbackManager(
        private val context: Context
) : INavigationFeedbackManager {

    /**
     * firstSpeechDone marks the advance notice; lastSpeechDone marks the close-range instruction,
     * which also sets firstSpeechDone.
     */
    inner class InstructionSpeechState {
        var firstSpeechDone = false
        var lastSpeechDone = false
    }

    private val speechService: SpeechService = AndroidNativeTTSService(context)
    private var instructionSpeechStates = LongSparseArray<InstructionSpeechState>()
    /**
     * Ensures the opening direction is spoken once, on the first progress update after a reset.
     */
    private var isFirstInstructionDone = false
    /**
     * Cleared by reset(), section and itinerary changes, so each kilometer number is announced
     * once per section.
     */
    private val kilometersSpeechDone = mutableListOf<Long>()

    override var isMuted = false

    override val isAvailable: Boolean
        get() = speechService.isAvailable()

    override val isEnabled: Boolean
        get() = speechService.isEnabled()

    /**
     * Clears instruction state and kilometersSpeechDone.
     */
    private fun reset() {
        instructionSpeechStates = LongSparseArray()
        isFirstInstructionDone = false
        kilometersSpeechDone.clear()
    }

    // Override methods
    override fun clear() {
        // Releasing the engine means the next say() re-initializes it before speaking.
        reset()
        speechService.release()
    }

    override fun onNavigationStarted(itinerary: Itinerary, section: ItinerarySection) {
        reset()
        // Fills [TIME], [DISTANCE] and [ETA]; the ETA is the current time plus itinerary.duration
        // seconds.
        val speech = context.getString(R.string.navigation_start_itinerary)
                .replace(
                        "[TIME]",
                        " ${Durations.formatForVoice(context, itinerary.duration.toLong())}"
                )
                .replace(
                        "[DISTANCE]",
                        Distances.formatForVoice(context, itinerary.distances.total)
                )
                .replace(
                        "[ETA]",
                        DateUtils.formatForVoice(context, DateUtils.plusSeconds(Date(), itinerary.duration))
                )

        speechService.say(speech)
    }

    override fun onNavigationReachedEndOfIntermediateSection(
            currentSection: ItinerarySection,
            nextSection: ItinerarySection
    ) {

        // Despite the name, this tests the current section being PEDESTRIAN.
        val nextSectionIsGoingStation =
                currentSection.transportMode == "PEDESTRIAN"
        val currentSectionIsBike = currentSection.transportMode == "BIKE" &&
                currentSection.bikeDetails.bikeType == "SHARED"

        val nextSectionIsBikeSharedToo =
                nextSection.transportMode == "BIKE" && nextSection.bikeDetails.bikeType == "SHARED"

        // Example: a walk of total 150 ending before a shared-bike section is announced, while a
        // walk of 10 stays silent.
        if (currentSection.distances.total > 20 &&
                (currentSectionIsBike || (nextSectionIsGoingStation && nextSectionIsBikeSharedToo))
        ) {
            val speech = context.getString(R.string.gv_navigation_reached_destination_station)
            speechService.say(speech)
        }
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {
        // do nothing
    }

    override fun onNavigationReachedEndOfIntermediateItinerary(
            currentItinerary: Itinerary,
            nextItinerary: Itinerary
    ) {
        val speech = context.getString(R.string.gv_navigation_reached_destination_next_itinerary)
        speechService.say(speech)
    }

    override fun onNavigationReachedArrival(
            currentItinerary: Itinerary,
            currentSection: ItinerarySection
    ) {

        // Arrival is only announced when the last section's total distance exceeds 20.
        if (currentSection.distances.total > 20) {
            val speech = context.getString(R.string.gv_navigation_reached_destination)
            speechService.say(speech)
        }
    }

    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        // Same resets as reset() but without releasing the speech engine, so announcements restart
        // per section.
        instructionSpeechStates = LongSparseArray()
        isFirstInstructionDone = false
        kilometersSpeechDone.clear()
    }

    override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        instructionSpeechStates = LongSparseArray()
        isFirstInstructionDone = false
        kilometersSpeechDone.clear()
    }

    override fun onNavigationPaused() {
        // do nothing
    }

    override fun onNavigationResumed() {
        // do nothing
    }

    override fun onNavigationProgressChanged(progress: NavigationProgress) {

        if (!isMuted) {

            // A fresh state for an unseen index is stored at the end, so its flags persist across
            // updates.
            val instructionState =
                    instructionSpeechStates.get(progress.currentInstruction.index.toLong()) ?: InstructionSpeechState()

            // first instruction
            if (!isFirstInstructionDone) {
                isFirstInstructionDone = true
                // The opening line describes the previous instruction's cardinal direction; ",
                // then" is appended unless the current instruction is the itinerary's last.
                var speech: String =
                        ItineraryInstructionUtils.toReadableCardinalDirectionString(context, progress.previousInstruction)

                if (!progress.isLastItineraryInstruction) {
                    speech += ", ${context.getString(R.string.common_then)}"
                }
                speechService.say(speech)
            }

            // The close-range threshold depends on speed. It fires once per instruction because
            // lastSpeechDone blocks later updates.
            if (!instructionState.lastSpeechDone &&
                    progress.distanceToNextInstruction < Distances.getMetersBeforeLastDirectionFeedback(
                            progress.speed
                    )
            ) {

                // close consecutive instructions
                if (progress.currentInstruction != null && progress.nextInstruction != null && (progress.currentInstruction!!.distanceToNextInstruction < 30 && progress.nextInstruction.type != "GO_STRAIGHT")
                ) {
                    val instruction1 = ItineraryInstructionUtils.toReadableString(context, progress.currentInstruction)
                    val instruction2 = ItineraryInstructionUtils.toReadableString(context, progress.nextInstruction)
                    val speech = StringBuilder(instruction1)
                            .append(", ${context.getString(R.string.common_then)} $instruction2")
                            .toString()
                    speechService.say(speech)
                } else {

                    val speech: String = ItineraryInstructionUtils.toReadableString(context, progress.currentInstruction)
                    speechService.say(speech)
                }

                instructionState.lastSpeechDone = true
                // Also marking the advance notice done prevents it from being spoken after the
                // close-range one.
                instructionState.firstSpeechDone = true
            } else if (!instructionState.firstSpeechDone) {

                // This is the first update for this instruction outside the close-range threshold.
                // It announces the remaining distance, naming the destination when this is the
                // last instruction.
                if (progress.isLastItineraryInstruction) {
                    val speech = context.getString(R.string.navigation_destination_is_in) +
                            " ${Distances.formatForVoice(
                                    context,
                                    progress.distanceToNextInstruction
                            )}"
                    speechService.say(speech)
                } else {
                    val speech = context.getString(R.string.navigation_in) +
                            " ${Distances.formatForVoice(
                                    context,
                                    progress.distanceToNextInstruction
                            )}, " + ItineraryInstructionUtils.toReadableString(context, progress.currentInstruction)
                    speechService.say(speech)
                }
                instructionState.firstSpeechDone = true
            }

            // kilometer feedback on way to next instruction
            val kilometersFromSectionStart =
                    floor(
                            progress.currentSegment.distanceFromSectionStart / 1000.0
                    )

            // Kilometer 0 is skipped; floor means 2 999 m gives 2.0, announced once when crossed.
            // The replacement uses the whole number, so it reads as "2".
            if (kilometersFromSectionStart != 0.0 && !kilometersSpeechDone.contains(kilometersFromSectionStart.toLong())) {
                val speech =
                        context.getString(R.string.navigation_kilometer_reached)
                                .replace(
                                        "[KILOMETER]",
                                        kilometersFromSectionStart.toLong().toString()
                                )
                speechService.say(speech)
                // Remembering the whole number blocks repeats while the segment stays within the
                // same kilometer.
                kilometersSpeechDone.add(kilometersFromSectionStart.toLong())
            }

            // The state is stored back under the current index so the flags set above hold on the
            // next update.
            instructionSpeechStates.put(
                    progress.currentInstruction.index.toLong(), instructionState
            )
        }
    }

    override fun onNavigationOffTrack() {
        // do nothing
    }

    override fun onNavigationStartRecalculating() {
        // Spoken whenever recalculation starts.
        val speech = context.getString(R.string.navigation_recalculate_in_progress)
        speechService.say(speech)
    }

    override fun onNavigationRecalculationSuccess(itinerary: Itinerary) {
        // do nothing
    }

    override fun onNavigationRecalculationFail() {
        // do nothing
    }

    override fun onNavigationStopped() {
        // do nothing
    }
}
