/*
 * Shows the signed-in user's team summary. initViews binds six text fields and a button that opens
 * the performance inquiry. onResume calls loadTeamInfo each time the page comes back, so the
 * figures are refetched. loadTeamInfo skips the request when nobody is signed in. Otherwise it
 * fills the fields from the server's team info, passing the three money amounts through
 * formatAmount.
 */
package com.gs.ic7.ui.team;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.OnError;

import java.util.Locale;

import app.core.AppState;
import com.rxjava.rxlife.RxLife;

/**
 * Team page (page 1 of NewTeamFragment, reached only when signed in): the user's invite code,
 * team size and commission figures, and a way into the performance inquiry.
 */
public class TeamFragment extends BaseFragment {

    public TextView tvInviteCode;
    public TextView tvTeamCount;
    public TextView tvDirectCount;
    public TextView tvTodayCommission;
    public TextView tvTotalCommission;
    public TextView tvPromoteAmount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team;
    }

    @Override
    public void initViews() {
        View root = requireView();
        tvInviteCode = root.findViewById(R.id.tv_invite_code);
        tvTeamCount = root.findViewById(R.id.tv_team_count);
        tvDirectCount = root.findViewById(R.id.tv_direct_count);
        tvTodayCommission = root.findViewById(R.id.tv_today_commission);
        tvTotalCommission = root.findViewById(R.id.tv_total_commission);
        tvPromoteAmount = root.findViewById(R.id.tv_promote_amount);
        root.findViewById(R.id.bt_performance_inquiry).setOnClickListener(v -> navigate(R.id.performance_inquiry_fragment));
    }

    /**
     * The pager resumes this page each time it is shown, so the figures are reloaded then.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadTeamInfo();
    }

    private void loadTeamInfo() {
        // The page can outlive a logout; without a token there is nothing to ask for.
        if (!AppState.isLoggedIn()) {
            return;
        }
        HttpHelper.getInstance().getMyTeamInfo()
                .to(RxLife.toMain(this))
                .subscribe(info -> {
                    // A missing or empty invite code shows "-" rather than a blank field.
                    tvInviteCode.setText(TextUtils.isEmpty(info.getInviteCode()) ? "-" : info.getInviteCode());
                    tvTeamCount.setText(String.valueOf(info.getTeamCount()));
                    tvDirectCount.setText(String.valueOf(info.getDirectCount()));
                    tvTodayCommission.setText(formatAmount(info.getTodayCommission()));
                    tvTotalCommission.setText(formatAmount(info.getTotalCommission()));
                    tvPromoteAmount.setText(formatAmount(info.getPromoteAmount()));
                }, (OnError) errorInfo -> showToast(errorInfo.getMessage()));
    }

    /**
     * Locale.US keeps a dot as the decimal separator in every device language. 1234.5 becomes
     * "1234.50", 0.125 rounds half up to "0.13", and no grouping separators are added.
     */
    private static String formatAmount(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
