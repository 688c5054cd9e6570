/*
 * Base class for centered dialogs. onCreate sets a titleless style from R.style.MyDialog and
 * onStart sizes the window, so subclasses only supply their content view.
 */
package com.gs.ic7.ui.dialog;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gs.ic7.R;

/**
 * A dialog without a title in the middle of the screen, 85% of its width.
 */
public abstract class CenterDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // Example: a display 1080 px wide gives (int)(1080 * 0.85) = 918 px, and the height
            // follows the content.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
