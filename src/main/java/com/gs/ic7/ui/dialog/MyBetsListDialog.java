/*
 * Shows the betting-history list inside a dialog. newInstance stores the lottery type, and
 * onCreate sets the full-screen style and hooks the activity's back dispatcher. onViewCreated then
 * places a MyBettingHistoryFragment, given the same lottery type, into the container of
 * dialog_my_bets.
 */
package com.gs.ic7.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gs.ic7.R;
import com.gs.ic7.ui.games.MyBettingHistoryFragment;

/**
 * Full-screen dialog holding MyBettingHistoryFragment for one lottery type, so the list opens over
 * whichever screen asks for it. The list's back button (goBack, which goes through the activity's
 * back dispatcher) closes this dialog instead of leaving the screen below.
 */
public class MyBetsListDialog extends DialogFragment {

    private static final String KEY_LOTTERY_TYPE = "lotteryType";

    /**
     * Enabled from the start. It is registered with this dialog as the lifecycle owner, so it
     * handles back only while the dialog is started and is removed when the dialog is destroyed.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            dismiss();
        }
    };

    public static MyBetsListDialog newInstance(String lotteryType) {
        MyBetsListDialog dialog = new MyBetsListDialog();
        Bundle args = new Bundle();
        args.putString(KEY_LOTTERY_TYPE, lotteryType);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-floating theme makes the dialog window fill the screen.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_my_bets, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager restores the list itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            MyBettingHistoryFragment fragment = new MyBettingHistoryFragment();
            Bundle args = new Bundle();
            args.putString(KEY_LOTTERY_TYPE, requireArguments().getString(KEY_LOTTERY_TYPE));
            fragment.setArguments(args);
            // commitNow runs the replace at once, so the list is in the container as soon as the
            // view is set up.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_my_bets_container, fragment)
                    .commitNow();
        }
    }
}
