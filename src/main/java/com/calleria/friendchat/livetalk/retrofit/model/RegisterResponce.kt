/*
 * Gson maps the register reply's flag, data and message JSON keys here; each defaults to null.
 */
package com.calleria.friendchat.livetalk.retrofit.model

import com.google.gson.annotations.SerializedName

data class RegisterResponce(
    @SerializedName("flag")
    val flag: Boolean? = null,
    @SerializedName("data")
    val data: DataListRegister? = null,
    @SerializedName("message")
    val message: String? = null
)
