package com.prirerex.kyddriver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirerex.kyddriver.jingang.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The host's part of the start command (README): Robolectric stands in for the device. It starts
 * the server stand-in, launches MainActivity pointed at it and prints what the main screen shows.
 * Not a test: its name keeps it out of the test run.
 */
public class StartApp extends ServerTest {
    @Test
    public void start() {
        // Started in the same way as the tests, then the requests' replies are awaited before
        // anything is printed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitIdle();
        System.out.println("server stand-in: " + server.baseUrl());
        print(main.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        String name = "";
        try {
            // NO_ID is -1 and is skipped. getResourceEntryName throws for an id that is not in the
            // resources.
            if (view.getId() > 0) name = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException generatedId) {
            // a view given an id in code has no name
        }
        // A text view with text prints its text. Any other named view prints its name and class.
        // Unnamed views print nothing, but their children are still visited, two spaces deeper for
        // each level.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + name + ": " + ((TextView) view).getText());
        } else if (!name.isEmpty()) {
            System.out.println(indent + name + " (" + view.getClass().getSimpleName() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
