/*
 * Wraps a chat list reply: the JSON "data" array becomes chatdata, and flag stays null, not false,
 * when its key is absent.
 */
package com.calleria.friendchat.livetalk.retrofit.model

import com.google.gson.annotations.SerializedName

data class ChatListResponse(

    @field:SerializedName("flag")
	val flag: Boolean? = null,

    @field:SerializedName("data")
	val chatdata: List<ChatDataItem>? = null,

    @field:SerializedName("message")
	val message: String? = null
)
