package com.calleria.friendchat.livetalk.util

import com.calleria.friendchat.livetalk.retrofit.model.DataItem

// The decoder-named helpers hand their argument to DataItem's decoder.
object PermissionUtil {
    @JvmStatic
    fun decode(value: Any?): String = DataItem.decodeXorString(value)

    @JvmStatic
    fun decodeString(value: Any?): String = DataItem.decodeXorString(value)

    @JvmStatic
    fun decodeText(value: Any?): String = DataItem.decodeXorString(value)
}
