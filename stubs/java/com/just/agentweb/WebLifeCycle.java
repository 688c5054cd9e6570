package com.just.agentweb;

/**
 * The web view's lifecycle calls that the hosting screen forwards from its own.
 */
public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
