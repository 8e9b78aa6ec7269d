package com.calberio.repository.core.data.transport.disruptions

import androidx.room.Entity
import androidx.room.PrimaryKey

// Messages are stored as a single newline-separated string
@Entity(tableName = "disruptions")
data class DbDisruption(
    val level : String,
    @PrimaryKey     val id: String,
    val operatorId: String,
    val title     : String,
    val issueDate : String,
    val messages  : String
)
