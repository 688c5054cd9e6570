/*
 * Base for screens that gathers view binding, the set-up hook chain, messages, a shared loading
 * dialog, navigation, a paged list and captcha images. The view life cycle drives it: onCreateView
 * inflates the layout, onViewCreated binds views and starts the hook chain, and onDestroyView
 * hides the loading dialog and unbinds. The paged list shares the page counter among refresh,
 * loadData and handleListData: refresh resets it to 1, loadData is expected to request that page,
 * and handleListData advances it after each answer. Many methods are alternate names that delegate
 * to a single implementation, so a change in behaviour belongs in the target method.
 */
package com.gs.ic7;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.util.DateUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: inflates getLayoutId(), binds the views, then runs the set-up hook. The
 * set-up hook has five names (initViews, initView, setupViews, init, initTitle); a screen overrides
 * one of them, and a screen that overrides none just loads its data (loadData).
 *
 * @param <T> the row type of the screen's paged list, if it has one
 */
public abstract class BaseFragment<T> extends Fragment {

    /**
     * Used by showConfirmDialog, which calls exactly one of these methods when the user taps the
     * matching button.
     */
    public interface DialogCallback {
        void confirm();

        void cancel();
    }

    /** The next page the list asks for; 1 is the first. */
    public int page = 1;

    /** Key of the current captcha picture, sent back with the typed code. */
    public String verifyCodeKey;

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while a view
     * exists.
     */
    private Unbinder unbinder;
    /**
     * Created on the first showLoading and reused for every later call, even after the view is
     * recreated.
     */
    private Dialog loadingDialog;
    /**
     * Kept by initList so that refresh, handleListData and onLoadError drive the same adapter and
     * spinner; both stay null until initList runs.
     */
    private BaseQuickAdapter<T, ?> listAdapter;
    private SwipeRefreshLayout listRefreshLayout;

