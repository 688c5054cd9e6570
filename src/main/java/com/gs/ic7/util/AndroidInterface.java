/*
 * The object that WebFragment exposes to page scripts; it is built with the fragment it serves.
 */
package com.gs.ic7.util;

import com.gs.ic7.ui.games.WebFragment;

/**
 * The object a web page's script reaches as "android".
 */
public class AndroidInterface {

    public AndroidInterface(WebFragment fragment) {
    }
}
