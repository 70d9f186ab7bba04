/*
 * Finds the launcher activity through the manifest's launch intent and starts it through create,
 * start and resume. It then prints the code, name and rate text of every row in both lists to
 * standard output.
 */
package com.bralerix.exchangeratenow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the README's start command. Robolectric, standing in for the phone, starts the
 * launcher activity and this prints the rows of both lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is taken from the launch intent, not named directly, so this follows whatever
        // activity the manifest declares as launcher.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println("Started " + launcher.getName());
        print(activity.findViewById(R.id.lv_rate), "Rates (yuan per 100)");
        print(activity.findViewById(R.id.lv_data), "Converter");
    }

    private void print(ListView list, String title) {
        System.out.println(title + ": " + list.getCount() + " rows");
        for (int i = 0; i < list.getCount(); i++) {
            // Asking the adapter for each row with a null convertView renders every row. The
            // ListView's children would only cover the rows currently on screen.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + text(row, R.id.tv_con) + "  " + text(row, R.id.tv_bz) + "  " + text(row, R.id.tv_rate));
        }
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
