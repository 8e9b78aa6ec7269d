/*
 * Room table row for one stored token. The access token string is the primary key, and expires_in
 * defaults to 0.
 */
package com.calberio.core.data.token.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = TokenEntity.TABLE_NAME)
data class TokenEntity(

    @PrimaryKey
    val access_token: String,

    val refresh_token: String,

    val expires_in: Int = 0,

    val scope: String,

    val token_type: String,

    val is_public: Boolean
) {
    companion object {
        const val TABLE_NAME = "authentication_token"
    }
}
