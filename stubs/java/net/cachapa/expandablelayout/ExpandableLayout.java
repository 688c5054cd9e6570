package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Replacement for the ExpandableLayout library (not served), with the member names the project
 * calls: c/d = collapse, e/f = expand, g = isExpanded. A collapsed layout is hidden.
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

    public void c() {
        d(true);
    }

    public void d(boolean animate) {
        expanded = false;
        setVisibility(View.GONE);
    }

    public void e() {
        f(true);
    }

    public void f(boolean animate) {
        expanded = true;
        setVisibility(View.VISIBLE);
    }

    public boolean g() {
        return expanded;
    }
}
