/*
 * Plain mutable holder with no serialization annotations, unlike Room.
 */
package com.calleria.friendchat.livetalk.model

class RoomModel {
    var flagImage: Int = 0
    var roomDes: String? = null
    var roomName: String? = null
    var contryName: String? = null
    var isAd: Boolean = false
}
