/*
 * Counts app launches in the ResistorCalcConfig table through MainActivity.mDBHelper and, when the
 * count reaches exactly RATE_LAUNCH, shows a dialog whose yes button opens the app's Play Store
 * page.
 */
package calretix.com.resistorcalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Counts launches in the ResistorCalcConfig table and, at RATE_LAUNCH, asks the user to rate the
 * app on its store page.
 */
public class CRate {

    /**
     * Only a count equal to this shows the dialog, so launch 6 and later keep counting but skip
     * it.
     */
    static final int RATE_LAUNCH = 5;
    static final String KEY_LAUNCH = "launchCount";

    public static void checkRate(Activity activity) {

        // MainActivity.mDBHelper must be set before this runs.
        SQLiteDatabase db = MainActivity.mDBHelper.getWritableDatabase();
        String data = MainActivity.mDBHelper.getKeyData(db, KEY_LAUNCH);
        // A missing key counts as 0, so the first launch stores "1", and a stored "4" becomes 5,
        // which shows the dialog; a non-numeric value would make parseInt throw.
        int launch = (data == null ? 0 : Integer.parseInt(data)) + 1;
        MainActivity.mDBHelper.putKeyData(db, KEY_LAUNCH, String.valueOf(launch));
        // The count is saved and the database closed before the check, so every call is counted
        // whether or not the dialog shows.
        db.close();

        if (launch != RATE_LAUNCH) { return; }

        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_yes, (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // For this package the URL ends in details?id=calretix.com.resistorcalc, as
                    // CRateTest expects.
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                    activity.startActivity(intent);
                })
                .setNegativeButton(R.string.rate_no, null)
                .show();
    }
}
