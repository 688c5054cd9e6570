package com.just.agentweb;

/** Replacement for AgentWeb's DefaultWebClient: only its way of opening other apps' pages. */
public class DefaultWebClient extends android.webkit.WebViewClient {

    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
