/*
 * Converts disruptions between the app model and the Room row, joining the message list into one
 * newline-separated string and splitting it back.
 */
@file:JvmName("DisruptionDaoKt")

package com.calberio.repository.core.data.transport.disruptions

import com.calberio.model.core.data.transport.Disruption

fun Disruption.Full.intoDatabaseModel(): DbDisruption = DbDisruption(
    level = level,
    id = id,
    operatorId = operatorId,
    title = title,
    issueDate = issueDate,
    messages = messages.joinToString(separator = "\n")
)

/**
 * Splitting reverses the join, so ["a", "b"] stored as "a\nb" comes back as ["a", "b"], while an
 * empty list comes back as one empty message.
 */
fun DbDisruption.intoAppModel(): Disruption.Full = Disruption.Full(
    level = this.level,
    id = this.id,
    operatorId = this.operatorId,
    title = this.title,
    issueDate = this.issueDate,
    messages = this.messages.split("\n")
)
