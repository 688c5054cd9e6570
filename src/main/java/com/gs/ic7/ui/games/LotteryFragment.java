/*
 * Builds the lottery screen as swipeable tabs once the lottery platform list arrives.
 * fetchPlatforms stores the response in platforms and calls buildTabs. buildTabs keeps only GT
 * platforms in tabPlatforms and appends one extra entry for a final tab. The pager adapter turns
 * each GT entry into a BettingGameFragment for that platform key, and the final entry into a
 * LotteryListFragment over the whole platform list. TabLayoutMediator titles the tabs through
 * resolveTabTitleRes.
 */
package com.gs.ic7.ui.games;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.base.PlatformType;
import com.gs.ic7.network.entity.GamePlatformEntity;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LotteryFragment extends BaseFragment {
    @BindView(R.id.tab_lottery)
    public TabLayout tabLottery;
    @BindView(R.id.viewpager)
    public ViewPager2 viewpager;
    public List<GamePlatformEntity> platforms;

    /**
     * 短标题：3分/5分/10分/其他
     */
    private int resolveTabTitleRes(String platformKey) {
        // Null, and any key other than the three listed, maps to the others string.
        if (platformKey == null) return R.string.others;
        switch (platformKey) {
            case "GT_LOTTERY_3":
                return R.string.gt_3mins;
            case "GT_LOTTERY_5":
                return R.string.gt_5mins;
            case "GT_LOTTERY_10":
                return R.string.gt_10mins;
            default:
                return R.string.others;
        }
    }

    /**
     * Entries shown as tabs and pages. Its last entry is always the blank entity that buildTabs
     * appends for the full-list page.
     */
    public List<GamePlatformEntity> tabPlatforms;

    private void buildTabs() {
        // With no platforms, neither an adapter nor tabs are set up.
        if (platforms == null || platforms.isEmpty()) return;
        tabPlatforms = new ArrayList<>(platforms);
        Iterator<GamePlatformEntity> it = tabPlatforms.iterator();
        while (it.hasNext()) {
            // Filtering runs on a copy, so platforms still holds every platform for the last page.
            // Example: codes GT, GT, X give two GT tabs plus the appended one, three pages in all.
            if (!"GT".equals(it.next().getPlatformCode())) {
                it.remove();
            }
        }
        tabPlatforms.add(new GamePlatformEntity());
        // The adapter is set before attach, because TabLayoutMediator requires the ViewPager2 to
        // have an adapter when it attaches.
        viewpager.setAdapter(new LotteryPagerAdapter(this));
        new TabLayoutMediator(tabLottery, viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(resolveTabTitleRes(tabPlatforms.get(position).getPlatformKey()));
            }
        }).attach();
    }

    public void fetchPlatforms() {
        HttpHelper.getInstance().getPlatform(PlatformType.LOTTERY.getType())
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<ListBaseEntity<GamePlatformEntity>>() {
                    @Override
                    public void accept(ListBaseEntity<GamePlatformEntity> listBaseEntity) throws Throwable {
                        platforms = listBaseEntity.getList();
                        buildTabs();
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        // On failure only the error message is shown; no tabs are built.
                        showError(errorInfo.getMessage());
                    }
                });
    }

    public class LotteryPagerAdapter extends FragmentStateAdapter {

        public LotteryPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The last position is the appended entry. It shows every fetched platform, not only
            // the GT ones, in a LotteryListFragment.
            if (position == tabPlatforms.size() - 1) {
                ArrayList<GamePlatformEntity> allPlatforms = new ArrayList<>();
                allPlatforms.addAll(platforms);
                return LotteryListFragment.newInstance(allPlatforms);
            }
            return BettingGameFragment.newInstance(tabPlatforms.get(position).getPlatformKey());
        }

        @Override
        public int getItemCount() {
            // Zero pages until buildTabs has run.
            if (tabPlatforms == null) return 0;
            return tabPlatforms.size();
        }
    }

    public static LotteryFragment newInstance() {
        return new LotteryFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lottery;
    }

    @Override
    public void setupViews() {
        fetchPlatforms();
    }
}
