package com.just.agentweb;

/** Replacement for AgentWeb's DefaultWebClient: only its way of opening other apps' pages. */
public class DefaultWebClient {

    public enum OpenOtherPageWays {
        ASK
    }
}
