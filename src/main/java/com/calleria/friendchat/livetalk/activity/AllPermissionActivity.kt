/*
 * Gates entry to RandomAndRoomCallActivity behind two runtime permissions. onCreate starts loading
 * an interstitial ad, shows native and banner ads, and wires the continue button to MoveToNext.
 * MoveToNext asks for the permissions with a rationale and dialog titles. Once they are granted,
 * it shows the interstitial and only opens the next screen from the ad callback. Denial shows a
 * short toast and leaves the user here to try again. Back presses also go through an ad, and the
 * activity finishes only when that ad's callback runs.
 */
package com.calleria.friendchat.livetalk.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.quamelio.random.videocall.livetalk.DK_RETOFIT.model.QuestionAnswer
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.pesonal.adsdk.AppManage
import com.calleria.friendchat.livetalk.R
import com.calleria.friendchat.livetalk.retrofit.model.DataItem

import java.util.ArrayList

class AllPermissionActivity : AppCompatActivity() {

    /**
     * Both permissions are decoded once when the activity is constructed and are always requested
     * together.
     */
    private val permissions = arrayOf(
        QuestionAnswer.xorDecode(""),
        DataItem.decodeXorString("")
    )
    private lateinit var imgContinueEnable: ImageView

    private fun MoveToNext() {
        val rationale: String = DataItem.decodeXorString("")
        val options: Permissions.Options = Permissions.Options()
            .setRationaleDialogTitle(QuestionAnswer.xorDecode(""))
            .setSettingsDialogTitle(DataItem.decodeXorString(""))
        // Permissions.check asks only for permissions not yet granted, shows the rationale when
        // needed, and reports the outcome through the handler.
        Permissions.check(
            this, permissions, rationale, options,
            object : PermissionHandler() {
                override fun onGranted() {
                    // Navigation waits for the ad callback, so if that callback never runs, the
                    // user stays on this screen.
                    AppManage.getInstance(this@AllPermissionActivity)
                        .showInterstitialAd(
                            this@AllPermissionActivity, true, object : AppManage.MyCallback {
                                override fun callbackCall() {
                                    val intent = Intent(
                                        this@AllPermissionActivity,
                                        RandomAndRoomCallActivity::class.java
                                    )
                                    // SINGLE_TOP reuses the call screen if it is already on top
                                    // instead of stacking a second copy.
                                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    startActivity(intent)
                                    // Finishing keeps this screen off the back stack, so Back from
                                    // the call screen does not return here.
                                    finish()
                                }

                            },
                            AppManage.app_innerClickCntSwAd
                        )
                }

                // Nothing else happens on denial, so tapping continue starts the whole check
                // again.
                override fun onDenied(context: Context?, deniedPermissions: ArrayList<String>?) {
                    Toast.makeText(
                        context,
                        QuestionAnswer.xorDecode(""),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_permission)
        // The interstitial is loaded up front so it may be ready by the time onGranted asks to
        // show it.
        AppManage.getInstance(this@AllPermissionActivity).loadInterstitialAd(this@AllPermissionActivity)
        AppManage.getInstance(this@AllPermissionActivity).showNative(findViewById<ViewGroup>(R.id.fmNative))
        AppManage.getInstance(this@AllPermissionActivity).showBanner(findViewById<ViewGroup>(R.id.llBanner))

       imgContinueEnable = findViewById(R.id.id_img_continue_enable)
        imgContinueEnable.setOnClickListener { MoveToNext() }
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so the screen closes only through this callback's
        // finish.
        AppManage.getInstance(this@AllPermissionActivity).showBackPressAd(
            this@AllPermissionActivity,
            object : AppManage.MyCallback {
                override fun callbackCall() {
                    finish()
                }
            })
    }
}
