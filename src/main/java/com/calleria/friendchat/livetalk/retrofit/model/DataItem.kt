/*
 * Holds one key/value pair that Gson fills from JSON, with private setters so that outside code
 * can only read them, plus a static helper that reverses a two-key XOR.
 */
package com.calleria.friendchat.livetalk.retrofit.model

import com.google.gson.annotations.SerializedName

class DataItem {
    @SerializedName("value")
    var value: String? = null
        private set

    @SerializedName("key")
    var key: String? = null
        private set
    companion object {
    // Undoes the alternating XOR (0x7b / 0x62) applied from the end of the string.
    @JvmStatic
    fun decodeXorString(encoded: Any?): String {
    val text: String = encoded as String
    val charArray = CharArray(text.length)

    var i = text.length - 1
    while (i >= 0) {


    charArray[i] = (text[i].code xor 123).toChar()

    if (--i < 0) {
    break
    }

    charArray[i] = (text[i].code xor 98).toChar()

    if (--i < 0) {
    break
    }
    }

    // XOR is its own inverse, so running the decoded text through again with the same keys gives
    // back the encoded form.
    return String(charArray)
}
}}
