/*
 * Robolectric tests for small app helpers: the preference wrapper's defaults and persistence, the
 * shared progress dialog, the questions list adapter's single selection, currency symbol lookup
 * and ordering, and the Retrofit client builders' base URL check. Each test builds its own objects
 * on the Robolectric application. The dialog test goes through the Utils.INSTANCE singleton, which
 * tracks which progress dialog is currently shown.
 */
package com.calleria.friendchat.livetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vpn.flow.CurrencyCodeComparator;
import com.calleria.friendchat.livetalk.retrofit.ApiClient;
import com.calleria.friendchat.livetalk.util.AppPreference;
import com.calleria.friendchat.livetalk.util.GLOBLE;
import com.calleria.friendchat.livetalk.util.QuestionsAdapter;
import com.calleria.friendchat.livetalk.util.Utils;

import java.util.Arrays;
import java.util.Currency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void appPreferenceKeepsValuesWithDefaults() {
        AppPreference preference = new AppPreference(RuntimeEnvironment.getApplication());
        // Keys that were never set fall back to defaults: an empty string for string reads and -1
        // for long reads.
        assertEquals("", preference.getStringPreference("gender"));
        assertEquals(-1L, preference.getLongPreference("since"));
        preference.setStringPreference("gender", "female");
        preference.setBooleanPreference("seen", true);
        // A second AppPreference on the same application reads the value written through the
        // first, so values live outside the instance rather than only in it.
        assertEquals("female", new AppPreference(RuntimeEnvironment.getApplication()).getStringPreference("gender"));
        assertTrue(preference.isBooleanPreference("seen"));
        // Reading the default for since earlier does not count as setting it, so the key is still
        // reported as unset.
        assertFalse(preference.checkPreferenceSet("since"));
    }

    @Test
    public void progressDialogReplacesTheShownOneAndDismisses() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.Theme_RandomVideoChat);
        // A second pdialog call while one is showing hides the earlier dialog, so at most one
        // progress dialog is visible. pdialog_dismiss then closes the current one.
        Utils.INSTANCE.pdialog(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        Utils.INSTANCE.pdialog(activity);
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        Utils.INSTANCE.pdialog_dismiss();
        assertFalse(second.isShowing());

        // AlertDialog shows its own dialog with the given title and message, separate from the
        // progress dialog.
        Utils.INSTANCE.AlertDialog(activity, "Title", "Message");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void questionsAdapterChecksOnlyTheChosenAnswer() {
        // A one-element array lets the lambda record the clicked position. The value -1 means no
        // click has happened yet.
        int[] chosen = {-1};
        // B is the preselected answer, at position 1 of the list, so its radio button starts
        // checked.
        QuestionsAdapter adapter = new QuestionsAdapter(RuntimeEnvironment.getApplication(), "B",
                Arrays.asList("A", "B", "C"), position -> chosen[0] = position);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        // Measuring and laying out makes the RecyclerView bind its rows, so children can be read
        // by index. A 1080 by 1920 area fits all three rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(radio(list, 1).isChecked());

        // Clicking row 2 reports position 2 to the callback and makes C the new answer. The second
        // layout pass rebinds the rows so their radio buttons show the change.
        list.getChildAt(2).findViewById(R.id.re_main2).performClick();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, chosen[0]);
        assertEquals("C", adapter.getUserNewAnswer());
        assertTrue(radio(list, 2).isChecked());
        assertFalse(radio(list, 1).isChecked());
    }

    /**
     * The position equals the child index only because every row fits on screen after layout, with
     * none recycled or scrolled away.
     */
    private static RadioButton radio(RecyclerView list, int position) {
        return list.getChildAt(position).findViewById(R.id.ra_ams);
    }

    @Test
    public void currencySymbolAndCodeOrder() {
        // For USD the test only requires that the symbol ends with $, while EUR must be exactly
        // the euro sign.
        assertTrue(GLOBLE.Companion.getCurrencySymbol("USD").endsWith("$"));
        assertEquals("€", GLOBLE.Companion.getCurrencySymbol("EUR"));
        // The comparator orders EUR before USD, which gives a negative result.
        assertTrue(CurrencyCodeComparator.INSTANCE.invoke(Currency.getInstance("EUR"), Currency.getInstance("USD")) < 0);
    }

    @Test
    public void apiClientBuildsForABaseUrlEndingInASlash() {
        ApiClient client = new ApiClient();
        // getClient and getans both accept a base URL that ends in a slash and keep it unchanged.
        assertEquals("http://localhost:8765/", client.getClient("http://localhost:8765/").baseUrl().toString());
        assertEquals("http://localhost:8765/", client.getans("http://localhost:8765/").baseUrl().toString());
        try {
            // Retrofit's builder rejects a base URL without a final slash by throwing
            // IllegalArgumentException. If the call returns normally, the next line fails the
            // test.
            client.getClientchannal("http://localhost:8765/api");
            throw new AssertionError("a base URL without a final slash was taken");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("must end in /"));
        }
    }
}
