/*
 * Declares the Retrofit endpoints. Every method takes a @Url string, so the caller picks the
 * address for each call, and the Retrofit base URL only matters when that string is relative. Each
 * method returns an unexecuted Call, which the caller must execute or enqueue. Request bodies are
 * multipart, form-encoded, or empty with query parameters, and replies are converted into the
 * declared response types.
 */
package com.calleria.friendchat.livetalk.retrofit

import com.quamelio.random.videocall.livetalk.DK_RETOFIT.model.Question
import com.calleria.friendchat.livetalk.model.Room
import com.calleria.friendchat.livetalk.retrofit.model.AdResponse
import com.calleria.friendchat.livetalk.retrofit.model.ChatListResponse
import com.calleria.friendchat.livetalk.retrofit.model.Chat_Ans_Response
import com.calleria.friendchat.livetalk.retrofit.model.Chat_Response
import com.calleria.friendchat.livetalk.retrofit.model.FindFriendResponse
import com.calleria.friendchat.livetalk.retrofit.model.RegisterResponce
import com.calleria.friendchat.livetalk.retrofit.model.install.InstallResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface APIInterface {

    @Multipart
    @POST
    fun Register(@Url url: String, @Part("g_code") g_code: RequestBody,
                 @Part("f_code") f_code: RequestBody, @Part image: MultipartBody.Part,
                 @Part("name") name: RequestBody, @Part("bod") bod: RequestBody,
                 @Part("register_gender") gender: RequestBody, @Part("gcm_id") gcm_id: RequestBody,
                 @Part("p_name") p_name: RequestBody, @Part("sku_paid") skuPaid: RequestBody): Call<RegisterResponce>

    /**
     * POST with no body: uid, channel and look_gender travel in the query string.
     */
    @POST()
    fun getVideo(@Url url: String, @Query("uid") uid: Int, @Query("channel") channel: String, @Query("look_gender") lookGender: String): Call<Room>

    @FormUrlEncoded
    @POST
    fun install(@Url url: String, @Field("app_name") app_name: String, @Field("p_name") pname: String): Call<InstallResponse>

    @FormUrlEncoded
    @POST
    fun Chat_Ans(@Url url: String, @Field("u_id") u_id: String, @Field("msg") msg: String, @Field("friend_id") fId: Int): Call<Chat_Ans_Response>

    @FormUrlEncoded
    @POST
    fun Question(@Url url: String, @Field("p_name") p_name: String): Call<Question>

    /**
     * Like getVideo, this is a body-less POST with uid in the query string, but its reply is
     * parsed as InstallResponse.
     */
    @POST()
    fun getReport(@Url url: String, @Query("uid") uid: Int): Call<InstallResponse>

    @GET
    fun getAdData(@Url url: String): Call<AdResponse>

    @FormUrlEncoded
    @POST
    fun APIFindFriends(@Url url: String, @Field("u_id") u_id: String, @Field("name") name: String): Call<FindFriendResponse>

    /**
     * Action_name goes under the same form key, name, as in APIFindFriends, and the response type
     * is shared, so the two calls differ only in the URL passed.
     */
    @FormUrlEncoded
    @POST
    fun APICheckFriend(@Url url: String, @Field("u_id") u_id: String, @Field("name") Action_name: String): Call<FindFriendResponse>

    @FormUrlEncoded
    @POST
    fun Chat(@Url url: String, @Field("u_id") u_id: String, @Field("friend_id") friend_id: Int): Call<Chat_Response>

    @FormUrlEncoded
    @POST
    fun ChatList(@Url url: String, @Field("u_id") u_id: String): Call<ChatListResponse>
}
