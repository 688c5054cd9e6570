package com.gs.ic7.util;

import com.gs.ic7.ui.games.WebFragment;

/**
 * The object a web page's script reaches as "android".
 */
public class AndroidInterface {

    private final WebFragment fragment;

    public AndroidInterface(WebFragment fragment) {
        this.fragment = fragment;
    }
}
