/*
 * Holds one notice text; it is Serializable so InfoListDialogFragment can carry a list of them in
 * its arguments.
 */
package com.gs.ic7.network.entity;

import java.io.Serializable;

/**
 * A notice shown on the home page.
 */
public class PublicInfoEntity implements Serializable {

    public String content;

    public String getContent() {
        return content;
    }
}
