/*
 * Opens Content through a MainActivity band button, taps colour cells found by their id names, and
 * checks both the result line in textView1 and how the chosen cell is marked.
 */
package calretix.com.resistorcalc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * The exact suffix expected after the value when multiplier cell D10 or D11 is chosen.
     */
    private static final String OHM_SMALL = " \uD835\uDF34 ";

    private Content open(int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        // Content is built from the intent the click started, so it sees the band count that the
        // button stored in Common.lineNum.
        return Robolectric.buildActivity(Content.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private View view(Content content, String name) {
        // Cells are looked up by id name, such as "textViewB4"; an unknown name finds no view and
        // the click then throws.
        return content.findViewById(content.getResources().getIdentifier(name, "id", content.getPackageName()));
    }

    /** Taps the cells, such as "B4", and returns the result line. */
    private String tap(Content content, String... cells) {
        for (String cell : cells) {
            view(content, "textView" + cell).performClick();
        }
        return content.textView1.getText().toString();
    }

    @Test
    public void fourBandsReadYellowVioletRedGold() {
        // The expected line includes its trailing space.
        assertEquals("4700 Ω ±5% ", tap(open(R.id.imageButton04), "B4", "C7", "D2", "E10"));
    }

    @Test
    public void multiplierToleranceCoefficientAndChosenCell() {
        Content content = open(R.id.imageButton06);
        // A later tap in a row replaces that row's choice: with digits 4 and 7, D3 gives 47 K, D7
        // 470 M, D10 4.7 and D11 0.47, while tolerance and coefficient stay blank until E and F
        // are tapped.
        assertEquals("47 KΩ  ", tap(content, "B4", "C7", "D3"));
        assertEquals("470 MΩ  ", tap(content, "D7"));
        assertEquals("4.7" + OHM_SMALL + " ", tap(content, "D10"));
        assertEquals("0.47" + OHM_SMALL + "±1% 100ppm/°C", tap(content, "D11", "E1", "F1"));
        // A1 adds a leading digit 1, so the digits 1, 4 and 7 with D11 read 1.47.
        assertEquals("1.47" + OHM_SMALL + "±1% 15ppm/°C", tap(content, "A1", "F3"));

        // Empty cells change neither the line nor the chosen cell.
        assertEquals("1.47" + OHM_SMALL + "±1% 15ppm/°C", tap(content, "F0", "E0", "A10"));
        // The chosen cell F3 has a left padding of 10, while F1, chosen before it, is back at 1.
        assertEquals(1, view(content, "LinearLayoutF1").getPaddingLeft());
        assertEquals(10, view(content, "LinearLayoutF3").getPaddingLeft());
        // ViewF takes the colour of the chosen F cell.
        assertEquals(((ColorDrawable) view(content, "textViewF3").getBackground()).getColor(),
                ((ColorDrawable) view(content, "ViewF").getBackground()).getColor());
    }
}
