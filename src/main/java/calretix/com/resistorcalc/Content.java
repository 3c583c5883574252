/*
 * Turns taps on a grid of colored labels into a resistor value shown as text. The screen has six
 * rows (A to F) of twelve labels each. onCreate binds every label to onClick and hides whole rows
 * according to Common.lineNum, which must be set before this activity starts. Each tap highlights
 * the chosen cell and copies its color to the row's preview view through setLinearLayoutPadding,
 * then updates that row's part of the running state. Every accepted tap rewrites textView1 from
 * all stored row values, so earlier choices persist between taps.
 */
package calretix.com.resistorcalc;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

/**
 * The activity is itself the click listener for the grid labels, so one onClick handles all 72
 * cells and tells them apart by resource entry name.
 */
public class Content extends AppCompatActivity  implements View.OnClickListener {

    /**
     * Set to the most recently created instance in onCreate; nothing in this class clears it.
     */
    static Content mThis;
    /**
     * Returned by AdAdmob.loadBanner and handed back to AdAdmob in onPause, onResume and
     * onDestroy.
     */
    private AdView adView; //애드뷰

    private String banner_id = "ca-app-pub-0000000000000000/0000000000";    //배너아이디
    /**
     * Digit from row A, stored already multiplied by 100. It stays 0 while row A is hidden in
     * three and four row modes, so the value then comes from B and C alone.
     */
    int sumA = 0;
    /**
     * Digit from row B, stored multiplied by 10.
     */
    int sumB = 0;
    /**
     * Digit from row C, stored as is.
     */
    int sumC = 0;
    /**
     * Multiplier parsed from a row D label. It starts at 1 so a result can be shown before any D
     * cell is chosen.
     */
    double sumD = 1;
    /**
     * Unit prefix left from the D label after its number and the ohm sign are removed. It is
     * printed between the value and the unit symbol.
     */
    String strD = "";
    /**
     * Text of the chosen E cell, shown unchanged.
     */
    String strE = "";
    /**
     * Text of the chosen F cell with the ppm unit appended, shown last.
     */
    String strF = "";

    /**
     * Padding in pixels for the selected cell, so it stands out from the others in its row.
     */
    int PaddingH = 10;
    /**
     * Padding in pixels for unselected cells.
     */
    int PaddingL = 1;

    /**
     * Output label, rewritten at the end of every accepted tap.
     */
    TextView textView1;

    TextView textViewA0;
    TextView textViewA1;
    TextView textViewA2;
    TextView textViewA3;
    TextView textViewA4;
    TextView textViewA5;
    TextView textViewA6;
    TextView textViewA7;
    TextView textViewA8;
    TextView textViewA9;
    TextView textViewA10;
    TextView textViewA11;

    TextView textViewB0;
    TextView textViewB1;
    TextView textViewB2;
    TextView textViewB3;
    TextView textViewB4;
    TextView textViewB5;
    TextView textViewB6;
    TextView textViewB7;
    TextView textViewB8;
    TextView textViewB9;
    TextView textViewB10;
    TextView textViewB11;

    TextView textViewC0;
    TextView textViewC1;
    TextView textViewC2;
    TextView textViewC3;
    TextView textViewC4;
    TextView textViewC5;
    TextView textViewC6;
    TextView textViewC7;
    TextView textViewC8;
    TextView textViewC9;
    TextView textViewC10;
    TextView textViewC11;

    TextView textViewD0;
    TextView textViewD1;
    TextView textViewD2;
    TextView textViewD3;
    TextView textViewD4;
    TextView textViewD5;
    TextView textViewD6;
    TextView textViewD7;
    TextView textViewD8;
    TextView textViewD9;
    TextView textViewD10;
    TextView textViewD11;

    TextView textViewE0;
    TextView textViewE1;
    TextView textViewE2;
    TextView textViewE3;
    TextView textViewE4;
    TextView textViewE5;
    TextView textViewE6;
    TextView textViewE7;
    TextView textViewE8;
    TextView textViewE9;
    TextView textViewE10;
    TextView textViewE11;

    TextView textViewF0;
    TextView textViewF1;
    TextView textViewF2;
    TextView textViewF3;
    TextView textViewF4;
    TextView textViewF5;
    TextView textViewF6;
    TextView textViewF7;
    TextView textViewF8;
    TextView textViewF9;
    TextView textViewF10;
    TextView textViewF11;

