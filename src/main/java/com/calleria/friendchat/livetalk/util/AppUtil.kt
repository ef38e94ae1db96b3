/*
 * Keeps app-wide mutable counters and question and answer lists in a companion object, shared by
 * every caller without synchronization, plus a network connectivity check.
 */
package com.calleria.friendchat.livetalk.util

import android.content.Context
import android.net.ConnectivityManager
import com.quamelio.random.videocall.livetalk.DK_RETOFIT.model.QuestionAnswer
import com.quamelio.random.videocall.livetalk.DK_RETOFIT.model.QuestionListTest
import com.calleria.friendchat.livetalk.retrofit.model.Chat_Response

class AppUtil {
    companion object {

        var progressPercent = 0
        var qList: ArrayList<QuestionListTest> = ArrayList()
        var questionAnswers: ArrayList<QuestionAnswer> = ArrayList()
        var newPos = 0
        var progressStep = 0

        var totalQuestions = 0
        fun checkInternetConnection(context: Context): Boolean {
            val cm = context.getSystemService(Chat_Response.decodeXorString("")) as ConnectivityManager
            val info = cm.activeNetworkInfo
            // Returns true only when an active network exists and reports itself connected; when
            // there is no active network the info is null and the result is false.
            return info != null && info.isConnected
        }
    }
}
