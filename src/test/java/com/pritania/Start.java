/*
 * Prints, rather than asserts, what the first screen shows after startup: the action bar title,
 * each tab's label and checked mark, the row count and row texts of the current fragment's list,
 * and the last MaterialDialog's title and content if one was shown.
 */
package com.pritania;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pritania.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app in Robolectric from LauncherActivity, as a device would, and prints what
 * MainActivity's screen shows. Not in the default test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity main = AppRun.startApp();
        System.out.println("Action bar: " + main.getSupportActionBar().getTitle());
        for (int id : new int[]{R.id.btnPic, R.id.btnVideo, R.id.btnDownload}) {
            TextView tab = main.findViewById(id);
            System.out.println("Tab: " + tab.getText() + (tab.isSelected() ? " (checked)" : ""));
        }
        // The fragment's root view is taken as the refresh layout, and the list is looked for only
        // among its direct children, so a list nested deeper isn't printed.
        ViewGroup refresh = (ViewGroup) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment).getView();
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) refresh.getChildAt(i);
                System.out.println("Rows: " + list.getAdapter().getItemCount());
                // getChildCount counts only rows laid out on screen, which can be fewer than the
                // adapter's item count printed above.
                for (int row = 0; row < list.getChildCount(); row++) {
                    System.out.println("  " + texts(list.getChildAt(row)));
                }
            }
        }
        if (ShadowDialog.getLatestDialog() instanceof MaterialDialog) {
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            System.out.println("Dialog: " + dialog.getTitleView().getText() + " | "
                    + dialog.getContentView().getText());
        }
    }

    /**
     * Joins the non-empty texts of the text views under view, depth first, with " | "; a row
     * holding a title A and a count B gives A | B. A TextView's text is taken whole, and buttons
     * count as text views.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    out.append(out.length() == 0 ? "" : " | ").append(text);
                }
            }
        }
        return out.toString();
    }
}
