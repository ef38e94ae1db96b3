/*
 * Shows a list of answer texts as single-choice rows with a radio button each. A row is checked
 * when its index equals selectedPosition or its text equals userAnswer, the answer passed in.
 * Tapping a row clears userAnswer, reports the position to the listener, stores the tapped text in
 * userNewAnswer and rebinds every row so only the new choice stays checked.
 */
package com.calleria.friendchat.livetalk.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calleria.friendchat.livetalk.R

class QuestionsAdapter(
    var mcontext: Context, private var userAnswer: String, var mquestions: List<String>,
    private val onRadioButtonClickListener: OnRadioButtonClickListener
) : RecyclerView.Adapter<QuestionsAdapter.ViewHolder>() {
    interface OnRadioButtonClickListener {
        fun onRadioButtonClick(position: Int)
    }

    var userNewAnswer: String? = null
    /**
     * -1 means nothing has been tapped yet, so no row matches and only a userAnswer match can be
     * checked.
     */
    private var selectedPosition = -1
    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var te_ans1: TextView = item.findViewById(R.id.te_ans1)
        val radioBtnAnswer: RadioButton = item.findViewById(R.id.ra_ams)
        val re_main2: RelativeLayout = item.findViewById(R.id.re_main2)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.te_ans1.text = mquestions[position]

        // Set the RadioButton's checked state based on selectedPosition
        holder.radioBtnAnswer.isChecked = (selectedPosition == position)
        // Taps go to the row layout instead of the button, so the checked state comes only from
        // onBindViewHolder.
        holder.radioBtnAnswer.isClickable = false
        holder.re_main2.setOnClickListener { view: View? ->
            userAnswer = ""
            onRadioButtonClickListener.onRadioButtonClick(position)
            userNewAnswer = mquestions[position]
            selectedPosition = holder.adapterPosition
            // A full rebind is needed to uncheck the row that was selected before.
            notifyDataSetChanged()
        }

        // With options ["A","B"] and userAnswer "B", row 1 is checked on first bind although
        // selectedPosition is -1; every row whose text equals userAnswer is checked.
        if (userAnswer == mquestions[position]) {
            holder.radioBtnAnswer.isChecked = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.questionsiteam, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mquestions.size
    }
}
