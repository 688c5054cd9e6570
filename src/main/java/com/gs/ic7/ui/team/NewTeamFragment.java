/*
 * Hosts two pages in a ViewPager2 and links them to a TabLayout through TabLayoutMediator. Page 0
 * is NewAffiliateFragment and page 1 is TeamFragment. Each tab gets a custom bold white TextView
 * titled from the team_title array. The TextView's click listener checks AppState.requireLogin
 * before the second tab can be selected, and falls back to the first tab when the check fails.
 */
package com.gs.ic7.ui.team;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.util.ScreenUtil;

import app.core.AppState;

public class NewTeamFragment extends BaseFragment {

    @BindView(R.id.tab_title)
    public TabLayout tabTitle;
    @BindView(R.id.viewpager)
    public ViewPager2 viewpager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_team;
    }

    @Override
    public void initViews() {

        // Titles are indexed by tab position, so the array needs at least as many entries as
        // getItemCount() returns (2); a shorter array throws ArrayIndexOutOfBoundsException.
        String[] titles = getResources().getStringArray(R.array.team_title);
        // Swiping is turned off so that pages change through tab selection, which is where the
        // login check runs.
        viewpager.setUserInputEnabled(false);
        viewpager.setAdapter(new TeamPagerAdapter(this));
        // Tabs are created and configured only after attach() is called on this mediator.
        new TabLayoutMediator(tabTitle, viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                TextView tabName = new TextView(getContext());
                tabName.setText(titles[position]);
                tabName.setTextSize(15);
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // The first tab wraps its text, with 15dp side padding and 20dp side margins.
                // Every other tab fills its slot.
                if (position == 0) {
                    tabName.setPadding(ScreenUtil.dp2px(15), 0, ScreenUtil.dp2px(15), 0);
                    lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lParams.leftMargin = ScreenUtil.dp2px(20);
                    lParams.rightMargin = ScreenUtil.dp2px(20);
                }
                tabName.setLayoutParams(lParams);
                tabName.setGravity(Gravity.CENTER);
                tabName.setTextColor(getResources().getColor(R.color.white));
                tabName.setTypeface(Typeface.DEFAULT_BOLD);
                tabName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the tab at position 1 is gated. When requireLogin returns false,
                        // the first tab is selected and this tab is never selected.
                        if (position == 1) {
                            if (!AppState.requireLogin(getContext())) {
                                tabTitle.getTabAt(0).select();
                                return;
                            }

                        }
                        tab.select();
                    }
                });
                // The custom view carries the click listener above, so taps on the label run the
                // login check.
                tab.setCustomView(tabName);
            }
        }).attach();

    }

    /**
     * Builds each page's fragment on demand from its position.
     */
    public class TeamPagerAdapter extends FragmentStateAdapter {

        public TeamPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }


        public TeamPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        public TeamPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 gives the affiliate FAQ page, and every other position gives
            // TeamFragment.
            if (position == 0) {
                return new NewAffiliateFragment();
            } else {
                return new TeamFragment();
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at 2, which must stay within the length of team_title.
            return 2;
        }
    }

}
