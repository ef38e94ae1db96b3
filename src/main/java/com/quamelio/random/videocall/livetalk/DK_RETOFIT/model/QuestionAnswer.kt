/*
 * Question-and-answer pair mapped by Gson, plus a character XOR helper.
 */
package com.quamelio.random.videocall.livetalk.DK_RETOFIT.model

import com.google.gson.annotations.SerializedName

class QuestionAnswer(
    // Declare question variable as String
    @SerializedName("question") var question: String,
    // Declare answer variable as String
    @SerializedName("answer") var answer: String) {

    companion object {
        @JvmStatic
        fun xorDecode(encodedString: Any?): String {
            val encoded = encodedString as String
            val chars = CharArray(encoded.length)
            // Runs from the last character backward, alternating XOR keys 8 and 52; for a
            // non-String argument the cast throws.
            var i = encoded.length - 1
            while (i >= 0) {
                chars[i] = (encoded[i--].code xor 8).toChar()
                // Odd lengths end here, after key 8.
                if (i < 0) break
                chars[i] = (encoded[i--].code xor 52).toChar()
            }
            return String(chars)
        }
    }
}
