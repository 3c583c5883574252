/*
 * Start screen: each of four image buttons sets Common.lineNum to 3, 4, 5 or 6 and opens Content,
 * which reads that value in its onCreate to choose which rows to show. onCreate also creates the
 * shared database helper and passes the activity to AdAdmob and CRate. A popup menu offers a store
 * link and, when AdAdmob allows it, a privacy form. The public afterLoadBanner loads the banner at
 * most once per instance, and visibleMenu reveals the menu button.
 */
package calretix.com.resistorcalc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    static MainActivity mThis;
    /**
     * Static so other classes can reach it. Constructing a SQLiteOpenHelper does not itself open
     * the database file.
     */
    static MyDBHelper mDBHelper;
    private AdView adView; //애드뷰
    private String banner_id = "ca-app-pub-0000000000000000/0000000000";    //배너아이디
    /**
     * Guards afterLoadBanner so that one activity instance loads at most one banner.
     */
    private boolean bannerLoaded = false;

    ImageView b_menu;
    ImageButton imageButton03;
    ImageButton imageButton04;
    ImageButton imageButton05;
    ImageButton imageButton06;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mThis = this;

        imageButton03 = findViewById(R.id.imageButton03);
        imageButton03.setOnClickListener(view -> {act_imageButton03();});

        imageButton04 = findViewById(R.id.imageButton04);
        imageButton04.setOnClickListener(view -> {act_imageButton04();});

        imageButton05 = findViewById(R.id.imageButton05);
        imageButton05.setOnClickListener(view -> {act_imageButton05();});

        imageButton06 = findViewById(R.id.imageButton06);
        imageButton06.setOnClickListener(view -> {act_imageButton06();});


        b_menu = findViewById(R.id.b_menu);
        b_menu.setOnClickListener(v -> {act_b_menu();});

        mDBHelper = new MyDBHelper (mThis, MyDBHelper.dbNm, null, MyDBHelper.dbVer);

        AdAdmob.AdPrivacy(MainActivity.this);

        CRate.checkRate(MainActivity.this);

    }

    private void act_b_menu() {

        PopupMenu popupMenu = new PopupMenu(this, b_menu); //팝업으로 Menu창 만들기
        getMenuInflater().inflate( R.menu.activity_main, popupMenu.getMenu()); //Menu 내용 xml 적용
        Menu menu = popupMenu.getMenu();
        // The privacy item is shown or hidden from AdAdmob.privacy_menu_visiable each time the
        // popup is built.
        menu.findItem(R.id.menu_app_privacy).setVisible(AdAdmob.privacy_menu_visiable);
        popupMenu.setOnMenuItemClickListener(item -> {
            clickMenu(item);
            // Returning true marks the menu click as handled.
            return true;
        });
        popupMenu.show();
    }

    private void act_imageButton06() {
        // Must be set before startActivity, because Content reads it only in onCreate.
        Common.lineNum = 6;
        Intent intent = new Intent(this, Content.class);
        // If a Content instance already sits in the task, these flags clear the activities above
        // it and deliver the intent to that instance instead of creating a new one. In that case
        // onCreate, which reads lineNum, does not run again.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void act_imageButton05() {
        Common.lineNum = 5;
        Intent intent = new Intent(this, Content.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void act_imageButton04() {
        Common.lineNum = 4;
        Intent intent = new Intent(this, Content.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void act_imageButton03() {
        Common.lineNum = 3;
        Intent intent = new Intent(this, Content.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Items other than the two handled ids fall through with no action.
     */
    public void clickMenu(MenuItem item){
        switch (item.getItemId()){
            case R.id.menu_app_apps:

                // Opens the developer page in whatever app handles a view intent for that URI.
                Intent appsIntent = new Intent(Intent.ACTION_VIEW);
                appsIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(appsIntent);
                break;

            case R.id.menu_app_privacy:

                AdAdmob.presentForm(MainActivity.this);
                break;
        }
    }


    public void afterLoadBanner(){

        //이미 불렀으면.. loadBanner 안하게 체크
        if (bannerLoaded == true){ return; }

        // Returns without setting bannerLoaded, so a later call can try again once ads may be
        // requested.
        if (AdAdmob.canRequestAds() == false){ return; }       //광고 못 받으면, return

        // Initialisation runs immediately before the first banner request, and only on the path
        // that actually loads one.
        AdAdmob.initAdmob(MainActivity.this);

        //실제 배너 호출 하는 곳
        adView = AdAdmob.loadBanner(MainActivity.this, banner_id);


        //여기까지 왔으면, 배너 로드 한번 한거임!
        bannerLoaded = true;
    }

    public void visibleMenu(){      //메뉴 버튼 표시하는 곳
        b_menu.setVisibility(View.VISIBLE);
    }


    @Override public void onPause() {
        // adView stays null until afterLoadBanner loads a banner, so these lifecycle calls may
        // pass null to AdAdmob.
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
        AdAdmob.adDestroy(adView);
        super.onDestroy();
    }

}
