/*
 * Collects a name and an age confirmation, then opens NameAndGenderActivity behind an interstitial
 * ad. onCreate loads the ads and pre-fills the name field from a stored preference. It also
 * attaches a focus listener that hides the keyboard when the field loses focus. onContinueClick
 * checks the name first and then the age radio button, showing one toast for the first check that
 * fails. When both pass, it saves the name and moves on from the ad callback.
 */
package com.calleria.friendchat.livetalk.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.quamelio.random.videocall.livetalk.DK_RETOFIT.model.QuestionAnswer
import com.pesonal.adsdk.AppManage
import com.preference.PowerPreference
import com.calleria.friendchat.livetalk.R
import com.calleria.friendchat.livetalk.retrofit.model.Chat_Ans_Response

class PersonalDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_details)

        AppManage.getInstance(this@PersonalDetailsActivity).loadInterstitialAd(this@PersonalDetailsActivity)
        AppManage.getInstance(this@PersonalDetailsActivity).showNative(findViewById<ViewGroup>(R.id.fmNative))
        AppManage.getInstance(this@PersonalDetailsActivity).showBanner(findViewById<ViewGroup>(R.id.llBanner))

        // The field is filled only when the stored value is not "", so a blank stored value leaves
        // the field as the layout defines it.
        if (PowerPreference.getDefaultFile().getString("") != "") {
            findViewById<EditText>(R.id.edName).setText(PowerPreference.getDefaultFile().getString(""))
        }

        findViewById<EditText>(R.id.edName).setOnFocusChangeListener { view, hasFocus ->
            hideKeyboardOnFocusLost(
                this,
                view,
                hasFocus
            )
        }

    }

    fun onContinueClick(view: View) {

        // This is the raw Editable with no trimming, so a name made only of spaces passes the
        // length check.
        val mName = findViewById<EditText>(R.id.edName).getText()

        if (mName.length == 0) {
            Toast.makeText(
                this@PersonalDetailsActivity,
                Chat_Ans_Response.decodeXorString(""),
                Toast.LENGTH_LONG
            ).show()
        } else if (!findViewById<RadioButton>(R.id.rbAge).isChecked) {
            Toast.makeText(
                this@PersonalDetailsActivity,
                QuestionAnswer.xorDecode(""),
                Toast.LENGTH_LONG
            ).show()
        } else {
            // The name is written before the ad is requested, so saving does not depend on
            // callbackCall running.
            PowerPreference.getDefaultFile().setString(
                "", findViewById<EditText>(R.id.edName).getText().toString()
            )

            AppManage.getInstance(this@PersonalDetailsActivity).showInterstitialAd(
                this, true, object : AppManage.MyCallback {
                    override fun callbackCall() {
                        // This is the only way forward from this screen, and it runs only when
                        // AppManage invokes the callback.
                        startActivity(Intent(this@PersonalDetailsActivity, NameAndGenderActivity::class.java))

                    }
                }, AppManage.app_innerClickCntSwAd
            )


        }

    }

    /**
     * As on the gender screen, finish() is called only from the back-press ad callback.
     */
    override fun onBackPressed() {
        AppManage.getInstance(this).showBackPressAd(this, object : AppManage.MyCallback {
            override fun callbackCall() {
                finish()
            }
        })

    }

    companion object {
        /**
         * This acts only for edName losing focus; gaining focus, or any other view, does nothing.
         * Passing 0 as flags hides the keyboard with no extra conditions.
         */
        private fun hideKeyboardOnFocusLost(activity: PersonalDetailsActivity, view: View, hasFocus: Boolean) {
            if (view.id == R.id.edName && !hasFocus) {
                val imm = activity.getSystemService(QuestionAnswer.xorDecode("")) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
