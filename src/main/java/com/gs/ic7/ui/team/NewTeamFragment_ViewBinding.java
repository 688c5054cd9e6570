/*
 * Binds NewTeamFragment's tab strip and ViewPager2 for ButterKnife. The constructor fills both
 * fields from source, and unbind clears them once. A second unbind throws, because target is
 * already null.
 */
package com.gs.ic7.ui.team;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

public class NewTeamFragment_ViewBinding implements Unbinder {
    public NewTeamFragment target;

    @UiThread
    public NewTeamFragment_ViewBinding(NewTeamFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or if the view is not the requested
        // type.
        target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewTeamFragment target = this.target;
        // target doubles as the bound flag, so the second call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabTitle = null;
        target.viewpager = null;
    }
}
