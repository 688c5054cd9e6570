/*
 * Static entry points that build one of four dialogs from its newInstance factory, attach the
 * caller's listener where it has one, and show it on the given FragmentManager under a fixed tag
 * equal to the dialog's class name. Each method checks the manager first and returns silently, so
 * a caller gets no signal that nothing appeared and no listener will ever fire.
 */
package app.bets.error;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gs.ic7.ui.dialog.MyBetsListDialog;
import com.gs.ic7.ui.dialog.ShopNumberDialog;
import com.gs.ic7.ui.dialog.ShowOneButtonDialog;
import com.gs.ic7.ui.dialog.ShowTwoButtonDialog;

/**
 * Shows the app's dialogs on a fragment manager. A manager whose state is already saved (the
 * screen is going away) shows nothing, since a dialog can no longer be added to it.
 */
public class DialogHelper {

    /**
     * Holds only static methods; the private constructor keeps the class from being instantiated.
     */
    private DialogHelper() {
    }

    /** iconType: 1 notice, 2 success, anything else no icon; callback may be null. */
    public static void showOneButtonDialog(FragmentManager fm, String msg, int iconType, ShowOneButtonDialog.Callback callback) {
        if (fm.isStateSaved()) {
            return;
        }
        ShowOneButtonDialog dialog = ShowOneButtonDialog.newInstance(msg, iconType);
        // The callback goes on after newInstance and before show, so it is in place before the
        // dialog can be shown or clicked.
        dialog.setCallback(callback);
        // show does not look for a dialog already under this tag, so two calls in a row add two
        // dialogs that share the tag.
        dialog.show(fm, "ShowOneButtonDialog");
    }

    public static void showTwoButtonDialog(FragmentManager fm, String msg, ShowTwoButtonDialog.OnDialogClickListener listener) {
        if (fm.isStateSaved()) {
            return;
        }
        ShowTwoButtonDialog dialog = ShowTwoButtonDialog.newInstance(msg);
        dialog.setOnDialogClickListener(listener);
        dialog.show(fm, "ShowTwoButtonDialog");
    }

    /** Edits the four quick stakes d1..d4; see ShopNumberDialog for when each callback fires. */
    public static void showShopNumberDialog(FragmentManager fm, String d1, String d2, String d3, String d4,
                                            ShopNumberDialog.OnShopNumberListener listener) {
        if (fm.isStateSaved()) {
            return;
        }
        ShopNumberDialog dialog = ShopNumberDialog.newInstance(d1, d2, d3, d4);
        dialog.setOnShopNumberListener(listener);
        dialog.show(fm, "ShopNumberDialog");
    }

    /**
     * Opens the signed-in user's bet records for lotteryType full screen over the host screen.
     * fm must belong to host (its child manager), so the list closes with the host.
     */
    public static void showMyBetsList(FragmentManager fm, String lotteryType, Fragment host) {
        // The host check adds to the state check: if host is no longer added, nothing is shown
        // even when fm's state is not yet saved.
        if (fm.isStateSaved() || !host.isAdded()) {
            return;
        }
        // No listener is attached here; the list receives only lotteryType.
        MyBetsListDialog.newInstance(lotteryType).show(fm, "MyBetsListDialog");
    }
}
