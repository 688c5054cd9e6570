/*
 * Shows a support center list with one row per entry of the support_items string array, each row
 * drawn with a brown-tinted icon and a trailing arrow. Tapping a row opens live chat, a web page
 * for the WhatsApp or Telegram link held in AppState, or the help center screen, chosen by its
 * position. A row finds its icon by matching its title back to its index in itemTitles, so iconIds
 * must follow the same order as the string array.
 */
package com.gs.ic7.ui;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.core.AppState;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.livechatinc.inappchat.ChatWindowActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SupportFragment extends BaseFragment {


    @BindView(R.id.recyclerview_support)
    RecyclerView recyclerviewSupport;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Parallel arrays indexed by row position; for example the title at index 3 pairs with
     * customer_faq.
     */
    private String[] itemTitles;
    private int[] iconIds;

    @Override
    public void loadData() {
        tvTitle.setText(R.string.support_center);
        tvTitle.setAllCaps(true);
        itemTitles = getResources().getStringArray(R.array.support_items);
        iconIds = new int[]{R.drawable.customer_live, R.drawable.customer_whatsapp, R.drawable.customer_tele,
                R.drawable.customer_faq};
        recyclerviewSupport.setLayoutManager(new LinearLayoutManager(getContext()));
        SupportItemAdapter supportItemAdapter = new SupportItemAdapter(R.layout.item_support,
                Arrays.asList(itemTitles));
        recyclerviewSupport.setAdapter(supportItemAdapter);
        supportItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The intent and bundle are built before the switch but are used only by the link
                // rows and the default case.
                Intent intent = new Intent(getActivity(), GameWebActivity.class);
                Bundle bundle = new Bundle();
                switch (position) {
                    case 0:
                        openChat();
                        break;
                    case 1:
                        // An empty link makes the row do nothing; the return skips the later
                        // break.
                        if (TextUtils.isEmpty(AppState.whatsappUrl)) {
                            return;
                        }
                        // The row's own label becomes the page title, so the web screen matches
                        // the tapped entry.
                        bundle.putString("title", supportItemAdapter.getItem(position));
                        bundle.putString("url", AppState.whatsappUrl);
                        intent.putExtras(bundle);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(AppState.telegramUrl)) {
                            return;
                        }
                        bundle.putString("title", supportItemAdapter.getItem(position));
                        bundle.putString("url", AppState.telegramUrl);
                        intent.putExtras(bundle);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        navigateTo(R.id.help_center_fragment, null);
                        break;
                    // Rows beyond index 3 open GameWebActivity with an empty bundle, so it
                    // receives no title or url.
                    default:
                        intent.putExtras(bundle);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                }

            }
        });
    }

    /**
     * Starts the chat screen with fixed group and licence extras; a logged-in user also passes the
     * account name, and the email only when isEmailValid is true.
     */
    private void openChat() {
        Intent intent = new Intent(getContext(), ChatWindowActivity.class);
        intent.putExtra("KEY_GROUP_ID", "your_group_id");
        intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LICENCE_NUMBER");
        if (AppState.isLoggedIn()) {
            intent.putExtra("KEY_VISITOR_NAME", AppState.userInfo.getUserInfo().getUserAccount());
            if (AppState.userInfo.getUserInfo().isEmailValid()) {
                intent.putExtra("KEY_VISITOR_EMAIL", AppState.userInfo.getUserInfo().getEmail());
            }
        }
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_support;
    }

    /**
     * Wired through the binding's debounced click listener on the back icon.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        navigateBack();
    }

    class SupportItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SupportItemAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, String s) {
            helper.setText(R.id.tv_item_support, s);
            TextView tv_item_support = helper.getView(R.id.tv_item_support);
            Drawable drawable = getContext().getResources().getDrawable(
                    iconIds[Arrays.asList(itemTitles).indexOf(s)]);
            // SRC_ATOP keeps the icon's shape and paints it brown; the right-hand drawable is the
            // more_list arrow.
            drawable.setColorFilter(getResources().getColor(R.color.color_brown), PorterDuff.Mode.SRC_ATOP);

            tv_item_support.setCompoundDrawablesWithIntrinsicBounds(drawable,
                    null,
                    getContext().getResources().getDrawable(R.drawable.more_list), null);
        }
    }


}