    /**
     * Layout resource that onCreateView inflates; every subclass must supply it.
     */
    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initViews so the hook chain can already use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initViews();
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps a showing loading dialog from outliving the view it was shown for.
        hideLoading();
        if (unbinder != null) {
            // Clears the bound view fields so the fragment holds no destroyed views; nulling
            // unbinder keeps a second destroy from unbinding again.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    // ---- set-up and load hooks

    public void initViews() {
        // Each hook calls the next one: initViews, initView, setupViews, init, initTitle,
        // loadData. An override that does not call super ends the chain there; for example, a
        // screen that overrides init without calling super.init() never reaches initTitle or
        // loadData during set-up.
        initView();
    }

    public void initView() {
        setupViews();
    }

    public void setupViews() {
        init();
    }

    public void init() {
        initTitle();
    }

    public void initTitle() {
        loadData();
    }

    /**
     * Empty by default; a screen with a paged list overrides it to request page and pass the
     * answer to handleListData or the failure to onLoadError.
     */
    public void loadData() {
    }

    /** Load hooks that the deposit and lottery screens override and call themselves. */
    public void loadDepositInfo() {
    }

    public void loadLottery() {
    }

    // ---- messages

    public void showToast(String message) {
        // Does nothing when the fragment is detached or the text is null or empty, so a missing
        // server message shows no toast.
        if (getContext() != null && message != null && !message.isEmpty()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every show* message variant below ends in showToast, so each gives the same short toast;
     * showMessageDialog does too.
     */
    public void showMessage(String message) {
        showToast(message);
    }

    public void showHint(String message) {
        showToast(message);
    }

    public void showWarning(String message) {
        showToast(message);
    }

    public void showError(String message) {
        showToast(message);
    }

    public void showErrorMessage(String message) {
        showToast(message);
    }

    public void showMaintainRemarks(String message) {
        showToast(message);
    }

    public void showPlatformMessage(String message) {
        showToast(message);
    }

    public void showMessageDialog(String message) {
        showToast(message);
    }

    public void showConfirmDialog(String message, DialogCallback callback) {
        // requireContext throws IllegalStateException when the fragment is not attached. The
        // dialog cannot be cancelled by back or by a tap outside, so it closes only through a
        // button, and callback must not be null because each button calls into it.
        new MaterialAlertDialogBuilder(requireContext())
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, (dialog, which) -> callback.cancel())
                .setPositiveButton(R.string.confirm, (dialog, which) -> callback.confirm())
                .show();
    }

    // ---- loading

    public void showLoading() {
        // A detached fragment has no context for the dialog, so nothing is shown.
        if (getContext() == null) {
            return;
        }
        // setCancelable(false) means back does not close it, so every showLoading needs a matching
        // hideLoading.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(requireContext(), R.style.MyDialog);
            loadingDialog.setContentView(new ProgressBar(requireContext()));
            loadingDialog.setCancelable(false);
        }
        // Calling show on a dialog that is already showing adds no second window, so one
        // hideLoading ends any number of showLoading calls.
        loadingDialog.show();
    }

    public void showProgress() {
        showLoading();
    }

    public void hideLoading() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissProgress() {
        hideLoading();
    }

    // ---- navigation

    public void navigate(int destinationId) {
        navigate(destinationId, null);
    }

    public void navigate(int destinationId, Bundle args) {
        // Uses the NavController that owns this fragment; every navigate, navigateTo,
        // navigateWithArgs and openPage variant ends here, with args null when omitted.
        NavHostFragment.findNavController(this).navigate(destinationId, args);
    }

    public void navigateTo(int destinationId) {
        navigate(destinationId, null);
    }

    public void navigateTo(int destinationId, Bundle args) {
        navigate(destinationId, args);
    }

    public void navigateWithArgs(int destinationId, Bundle args) {
        navigate(destinationId, args);
    }

    public void openPage(int destinationId) {
        navigate(destinationId, null);
    }

    public void openPage(int destinationId, Bundle args) {
        navigate(destinationId, args);
    }

    public void goBack() {
        // Presses back on the hosting activity, so whatever the activity does for back, such as
        // popping the back stack or finishing, happens here; navigateBack, closeFragment and
        // closePage all come here, and a detached fragment does nothing.
        if (getActivity() != null) {
            requireActivity().onBackPressed();
        }
    }

    public void navigateBack() {
        goBack();
    }

    public void closeFragment() {
        goBack();
    }

    public void closePage() {
        goBack();
    }

    // ---- paged list

    public void initRefresh(BaseQuickAdapter<T, ?> adapter, SwipeRefreshLayout refreshLayout) {
        initList(adapter, refreshLayout, true);
    }

    public void initRefreshList(BaseQuickAdapter<T, ?> adapter, SwipeRefreshLayout refreshLayout) {
        initList(adapter, refreshLayout, true);
    }

    public void bindRefreshLayout(BaseQuickAdapter<T, ?> adapter, SwipeRefreshLayout refreshLayout) {
        initList(adapter, refreshLayout, true);
    }

    public void setupList(BaseQuickAdapter<T, ?> adapter, SwipeRefreshLayout refreshLayout) {
        initList(adapter, refreshLayout, true);
    }

    /**
     * Ties the adapter to pull-to-refresh and load-more; loadNow asks for the first page at once.
     */
    public void initList(BaseQuickAdapter<T, ?> adapter, SwipeRefreshLayout refreshLayout, boolean loadNow) {
        // A later initList call replaces the adapter and layout kept by an earlier one.
        listAdapter = adapter;
        listRefreshLayout = refreshLayout;
        if (refreshLayout != null) {
            // Pull-to-refresh goes through refresh, which resets page to 1.
            refreshLayout.setOnRefreshListener(this::refresh);
        }
        // Only adapters that implement LoadMoreModule page further; for any other adapter loadData
        // runs only from refresh or from the screen itself.
        if (adapter instanceof LoadMoreModule) {
            // Load-more calls loadData directly, so it requests whatever page the last
            // handleListData left.
            adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadData);
        }
        if (loadNow) {
            refresh();
        }
    }