    /**
     * Per-row preview views. setLinearLayoutPadding sets each one's background to the color of the
     * last cell tapped in that row.
     */
    View ViewA;
    View ViewB;
    View ViewC;
    View ViewD;
    View ViewE;
    View ViewF;
    /**
     * Row containers, hidden together with the matching preview view when a row is not used.
     */
    LinearLayout LinearLayoutTA;
    LinearLayout LinearLayoutTB;
    LinearLayout LinearLayoutTC;
    LinearLayout LinearLayoutTD;
    LinearLayout LinearLayoutTE;
    LinearLayout LinearLayoutTF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or every lookup returns
        // null.
        setContentView(R.layout.content);
        mThis = this;

        // The banner load starts as soon as the screen is created. The returned view is kept for
        // the lifecycle methods.
        adView = AdAdmob.loadBanner(Content.this, banner_id);

        textView1 = findViewById(R.id.textView1);

        // Typed handles for the 72 cells. Their ids follow the textView{row}{0..11} pattern that
        // setLinearLayoutPadding also builds by name.
        textViewA0 = (TextView) findViewById(R.id. textViewA0);
        textViewA1 = (TextView) findViewById(R.id. textViewA1);
        textViewA2 = (TextView) findViewById(R.id. textViewA2);
        textViewA3 = (TextView) findViewById(R.id. textViewA3);
        textViewA4 = (TextView) findViewById(R.id. textViewA4);
        textViewA5 = (TextView) findViewById(R.id. textViewA5);
        textViewA6 = (TextView) findViewById(R.id. textViewA6);
        textViewA7 = (TextView) findViewById(R.id. textViewA7);
        textViewA8 = (TextView) findViewById(R.id. textViewA8);
        textViewA9 = (TextView) findViewById(R.id. textViewA9);
        textViewA10 = (TextView) findViewById(R.id. textViewA10);
        textViewA11 = (TextView) findViewById(R.id. textViewA11);

        textViewB0 = (TextView) findViewById(R.id. textViewB0);
        textViewB1 = (TextView) findViewById(R.id. textViewB1);
        textViewB2 = (TextView) findViewById(R.id. textViewB2);
        textViewB3 = (TextView) findViewById(R.id. textViewB3);
        textViewB4 = (TextView) findViewById(R.id. textViewB4);
        textViewB5 = (TextView) findViewById(R.id. textViewB5);
        textViewB6 = (TextView) findViewById(R.id. textViewB6);
        textViewB7 = (TextView) findViewById(R.id. textViewB7);
        textViewB8 = (TextView) findViewById(R.id. textViewB8);
        textViewB9 = (TextView) findViewById(R.id. textViewB9);
        textViewB10 = (TextView) findViewById(R.id. textViewB10);
        textViewB11 = (TextView) findViewById(R.id. textViewB11);

        textViewC0 = (TextView) findViewById(R.id. textViewC0);
        textViewC1 = (TextView) findViewById(R.id. textViewC1);
        textViewC2 = (TextView) findViewById(R.id. textViewC2);
        textViewC3 = (TextView) findViewById(R.id. textViewC3);
        textViewC4 = (TextView) findViewById(R.id. textViewC4);
        textViewC5 = (TextView) findViewById(R.id. textViewC5);
        textViewC6 = (TextView) findViewById(R.id. textViewC6);
        textViewC7 = (TextView) findViewById(R.id. textViewC7);
        textViewC8 = (TextView) findViewById(R.id. textViewC8);
        textViewC9 = (TextView) findViewById(R.id. textViewC9);
        textViewC10 = (TextView) findViewById(R.id. textViewC10);
        textViewC11 = (TextView) findViewById(R.id. textViewC11);

        textViewD0 = (TextView) findViewById(R.id. textViewD0);
        textViewD1 = (TextView) findViewById(R.id. textViewD1);
        textViewD2 = (TextView) findViewById(R.id. textViewD2);
        textViewD3 = (TextView) findViewById(R.id. textViewD3);
        textViewD4 = (TextView) findViewById(R.id. textViewD4);
        textViewD5 = (TextView) findViewById(R.id. textViewD5);
        textViewD6 = (TextView) findViewById(R.id. textViewD6);
        textViewD7 = (TextView) findViewById(R.id. textViewD7);
        textViewD8 = (TextView) findViewById(R.id. textViewD8);
        textViewD9 = (TextView) findViewById(R.id. textViewD9);
        textViewD10 = (TextView) findViewById(R.id. textViewD10);
        textViewD11 = (TextView) findViewById(R.id. textViewD11);

