/*
 * Holds a reply parsed by Gson from JSON: a success flag, a message and a list of DataItem
 * entries, read through getters only.
 */
package com.calleria.friendchat.livetalk.retrofit.model

import com.google.gson.annotations.SerializedName

class AdResponse {
    @SerializedName("flag")
    private var flag: Boolean = false

    @SerializedName("message")
    private var message: String? = null

    @SerializedName("data")
    private var data: List<DataItem>? = null

    /**
     * Returns false when the JSON has no "flag" key, because the field keeps its initial value.
     */
    fun isFlag(): Boolean {
        return flag
    }

    fun getMessage(): String? {
        return message
    }

    fun getData(): List<DataItem>? {
        return data
    }
}
