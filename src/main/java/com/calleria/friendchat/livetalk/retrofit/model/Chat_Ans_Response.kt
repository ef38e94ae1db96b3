/*
 * Holds a reply's nullable flag and message, which Gson fills from the matching JSON keys, plus a
 * static helper that XORs a string back to readable text.
 */
package com.calleria.friendchat.livetalk.retrofit.model

import com.google.gson.annotations.SerializedName

data class Chat_Ans_Response(

    @field:SerializedName("flag")
    val flag: Boolean? = null,

    @field:SerializedName("message")
    val message: String? = null
)
{
    companion object {
    // Undoes the alternating XOR (0x1d / 0x62) applied from the end of the string.
    @JvmStatic
    fun decodeXorString(encoded: Any?): String {
    val text: String = encoded as String
    val charArray = CharArray(text.length)

    var i = text.length - 1
    while (i >= 0) {


    // Keys are chosen by position from the end, so for length 3 indices 2 and 0 use 29 and index 1
    // uses 98.
    charArray[i] = (text[i].code xor 29).toChar()

    if (--i < 0) {
    break
    }

    charArray[i] = (text[i].code xor 98).toChar()

    if (--i < 0) {
    break
    }
    }

    return String(charArray)
}
}}
