/*
 * A dialog that loads imageUrl into its picture with Glide when it is first created, and forwards
 * taps to a ConfirmCallBack.
 */
package com.gs.ic7.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.gs.ic7.R;

/**
 * A picture popup: tapping the picture confirms, the close button cancels.
 */
public class PicDialog extends Dialog {

    public interface ConfirmCallBack {
        void confirm();

        void cancel();
    }

    private ConfirmCallBack confirmCallBack;
    /**
     * Read once in onCreate, so set it before the dialog is first shown; later changes do not
     * reload the picture.
     */
    private String imageUrl;

    public PicDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pic);
        ImageView ivWindow = findViewById(R.id.iv_window);
        Glide.with(getContext()).load(imageUrl).into(ivWindow);
        // Neither tap dismisses the dialog by itself; that is left to the callback, and without
        // one the taps do nothing.
        ivWindow.setOnClickListener(v -> {
            if (confirmCallBack != null) {
                confirmCallBack.confirm();
            }
        });
        findViewById(R.id.bt_close).setOnClickListener(v -> {
            if (confirmCallBack != null) {
                confirmCallBack.cancel();
            }
        });
    }

    public void setConfirmCallBack(ConfirmCallBack confirmCallBack) {
        this.confirmCallBack = confirmCallBack;
    }

    public void setIv_window(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