    public void refresh() {
        // Load-more is switched off while page 1 loads so a scroll cannot start a request for a
        // later page at the same time; handleListData or onLoadError switches it back on.
        page = 1;
        if (listAdapter instanceof LoadMoreModule) {
            listAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        loadData();
    }

    public void refreshRecords() {
        refresh();
    }

    public void refreshData() {
        refresh();
    }

    /**
     * One page has arrived: the first page replaces the rows, a later one is appended.
     */
    public void handleListData(ListBaseEntity<T> data) {
        // An answer that arrives before initList is dropped and page stays unchanged.
        if (listAdapter == null) {
            return;
        }
        // Trace: refresh sets page to 1; its answer replaces the rows and page becomes 2;
        // load-more then asks for page 2, those rows are appended, and page becomes 3.
        if (page == 1) {
            listAdapter.setList(data.getList());
        } else if (data.getList() != null) {
            listAdapter.addData(data.getList());
        }
        if (listAdapter instanceof LoadMoreModule) {
            listAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // With no next page, loadMoreEnd marks the list as finished so load-more stops asking.
            if (data.isHasNextPage()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                listAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
        // Advanced after every accepted answer, whether or not any rows came back.
        page++;
        stopRefreshing();
    }

    public void setListData(ListBaseEntity<T> data) {
        handleListData(data);
    }

    public void setRecords(ListBaseEntity<T> data) {
        handleListData(data);
    }

    public void handleListResult(ListBaseEntity<T> data) {
        handleListData(data);
    }

    public void onLoadError() {
        // page is not advanced, so the retry offered after loadMoreFail asks for the same page
        // again.
        if (listAdapter instanceof LoadMoreModule) {
            listAdapter.getLoadMoreModule().setEnableLoadMore(true);
            listAdapter.getLoadMoreModule().loadMoreFail();
        }
        stopRefreshing();
    }

    public void onLoadFailed() {
        onLoadError();
    }

    private void stopRefreshing() {
        if (listRefreshLayout != null) {
            listRefreshLayout.setRefreshing(false);
        }
    }

    public int getEmptyLayoutId() {
        // A subclass can override this to use another empty layout.
        return R.layout.empty_view;
    }

    public View getEmptyView() {
        // Inflated with no parent, so the layout params on the layout's root are not applied;
        // requireContext throws when the fragment is detached.
        return LayoutInflater.from(requireContext()).inflate(getEmptyLayoutId(), null, false);
    }

    // ---- captcha

    /**
     * Makes a new captcha key, keeps it, and shows the picture the server draws for it.
     */
    public void loadCodeImage(ImageView imageView) {
        // The key is the current time in milliseconds and is kept before the image loads, so a
        // later submit sends the key the picture was drawn for. Each call replaces it, so a code
        // typed for an earlier picture no longer matches the kept key.
        verifyCodeKey = String.valueOf(System.currentTimeMillis());
        // Both Glide caches are off, so the picture is always fetched from the server and never
        // kept.
        Glide.with(this)
                .load(HttpHelper.baseUrl + "/api/guest/verifyCodeImg?timestamp=" + verifyCodeKey)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);
    }

    public void loadVerifyCodeImage(ImageView imageView) {
        loadCodeImage(imageView);
    }

    // ---- misc

    public String formatTime(long time) {
        return DateUtil.long2Str(time, true);
    }

    public void hideKeyboard() {
        // getView is null before onCreateView and after onDestroyView, so nothing happens then.
        View view = getView();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void copyPayAddress(String text) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever was on the clipboard; the label "text" is only metadata, and the
        // success toast follows.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        showToast(getString(R.string.copying_successed));
    }

    public void copyOrderNo(String text) {
        copyPayAddress(text);
    }
}
