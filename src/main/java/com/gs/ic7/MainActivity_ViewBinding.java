/*
 * Binds MainActivity's views from a root view, wires four of them to MainActivity.onClick, and
 * undoes all of it in unbind. The constructor looks up each view by id and throws an exception
 * naming the quoted field if the id is missing or the view has the wrong class. The four clickable
 * views are kept in this object's fields so unbind can remove their listeners. unbind nulls the
 * activity's fields and can run only once.
 */
package com.gs.ic7;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.widget.MyBottomNav;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null target marks the bindings as already cleared.
     */
    public MainActivity target;

    /**
     * Views that received click listeners, kept only so unbind can detach them; selectLanguageView
     * has no matching field on the activity.
     */
    public View mainLoginView;
    public View selectLanguageView;
    public View goRegisterView;
    public View balanceView;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Throws if R.id.bottom_nav is absent or is not a MyBottomNav, so the layout must contain
        // every id bound here.
        target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomNav'", MyBottomNav.class);
        // The view is found once, cast for the field and then used as the click source, so the
        // field and the listener refer to the same object.
        view = Utils.findRequiredView(source, R.id.bt_main_login, "field 'btMainLogin' and method 'onClick'");
        target.btMainLogin = Utils.castView(view, R.id.bt_main_login, "field 'btMainLogin'", TextView.class);
        this.mainLoginView = view;
        // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
        // main thread after the previous one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views share MainActivity.onClick, which has to tell them apart by the
                // view it receives, for example by its id.
                target.onClick(p0);
            }
        });
        target.ivMainLogo = Utils.findRequiredViewAsType(source, R.id.iv_main_logo, "field 'ivMainLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_go_register, "field 'btGoRegister' and method 'onClick'");
        target.btGoRegister = Utils.castView(view, R.id.bt_go_register, "field 'btGoRegister'", TextView.class);
        this.goRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlTopContainer = Utils.findRequiredViewAsType(source, R.id.rl_top_container, "field 'rlTopContainer'", RelativeLayout.class);
        target.navHostContainer = Utils.findRequiredViewAsType(source, R.id.nav_host_container, "field 'navHostContainer'", FragmentContainerView.class);
        target.fab_live_chat = Utils.findRequiredViewAsType(source, R.id.fab_live_chat, "field 'fab_live_chat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onClick'");
        target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        this.balanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is bound only for its click; MainActivity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_select_language, "method 'onClick'");
        this.selectLanguageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of working on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call hits the check above.
        this.target = null;

        // Nulling the activity's fields lets the views be released along with the layout.
        target.bottomNav = null;
        target.btMainLogin = null;
        target.ivMainLogo = null;
        target.btGoRegister = null;
        target.rlTopContainer = null;
        target.navHostContainer = null;
        target.fab_live_chat = null;
        target.tvBalance = null;

        // The listeners are removed as well, because they hold target and would keep the activity
        // reachable from the views.
        this.mainLoginView.setOnClickListener(null);
        this.mainLoginView = null;
        this.goRegisterView.setOnClickListener(null);
        this.goRegisterView = null;
        this.balanceView.setOnClickListener(null);
        this.balanceView = null;
        this.selectLanguageView.setOnClickListener(null);
        this.selectLanguageView = null;
    }
}
