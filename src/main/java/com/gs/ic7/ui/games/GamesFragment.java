/*
 * Hosts a ViewPager2 of five game-category pages with an icon-only tab strip linked to it through
 * TabLayoutMediator. initView loads the tab title strings and then builds the pager. The tab icons
 * come from one of two position-indexed arrays, chosen by the stored "language" preference. Each
 * page fragment is created by GamesPagerAdapter according to its position. The page count is taken
 * from iconsNormal.
 */
package com.gs.ic7.ui.games;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.luck.picture.lib.tools.SPUtils;

/**
 * 游戏平台
 */
public class GamesFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    public ViewPager2 viewpager;
    @BindView(R.id.game_tab)
    public TabLayout gameTab;

    /**
     * Filled from R.array.game_tab_titles in initView; the tabs themselves show only icons.
     */
    public String[] titles;

    /**
     * Indexed by tab position in the same order as createFragment: live, rummy, lottery, fish,
     * slot. Its length of five also sets the page count.
     */
    public int[] iconsNormal = {R.drawable.games_live_selector, R.drawable.games_rummy_selector,
            R.drawable.games_lottery_selector, R.drawable.games_fish_selector, R.drawable.games_slot_selector};
    /**
     * Must stay the same length as iconsNormal, because the chosen array is indexed up to the page
     * count. The rummy icon at index 1 is shared with iconsNormal.
     */
    public int[] iconsHindi = {R.drawable.higames_live_selector, R.drawable.games_rummy_selector,
            R.drawable.higames_lottery_selector, R.drawable.higames_fish_selector, R.drawable.higames_slot_selector};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_games;
    }

    @Override
    public void initView() {
        loadTitles();
        setupViewPager();
    }

    private void loadTitles() {
        titles = getResources().getStringArray(R.array.game_tab_titles);
    }

    private void setupViewPager() {
        String lang = SPUtils.getInstance().getString("language", "en");
        int[] icons;
        // Only Hindi picks the Hindi set. Every other language, including the default "en",
        // gets the normal icons.
        if (lang.equals("hi")) {
            icons = iconsHindi;
        } else {
            icons = iconsNormal;
        }
        // Keeps one page on each side of the current page alive.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(new GamesPagerAdapter(this));
        // attach links tabs to pages. The strategy runs once per position and gives each tab an
        // ImageView holding icons[position], with no text.
        new TabLayoutMediator(gameTab, viewpager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        ImageView imageView = new ImageView(getContext());
                        imageView.setImageResource(icons[position]);
                        tab.setCustomView(imageView);
                    }
                }).attach();
    }

    public class GamesPagerAdapter extends FragmentStateAdapter {

        public GamesPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Positions run from 0 to 4 because getItemCount returns 5, so each one reaches a
            // case.
            switch (position) {
                case 0:
                    return LiveCasinoFragment.newInstance();
                case 1:
                    return new RummyFragment();
                case 2:
                    return new LotteryFragment();
                case 3:
                    return new FishFragment();
                case 4:
                    // Opens the slot list with an empty string argument.
                    return SlotGameListFragment.newInstance("");
                default:
                    return null;
            }
        }

        @Override
        public int getItemCount() {
            return iconsNormal.length;
        }

    }
}
