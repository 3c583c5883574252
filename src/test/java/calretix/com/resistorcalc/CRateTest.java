/*
 * Checks the rating prompt through real MainActivity launches under Robolectric, then drives
 * MyDBHelper's key-value table directly: missing keys, replacing a value and how quotes are
 * stored.
 */
package calretix.com.resistorcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CRateTest {

    @Test
    public void asksToRateOnlyAtTheSetLaunchAndYesOpensTheStorePage() {
        MainActivity asked = null;
        // The assertions treat each setup() as one counted launch, so loop pass n is launch n.
        for (int launch = 1; launch <= CRate.RATE_LAUNCH + 1; launch++) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            if (launch == CRate.RATE_LAUNCH) { asked = main; }
            // Shown dialogs add up within the test, so the expected counts run 0,0,0,0,1,1: launch
            // 5 adds the prompt and launch 6 adds none.
            assertEquals("launch " + launch, launch >= CRate.RATE_LAUNCH ? 1 : 0, ShadowDialog.getShownDialogs().size());
        }
        // The latest alert is the one from launch 5, so the intent it starts is recorded on that
        // activity, which is why asked keeps it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any work the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(asked).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=calretix.com.resistorcalc", intent.getDataString());
    }

    @Test
    public void configStoreUpsertsReadsAndStoresQuotesAsBackticks() {
        MyDBHelper helper = new MyDBHelper(RuntimeEnvironment.getApplication(), MyDBHelper.dbNm, null, MyDBHelper.dbVer);
        SQLiteDatabase db = helper.getWritableDatabase();
        // An unknown key reads as null, which checkRate turns into a count of 0.
        assertNull(helper.getKeyData(db, "key"));
        helper.putKeyData(db, "key", "1");
        helper.putKeyData(db, "key", "2");
        assertEquals("2", helper.getKeyData(db, "key"));
        // The second put replaced the row instead of adding one.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "ResistorCalcConfig"));
        helper.putKeyData(db, "quote", "it's");
        // A single quote comes back as a backtick.
        assertEquals("it`s", helper.getKeyData(db, "quote"));
    }
}
