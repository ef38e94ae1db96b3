/*
 * Stores key-value settings in one private SharedPreferences file, exposed through a lazily
 * created singleton with typed boolean, string, int and long getters and setters. A caller takes
 * getInstance and must call init with a non-null Context first, or build an instance with the
 * Context constructor, because every accessor dereferences sharedPreferences or editor with !!.
 * Setters share one editor and commit each write synchronously.
 */
package com.calleria.friendchat.livetalk.util

import android.content.Context
import android.content.SharedPreferences

import com.calleria.friendchat.livetalk.retrofit.model.Chat_Ans_Response

class AppPreference() {
    companion object{
        @Volatile
        var mInstance: AppPreference? = null
        /**
         * The second null check inside the lock stops two threads that both saw null from each
         * creating an instance; Volatile makes that write visible to other threads.
         */
        val getInstance: AppPreference?
            get() {
                if(mInstance == null) {
                    synchronized(AppPreference::class.java) {
                        if(mInstance == null) {
                            mInstance = AppPreference()
                        }
                    }
                }
                return mInstance
            }
    }

    private var sharedPreferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    /**
     * A non-null context opens the file only on the first call; a null context clears both fields,
     * so accessors throw until init runs again.
     */
    fun init(context: Context?) {
        if(context == null) {
            sharedPreferences = null
            editor = null
        } else if (sharedPreferences == null)  {
            sharedPreferences = context.getSharedPreferences(Chat_Ans_Response.decodeXorString(""),Context.MODE_PRIVATE)
            editor = sharedPreferences!!.edit()
        }
    }

    fun isBooleanPreference(key_value: String?): Boolean {
        return sharedPreferences!!.getBoolean(key_value, false)
    }


    fun checkPreferenceSet(key_value: String?): Boolean {
        return sharedPreferences!!.contains(key_value)
    }

    fun setBooleanPreference(key_value: String?, default_value: Boolean) {
        editor!!.putBoolean(key_value, default_value).commit()
    }

    constructor(context: Context) : this() {
        sharedPreferences =
            context.getSharedPreferences(Chat_Ans_Response.decodeXorString(""), Context.MODE_PRIVATE)

        editor = sharedPreferences!!.edit()
    }

    fun setStringPreference(key_value: String?, default_value: String?) {
        editor!!.putString(key_value, default_value).commit()
    }

    fun getLongPreference(key_value: String?): Long {
        return sharedPreferences!!.getLong(key_value, -1)
    }

    fun getStringPreference(key_value: String?, default_value: String?): String? {
        return sharedPreferences!!.getString(key_value, default_value)
    }

    fun setIntPreference(key_value: String?, default_value: Int) {
        editor!!.putInt(key_value, default_value).commit()
    }

    /**
     * default_value!! throws on null before anything is put.
     */
    fun setLongPreference(key_value: String?, default_value: Long?) {
        editor!!.putLong(key_value, default_value!!).commit()
    }

    fun getIntPreference(key_value: String?): Int {
        return sharedPreferences!!.getInt(key_value, 0)
    }

    fun getStringPreference(key_value: String?): String? {
        return sharedPreferences!!.getString(key_value, "")
    }

}
