/*
 * Edits four stake amounts in a bottom sheet. newInstance packs the amounts into the arguments,
 * and onCreate keeps them as originals. onCreateView fills four fields and wires one shared
 * watcher and the two buttons. currentValues turns the fields into clean amounts for every report.
 * The caller sets the listener after creation; it is a plain field, so a dialog rebuilt by the
 * system has none and reports nothing.
 */
package com.gs.ic7.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gs.ic7.R;

/**
 * Bottom dialog that edits the four quick-stake amounts. Every edit reports the four amounts
 * through onChanged, confirm reports them through onConfirm, and cancel, back or an outside tap
 * restore the amounts it was opened with (onChanged) and then call onDismiss. A field that is
 * empty or not a whole number above 0 counts as its opening amount.
 */
public class ShopNumberDialog extends DialogFragment {

    public interface OnShopNumberListener {
        void onConfirm(String d1, String d2, String d3, String d4);

        void onChanged(String d1, String d2, String d3, String d4);

        void onDismiss();
    }

    private static final String KEY_NUMBERS = "numbers";

    private final EditText[] fields = new EditText[4];
    /**
     * The four opening amounts in field order, read from the arguments. They are the fallback for
     * a bad field and the values used to undo live edits.
     */
    private String[] originals;
    private OnShopNumberListener listener;

    public static ShopNumberDialog newInstance(String d1, String d2, String d3, String d4) {
        ShopNumberDialog dialog = new ShopNumberDialog();
        Bundle args = new Bundle();
        args.putStringArray(KEY_NUMBERS, new String[]{d1, d2, d3, d4});
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnShopNumberListener(OnShopNumberListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        originals = requireArguments().getStringArray(KEY_NUMBERS);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_shop_number, container, false);
        int[] ids = {R.id.et_number1, R.id.et_number2, R.id.et_number3, R.id.et_number4};
        for (int i = 0; i < ids.length; i++) {
            fields[i] = view.findViewById(ids[i]);
            fields[i].setText(originals[i]);
        }
        // Added after the fields are filled, so only the user's edits are reported.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // One watcher serves all four fields, so an edit in any of them reports the full
                // set of four.
                if (listener != null) {
                    String[] v = currentValues();
                    listener.onChanged(v[0], v[1], v[2], v[3]);
                }
            }
        };
        for (EditText field : fields) {
            field.addTextChangedListener(watcher);
        }
        // dismiss() does not go through onCancel, so restoreAndNotify runs once here, and onCancel
        // handles only back and outside taps.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            restoreAndNotify();
        });
        // Confirm reports the cleaned values; it never restores the originals or calls onDismiss.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String[] values = currentValues();
            dismiss();
            if (listener != null) {
                listener.onConfirm(values[0], values[1], values[2], values[3]);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog_Animation);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        restoreAndNotify();
    }

    /**
     * Reports the originals through onChanged first, which undoes any amounts previewed while
     * editing, and then signals onDismiss.
     */
    private void restoreAndNotify() {
        if (listener != null) {
            listener.onChanged(originals[0], originals[1], originals[2], originals[3]);
            listener.onDismiss();
        }
    }

    private String[] currentValues() {
        String[] values = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            String text = fields[i].getText().toString().trim();
            // Example with originals 10, 20, 50, 100: the fields "007", " 0", "abc" and "" give
            // "7", "20", "50" and "100". Parsing back to a string also drops leading zeros.
            values[i] = isStake(text) ? String.valueOf(Integer.parseInt(text)) : originals[i];
        }
        return values;
    }

    private static boolean isStake(String text) {
        try {
            // A number too large for an int also throws NumberFormatException, so it falls back to
            // the original like any other text.
            return Integer.parseInt(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
