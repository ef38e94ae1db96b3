/*
 * Holds a chat reply with a nullable flag, message and list of GetChatItem, which Gson reads from
 * the "GetChat" key, plus a static helper that reverses a two-key XOR on strings.
 */
package com.calleria.friendchat.livetalk.retrofit.model

import com.google.gson.annotations.SerializedName

data class Chat_Response(


    @field:SerializedName("flag")
    val flag: Boolean? = null,

    @field:SerializedName("GetChat")
    val getChat: List<GetChatItem>? = null,

    @field:SerializedName("message")
    val message: String? = null
) {
    companion object {
    // Undoes the alternating XOR (0x31 / 0x11) applied from the end of the string.
    @JvmStatic
    fun decodeXorString(encoded: Any?): String {
    // Throws if encoded is null or is not a String.
    val text: String = encoded as String
    val charArray = CharArray(text.length)

    var i = text.length - 1
    while (i >= 0) {


    charArray[i] = (text[i].code xor 49).toChar()

    if (--i < 0) {
    break
    }

    charArray[i] = (text[i].code xor 17).toChar()

    if (--i < 0) {
    break
    }
    }

    return String(charArray)
}
}}
