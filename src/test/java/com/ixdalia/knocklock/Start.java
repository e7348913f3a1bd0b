/*
 * Prints the launcher screen as text by walking the view tree from the window's decor view,
 * writing each check box with its tick state and every other text view in brackets.
 */
package com.ixdalia.knocklock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric plays the phone, opens the manifest's launcher activity and this prints
 * the words on its screen. It asserts nothing. Run it with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        View screen = MainActivityTest.launch().getWindow().getDecorView();
        System.out.println("Launcher screen:");
        print(screen);
    }

    static void print(View view) {
        // CheckBox is tested before TextView because it is a subclass of TextView and would
        // otherwise print without its tick.
        if (view instanceof CheckBox) {
            System.out.println((((CheckBox) view).isChecked() ? "[x] " : "[ ] ") + ((CheckBox) view).getText());
        } else if (view instanceof TextView) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            // Views that are neither text nor groups, such as images, print nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