        textViewE0 = (TextView) findViewById(R.id. textViewE0);
        textViewE1 = (TextView) findViewById(R.id. textViewE1);
        textViewE2 = (TextView) findViewById(R.id. textViewE2);
        textViewE3 = (TextView) findViewById(R.id. textViewE3);
        textViewE4 = (TextView) findViewById(R.id. textViewE4);
        textViewE5 = (TextView) findViewById(R.id. textViewE5);
        textViewE6 = (TextView) findViewById(R.id. textViewE6);
        textViewE7 = (TextView) findViewById(R.id. textViewE7);
        textViewE8 = (TextView) findViewById(R.id. textViewE8);
        textViewE9 = (TextView) findViewById(R.id. textViewE9);
        textViewE10 = (TextView) findViewById(R.id. textViewE10);
        textViewE11 = (TextView) findViewById(R.id. textViewE11);

        textViewF0 = (TextView) findViewById(R.id. textViewF0);
        textViewF1 = (TextView) findViewById(R.id. textViewF1);
        textViewF2 = (TextView) findViewById(R.id. textViewF2);
        textViewF3 = (TextView) findViewById(R.id. textViewF3);
        textViewF4 = (TextView) findViewById(R.id. textViewF4);
        textViewF5 = (TextView) findViewById(R.id. textViewF5);
        textViewF6 = (TextView) findViewById(R.id. textViewF6);
        textViewF7 = (TextView) findViewById(R.id. textViewF7);
        textViewF8 = (TextView) findViewById(R.id. textViewF8);
        textViewF9 = (TextView) findViewById(R.id. textViewF9);
        textViewF10 = (TextView) findViewById(R.id. textViewF10);
        textViewF11 = (TextView) findViewById(R.id. textViewF11);

        // Each cell reports to this activity's onClick. A cell left without a listener would be
        // shown but would never update the result.
        textViewA0.setOnClickListener(this);//클릭이벤트 연결
        textViewA1.setOnClickListener(this);
        textViewA2.setOnClickListener(this);
        textViewA3.setOnClickListener(this);
        textViewA4.setOnClickListener(this);
        textViewA5.setOnClickListener(this);
        textViewA6.setOnClickListener(this);
        textViewA7.setOnClickListener(this);
        textViewA8.setOnClickListener(this);
        textViewA9.setOnClickListener(this);
        textViewA10.setOnClickListener(this);
        textViewA11.setOnClickListener(this);

        textViewB0.setOnClickListener(this);//클릭이벤트 연결
        textViewB1.setOnClickListener(this);
        textViewB2.setOnClickListener(this);
        textViewB3.setOnClickListener(this);
        textViewB4.setOnClickListener(this);
        textViewB5.setOnClickListener(this);
        textViewB6.setOnClickListener(this);
        textViewB7.setOnClickListener(this);
        textViewB8.setOnClickListener(this);
        textViewB9.setOnClickListener(this);
        textViewB10.setOnClickListener(this);
        textViewB11.setOnClickListener(this);

        textViewC0.setOnClickListener(this);//클릭이벤트 연결
        textViewC1.setOnClickListener(this);
        textViewC2.setOnClickListener(this);
        textViewC3.setOnClickListener(this);
        textViewC4.setOnClickListener(this);
        textViewC5.setOnClickListener(this);
        textViewC6.setOnClickListener(this);
        textViewC7.setOnClickListener(this);
        textViewC8.setOnClickListener(this);
        textViewC9.setOnClickListener(this);
        textViewC10.setOnClickListener(this);
        textViewC11.setOnClickListener(this);

        textViewD0.setOnClickListener(this);//클릭이벤트 연결
        textViewD1.setOnClickListener(this);
        textViewD2.setOnClickListener(this);
        textViewD3.setOnClickListener(this);
        textViewD4.setOnClickListener(this);
        textViewD5.setOnClickListener(this);
        textViewD6.setOnClickListener(this);
        textViewD7.setOnClickListener(this);
        textViewD8.setOnClickListener(this);
        textViewD9.setOnClickListener(this);
        textViewD10.setOnClickListener(this);
        textViewD11.setOnClickListener(this);

