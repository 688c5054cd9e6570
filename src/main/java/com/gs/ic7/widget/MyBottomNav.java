/*
 * Switches tabs by attaching one NavHostFragment per graph and detaching the rest, so every hidden
 * tab keeps its back stack. setupWithNavController builds the hosts, then installs the select and
 * reselect listeners, a back handler and deep-link routing. All of these share the tag map, the
 * selected tag and the LiveData. It reads getSelectedItemId at call time to choose the tab shown
 * first, so the menu and its selection must be in place before it is called.
 */
package com.gs.ic7.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MenuItem;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

/**
 * Bottom navigation that keeps one NavHostFragment, and so one back stack, per tab. The id of each
 * tab's navigation graph equals the id of its menu item.
 */
public class MyBottomNav extends BottomNavigationView {

    public interface OnNavSelectListener {
        boolean onNavSelect(@NonNull MenuItem menu);
    }

    /**
     * Consulted before every tab switch; returning false cancels the switch and keeps the current
     * tab.
     */
    private OnNavSelectListener onNavSelect;

    public MyBottomNav(@NonNull Context context) {
        super(context);
    }

    public MyBottomNav(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBottomNav(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnNavSelect(OnNavSelectListener listener) {
        onNavSelect = listener;
    }

    /**
     * Creates (or finds again after a restore) one NavHostFragment per graph in the container and
     * shows the selected tab's. The LiveData holds the NavController of the tab on screen.
     */
    public LiveData<NavController> setupWithNavController(List<Integer> navGraphIds, FragmentManager fragmentManager,
                                                          int containerId, Intent intent) {
        SparseArray<String> graphIdToTag = new SparseArray<>();
        MutableLiveData<NavController> selectedController = new MutableLiveData<>();
        int firstGraphId = 0;

        for (int index = 0; index < navGraphIds.size(); index++) {
            // Tags follow the list index, so the same host is found again after the activity is
            // recreated.
            String tag = "bottomNavigation#" + index;
            NavHostFragment host = obtainNavHostFragment(fragmentManager, tag, navGraphIds.get(index), containerId);
            // The graph id is read back from the host and must match a menu item id for that tab
            // to be selectable.
            int graphId = host.getNavController().getGraph().getId();
            if (index == 0) {
                firstGraphId = graphId;
            }
            graphIdToTag.put(graphId, tag);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (getSelectedItemId() == graphId) {
                selectedController.setValue(host.getNavController());
                // Only the selected tab is attached and made the primary navigation fragment. The
                // others stay detached, which removes their views but keeps their state.
                transaction.attach(host).setPrimaryNavigationFragment(host);
            } else {
                transaction.detach(host);
            }
            // commitNow makes each attach or detach take effect before the next host is obtained.
            transaction.commitNow();
        }

        // One-element arrays let the listeners below change the selected tag. It is null if the
        // selected item has no graph.
        String[] selectedTag = {graphIdToTag.get(getSelectedItemId())};
        String firstTag = graphIdToTag.get(firstGraphId);
        int firstItemId = firstGraphId;

        setOnNavigationItemSelectedListener(item -> {
            if (fragmentManager.isStateSaved()) {
                // After state is saved a transaction cannot be committed, so the tap is refused
                // and the item stays unselected.
                return false;
            }
            if (onNavSelect != null && !onNavSelect.onNavSelect(item)) {
                return false;
            }
            String newTag = graphIdToTag.get(item.getItemId());
            // An item with no graph, or the tab already shown, changes no fragments but still
            // returns true.
            if (newTag != null && !newTag.equals(selectedTag[0])) {
                NavHostFragment selected = (NavHostFragment) fragmentManager.findFragmentByTag(newTag);
                FragmentTransaction transaction = fragmentManager.beginTransaction()
                        .attach(selected)
                        .setPrimaryNavigationFragment(selected);
                for (int i = 0; i < graphIdToTag.size(); i++) {
                    String tag = graphIdToTag.valueAt(i);
                    if (!tag.equals(newTag)) {
                        transaction.detach(fragmentManager.findFragmentByTag(tag));
                    }
                }
                transaction.setReorderingAllowed(true).commitNow();
                selectedTag[0] = newTag;
                selectedController.setValue(selected.getNavController());
            }
            return true;
        });

        // Tapping the tab on screen again goes back to the tab's first page.
        setOnNavigationItemReselectedListener(item -> {
            NavHostFragment selected = (NavHostFragment) fragmentManager.findFragmentByTag(graphIdToTag.get(item.getItemId()));
            NavController controller = selected.getNavController();
            // false keeps the start destination itself on the stack.
            controller.popBackStack(controller.getGraph().getStartDestination(), false);
        });

        // Back on the first page of another tab returns to the first tab.
        if (getContext() instanceof ComponentActivity) {
            ((ComponentActivity) getContext()).getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    NavController controller = selectedController.getValue();
                    // Back first pops within the current tab.
                    if (controller != null && controller.popBackStack()) {
                        return;
                    }
                    // Selecting the first tab goes through the select listener above, so
                    // onNavSelect can still refuse it.
                    if (!firstTag.equals(selectedTag[0]) && getMenu().findItem(firstItemId) != null) {
                        setSelectedItemId(firstItemId);
                        return;
                    }
                    // Disabling this callback while onBackPressed runs hands the press to the next
                    // handler or to the activity's default. It is then enabled again for later
                    // presses.
                    setEnabled(false);
                    ((ComponentActivity) getContext()).onBackPressed();
                    setEnabled(true);
                }
            });
        }

        if (intent != null) {
            for (int i = 0; i < graphIdToTag.size(); i++) {
                NavHostFragment host = (NavHostFragment) fragmentManager.findFragmentByTag(graphIdToTag.valueAt(i));
                // Every host tries the intent, and a tab that handles it is selected. SparseArray
                // orders keys by graph id, so if several tabs handle it, the one with the largest
                // id wins.
                if (host.getNavController().handleDeepLink(intent) && getSelectedItemId() != graphIdToTag.keyAt(i)) {
                    setSelectedItemId(graphIdToTag.keyAt(i));
                }
            }
        }
        return selectedController;
    }

    private static NavHostFragment obtainNavHostFragment(FragmentManager fragmentManager, String tag, int navGraphId, int containerId) {
        NavHostFragment existing = (NavHostFragment) fragmentManager.findFragmentByTag(tag);
        // A host found by its tag, as after a restore, is reused with its back stack.
        if (existing != null) {
            return existing;
        }
        NavHostFragment host = NavHostFragment.create(navGraphId);
        // The host is committed at once so its NavController and graph can be read right after.
        fragmentManager.beginTransaction().add(containerId, host, tag).commitNow();
        return host;
    }
}
