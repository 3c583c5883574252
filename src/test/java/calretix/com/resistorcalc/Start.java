package calretix.com.resistorcalc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would, here on Robolectric (the README's start command). It taps the
 * comma-separated view id names of the property "taps" on the current screen (a name that is no
 * view there is an item of the showing popup menu), starts each activity that a tap starts, prints
 * what the screen shows and each intent that leaves the app, and saves the screen to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An unset property gives one empty name, and doubled commas give more; both are skipped
        // below.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) { continue; }
            // An unknown name gives id 0. findViewById(0) then returns null, so the name is
            // treated as a menu item, which needs a popup menu already open.
            int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
            View view = activity.findViewById(id);
            if (view != null) {
                view.performClick();
            } else {
                ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(id, 0);
            }
            // Only one started intent is taken per tap.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // An intent with a component is an activity of the app and becomes the current screen.
            // One without a component, such as the store page, leaves the app and is only printed.
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(next, intent).setup().get();
            } else if (intent != null) {
                System.out.println("Leaves the app: " + intent.getAction() + " " + intent.getData());
            }
            // Runs posted work, such as dialog button clicks, before the next tap.
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("Screen: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        print(root);
        // createBitmap throws when the width or height is 0, so the screen must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must exist, or FileNotFoundException is thrown.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Prints each shown text, and each other shown view of the app's layouts with its id. */
    private static void print(View view) {
        // A view that is not visible is skipped together with its children.
        if (view.getVisibility() != View.VISIBLE) { return; }
        // Ids that are not the app's own, such as the framework's, and views without an id (-1)
        // get an empty name.
        String name = view.getId() > 0 && view.getResources().getResourcePackageName(view.getId())
                .equals(view.getContext().getPackageName()) ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + name + " \"" + ((TextView) view).getText() + "\"");
        } else if (!name.isEmpty() && !(view instanceof TextView) && !(view instanceof ViewGroup)) {
            System.out.println("  " + name);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) { print(((ViewGroup) view).getChildAt(i)); }
        }
    }
}
