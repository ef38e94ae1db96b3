/*
 * Holds a JSON reply decoded by Gson, with each snake_case key mapped onto a property through
 * @SerializedName.
 */
package com.calleria.friendchat.livetalk.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON stays null.
 */
data class FindFriendResponse(

	@field:SerializedName("friend_name")
	val friendName: String? = null,

	@field:SerializedName("friend_id")
	val friendId: Int? = null,

	@field:SerializedName("wait")
	val wait: Int? = null,

	@field:SerializedName("flag")
	val flag: Boolean? = null,

	@field:SerializedName("u_id")
	val uId: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("p_image")
	val pImage: String? = null
)