        textViewE0.setOnClickListener(this);//클릭이벤트 연결
        textViewE1.setOnClickListener(this);
        textViewE2.setOnClickListener(this);
        textViewE3.setOnClickListener(this);
        textViewE4.setOnClickListener(this);
        textViewE5.setOnClickListener(this);
        textViewE6.setOnClickListener(this);
        textViewE7.setOnClickListener(this);
        textViewE8.setOnClickListener(this);
        textViewE9.setOnClickListener(this);
        textViewE10.setOnClickListener(this);
        textViewE11.setOnClickListener(this);

        textViewF0.setOnClickListener(this);//클릭이벤트 연결
        textViewF1.setOnClickListener(this);
        textViewF2.setOnClickListener(this);
        textViewF3.setOnClickListener(this);
        textViewF4.setOnClickListener(this);
        textViewF5.setOnClickListener(this);
        textViewF6.setOnClickListener(this);
        textViewF7.setOnClickListener(this);
        textViewF8.setOnClickListener(this);
        textViewF9.setOnClickListener(this);
        textViewF10.setOnClickListener(this);
        textViewF11.setOnClickListener(this);

        ViewA = findViewById(R.id.ViewA);
        ViewB = findViewById(R.id.ViewB);
        ViewC = findViewById(R.id.ViewC);
        ViewD = findViewById(R.id.ViewD);
        ViewE = findViewById(R.id.ViewE);
        ViewF = findViewById(R.id.ViewF);
        LinearLayoutTA = findViewById(R.id.LinearLayoutTA);
        LinearLayoutTB = findViewById(R.id.LinearLayoutTB);
        LinearLayoutTC = findViewById(R.id.LinearLayoutTC);
        LinearLayoutTD = findViewById(R.id.LinearLayoutTD);
        LinearLayoutTE = findViewById(R.id.LinearLayoutTE);
        LinearLayoutTF = findViewById(R.id.LinearLayoutTF);

        // Three rows: only B, C and D stay, so the value is (tens + units) times the multiplier.
        if(Common.lineNum==3){
            ViewA.setVisibility(View.GONE);
            ViewE.setVisibility(View.GONE);
            ViewF.setVisibility(View.GONE);
            LinearLayoutTA.setVisibility(View.GONE);
            LinearLayoutTE.setVisibility(View.GONE);
            LinearLayoutTF.setVisibility(View.GONE);
        }

        // Four rows: B, C, D and E stay visible.
        if(Common.lineNum==4){
            ViewA.setVisibility(View.GONE);
            ViewF.setVisibility(View.GONE);
            LinearLayoutTA.setVisibility(View.GONE);
            LinearLayoutTF.setVisibility(View.GONE);
        }

