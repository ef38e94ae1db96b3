/*
 * Shows native and banner ads in a room-call screen, and routes both the room action and leaving
 * through AppManage ad calls. Web_Call_Activity opens, or the screen closes, only when AppManage
 * invokes the supplied callback.
 */
package com.calleria.friendchat.livetalk.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.pesonal.adsdk.AppManage
import com.calleria.friendchat.livetalk.R

class RoomCallActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_call)

        AppManage.getInstance(this).loadInterstitialAd(this)

        AppManage.getInstance(this).showNative(findViewById<ViewGroup>(R.id.fmNative))

        AppManage.getInstance(this).showBanner(findViewById<ViewGroup>(R.id.llBanner))
    }

    /**
     * Takes a View, which fits a layout onClick binding; navigation happens only inside the ad
     * callback.
     */
    fun onRoomClick(view: View) {

        AppManage.getInstance(this)
            .showInterstitialAd(this, true, object : AppManage.MyCallback {
                override fun callbackCall() {
                    startActivity(Intent(this@RoomCallActivity, Web_Call_Activity::class.java))
                }
            }, AppManage.app_innerClickCntSwAd)
    }

    /**
     * finish runs only from the callback, so closing depends on showBackPressAd calling it.
     */
    override fun onBackPressed() {
        AppManage.getInstance(this).showBackPressAd(this, object : AppManage.MyCallback {
            override fun callbackCall() {
                finish()
            }
        })
    }

    /**
     * The on-screen back control goes through the same back-press ad flow.
     */
    fun onBackClick(view: View) {
        onBackPressed()
    }
}
