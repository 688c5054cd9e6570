package com.gs.ic7.ui;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;

import com.gs.ic7.R;

/**
 * Shows a notice (a lottery's rules, a pay channel's remark) in a scrollable dialog with one
 * close button. Text holding HTML tags is rendered as HTML, anything else as plain text.
 */
public class NoticeDialogFragment extends DialogFragment {

    private static final String KEY_CONTENT = "content";

    /** Used when the system re-creates the dialog; the text is then read from the arguments. */
    public NoticeDialogFragment() {
    }

    public NoticeDialogFragment(String content) {
        Bundle args = new Bundle();
        args.putString(KEY_CONTENT, content);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notice, container, false);
        String content = getArguments() != null ? getArguments().getString(KEY_CONTENT) : null;
        if (content == null) {
            content = "";
        }
        TextView tvContent = view.findViewById(R.id.tv_notice_content);
        if (content.matches("(?s).*<[a-zA-Z/][^>]*>.*")) {
            tvContent.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT));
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
        // 85% of the screen wide; a long notice scrolls inside at most 70% of its height.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        View scroll = getView() != null ? getView().findViewById(R.id.sv_notice) : null;
        if (scroll != null) {
            int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.7f);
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
