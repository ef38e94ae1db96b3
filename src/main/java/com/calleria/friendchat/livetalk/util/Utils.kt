/*
 * Singleton holding a one-button message dialog helper and the app's single tracked progress
 * dialog. pdialog closes the previous dialog first, then builds a new untitled, non-cancelable one
 * on a transparent background. It keeps that dialog in a private field, which the dialog property
 * also reads and writes. pdialog_dismiss closes whatever that field holds.
 */
package com.calleria.friendchat.livetalk.util

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView

import com.calleria.friendchat.livetalk.R
import com.calleria.friendchat.livetalk.retrofit.model.Chat_Ans_Response
import com.calleria.friendchat.livetalk.retrofit.model.DataItem

import java.util.Currency
import java.util.Locale
import java.util.SortedMap

object Utils {

    private var progressDialog: android.app.Dialog?   = null

    var dialog: android.app.Dialog?
        get()        = progressDialog
        set(value)   { progressDialog = value }


    fun AlertDialog(activity: Activity, title: String?, msg: String?) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
        builder.setMessage(msg)
            .setCancelable(false)
            .setTitle(title)
            .setPositiveButton(Chat_Ans_Response.decodeXorString("")) { di, i -> }

        val dialog = builder.create()
        dialog.show()
    }

    var currencyLocaleMap: SortedMap<Currency, Locale>? = null



    // Replaces any visible progress dialog with a new one, unless the activity is finishing.
    fun pdialog(context: Activity) {

        try {
            // A finishing activity's window may already be gone, so no dialog is built for it.
            if (!context.isFinishing) {
                // The old dialog is closed before the field is overwritten, since afterwards
                // nothing would reference it to close it.
                if (progressDialog != null)
                    if (progressDialog!!.isShowing == true)
                        progressDialog!!.dismiss()


                progressDialog = android.app.Dialog(context)
                progressDialog!!.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
                progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                progressDialog!!.setContentView(R.layout.custom__xrvl_progressbar)
                progressDialog!!.setCancelable(false)

                val txtMsg = progressDialog!!.findViewById<TextView>(R.id.txtMsg)
                txtMsg.text = DataItem.decodeXorString("")

                progressDialog!!.show()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pdialog_dismiss(){
        try {
            // A null field or a hidden dialog does nothing; dismissing after the window has gone
            // can throw IllegalArgumentException, which is only logged.
            progressDialog?.let {
                if (it.isShowing)
                    it.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Error) {
            e.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


}
