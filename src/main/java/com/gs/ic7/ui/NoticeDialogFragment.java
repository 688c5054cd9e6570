/*
 * Renders one notice in a dialog: the constructor stores the text in the fragment arguments,
 * onCreateView reads it back and chooses HTML or plain rendering, and onStart limits the scroll
 * area's height once it is laid out. Keeping the text in the arguments rather than a field lets it
 * survive when the system re-creates the fragment through the empty constructor.
 */
package com.gs.ic7.ui;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.gs.ic7.R;
import com.gs.ic7.ui.dialog.CenterDialog;

/**
 * Shows a notice (a lottery's rules, a pay channel's remark) in a scrollable dialog with one
 * close button. Text holding HTML tags is rendered as HTML, anything else as plain text.
 */
public class NoticeDialogFragment extends CenterDialog {

    private static final String KEY_CONTENT = "content";

    /** Used when the system re-creates the dialog; the text is then read from the arguments. */
    public NoticeDialogFragment() {
    }

    public NoticeDialogFragment(String content) {
        Bundle args = new Bundle();
        args.putString(KEY_CONTENT, content);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notice, container, false);
        // Missing arguments or a missing key give null, which becomes an empty string so the match
        // below never runs on null.
        String content = getArguments() != null ? getArguments().getString(KEY_CONTENT) : null;
        if (content == null) {
            content = "";
        }
        TextView tvContent = view.findViewById(R.id.tv_notice_content);
        // The pattern asks for '<' followed by a letter or '/' anywhere, across line breaks
        // because of (?s); "a<b>c" renders as HTML, while "3 < 5" stays plain because a space
        // follows '<'.
        if (content.matches("(?s).*<[a-zA-Z/][^>]*>.*")) {
            tvContent.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT));
            // Lets links in the rendered HTML respond to taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tvContent.setText(content);
        }
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A long notice scrolls inside at most 70% of the screen's height.
        View scroll = getView() != null ? getView().findViewById(R.id.sv_notice) : null;
        if (scroll != null) {
            int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.7f);
            // post waits until layout, so getHeight is the measured height; on a 2000-pixel-high
            // screen the cap is 1400, and a shorter notice keeps its own height.
            scroll.post(() -> {
                if (scroll.getHeight() > maxHeight) {
                    ViewGroup.LayoutParams params = scroll.getLayoutParams();
                    params.height = maxHeight;
                    scroll.setLayoutParams(params);
                }
            });
        }
    }
}
