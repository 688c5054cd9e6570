/*
 * Shows the post-registration screen, where both buttons finish the hosting activity and the
 * deposit button first posts the go_deposit string on the default EventBus.
 */
package com.gs.ic7.ui.sign;

import android.view.View;

import butterknife.OnClick;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;

import org.greenrobot.eventbus.EventBus;

public class RegisterSuccessFragment extends BaseFragment {
    /**
     * No view setup is done, because the matching binding assigns no fields and only attaches
     * click listeners.
     */
    @Override
    public void initViews() {

    }

    @OnClick({R.id.iv_close, R.id.bt_deposit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_deposit:
                EventBus.getDefault().post("go_deposit");
                // falls through to close the screen
            case R.id.iv_close:
                getActivity().finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_success;
    }
}
