/*
 * A Gson-decoded pair of msg text and u_id; absent keys stay null.
 */
package com.calleria.friendchat.livetalk.retrofit.model

import com.google.gson.annotations.SerializedName

data class GetChatItem(

	@field:SerializedName("msg")
	val msg: String? = null,

	@field:SerializedName("u_id")
	val uId: String? = null

)
