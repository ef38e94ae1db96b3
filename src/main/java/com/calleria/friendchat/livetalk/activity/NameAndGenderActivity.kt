/*
 * Shows a gender-choice screen with interstitial, native and banner ads, keeping the choice under
 * the "isSelectGender" preference key. The male and female handlers write that key and switch
 * which of two tick images is visible. onContinueClick asks AppManage to show the interstitial
 * loaded in onCreate, and all its navigation runs inside the ad callback. That callback opens a
 * question screen, the calling screen or a permission screen, depending on a stored preference,
 * AppManage.question_answer and two runtime permission checks.
 */
package com.calleria.friendchat.livetalk.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.quamelio.random.videocall.livetalk.DK_RETOFIT.model.QuestionAnswer
import com.quamelio.random.videocall.livetalk.DK_RETOFIT.model.QuestionListTest
import com.pesonal.adsdk.AppManage
import com.preference.PowerPreference
import com.calleria.friendchat.livetalk.R
import com.calleria.friendchat.livetalk.retrofit.model.DataItem

class NameAndGenderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_name_and_gender)

        // The interstitial is loaded at creation, before onContinueClick asks AppManage to show
        // one.
        AppManage.getInstance(this@NameAndGenderActivity).loadInterstitialAd(this@NameAndGenderActivity)
        AppManage.getInstance(this@NameAndGenderActivity).showNative(findViewById<ViewGroup>(R.id.fmNative))
        AppManage.getInstance(this@NameAndGenderActivity).showBanner(findViewById<ViewGroup>(R.id.llBanner))

        // The default is written only when the stored value compares equal to "", so a choice
        // saved earlier is kept when this screen is opened again.
        if (PowerPreference.getDefaultFile().getString("isSelectGender") == "") {
            PowerPreference.getDefaultFile().setString("isSelectGender", QuestionAnswer.xorDecode(""))
        }
    }

    /**
     * Nothing navigates here directly; the route is picked only when AppManage invokes
     * callbackCall, so the preference and permission checks use the state at that moment.
     */
    fun onContinueClick(view: View) {
        AppManage.getInstance(this@NameAndGenderActivity).showInterstitialAd(
            this, true, object : AppManage.MyCallback {
                override fun callbackCall() {
                    // The question screen is opened only when both conditions hold; if either
                    // fails, the permission checks decide the route.
                    if (PowerPreference.getDefaultFile().getString("") == "" && AppManage.question_answer == QuestionListTest.xorDecode("")) {
                        startActivity(Intent(this@NameAndGenderActivity, QuestionActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP))
                    } else {
                        // Both permissions granted: go straight to calling, otherwise ask for them first
                        if (checkSelfPermission(
                                DataItem.decodeXorString("")
                            ) == PackageManager.PERMISSION_GRANTED &&
                            checkSelfPermission(
                                QuestionListTest.xorDecode("")
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // Both permissions must be granted to skip the permission screen;
                            // unlike the other two routes, this intent adds no SINGLE_TOP flag.
                            startActivity(Intent(this@NameAndGenderActivity, RandomAndRoomCallActivity::class.java))
                        } else {
                            startActivity(Intent(this@NameAndGenderActivity, AllPermissionActivity::class.java).setFlags(
                                Intent.FLAG_ACTIVITY_SINGLE_TOP))
                        }
                    }
                }
            }, AppManage.app_innerClickCntSwAd
        )
    }

    /**
     * ivTick1 and ivTick3 work as a pair: male shows ivTick3 and hides ivTick1. onCreate never
     * sets them, so the layout's starting visibility holds until the first tap.
     */
    fun onMaleClick(view: View) {
        PowerPreference.getDefaultFile().setString("isSelectGender", QuestionAnswer.xorDecode(""))
        findViewById<ImageView>(R.id.ivTick1).visibility = View.GONE
        findViewById<ImageView>(R.id.ivTick3).visibility = View.VISIBLE
    }

    /**
     * Mirror of onMaleClick: ivTick1 is shown and ivTick3 is hidden.
     */
    fun onFemaleClick(view: View) {
        PowerPreference.getDefaultFile().setString("isSelectGender", QuestionAnswer.xorDecode(""))
        findViewById<ImageView>(R.id.ivTick1).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivTick3).visibility = View.GONE
    }

    /**
     * Back press is routed through showBackPressAd, and the activity finishes only when the
     * callback runs.
     */
    override fun onBackPressed() {
        AppManage.getInstance(this).showBackPressAd(this, object : AppManage.MyCallback {
            override fun callbackCall() {
                finish()
            }
        })

    }
}
