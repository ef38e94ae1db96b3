/*
 * Shows a user's name and profile picture taken from stored preferences, and lets either of two
 * report controls send a report request to a remote service through Retrofit. onCreate sets the
 * layout, starts loading an interstitial ad and then wires the views. Each request shows a
 * cancellable spinner that both response paths dismiss. A response with a body shows a toast, then
 * closes the screen after a delay; every other outcome only dismisses the spinner.
 */
package com.calleria.friendchat.livetalk.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.kaopiz.kprogresshud.KProgressHUD
import com.pesonal.adsdk.AppManage
import com.calleria.friendchat.livetalk.R
import com.calleria.friendchat.livetalk.retrofit.APIInterface
import com.calleria.friendchat.livetalk.retrofit.ApiUtils
import com.calleria.friendchat.livetalk.retrofit.model.Chat_Response
import com.calleria.friendchat.livetalk.retrofit.model.DataItem
import com.calleria.friendchat.livetalk.retrofit.model.install.InstallResponse
import com.calleria.friendchat.livetalk.util.AppPreference

import de.hdodenhof.circleimageview.CircleImageView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportActivity : AppCompatActivity() {

    var fla1: Boolean = false
    var fla2: Boolean = false
    var fla3: Boolean = false
    var fla4: Boolean = false
    var fla5: Boolean = false
    var fla6: Boolean = false
    var fla7: Boolean = false

    /**
     * Template URL read from AppManage.main_data_url; path is the stored value substituted into it
     * to form the image address.
     */
    var baseImagePath: String? = null
    var path: String? = null
    /**
     * Replaced on every callservice call, so the callbacks dismiss whichever dialog was created
     * most recently.
     */
    var loadingDialog: KProgressHUD? = null

    /**
     * Must run after setContentView, because every view here is looked up by id from the inflated
     * layout.
     */
    private fun setupViews() {
        val tvUsername: TextView = findViewById(R.id.tv_username)

        // The !! throws if the preference singleton has not been created yet.
        tvUsername.text = AppPreference.getInstance!!.getStringPreference("")
        baseImagePath = AppManage.main_data_url

        path = AppPreference.getInstance!!.getStringPreference("uri")

        // The base URL carries a placeholder that is swapped for the stored image path
        val image_url = baseImagePath!!.replace(Chat_Response.decodeXorString(""), path!!)


        // Glide shows logo_two while the image loads.
        Glide.with(this)
            .load(image_url)
            .placeholder(R.drawable.logo_two)
            .into(findViewById<CircleImageView>(R.id.profile_image))

        val tvReportBlock: TextView = findViewById(R.id.tv_report_block)
        // Both report controls start the same request.
        tvReportBlock.setOnClickListener { callservice() }

        val tvReport: TextView = findViewById(R.id.tv_report)
        tvReport.setOnClickListener { callservice() }

        val ivBack: ImageView = findViewById(R.id.ivBack)
        ivBack.setOnClickListener { onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)

        AppManage.getInstance(this).loadInterstitialAd(this)

        setupViews()
    }

    /**
     * Builds the service client, sends the report asynchronously, and handles the outcome in the
     * callback below.
     */
    private fun callservice() {

        // Because the dialog is cancellable, the user can dismiss it while the request keeps
        // running.
        loadingDialog = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel(Chat_Response.decodeXorString(""))
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()

        val apiService: APIInterface = ApiUtils().getAPIServicechannal(AppManage.app_rtc_url)

        // Sends AppManage.ReportUser together with an integer read from preferences; the !! throws
        // if getReport returns null.
        val call: Call<InstallResponse> = apiService.getReport(
            AppManage.ReportUser,
            AppPreference.getInstance!!.getIntPreference("")
        )!!
        call.enqueue(object : Callback<InstallResponse> {
            override fun onResponse(
                call: Call<InstallResponse>,
                response: Response<InstallResponse>
            ) {

                // Only a response with a body counts as success; Retrofit gives a null body for
                // unsuccessful HTTP responses, so those take the else branch.
                if (response.body() != null) {

                    val handler = Handler(Looper.getMainLooper())
                    // After 3500 ms the runnable dismisses the spinner and closes the screen, so
                    // the toast stays visible first.
                    handler.postDelayed({ loadingDialog!!.dismiss(); finish() }, 3500)
                    Toast.makeText(this@ReportActivity, DataItem.decodeXorString(""), Toast.LENGTH_SHORT).show()
                } else {
                    loadingDialog!!.dismiss()
                }
            }

            // A network or conversion failure only dismisses the spinner; no message is shown and
            // the screen stays open.
            override fun onFailure(call: Call<InstallResponse>, t: Throwable) {
                loadingDialog!!.dismiss()
            }
        })

    }
}
