/*
 * Holds the JSON reply of getVideo. Gson fills each field from the key named in its annotation,
 * and a missing key leaves the field's default, such as uid 0.
 */
package com.calleria.friendchat.livetalk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Room {
    @SerializedName("uid")
    @Expose
    var uid = 0

    @SerializedName("channel")
    @Expose
    var channel: String? = null

    @SerializedName("flag")
    @Expose
    var flag: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("profile")
    @Expose
    var profile: String? = null

}
