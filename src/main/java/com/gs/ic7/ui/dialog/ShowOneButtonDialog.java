/*
 * Single-button message dialog built on CenterDialog. newInstance puts the message and icon type
 * in the arguments, and onCreateView reads them back to fill dialog_one_button. The callback,
 * which the caller sets after creation, learns which way the dialog closed.
 */
package com.gs.ic7.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gs.ic7.R;

/**
 * A message with an optional icon (1 = notice, 2 = success) and one confirm button. Confirm calls
 * Callback.onConfirm; closing it any other way (back, outside tap) calls Callback.dismiss.
 */
public class ShowOneButtonDialog extends CenterDialog {

    public interface Callback {
        void onConfirm();

        void dismiss();
    }

    public static final int ICON_NOTICE = 1;
    public static final int ICON_SUCCESS = 2;

    private static final String KEY_MESSAGE = "message";
    private static final String KEY_ICON_TYPE = "iconType";

    /**
     * Not kept in the arguments, so a dialog rebuilt by the system has no callback and its button
     * only closes it.
     */
    private Callback callback;

    public static ShowOneButtonDialog newInstance(String message, int iconType) {
        ShowOneButtonDialog dialog = new ShowOneButtonDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        args.putInt(KEY_ICON_TYPE, iconType);
        dialog.setArguments(args);
        return dialog;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_one_button, container, false);
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.tv_message)).setText(args.getString(KEY_MESSAGE));
        ImageView icon = view.findViewById(R.id.iv_icon);
        // getInt gives 0 for a missing key, so any type other than 1 or 2, including none, removes
        // the icon from the layout.
        switch (args.getInt(KEY_ICON_TYPE)) {
            case ICON_NOTICE:
                icon.setImageResource(R.drawable.games_ic_dialog_warning);
                icon.setVisibility(View.VISIBLE);
                break;
            case ICON_SUCCESS:
                icon.setImageResource(R.drawable.games_ic_dialog_success);
                icon.setVisibility(View.VISIBLE);
                break;
            default:
                icon.setVisibility(View.GONE);
                break;
        }
        // Only onConfirm is called here. dismiss() does not pass through onCancel, so
        // Callback.dismiss is not called as well.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        return view;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.dismiss();
        }
    }
}
