/*
 * Configures app-wide state at process start: it forces light theme, keeps the application context
 * and instance in companion fields, and initializes two preference stores, the Facebook SDK with
 * Audience Network and app-event logging, and OneSignal push. The context is stored before
 * super.onCreate, and the instance only after both preference stores are set up. The OneSignal
 * handler registered at the end routes every opened notification through handleNotificationOpened,
 * which launches VpnMainActivity.
 */
package com.calleria.friendchat.livetalk.util

import android.content.Context
import android.content.Intent
import android.os.StrictMode
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.ads.AudienceNetworkAds
import com.facebook.appevents.AppEventsLogger
import com.quamelio.random.videocall.livetalk.DK_RETOFIT.model.QuestionAnswer
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.preference.PowerPreference
import com.calleria.friendchat.livetalk.R
import com.calleria.friendchat.livetalk.VPN.VpnMainActivity

class NameApplication : MultiDexApplication() {

    /**
     * The result is never read, so every opened notification leads to the same screen; NEW_TASK is
     * required because the activity is started from a non-activity context.
     */
    private fun handleNotificationOpened( application: NameApplication, result: OSNotificationOpenedResult) {
        val intent = Intent(application, VpnMainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        application.startActivity(intent)
    }

    override fun onCreate() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        context = applicationContext

        super.onCreate()

        // The !! throws if getInstance yields null, aborting startup.
        AppPreference.getInstance!!.init(applicationContext)
        PowerPreference.init(applicationContext)

        instance = this

        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        // sdkInitialize runs before fullyInitialize, and both run before any app-event logging
        // below.
        FacebookSdk.sdkInitialize(applicationContext)
        AudienceNetworkAds.initialize(this)
        FacebookSdk.fullyInitialize()
        AppEventsLogger.activateApp(this)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        AppEventsLogger.newLogger(this).logEvent(QuestionAnswer.xorDecode(placeholder))
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)

        // The first level sets verbose logcat output; the second disables on-screen alert logging.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        // Initialize the OneSignal SDK with your app's ID
        OneSignal.initWithContext(this)

        // The app ID is read from a string resource after initWithContext has run.
        OneSignal.setAppId(resources.getString(R.string.onesignal_app_id))

        // start activity on Notification OPEN
        OneSignal.setNotificationOpenedHandler { result -> handleNotificationOpened(this, result) }
    }

    companion object {
        private const val placeholder = ""

        /**
         * Reads are synchronized, and the private setter means only onCreate assigns it.
         */
        @get:Synchronized
        var instance: NameApplication? = null
            private set

        var context: Context? = null
            private set
    }
}
