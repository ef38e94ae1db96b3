/*
 * Holds one chat entry parsed from JSON, mapping keys such as u_id and p_image onto properties;
 * any missing key leaves that property null.
 */
package com.calleria.friendchat.livetalk.retrofit.model

import com.google.gson.annotations.SerializedName

data class ChatDataItem(

    @field:SerializedName("u_id")
	val uId: String? = null,

    @field:SerializedName("name")
	val name: String? = null,

    @field:SerializedName("id")
	val id: Int? = null,

    @field:SerializedName("p_image")
	val pImage: String? = null
)
