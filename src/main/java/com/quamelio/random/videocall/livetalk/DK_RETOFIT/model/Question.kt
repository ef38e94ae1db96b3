/*
 * Gson response model holding a success flag, a message and a list of entries, each with an id,
 * question text and answer strings; a field stays null when its key is absent.
 */
package com.quamelio.random.videocall.livetalk.DK_RETOFIT.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Question {
    @SerializedName("success")
    @Expose
    var success: Boolean? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var data: List<Datum>? = null

    inner class Datum {
        @SerializedName("id")
        @Expose
        var id: String? = null

        @SerializedName("question")
        @Expose
        var question: String? = null

        @SerializedName("answers")
        @Expose
        var answers: List<String>? = null
    }
}
