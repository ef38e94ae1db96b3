/*
 * Runs a quiz one question per activity instance, keeping quiz progress in static AppUtil fields
 * so each new instance continues where the last stopped. The first instance (newPos 0) fetches the
 * questions over the network and copies them into AppUtil.qList. Later instances render the stored
 * question at newPos. Next saves the selected answer, advances newPos and relaunches this activity
 * after an interstitial ad. On the last question it opens either the call screen or the permission
 * screen instead, depending on two runtime permission checks.
 */
package com.calleria.friendchat.livetalk.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quamelio.random.videocall.livetalk.DK_RETOFIT.model.Question
import com.quamelio.random.videocall.livetalk.DK_RETOFIT.model.QuestionAnswer
import com.quamelio.random.videocall.livetalk.DK_RETOFIT.model.QuestionListTest
import com.pesonal.adsdk.AppManage
import com.preference.PowerPreference
import com.calleria.friendchat.livetalk.R
import com.calleria.friendchat.livetalk.retrofit.ApiUtils
import com.calleria.friendchat.livetalk.retrofit.model.Chat_Response
import com.calleria.friendchat.livetalk.retrofit.model.DataItem
import com.calleria.friendchat.livetalk.util.AppUtil
import com.calleria.friendchat.livetalk.util.QuestionsAdapter
import com.calleria.friendchat.livetalk.util.Utils
import com.timqi.sectorprogressview.ColorfulRingProgressView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuestionActivity : AppCompatActivity() {
    /**
     * Index into the current question's answers, set by the adapter's radio button callback; -1
     * means nothing is picked yet. Each relaunch creates a new instance, so every question starts
     * at -1.
     */
    var selectedAnswer = -1
    /**
     * Copied from AppUtil.newPos once in onCreate, so it stays fixed for this instance even after
     * newPos is incremented.
     */
    var currentPos = 0
    /**
     * Raw API result, kept only while loadQuestions converts it into AppUtil.qList entries.
     */
    var questions: List<Question.Datum> = java.util.ArrayList()

    companion object {
        private const val emptyText = ""
    }

    /**
     * Shows question i with its answers and advances the progress ring. The ring's percent lives
     * in AppUtil, so it grows by one step across successive activity instances.
     */
    private fun showQuestion(list: ArrayList<QuestionListTest>, i: Int) {
        if (i == 0) {
            findViewById<TextView>(R.id.te_count).text = (AppUtil.newPos + 1).toString()
            // Integer division, so with 3 questions the step is 33 and the ring shows 33, 66 and
            // then 99 on the three screens.
            AppUtil.progressStep = 100 / AppUtil.totalQuestions
            AppUtil.progressPercent = AppUtil.progressStep
        }
        findViewById<TextView>(R.id.te_count).text = (AppUtil.newPos + 1).toString()
        findViewById<ColorfulRingProgressView>(R.id.crpv).setPercent(AppUtil.progressPercent.toFloat())
        // Adds the step after drawing, so the next instance draws the next value.
        AppUtil.progressPercent = AppUtil.progressPercent + AppUtil.progressStep
        findViewById<TextView>(R.id.te_questions).text = list[i].question
        // A fresh adapter is built for every question; its click listener only records the chosen
        // position.
        val adapter =
            QuestionsAdapter(this, emptyText, list[i].answers, object : QuestionsAdapter.OnRadioButtonClickListener {
                override fun onRadioButtonClick(position: Int) {
                    selectedAnswer = position
                }

            })
        findViewById<RecyclerView>(R.id.re_data).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.re_data).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.re_data).adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question)

        // Loads the interstitial here so it is ready when Next calls showInterstitialAd.
        AppManage.getInstance(this@QuestionActivity).loadInterstitialAd(this)
        AppManage.getInstance(this@QuestionActivity).showNative(findViewById(R.id.fmNative));
        AppManage.getInstance(this@QuestionActivity).showBanner(findViewById(R.id.llBanner))

        currentPos = AppUtil.newPos
        if (AppUtil.totalQuestions >= 0) {
            findViewById<TextView>(R.id.tvQueCount).setText("" + AppUtil.totalQuestions)
        } else {
            findViewById<TextView>(R.id.tvQueCount).setText(Chat_Response.decodeXorString(""))
        }
        // Only the first instance downloads questions; later ones rely on AppUtil.qList having
        // been filled already.
        if (currentPos == 0) {
            loadQuestions()
        } else {
            showQuestion(AppUtil.qList, currentPos)
        }
        findViewById<LinearLayout>(R.id.llBack).setOnClickListener(View.OnClickListener { onBackPressed() })
        findViewById<TextView>(R.id.im_next).setOnClickListener(View.OnClickListener {
            // True only on the last question, for example newPos 2 when totalQuestions is 3.
            if (AppUtil.newPos == AppUtil.totalQuestions - 1) {
                if (selectedAnswer == -1) {
                    Toast.makeText(this@QuestionActivity, Chat_Response.decodeXorString(""), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // Records the question id with the chosen entry of its answers list in the
                    // shared AppUtil.questionAnswers.
                    AppUtil.questionAnswers.add(
                        QuestionAnswer(
                            AppUtil.qList[currentPos].id,
                            AppUtil.qList[currentPos].answers[selectedAnswer]
                        )
                    )
                    val manager = AppManage.getInstance(this@QuestionActivity)
                    // Navigation happens in the callback, so it runs only after the ad step
                    // reports back.
                    manager.showInterstitialAd(this@QuestionActivity, true, object : AppManage.MyCallback {
                        override fun callbackCall() {
                            PowerPreference.getDefaultFile().setString(
                                "",
                                QuestionListTest.xorDecode("")
                            )
                            // Both permissions must be granted to go straight to
                            // RandomAndRoomCallActivity. If either is missing,
                            // AllPermissionActivity opens instead.
                            if (checkSelfPermission(QuestionAnswer.xorDecode("")) == PackageManager.PERMISSION_GRANTED &&
                                checkSelfPermission(QuestionListTest.xorDecode("")) == PackageManager.PERMISSION_GRANTED
                            ) {
                                val intent = Intent(
                                    this@QuestionActivity,
                                    RandomAndRoomCallActivity::class.java
                                )
                                startActivity(intent)
                                finish()
                            } else {
                                val intent =
                                    Intent(this@QuestionActivity, AllPermissionActivity::class.java)
                                // SINGLE_TOP reuses AllPermissionActivity if it is already on top
                                // of the task rather than stacking another copy.
                                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                startActivity(intent)
                                finish()
                            }
                        }

                    }, AppManage.app_innerClickCntSwAd)
                }
            } else {
                if (selectedAnswer == -1) {
                    Toast.makeText(this@QuestionActivity, QuestionListTest.xorDecode(""), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    AppUtil.questionAnswers.add(
                        QuestionAnswer(
                            AppUtil.qList[currentPos].id,
                            AppUtil.qList[currentPos].answers[selectedAnswer]
                        )
                    )
                    // finish() only marks this screen to close. The callback below can still start
                    // the relaunch.
                    finish()
                    AppUtil.newPos++
                    val manager = AppManage.getInstance(this@QuestionActivity)
                    manager.showInterstitialAd(this@QuestionActivity, true, object : AppManage.MyCallback {
                        override fun callbackCall() {
                            // intent is this activity's own launch intent, so this starts a new
                            // QuestionActivity. That instance reads the incremented newPos and
                            // shows the next question.
                            startActivity(intent)
                        }

                    }, AppManage.app_innerClickCntSwAd)
                }
            }
        })
    }

    /**
     * Shows a progress dialog and then requests the question list asynchronously. The dialog is
     * dismissed on any response, on failure, or if building the call throws.
     */
    private fun loadQuestions() {
        try {
            Utils.pdialog(this@QuestionActivity)
            val call: Call<Question> = ApiUtils().getAns(AppManage.MoreApp_url).Question(
                AppManage.GetQuestion,
                packageName
            )
            call.enqueue(object : Callback<Question> {
                override fun onResponse(call: Call<Question>, response: Response<Question>) {
                    // An empty or unsuccessful response skips straight to dismissing the dialog,
                    // leaving no question on screen.
                    if (response.body() != null && response.isSuccessful) {
                        val chatResponse = response.body()
                        if (chatResponse!!.success!! == true) {
                            questions = chatResponse.data!!
                            for (i in 0 until questions.size) {
                                val question = questions[i].question!!
                                val ans =
                                    questions[i].answers!!
                                val id =
                                    questions[i].id!!
                                val q = QuestionListTest(
                                    question,
                                    ans,
                                    id
                                )
                                // Appends to the shared list without clearing it first. Later
                                // instances index this list by newPos.
                                AppUtil.qList.add(q)
                            }
                            // Sets the count that the last-question check and the progress step
                            // both depend on.
                            AppUtil.totalQuestions = questions.size
                            if (AppUtil.totalQuestions >= 0) {
                                findViewById<TextView>(R.id.tvQueCount).setText(
                                    ""+AppUtil.totalQuestions
                                )
                            } else {
                                findViewById<TextView>(R.id.tvQueCount).setText(
                                    DataItem.decodeXorString("")
                                )
                            }
                            // Called after the list is filled, with currentPos 0 here, so the
                            // first question appears only when the download succeeds.
                            showQuestion(AppUtil.qList, currentPos)
                        }
                    }
                    Utils.pdialog_dismiss()
                }

                override fun onFailure(call: Call<Question>, t: Throwable) {
                    Utils.pdialog_dismiss()

                }
            })
        } catch (e: java.lang.Exception) {
            Utils.pdialog_dismiss()
            e.printStackTrace()
        }
    }

    /**
     * Also triggered by the llBack button. The screen closes only after the back-press ad callback
     * fires.
     */
    override fun onBackPressed() {
        val manager = AppManage.getInstance(this@QuestionActivity)
        manager.showBackPressAd(this@QuestionActivity, object : AppManage.MyCallback {
            override fun callbackCall() {
                finish()
            }
        })
    }
}
