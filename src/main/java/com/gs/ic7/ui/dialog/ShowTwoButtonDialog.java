/*
 * Two-button question dialog built on CenterDialog. newInstance stores the message, and
 * onCreateView shows it in dialog_two_button and wires both buttons. Every way of closing ends in
 * exactly one call on the listener.
 */
package com.gs.ic7.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gs.ic7.R;

/**
 * A question with cancel and confirm. Confirm calls onConfirm; cancel, back or an outside tap
 * call dismiss on the listener.
 */
public class ShowTwoButtonDialog extends CenterDialog {

    public interface OnDialogClickListener {
        void onConfirm();

        void dismiss();
    }

    private static final String KEY_MESSAGE = "message";

    /**
     * Set by the caller after newInstance and not saved, so after the system rebuilds the dialog
     * it is null and the buttons only close it.
     */
    private OnDialogClickListener listener;

    public static ShowTwoButtonDialog newInstance(String message) {
        ShowTwoButtonDialog dialog = new ShowTwoButtonDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_two_button, container, false);
        ((TextView) view.findViewById(R.id.tv_message)).setText(requireArguments().getString(KEY_MESSAGE));
        // The cancel button calls listener.dismiss itself because dismiss() does not trigger
        // onCancel, so the two paths never both run for one close.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        return view;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.dismiss();
        }
    }
}