        // Five rows: only F is hidden. Any other value, including 6, leaves all six rows visible.
        if(Common.lineNum==5){
            ViewF.setVisibility(View.GONE);
            LinearLayoutTF.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights one cell and mirrors its color. key is the row letter followed by the column
     * index. For "A10", ckey becomes "A", and removing every "A" leaves "10". Requires layouts
     * named LinearLayout{row}{0..11}, a view named View{row}, and a ColorDrawable background on
     * the tapped label. A missing id makes findViewById return null.
     */
    public void setLinearLayoutPadding(String key) {

        String ckey = key.substring(0, 1);
        // Resets all twelve cells of the row to thin padding first, so only the newly chosen cell
        // keeps the thick padding.
        for (int i = 0; i < 12; i++) {

            LinearLayout linearLayout = findViewById(getResources().getIdentifier("LinearLayout" + ckey + i, "id", getPackageName()));
            linearLayout.setPadding(PaddingL, PaddingL, PaddingL, PaddingL);
        }

        // replaceAll treats ckey as a regular expression, but a single letter matches only itself.
        // Because the rest of the key is digits, only the index remains.
        String skey = key.replaceAll(ckey, "");
        LinearLayout linearLayout = findViewById(getResources().getIdentifier("LinearLayout" + ckey + skey, "id", getPackageName()));
        linearLayout.setPadding(PaddingH, PaddingH, PaddingH,PaddingH);

        TextView textView = findViewById(getResources().getIdentifier("textView" + ckey + skey, "id", getPackageName()));
        // The cast expects a plain color background; any other drawable type throws
        // ClassCastException.
        ColorDrawable cd = (ColorDrawable) textView.getBackground();
        findViewById(getResources().getIdentifier("View" + ckey, "id", getPackageName())).setBackgroundColor(cd.getColor());
    }

    @Override
    public void onClick(View v) {

        // Entry names such as "textViewD4" carry both the row letter and the column index, and
        // these drive the rest of this method.
        String key = v.getResources().getResourceEntryName(v.getId());

        if (key.contains("textView")) {
            TextView textView = findViewById(v.getId()); //TextView 찾아오기
            String keyval= textView.getText().toString();
            // Blank cells are rejected before any highlighting or state change, so tapping an
            // empty label never resets a row.
            if (keyval.equals("")) { return; }//공백은 return
            // Passes the name without its prefix; for example, "textViewD4" becomes "D4".
            setLinearLayoutPadding(key.replaceAll("textView","")); //배경색 만들고
        }

        if (key.contains("textViewA")) {
            TextView textView = findViewById(v.getId()); //TextView 찾아오기
            String keyval= textView.getText().toString();
            // The label text must be an integer here; non-numeric text throws
            // NumberFormatException. A label "4" gives sumA 400.
            sumA = Integer.parseInt(keyval) * 100;//A
        }
        if (key.contains("textViewB")) {
            TextView textView = findViewById(v.getId()); //TextView 찾아오기
            String keyval= textView.getText().toString();
            // For example, a label "7" gives sumB 70.
            sumB = Integer.parseInt(keyval) * 10;//B
        }
        if (key.contains("textViewC")) {
            TextView textView = findViewById(v.getId()); //TextView 찾아오기
            String keyval= textView.getText().toString();
            sumC = Integer.parseInt(keyval);//C
        }

        if (key.contains("textViewD")) {
            TextView textView = findViewById(v.getId()); //TextView 찾아오기
            String keyval= textView.getText().toString();
            // Strips the ohm sign and the letters M and K so that only the number is parsed. A
            // label such as "10KΩ" parses to 10.
            keyval = keyval.replaceAll("Ω","");
            keyval = keyval.replaceAll("M","");
            keyval = keyval.replaceAll("K","");
            sumD = Double.parseDouble(keyval);//D
            strD = textView.getText().toString();
            // Removes the ohm sign and then the numeric text, keeping only the prefix: "10KΩ"
            // becomes "10K" and then "K".
            strD = strD.replaceAll("Ω","");
            strD = strD.replaceAll(keyval,"");
        }

        if (key.contains("textViewE")) {
            TextView textView = findViewById(v.getId()); //TextView 찾아오기
            String keyval= textView.getText().toString();
            strE = keyval;//E
        }

        if (key.contains("textViewF")) {
            TextView textView = findViewById(v.getId()); //TextView 찾아오기
            String keyval= textView.getText().toString();
            strF = keyval;//F
            if(strF.length()>0){
                // Adds the ppm per degree Celsius unit to the cell text for display.
                strF = strF + "ppm/\u00b0C";
            }

        }

        // Example in four row mode: B "4" and C "7" give 0 + 40 + 7 = 47. With D parsed as 10, the
        // product is 470.
        double sum = sumA + sumB + sumC;
        sum = sum * sumD;
        // Products with 0.1 or 0.01 can carry binary rounding noise; for example, 3 * 0.1
        // evaluates to 0.30000000000000004 and is rounded here to 0.3. The exact == works because
        // Double.parseDouble("0.1") yields the same double as the literal 0.1.
        if (sumD == 0.1) {
            sum = Math.round(sum * 10) / 10.0;
        }
        if (sumD == 0.01) {
            sum = Math.round(sum * 100) / 100.0;
        }

        // Multipliers of 1 or more round to a whole number and print without decimals. 470 with
        // strD "K" prints "470 KΩ " followed by strE and strF.
        if(sumD>=1){
            sum =  Math.round(sum);
            textView1.setText(String.format("%.0f", sum) + " " + strD + "Ω " + strE + " " + strF);
        }else{
            // Only multipliers below 1 reach this branch. The double is printed with its default
            // string form, for example 0.3, followed by a different unit symbol.
            textView1.setText(sum + " " + strD + "\uD835\uDF34 " + strE + " " + strF);
        }
    }

    @Override public void onPause() {
        // The ad view is paused before the activity pauses. In onResume it is resumed only after
        // super.onResume.
        AdAdmob.adPause(adView);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdAdmob.adResume(adView);
    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before the activity itself is torn down.
        AdAdmob.adDestroy(adView);
        super.onDestroy();
    }

}
