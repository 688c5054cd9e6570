package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * Replacement for AgentWeb's WebChromeClient: the platform client plus the file-chooser entry
 * points of older WebViews, which pages may override.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
    }

    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
    }
}
