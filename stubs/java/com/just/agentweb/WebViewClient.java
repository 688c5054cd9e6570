package com.just.agentweb;

/** Replacement for AgentWeb's WebViewClient: the platform client. */
public class WebViewClient extends android.webkit.WebViewClient {
}
