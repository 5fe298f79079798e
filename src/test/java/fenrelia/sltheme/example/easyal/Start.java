/*
 * Starts whichever activity the package manager names as the launcher entry, as the host would,
 * and prints its title and a flat dump of its content views. The class is resolved by name from
 * the launch intent, so the test follows the manifest instead of naming a class.
 */
package fenrelia.sltheme.example.easyal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the launcher activity as the host does and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent()
                .getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("Title: " + activity.getTitle());
        print(activity.findViewById(android.R.id.content));
    }

    /**
     * Depth-first and in child order: containers print nothing themselves. Each TextView leaf,
     * Buttons included, prints its text in brackets, and any other leaf prints its simple class
     * name in angle brackets.
     */
    private static void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else {
            System.out.println(view instanceof TextView ? "[" + ((TextView) view).getText() + "]"
                    : "<" + view.getClass().getSimpleName() + ">");
        }
    }
}
