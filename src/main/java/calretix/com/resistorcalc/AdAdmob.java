package calretix.com.resistorcalc;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Glue between the screens and the ad and consent SDKs: gathers consent, loads banners into each
 * screen's adLayout and passes the lifecycle on to them.
 */
public class AdAdmob {

    /** Whether the consent SDK asks for a privacy options entry in MainActivity's menu. */
    static boolean privacy_menu_visiable = false;
    /**
     * Null until AdPrivacy runs, so calling canRequestAds before that throws a
     * NullPointerException.
     */
    private static ConsentInformation consentInformation;

    /**
     * Requests the consent info, shows the consent form when it is required, and once gathering
     * ends shows MainActivity's menu button and loads its banner.
     */
    public static void AdPrivacy(Activity activity) {
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        // Both the failure path and the form's dismissal end in afterConsent, so the menu and
        // banner still appear when consent gathering fails.
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> afterConsent()),
                requestConsentError -> afterConsent());
    }

    private static void afterConsent() {
        privacy_menu_visiable = consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        // This always drives MainActivity.mThis, whatever activity was passed to AdPrivacy.
        MainActivity.mThis.visibleMenu();
        MainActivity.mThis.afterLoadBanner();
    }

    public static boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public static void presentForm(Activity activity) {
        // Dismissal and any form error are ignored.
        UserMessagingPlatform.showPrivacyOptionsForm(activity, formError -> { });
    }

    public static void initAdmob(Activity activity) {
        MobileAds.initialize(activity);
    }

    public static AdView loadBanner(Activity activity, String banner_id) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(banner_id);
        adView.setAdSize(AdSize.BANNER);
        ((ViewGroup) activity.findViewById(R.id.adLayout)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /**
     * A null banner is allowed here, and in adResume and adDestroy.
     */
    public static void adPause(AdView adView) {
        if (adView != null) { adView.pause(); }
    }

    public static void adResume(AdView adView) {
        if (adView != null) { adView.resume(); }
    }

    public static void adDestroy(AdView adView) {
        if (adView != null) { adView.destroy(); }
    }
}
