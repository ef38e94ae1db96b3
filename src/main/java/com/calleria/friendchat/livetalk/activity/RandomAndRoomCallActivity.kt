/*
 * Shows an ad-backed screen with two call modes. Each button runs an interstitial through
 * AppManage, and only inside its callback checks two runtime permissions to either open the call
 * screen or route to AllPermissionActivity. onCreate must run first so the interstitial is
 * preloaded and the native and banner ads fill their containers. Back presses also go through an
 * ad before the screen closes.
 */
package com.calleria.friendchat.livetalk.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.quamelio.random.videocall.livetalk.DK_RETOFIT.model.QuestionListTest
import com.pesonal.adsdk.AppManage
import com.calleria.friendchat.livetalk.R
import com.calleria.friendchat.livetalk.retrofit.model.Chat_Response
import com.calleria.friendchat.livetalk.retrofit.model.DataItem

class RandomAndRoomCallActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_random_and_room_call)
        // Preloading here gives the later showInterstitialAd calls an ad ready to display.
        AppManage.getInstance(this).loadInterstitialAd(this)

        AppManage.getInstance(this).showNative(findViewById<ViewGroup>(R.id.fmNative))
        AppManage.getInstance(this).showBanner(findViewById<ViewGroup>(R.id.llBanner))

    }

    /**
     * finish() runs only inside the callback, so the activity stays open until AppManage invokes
     * it after the back-press ad flow.
     */
    override fun onBackPressed() {
        AppManage.getInstance(this)
            .showBackPressAd(this, object : AppManage.MyCallback {
                override fun callbackCall() {
                    finish()
                }
            })
    }

    /**
     * Receives the tapped view but never uses it; navigation is deferred into the callback so it
     * happens only after the ad flow.
     */
    fun onRoomCall(view: View) {
        AppManage.getInstance(this).showInterstitialAd(
            this, true, object : AppManage.MyCallback {
                override fun callbackCall() {
                    // Both permission names come from decode helpers; if either one is not
                    // granted, the user is sent to the permission screen instead.
                    if (checkSelfPermission(DataItem.decodeXorString("")) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(QuestionListTest.xorDecode("")) == PackageManager.PERMISSION_GRANTED
                    ) {
                        startActivity(
                            Intent(
                                this@RandomAndRoomCallActivity,
                                RoomCallActivity::class.java
                            )
                        )
                    } else {
                        val intent = Intent(
                            this@RandomAndRoomCallActivity,
                            AllPermissionActivity::class.java
                        )
                        // Single-top reuses an AllPermissionActivity already at the top of the
                        // task rather than creating another; finish() then removes this screen
                        // from the back stack.
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                        finish()
                    }
                }
            }, AppManage.app_innerClickCntSwAd
        )
    }

    /**
     * Same flow as onRoomCall but opens Web_Call_Activity, and the first permission name comes
     * from Chat_Response's helper instead of DataItem's.
     */
    fun onRandomCall(view: View) {

        AppManage.getInstance(this).showInterstitialAd(
            this, true, object : AppManage.MyCallback {
                override fun callbackCall() {
                    if (checkSelfPermission(Chat_Response.decodeXorString("")) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(QuestionListTest.xorDecode("")) == PackageManager.PERMISSION_GRANTED
                    ) {
                        startActivity(
                            Intent(
                                this@RandomAndRoomCallActivity,
                                Web_Call_Activity::class.java
                            )
                        )
                    } else {
                        val intent = Intent(
                            this@RandomAndRoomCallActivity,
                            AllPermissionActivity::class.java
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                        finish()
                    }
                }
            }, AppManage.app_innerClickCntSwAd
        )
    }
}
