package com.calleria.friendchat.livetalk.retrofit

/**
 * APIInterface services on the Retrofit clients that ApiClient builds for a base URL.
 */
class ApiUtils {
    fun getAPIServicechannal(url: String): APIInterface =
        apiClient.getClientchannal(url).create(APIInterface::class.java)

    fun getAPIService(url: String): APIInterface =
        apiClient.getClient(url).create(APIInterface::class.java)

    fun getAns(url: String): APIInterface =
        apiClient.getans(url).create(APIInterface::class.java)

    companion object {
        private val apiClient = ApiClient()
    }
}
