/*
 * Holds shared string constants, including keys for name, user name, gender selection and image
 * URI.
 */
package com.calleria.friendchat.livetalk

object  Constants {
     const val Name:String = "name"
    const val userName:String = "userName"
    const val isSelectGender:String = "isSelectGender"
    const val ImageURI:String = "uri"
    const val ANS:String = ""
}
