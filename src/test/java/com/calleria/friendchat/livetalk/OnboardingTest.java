/*
 * Robolectric tests that walk the onboarding screens in order. They cover the personal details
 * form's checks, the gender picker and the next screen it chooses from the settings, and the
 * questionnaire, which records one answer per question and starts a new screen for the next
 * question. The last tests cover the camera and microphone permission screen. Questionnaire
 * position, count, question list and answers live in AppUtil.Companion and are shared across
 * QuestionActivity instances, so freshQuestionnaire resets them before each test. A null from
 * Backend.next is treated as no screen having been started.
 */
package com.calleria.friendchat.livetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calleria.friendchat.livetalk.activity.AllPermissionActivity;
import com.calleria.friendchat.livetalk.activity.NameAndGenderActivity;
import com.calleria.friendchat.livetalk.activity.PersonalDetailsActivity;
import com.calleria.friendchat.livetalk.activity.QuestionActivity;
import com.calleria.friendchat.livetalk.activity.RandomAndRoomCallActivity;
import com.calleria.friendchat.livetalk.util.AppUtil;
import com.nabinbhandari.android.permissions.PermissionsActivity;
import com.preference.PowerPreference;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Personal details, gender, questionnaire and permissions. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Before
    public void freshQuestionnaire() {
        // The questionnaire state outlives single activities and tests, so all four parts are
        // cleared before each test.
        AppUtil.Companion.setNewPos(0);
        AppUtil.Companion.setTotalQuestions(0);
        AppUtil.Companion.getQList().clear();
        AppUtil.Companion.getQuestionAnswers().clear();
    }

    private static void grantCameraAndMicrophone() {
        // the permission names are hidden in the code; they decode to the empty string
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
    }

    @Test
    public void personalDetailsNeedANameAndTheAgeBox() {
        PersonalDetailsActivity details = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        Backend.click(details, "Continue");
        // An empty name gives one toast. A name without the age box ticked gives a second toast
        // and no next screen.
        assertEquals(1, ShadowToast.shownToastCount());
        ((EditText) details.findViewById(R.id.edName)).setText("Sam");
        Backend.click(details, "Continue");
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(Backend.next(details));

        // Once the age box is ticked, Continue shows no further toast, stores the name and opens
        // NameAndGenderActivity.
        details.findViewById(R.id.rbAge).performClick();
        Backend.click(details, "Continue");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Sam", PowerPreference.getDefaultFile().getString(""));
        assertEquals(NameAndGenderActivity.class.getName(), Backend.next(details));
    }

    @Test
    public void genderSwitchesTheTicksAndContinueFollowsTheSettings() throws Exception {
        // Default settings are loaded before the screen is created.
        Backend.settings();
        NameAndGenderActivity gender = Robolectric.buildActivity(NameAndGenderActivity.class).setup().get();
        // Each gender shows its own tick and hides the other one: male uses ivTick3 and female
        // uses ivTick1.
        Backend.click(gender, "Male");
        assertEquals(View.VISIBLE, gender.findViewById(R.id.ivTick3).getVisibility());
        assertEquals(View.GONE, gender.findViewById(R.id.ivTick1).getVisibility());
        Backend.click(gender, "Female");
        assertEquals(View.VISIBLE, gender.findViewById(R.id.ivTick1).getVisibility());
        assertEquals(View.GONE, gender.findViewById(R.id.ivTick3).getVisibility());
        // Tapping a gender alone does not store anything under isSelectGender.
        assertTrue(PowerPreference.getDefaultFile().getString("isSelectGender").isEmpty());

        Backend.click(gender, "Continue");
        assertEquals(QuestionActivity.class.getName(), Backend.next(gender));
        // After question_answer is set to 1, Continue skips the questionnaire and goes to the
        // permission screen. Once permissions are granted, it goes straight to the call chooser.
        Backend.settings("question_answer", "1");
        Backend.click(gender, "Continue");
        assertEquals(AllPermissionActivity.class.getName(), Backend.next(gender));
        grantCameraAndMicrophone();
        Backend.click(gender, "Continue");
        assertEquals(RandomAndRoomCallActivity.class.getName(), Backend.next(gender));
    }

    /** Picks the answer at this position in the question's list. */
    private static void answer(QuestionActivity question, int position) {
        RecyclerView answers = question.findViewById(R.id.re_data);
        // Layout binds the rows so the answer at the given position can be read by child index.
        answers.measure(0, 0);
        answers.layout(0, 0, 1080, 1920);
        answers.getChildAt(position).findViewById(R.id.re_main2).performClick();
    }

    @Test
    public void questionsLoadAndEachAnswerIsRecordedBeforeTheNext() throws Exception {
        Backend.settings();
        QuestionActivity first = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        TextView text = first.findViewById(R.id.te_questions);
        // The question text is filled in asynchronously, so the test waits until it is no longer
        // empty.
        Backend.waitFor(() -> text.getText().length() > 0);
        assertEquals("What are you looking for?", text.getText().toString());
        // There are three questions in all. The ring shows the question number as a whole
        // percentage of the total: 1 of 3 gives 33, and 2 of 3 gives 66.
        assertEquals("3", ((TextView) first.findViewById(R.id.tvQueCount)).getText().toString());
        assertEquals(33f, ((ColorfulRingProgressView) first.findViewById(R.id.crpv)).getPercent(), 0f);

        // Next without a chosen answer shows a toast and starts nothing.
        Backend.click(first, "Next");
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(Backend.next(first));
        answer(first, 1);
        Backend.click(first, "Next");
        // The chosen answer is stored before the screen finishes and starts the next question
        // screen.
        assertEquals("Casual chat", AppUtil.Companion.getQuestionAnswers().get(0).getAnswer());
        assertTrue(first.isFinishing());

        Intent again = shadowOf(first).getNextStartedActivity();
        // Each following question runs in a new QuestionActivity built from the intent the
        // previous one started.
        QuestionActivity second = Robolectric.buildActivity(QuestionActivity.class, again).setup().get();
        assertEquals("How would you spend a perfect first date?", ((TextView) second.findViewById(R.id.te_questions)).getText().toString());
        assertEquals(66f, ((ColorfulRingProgressView) second.findViewById(R.id.crpv)).getPercent(), 0f);
        answer(second, 0);
        Backend.click(second, "Next");

        QuestionActivity last = Robolectric.buildActivity(QuestionActivity.class, shadowOf(second).getNextStartedActivity()).setup().get();
        // The last question also refuses Next until an answer is picked, which brings the toast
        // count to 2.
        Backend.click(last, "Next");
        assertEquals(2, ShadowToast.shownToastCount());
        answer(last, 2);
        Backend.click(last, "Next");
        // After the last answer the flow moves on to the permission screen.
        assertEquals(AllPermissionActivity.class.getName(), Backend.next(last));
    }

    @Test
    public void grantedPermissionsOpenTheCallChooser() {
        grantCameraAndMicrophone();
        AllPermissionActivity permissions = Robolectric.buildActivity(AllPermissionActivity.class).setup().get();
        View proceed = permissions.findViewById(R.id.id_img_continue_enable);
        // The enabled continue view is checked with Backend.coversItsLabel before it is clicked.
        assertTrue(Backend.coversItsLabel(proceed));
        proceed.performClick();
        assertEquals(RandomAndRoomCallActivity.class.getName(), Backend.next(permissions));
    }

    @Test
    public void deniedPermissionsGiveAToast() {
        AllPermissionActivity permissions = Robolectric.buildActivity(AllPermissionActivity.class).setup().get();
        permissions.findViewById(R.id.id_img_continue_enable).performClick();
        // Without granted permissions, the click starts the permissions library's request activity
        // instead of moving on.
        Intent ask = shadowOf(permissions).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());

        // The request activity is run directly and every requested permission is answered as
        // denied. The permission screen then shows one toast and starts nothing.
        PermissionsActivity system = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(system).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        system.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(Backend.next(permissions));
    }
}
