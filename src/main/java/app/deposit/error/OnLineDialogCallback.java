/*
 * Maps the two outcomes of a ShowOneButtonDialog to navigation on the OnLineFragment it was built
 * with: onConfirm navigates to the latest-deposit destination with no arguments, and dismiss calls
 * the fragment's goBack.
 */
package app.deposit.error;

import com.gs.ic7.R;
import com.gs.ic7.ui.deposit.OnLineFragment;
import com.gs.ic7.ui.dialog.ShowOneButtonDialog;

/**
 * Answer to the "pending deposit" dialog (error 202) of the online deposit screen: confirming
 * opens the latest deposits, dismissing leaves the screen.
 */
public class OnLineDialogCallback implements ShowOneButtonDialog.Callback {

    private final OnLineFragment fragment;

    public OnLineDialogCallback(OnLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.navigateTo(R.id.fragment_latest_deposit, null);
    }

    @Override
    public void dismiss() {
        fragment.goBack();
    }
}
