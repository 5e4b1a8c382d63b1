/*
 * Maps a tab number to its label and the checked state to the view's selected state, which
 * MainActivityTest reads through isSelected().
 */
package com.pritania.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A tab button of MainActivity. Its type (MainActivity.FRAGMENT_*) gives its label; a checked
 * button is shown selected.
 */
public class MainButton extends AppCompatTextView {
    private static final String[] LABELS = {"图文", "视频", "应用"};

    public MainButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        // type counts from 1: 1 gives 图文, 2 gives 视频 and 3 gives 应用; 0 or anything above 3 throws
        // ArrayIndexOutOfBoundsException.
        setText(LABELS[type - 1]);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}
