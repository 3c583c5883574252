/*
 * Builds MainActivity under Robolectric and checks what appears once consent is answered (band
 * buttons, menu, banner and privacy item), and how each band button sets Common.lineNum and which
 * Content rows it shows.
 */
package calretix.com.resistorcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, already taken
     * through onResume by setup().
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * The menu is a popup opened by b_menu, so its items are read from the latest popup menu.
     */
    private Menu openMenu() {
        main.findViewById(R.id.b_menu).performClick();
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    @Test
    public void startShowsBandButtonsAndMenuOnceConsentIsGathered() {
        // The consent classes here answer at once, so these are already visible when setup()
        // returns.
        for (int id : new int[] {R.id.imageButton03, R.id.imageButton04, R.id.imageButton05, R.id.imageButton06, R.id.b_menu}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        assertNotNull(MainActivity.mDBHelper);
    }

    @Test
    public void bandButtonOpensContentWithItsRows() {
        int[] buttons = {R.id.imageButton03, R.id.imageButton04, R.id.imageButton05, R.id.imageButton06};
        // Rows each band count shows: 3 bands show B to D, 6 bands show A to F.
        String[] shown = {"BCD", "BCDE", "ABCDE", "ABCDEF"};
        for (int n = 0; n < buttons.length; n++) {
            main.findViewById(buttons[n]).performClick();
            // Buttons 03 to 06 store 3 to 6 bands.
            assertEquals(n + 3, Common.lineNum);
            Content content = Robolectric.buildActivity(Content.class, shadowOf(main).getNextStartedActivity()).setup().get();
            // split("") yields the six single letters.
            for (String row : "ABCDEF".split("")) {
                int visibility = shown[n].contains(row) ? View.VISIBLE : View.GONE;
                // A row's LinearLayoutT and View parts must be shown or hidden together.
                for (String name : new String[] {"LinearLayoutT" + row, "View" + row}) {
                    int id = content.getResources().getIdentifier(name, "id", content.getPackageName());
                    assertEquals(n + 3 + " bands, " + name, visibility, content.findViewById(id).getVisibility());
                }
            }
        }
    }

    @Test
    public void menuOpensMoreAppsAndShowsPrivacyItemAsAdAdmobSays() {
        Menu menu = openMenu();
        // ConsentInformation here reports privacy options as REQUIRED, so afterConsent set
        // privacy_menu_visiable to true.
        assertTrue(menu.findItem(R.id.menu_app_privacy).isVisible());
        menu.performIdentifierAction(R.id.menu_app_apps, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the prefix of the developer page is checked, not its id.
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));

        // The flag is read each time the menu opens, so setting it directly hides the item without
        // a new activity.
        AdAdmob.privacy_menu_visiable = false;
        assertFalse(openMenu().findItem(R.id.menu_app_privacy).isVisible());
    }

    @Test
    public void eachScreenLoadsOneBannerAndPrivacyItemOpensTheForm() {
        ViewGroup banner = main.findViewById(R.id.adLayout);
        // loadBanner put exactly one AdView into adLayout.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // Calling afterLoadBanner again must not add a second banner.
        main.afterLoadBanner();
        assertEquals(1, banner.getChildCount());

        main.findViewById(R.id.imageButton05).performClick();
        Content content = Robolectric.buildActivity(Content.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Content loads its own banner into its own adLayout.
        assertEquals(1, ((ViewGroup) content.findViewById(R.id.adLayout)).getChildCount());

        openMenu().performIdentifierAction(R.id.menu_app_privacy, 0);
        // Here showPrivacyOptionsForm shows an AlertDialog, so the item's action is seen as the
        // latest alert showing.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
