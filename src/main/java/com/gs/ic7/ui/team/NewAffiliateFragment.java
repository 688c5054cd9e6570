/*
 * Shows five collapsible FAQ entries plus buttons that open web pages or a live chat screen.
 * ButterKnife binds the views and sends every listed click into the one onClick switch, which
 * picks the action from the clicked view's id. An FAQ header click passes its paired
 * ExpandableLayout and title TextView to toggleFaq, which flips the arrow and the layout together.
 * The agent and social buttons go through openWebPage, which hands a title and url to
 * GameWebActivity. The contact button calls openLiveChat, which starts ChatWindowActivity and adds
 * visitor details only for a logged-in user.
 */
package com.gs.ic7.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.ui.GameWebActivity;
import com.livechatinc.inappchat.ChatWindowActivity;

import app.core.AppState;

import net.cachapa.expandablelayout.ExpandableLayout;

public class NewAffiliateFragment extends BaseFragment {

    /**
     * Each faqN body is paired with the faqTitleN header at the same index; toggleFaq relies on
     * that pairing to keep each arrow matched to its own body.
     */
    @BindView(R.id.el_faq_1)
    public ExpandableLayout faq1;
    @BindView(R.id.el_faq_2)
    public ExpandableLayout faq2;
    @BindView(R.id.el_faq_3)
    public ExpandableLayout faq3;
    @BindView(R.id.el_faq_4)
    public ExpandableLayout faq4;
    @BindView(R.id.el_faq_5)
    public ExpandableLayout faq5;

    @BindView(R.id.tv_faq_title_1)
    public TextView faqTitle1;
    @BindView(R.id.tv_faq_title_2)
    public TextView faqTitle2;
    @BindView(R.id.tv_faq_title_3)
    public TextView faqTitle3;
    @BindView(R.id.tv_faq_title_4)
    public TextView faqTitle4;
    @BindView(R.id.tv_faq_title_5)
    public TextView faqTitle5;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_affiliate;
    }

    /**
     * Nothing to set up here, because the layout and the bindings supply all the initial state.
     */
    @Override
    public void initViews() {

    }

    @OnClick({R.id.ll_faq_1, R.id.ll_faq_2, R.id.ll_faq_3, R.id.ll_faq_4, R.id.ll_faq_5, R.id.bt_be_agent,
            R.id.bt_contact_us, R.id.iv_instagram, R.id.iv_write, R.id.iv_facebook, R.id.iv_twitter})
    public void onClick(View view) {
        // Each id in the @OnClick list has a case, so every bound view leads to exactly one
        // action.
        switch (view.getId()) {

            case R.id.ll_faq_1:
                toggleFaq(faq1, faqTitle1);
                break;
            case R.id.ll_faq_2:
                toggleFaq(faq2, faqTitle2);
                break;
            case R.id.ll_faq_3:
                toggleFaq(faq3, faqTitle3);
                break;
            case R.id.ll_faq_4:
                toggleFaq(faq4, faqTitle4);
                break;
            case R.id.ll_faq_5:
                toggleFaq(faq5, faqTitle5);
                break;

            // The title is read from string resources on each click, so it follows the current
            // locale.
            case R.id.bt_be_agent:
                openWebPage("https://agent.exampleapp.example/#login", getString(R.string.agent1));
                break;
            case R.id.bt_contact_us:
                this.openLiveChat();
                break;

            case R.id.iv_instagram:
                openWebPage("https://instagram.com/exampleapp", getString(R.string.instagram));
                break;
            case R.id.iv_facebook:
                openWebPage("https://facebook.com/exampleapp/", getString(R.string.fackbook));
                break;
            case R.id.iv_twitter:
                openWebPage("https://twitter.com/exampleapp", getString(R.string.twitter));
                break;
            case R.id.iv_write:
                openWebPage("https://www.exampleapp-blog.example/", getString(R.string.feedback));
                break;
        }
    }

    /**
     * The arrow and the layout change together, so the arrow stays in step only while nothing else
     * changes the layout's state. When isExpanded() is true the arrow is set to point down,
     * otherwise up.
     */
    private void toggleFaq(ExpandableLayout expandableLayout, TextView textView) {
        if (expandableLayout.isExpanded()) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, this.getResources()
                    .getDrawable(R.drawable.arrow_down), null);
            expandableLayout.collapse();
        } else {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, this.getResources()
                    .getDrawable(R.drawable.arrow_up), null);
            expandableLayout.collapse();
            expandableLayout.expand();
        }
    }

    /**
     * Takes a url and a title that the GameWebActivity screen receives as extras.
     */
    private void openWebPage(String url, String title) {
        // TextUtils.isEmpty is true for both null and "", so either value returns before any
        // activity starts.
        if (TextUtils.isEmpty(url))
            return;
        // Both values go into one Bundle under the keys "title" and "url", and that Bundle becomes
        // the intent's extras.
        Bundle mBundle = new Bundle();
        Intent mIntent = new Intent(getActivity(), GameWebActivity.class);
        mBundle.putString("title", title);
        mBundle.putString("url", url);
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }

    private void openLiveChat() {
        // Set your license number and group ID
        String licenseNumber = "YOUR_LICENCE_NUMBER";
        String groupId = "your_group_id";
        // The code below will start a new activity containing LiveChat's Chat Application.
        Intent intent = new Intent(getContext(), ChatWindowActivity.class);
        // The group id and licence number are always passed as string extras, whatever the login
        // state.
        intent.putExtra("KEY_GROUP_ID", groupId);
        intent.putExtra("KEY_LICENCE_NUMBER", licenseNumber);
        // optional for registered user
        if (AppState.isLoggedIn()) {
            intent.putExtra("KEY_VISITOR_NAME", AppState.userInfo.getUserInfo().getUserAccount());
            // optional for registered user
            if (AppState.userInfo.getUserInfo().isEmailValid()) {
                intent.putExtra("KEY_VISITOR_EMAIL", AppState.userInfo.getUserInfo().getEmail());
            }
        }
        startActivity(intent);

    }
}
