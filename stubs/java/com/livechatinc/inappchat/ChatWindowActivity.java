package com.livechatinc.inappchat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Plain stand-in for the LiveChat chat window (a hosted chat service, not rebuilt): it shows the
 * visitor name and e-mail it was given.
 */
public class ChatWindowActivity extends Activity {

    public static final String KEY_VISITOR_NAME = "KEY_VISITOR_NAME";
    public static final String KEY_VISITOR_EMAIL = "KEY_VISITOR_EMAIL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(KEY_VISITOR_NAME);
        String email = getIntent().getStringExtra(KEY_VISITOR_EMAIL);
        // Shows just this text; LiveChat's activity opens a live chat window.
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText("Live chat\n" + (name == null ? "Guest" : name) + (email == null ? "" : "\n" + email));
        setContentView(text);
    }
}
