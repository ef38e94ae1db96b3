/*
 * Shows a list of MoreApp_Data entries in a RecyclerView, each row with the entry's name and a
 * logo loaded through Glide. ViewHolder looks up the row views once from layout_more_app_item, and
 * onBindViewHolder fills them for a position and attaches a click listener. A tap calls openApp,
 * which starts an activity for a URI built from a decoded prefix plus the entry's package name. If
 * no activity can handle that intent, a second intent built from another decoded prefix is tried.
 */
package com.calleria.friendchat.livetalk

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pesonal.adsdk.MoreApp_Data
import com.calleria.friendchat.livetalk.retrofit.model.Chat_Response

import de.hdodenhof.circleimageview.CircleImageView

class AdapterMoreApp(var activity: Activity, var listMore: List<MoreApp_Data>?) : RecyclerView.Adapter<AdapterMoreApp.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivLogo: CircleImageView
        var tvTitle: TextView

        init {
            ivLogo = itemView.findViewById(R.id.ivLogo)
            tvTitle = itemView.findViewById(R.id.tvTitle)
            tvTitle.isSelected = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_more_app_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! cannot fail here, because getItemCount reports zero rows for a null list, so no
        // bind happens.
        val data = listMore!![position]
        if (data != null) {
            holder.tvTitle.text = data.app_name
            // The placeholder shows while the logo loads, and it stays if loading fails.
            Glide.with(activity).load(data.app_logo).placeholder(R.drawable.logo_two).into(holder.ivLogo)

            // The lambda captures this row's data, so a recycled holder gets a fresh listener on
            // every bind.
            holder.itemView.setOnClickListener { openApp(data, this , it) }
        }
    }

    private fun openApp(data: MoreApp_Data, app: AdapterMoreApp, view: View) {
        val appPackageName = data.app_packageName

        try {
            // The package name is appended directly to the decoded prefix, so an empty or null
            // package name still yields a URI.
            app.activity.startActivity(
                Intent(
                    Chat_Response.decodeXorString(""),
                    Uri.parse(Chat_Response.decodeXorString("").plus(appPackageName))
                )
            )
        } catch (e: ActivityNotFoundException) {
            // Runs only when the first intent found no handler; if this one also fails, the
            // exception leaves the click listener.
            app.activity.startActivity(
                Intent(
                    Chat_Response.decodeXorString(""),
                    Uri.parse(Chat_Response.decodeXorString("").plus(appPackageName))
                )
            )
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows rather than throwing.
        return if (listMore != null) {
            listMore!!.size
        } else {
            0
        }
    }
}
