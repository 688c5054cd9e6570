package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Replacement for the ExpandableLayout library (not served): the members the project calls. A
 * collapsed layout is hidden.
 */
public class ExpandableLayout extends FrameLayout {

    private boolean expanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void collapse() {
        collapse(true);
    }

    public void collapse(boolean animate) {
        expanded = false;
        setVisibility(View.GONE);
    }

    public void expand() {
        expand(true);
    }

    /**
     * Ignores animate and just shows the layout, unlike the library, which animates the height
     * open.
     */
    public void expand(boolean animate) {
        expanded = true;
        setVisibility(View.VISIBLE);
    }

    public boolean isExpanded() {
        return expanded;
    }
}
