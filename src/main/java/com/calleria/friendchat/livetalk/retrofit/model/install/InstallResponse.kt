/*
 * Gson fills flag and message from the install reply; private setters leave them read-only to
 * callers.
 */
package com.calleria.friendchat.livetalk.retrofit.model.install

import com.google.gson.annotations.SerializedName

class InstallResponse {
    @SerializedName("flag")
    var flag: String? = null
        private set

    @SerializedName("message")
    var message: String? = null
        private set
}
