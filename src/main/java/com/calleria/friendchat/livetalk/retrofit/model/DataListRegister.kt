/*
 * Holds one record parsed from JSON with Gson, mapping each @SerializedName key to a nullable
 * property that stays null when the key is absent.
 */
package com.calleria.friendchat.livetalk.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor for Gson; the Any?
 * fields keep whatever JSON type arrives, and Gson turns numbers into Double.
 */
data class DataListRegister (
    @SerializedName("gcm_id")
    val gcmId: Any? = null,

    @SerializedName("m_no")
    val mNo: Any? = null,

    @SerializedName("u_id")
    val uId: String? = null,

    @SerializedName("gender")
    val gender: Any? = null,

    @SerializedName("bod")
    val bod: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("j_date")
    val jDate: String? = null,

    @SerializedName("p_image")
    val pImage: String? = null,

    @SerializedName("age")
    val age: Int? = null
)
