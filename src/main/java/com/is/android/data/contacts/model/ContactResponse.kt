/*
 * Gson model of one contact entry; each property maps to the JSON key of the same name.
 */
package com.`is`.android.data.contacts.model

import com.google.gson.annotations.SerializedName

data class ContactResponse(

  @field:SerializedName("label")
  val label: String,

  @field:SerializedName("value")
  val value: String,

  @field:SerializedName("type")
  val type: String
)
