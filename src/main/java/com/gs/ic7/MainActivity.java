/*
 * Hosts the app's main screen, which has a bottom navigation bar with one navigation graph per
 * tab, a top bar with the logo, login and register buttons and the balance, and a live-chat
 * button. onCreate applies the stored language, binds the views and registers for EventBus string
 * events. It then starts independent server requests (help articles, init settings, logo, home
 * popup image, time, config list) whose callbacks write to AppState or the views. Navigation is
 * set up once per instance, either in onCreate or in onRestoreInstanceState, and tab or
 * destination changes drive the animated showing and hiding of both bars. Login state changes
 * arrive as EventBus codes that reload user info, record login tracking or show a login-expired
 * dialog, and an in-app update check runs through the Play app update manager.
 */
package com.gs.ic7;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.material.snackbar.Snackbar;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.AppConfigEntity;
import com.gs.ic7.network.entity.AppInitEntity;
import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.network.entity.HelpArticleEntity;
import com.gs.ic7.network.entity.UserInfoEntity;
import com.gs.ic7.network.entity.UserMsgEntity;
import com.gs.ic7.ui.sign.LoginActivity;
import com.gs.ic7.util.BannerClick;
import com.gs.ic7.util.ColorUtil;
import com.gs.ic7.util.SPUtil;
import com.gs.ic7.util.TrackingUtil;
import com.gs.ic7.widget.MyBottomNav;
import com.gs.ic7.widget.PicDialog;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.luck.picture.lib.tools.SPUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.payegis.caesar.sdk.EnumAccount;

import app.core.AppState;
import app.core.MainActivityListener;
import app.locale.LocaleUtils;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {

    /**
     * Index 0 is the first case of selectTab, which selects the cricket tab.
     */
    public static final int DEFAULT_TAB = 0;

    @BindView(R.id.bottom_nav)
    MyBottomNav bottomNav;
    @BindView(R.id.bt_main_login)
    TextView btMainLogin;
    @BindView(R.id.iv_main_logo)
    ImageView ivMainLogo;
    @BindView(R.id.bt_go_register)
    TextView btGoRegister;

    @BindView(R.id.rl_top_container)
    RelativeLayout rlTopContainer;
    @BindView(R.id.nav_host_container)
    public FragmentContainerView navHostContainer;
    @BindView(R.id.fab_live_chat)
    ImageView fab_live_chat;

    @BindView(R.id.tv_balance)
    TextView tvBalance;


    /**
     * Created in checkAppUpdate during onCreate, so it exists before onResume runs; onResume still
     * checks for null, and onDestroy uses it only when a listener was registered.
     */
    AppUpdateManager appUpdateManager;

    /**
     * Record whether each bar is hidden so animateBars only animates on a real change. Both start
     * false, so the first request to hide a bar plays its out animation and a request to show an
     * already visible bar does nothing.
     */
    private boolean topBarHidden, bottomNavHidden;

    // 1 = immediate update, 0 = flexible update
    private int updateType = AppUpdateType.IMMEDIATE;
    /**
     * Non-null only after checkAppUpdate picked a flexible update, and onDestroy unregisters it
     * only in that case.
     */
    private MainActivityListener updateListener;
    /**
     * Produced by MyBottomNav.setupWithNavController in setupNavigation; its current value is the
     * controller that selectTab case 4, the balance click and onSupportNavigateUp navigate with,
     * and it stays null until setupNavigation has run.
     */
    private LiveData<NavController> navControllerLiveData;
    private NavGraph navGraph;

    //登录成功后需要做登录埋点
    private boolean pendingLoginTracking = false;


    /**
     * Built on the first login_time_out event and reused by later ones. loginExpiredShown is set
     * true when the dialog is shown and reset by its dismiss listener, and together the two keep a
     * second copy from opening.
     */
    private AlertDialog loginExpiredDialog;
    private boolean loginExpiredShown;

    /**
     * Order matters here: the locale is applied before setContentView so inflated text uses the
     * stored language, and ButterKnife.bind must run before any bound view such as bottomNav or
     * fab_live_chat is touched. Navigation is set up here only on a fresh start; after recreation
     * onRestoreInstanceState does it, so it runs once either way.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        // Reads the stored "language" key with "en" as the default, the same key that
        // attachBaseContext, applyLocale and showLanguageDialog use.
        LocaleUtils.wrapContext(this,SPUtils.getInstance().getString("language", "en"));
        // When the dark theme colour is itself light, the light-status-bar flag switches the
        // status bar icons to dark so they stay visible against it.
        if (ColorUtil.isLightColor(this.getResources().getColor(R.color.color_dark))) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        applyLocale();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Help articles are cached in AppState for other screens. RxLife.toMain delivers the
        // result on the main thread and ties the subscription to this activity's lifecycle, the
        // same pattern every request below follows.
        HttpHelper.getInstance().getQuestions().to(RxLife.toMain(this))
                        .subscribe(new Consumer<List<HelpArticleEntity>>() {
                                @Override
                                public void accept(List<HelpArticleEntity> list) throws Throwable {
                                    AppState.helpArticles = list;
                                        }
                                   });

        if (savedInstanceState == null) {
            setupNavigation();
        }
        //未读消息数监听,设置弹窗消息角标
        AppState.unreadCountLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A count of 0 hides the profile tab badge; any other value shows it with that
                // number, so 3 unread messages display 3.
                if (integer==0){
                    bottomNav.getOrCreateBadge(R.id.profile_navigation).setVisible(false);
                }
                else {
                    bottomNav.getOrCreateBadge(R.id.profile_navigation).setVisible(true);
                    bottomNav.getOrCreateBadge(R.id.profile_navigation).setNumber(integer);
                }
            }
        });


        //游戏模块隐藏
        if (AppState.gamesEnabled == false){
            // Removes the games tab using whatever AppState.gamesEnabled holds at this moment;
            // loadInit repeats the check once the server's init settings arrive, and removing an
            // item that is already gone leaves the menu unchanged.
            bottomNav.getMenu().removeItem(R.id.games_navigation);
        }
        // These requests are started one after another without waiting, so their callbacks may
        // finish in any order.
        loadInit();
        checkAppUpdate();
        loadTitleLogo();
        loadHomePopup();
        HttpHelper.getInstance().time();
        loadAppConfigs();

        // Clicks on the floating chat button go through the static launchLiveChat helper to
        // openLiveChat.
        fab_live_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.launchLiveChat(MainActivity.this);
            }
        });

    }

    public static void launchLiveChat(MainActivity activity) {
        activity.openLiveChat();
    }

    private void openLiveChat() {
        // Starts the chat window activity with group and licence extras, adding visitor details
        // from AppState as described below.
        Intent intent = new Intent(this, ChatWindowActivity.class);
        intent.putExtra("KEY_GROUP_ID", "your_group_id");
        intent.putExtra("KEY_LICENCE_NUMBER", "your_licence_number");
        // Visitor details are sent only when logged in with the user info loaded, and the email
        // only when isEmailValid returns true.
        if (AppState.isLoggedIn() && AppState.userInfo != null) {
            intent.putExtra("KEY_VISITOR_NAME", AppState.userInfo.getUserInfo().getUserAccount());
            if (AppState.userInfo.getUserInfo().isEmailValid()) {
                intent.putExtra("KEY_VISITOR_EMAIL", AppState.userInfo.getUserInfo().getEmail());
            }
        }
        startActivity(intent);
    }

    /**
     * Unregisters from EventBus to match the register in onCreate, and removes the update listener
     * only when checkAppUpdate created one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (updateListener != null) {
            appUpdateManager.unregisterListener(updateListener);
        }
    }


    /**
     * Reloads user info first when logged in, then hands the navigation graphs, the fragment
     * manager, the nav_host_container id and the launch intent to MyBottomNav, which returns the
     * controller LiveData observed below.
     */
    private void setupNavigation(){

        if (AppState.isLoggedIn()) {
            loadUserInfo();
        }

        // Graphs are listed in the same order as selectTab's indices 0 to 2: cricket, sports,
        // games, followed by team and profile.
        Integer[] navInts = new Integer[]{
                R.navigation.cricket_navigation,
                R.navigation.sports_navigation,
                R.navigation.games_navigation,
                R.navigation.team_navigation,
                R.navigation.profile_navigation,
        };

        navControllerLiveData = bottomNav.setupWithNavController(Arrays.asList(navInts), getSupportFragmentManager(), R.id.nav_host_container, getIntent());

        bottomNav.setOnNavSelect(new MyBottomNav.OnNavSelectListener() {
            @Override
            public boolean onNavSelect(@androidx.annotation.NonNull MenuItem menu) {
                // true means hide, as animateBars reads it. Cricket, sports and games show both
                // bars; profile and team hide the top bar but keep the bottom nav; any other item
                // hides both.
                boolean top = true, bottom = true;

                if(menu.getItemId() == R.id.cricket_navigation || menu.getItemId() == R.id.sports_navigation || menu.getItemId() == R.id.games_navigation){
                    top = false;
                    bottom = false;
                }

                if(menu.getItemId() == R.id.profile_navigation || menu.getItemId() == R.id.team_navigation){
                    top = true;
                    bottom = false;
                }

                updateBarVisibility(MainActivity.this, top, bottom);

                return true;
            }
        });

        // Each new controller value gets its own destination listener, so bar visibility also
        // follows navigation inside a tab, for example to the deposit or wallet fragment.
        navControllerLiveData.observe(this, new Observer<NavController>() {
            @Override
            public void onChanged(NavController controller) {

                controller.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
                    @Override
                    public void onDestinationChanged(@androidx.annotation.NonNull NavController controller, @androidx.annotation.NonNull NavDestination destination, @Nullable Bundle arguments) {
                        // team_fragment matches both checks and the second one wins, so it hides
                        // the top bar and shows the bottom nav. A destination in neither list,
                        // such as deposit_fragment, hides both bars.
                        boolean top = true, bottom = true;

                        if(destination.getId() == R.id.cricket_fragment || destination.getId() == R.id.sports_fragment || destination.getId() == R.id.games_fragment || destination.getId() == R.id.team_fragment){
                            top = false;
                            bottom = false;
                        }

                        if(destination.getId() == R.id.profile_fragment || destination.getId() == R.id.team_fragment){
                            top = true;
                            bottom = false;
                        }

                        updateBarVisibility(MainActivity.this, top, bottom);
                    }
                });
            }
        });
    }

    /**
     * Each argument set to true hides its bar and false shows it. The hidden flags make repeated
     * calls with the same value do nothing, so an animation plays only on a real change, and
     * setAnimation attaches the out or in animation just before the visibility switch.
     */
    private void animateBars(boolean top, boolean bottom) {
        if(top){
            if(!topBarHidden){
                Animation topOut = AnimationUtils.loadAnimation(this, R.anim.out_bottomtotop);
                rlTopContainer.setAnimation(topOut);
                rlTopContainer.setVisibility(View.GONE);

                topBarHidden = true;
            }
        }else {
            if(topBarHidden){
                Animation topIn = AnimationUtils.loadAnimation(this, R.anim.in_toptobottom);
                rlTopContainer.setAnimation(topIn);
                rlTopContainer.setVisibility(View.VISIBLE);

                topBarHidden = false;
            }
        }

        if(bottom){
            if(!bottomNavHidden){
                Animation bottomOut = AnimationUtils.loadAnimation(this, R.anim.tranlate_dialog_out);
                bottomNav.setAnimation(bottomOut);
                bottomNav.setVisibility(View.GONE);

                bottomNavHidden = true;
            }
        }else {
            if(bottomNavHidden){
                Animation bottomIn = AnimationUtils.loadAnimation(this, R.anim.tranlate_dialog_in);
                bottomNav.setAnimation(bottomIn);
                bottomNav.setVisibility(View.VISIBLE);

                bottomNavHidden = false;
            }
        }
    }

    /**
     * Static entry point for code holding a MainActivity reference, such as the listeners in
     * setupNavigation, to reach the private animateBars.
     */
    public static void updateBarVisibility(MainActivity activity, boolean top, boolean bottom) {
        activity.animateBars(top, bottom);
    }

    /**
     * Indices 0, 1 and 2 select the cricket, sports and games tabs; 3 and any other unlisted value
     * do nothing. Case 4 selects no tab: it posts a task on the bottom nav's queue that runs after
     * 300 ms and navigates the current controller to the deposit fragment.
     */
    public void selectTab(int target) {
        switch (target) {
            case 0:
                bottomNav.setSelectedItemId(R.id.cricket_navigation);
                break;

            case 1:
                bottomNav.setSelectedItemId(R.id.sports_navigation);
                break;

            case 2:
                bottomNav.setSelectedItemId(R.id.games_navigation);
                break;

            case 4:
                bottomNav.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        navControllerLiveData.getValue().navigate(R.id.deposit_fragment);
                    }
                }, 300);

                break;

        }
    }

    /**
     * Runs before onCreate, so the base context carries the stored language from the start; "en"
     * is used when nothing was saved.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.wrapContext(newBase,SPUtils.getInstance().getString("language", "en")));
    }

    public static LiveData<NavController> getNavControllerLiveData(MainActivity activity) {
        return activity.navControllerLiveData;
    }

    public void openLogin() {
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
    }

    /**
     * Register opens the same login screen as login, with isRegister set to true. The balance view
     * opens the wallet fragment through the controller currently held by navControllerLiveData.
     */
    @OnClick({R.id.bt_main_login, R.id.iv_select_language, R.id.bt_go_register, R.id.tv_balance})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bt_main_login:
                openLogin();
                break;
            case R.id.bt_go_register:
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                intent.putExtra("isRegister", true);
                startActivity(intent);
                break;
            case R.id.iv_select_language:
                showLanguageDialog();
                break;
            case R.id.fab_live_chat:
                openLiveChat();
                break;

            case R.id.tv_balance:
                navControllerLiveData.getValue().navigate(R.id.wallet_fragment);
                break;
        }
    }


    /**
     * Covers the recreated case that onCreate skips, so navigation is set up once per activity
     * instance.
     */
    @Override
    public void onRestoreInstanceState(@androidx.annotation.NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        setupNavigation();

    }

    /**
     * Asks the update manager for update info, and only an available update starts a flow.
     * Priority 5 or above uses an immediate update; a lower priority, for example 2, uses a
     * flexible update and registers MainActivityListener. The chosen type stays in updateType so
     * onResume can restart the same kind of flow.
     */
    private void checkAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.updatePriority() >= 5 /* high priority */) {
                    // If the update is a high priority, start an immediate update
                    updateType = AppUpdateType.IMMEDIATE;
                } else {
                    // If the update is a low priority, start a flexible update
                    updateType = AppUpdateType.FLEXIBLE;
                    updateListener = new MainActivityListener(this);
                    appUpdateManager.registerListener(updateListener);
                }
                startUpdateFlow(appUpdateInfo, updateType);
            }
        });
    }

    /**
     * Request code 0 ties the result to case 0 in onActivityResult. A SendIntentException is only
     * printed, and no flow starts in that case.
     */
    private void startUpdateFlow(AppUpdateInfo appUpdateInfo, int type) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, type, this, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /** Maps a language code to its locale name. */
    public static String toLocaleTag(String languageCode) {
        // Any code other than "zh" or "hi", for example "fr", falls back to "en_US". languageCode
        // must not be null, because a switch on a null String throws.
        switch (languageCode) {
            case "zh":
                return "zh_CN";
            case "hi":
                return "hi_IN";
            default:
                return "en_US";
        }
    }

    /**
     * Only request code 0, the update flow, is handled; any result other than RESULT_OK, such as
     * the user backing out, shows the failure toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                if (resultCode != RESULT_OK) {
                    ToastUtils.s(this, getString(R.string.failure));
                }
                break;
        }
    }

    /**
     * Shows an indefinite snackbar over the nav host whose RESTART action calls completeUpdate to
     * install the downloaded flexible update.
     */
    private void showUpdateSnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.nav_host_container), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.text_color_dark));
        snackbar.show();
    }

    /**
     * Static entry point to the private snackbar for callers that hold a MainActivity.
     */
    public static void notifyUpdateDownloaded(MainActivity activity) {
        activity.showUpdateSnackbar();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reuses the updateType chosen in checkAppUpdate. It is IMMEDIATE if that check never set it.
        if (appUpdateManager != null) {
            // Each resume asks again, so an update flow that was already started and is still in
            // progress is started again with the stored type.
            appUpdateManager.getAppUpdateInfo()
                    .addOnSuccessListener(appUpdateInfo -> {
                        // an update flow is already in progress, resume it
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                            startUpdateFlow(appUpdateInfo, updateType);
                        }
                    });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns false while no controller exists yet, leaving up navigation unhandled; otherwise
        // the current controller decides.
        return navControllerLiveData != null
                && navControllerLiveData.getValue() != null
                && navControllerLiveData.getValue().navigateUp();
    }


    /**
     * The server's start-up settings: the games tab goes when the server turns games off.
     */
    private void loadInit() {
        // AppState.applyInit stores the server settings first, so the games check right after it
        // reads the updated flag.
        HttpHelper.getInstance().init().to(RxLife.toMain(this))
                .subscribe(new Consumer<AppInitEntity>() {
                    @Override
                    public void accept(AppInitEntity entity) throws Throwable {
                        AppState.applyInit(entity);
                        if (!AppState.gamesEnabled) {
                            bottomNav.getMenu().removeItem(R.id.games_navigation);
                        }
                    }
                });
    }

    /**
     * Copies each recognised key's value into its AppState field. help_center and unknown keys are
     * ignored, and if a key appears twice the later entry overwrites the earlier one.
     */
    private void loadAppConfigs() {
        HttpHelper.getInstance().getConfigList().to(RxLife.toMain(this))
                .subscribe(new Consumer<List<AppConfigEntity>>() {
                    @Override
                    public void accept(List<AppConfigEntity> list) throws Throwable {
                        for (AppConfigEntity entity : list) {

                            switch (entity.getConfigKey()) {
                                case "agent_url":
                                    AppState.agentUrl = entity.getConfigVal();
                                    break;
                                case "whatsapp":
                                    AppState.whatsappUrl = entity.getConfigVal();

                                    break;
                                case "live_chat":
                                    AppState.liveChatUrl = entity.getConfigVal();

                                    break;
                                case "telegram":
                                    AppState.telegramUrl = entity.getConfigVal();

                                    break;
                                case "bank_service":
                                    AppState.bankServiceLink = entity.getConfigVal();

                                    break;
                                case "app_update_content_introduction":
                                    AppState.updateIntroduction = entity.getConfigVal();

                                    break;
                                case "customer_service_system_link":
                                    AppState.customerServiceUrl = entity.getConfigVal();

                                    break;
                                case "help_center":

                                    break;
                                case "lottery_rules_3":
                                    AppState.gt3BetRule = entity.getConfigVal();
                                    break;
                                case "lottery_rules_5":
                                    AppState.gt5BetRule = entity.getConfigVal();
                                    break;
                                case "lottery_rules_10":
                                    AppState.gt10BetRule = entity.getConfigVal();
                                    break;
                                case "europeanCupPromotions":
                                    AppState.europeanCupPromotions = entity.getConfigVal();
                                    break;

                                default:
                                    break;
                            }

                        }

                    }
                });

    }

    /**
     * Writes the unread total into the LiveData, which also fires the observer registered in
     * onCreate, and sets the badge directly as well. setValue needs the main thread, which
     * RxLife.toMain provides. On error the count is reset to 0 and the badge is hidden.
     */
    private void loadMessageBadge() {

        HttpHelper.getInstance().getMsgList(1,false).to(RxLife.toMain(this))
                .subscribe(new Consumer<ListBaseEntity<UserMsgEntity>>() {
            @Override
            public void accept(ListBaseEntity<UserMsgEntity> userMsgEntityListBaseEntity) throws Throwable {
                AppState.unreadCountLiveData.setValue(userMsgEntityListBaseEntity.getTotal());

                if(AppState.unreadCountLiveData.getValue() == 0){
                    bottomNav.getOrCreateBadge(R.id.profile_navigation).setVisible(false);
                }
                else {
                    bottomNav.getOrCreateBadge(R.id.profile_navigation).setVisible(true);
                    bottomNav.getOrCreateBadge(R.id.profile_navigation).setNumber(AppState.unreadCountLiveData.getValue());
                }

            }
        }, new OnError() {
            @Override
            public void onError(ErrorInfo errorInfo) throws Exception {
                AppState.unreadCountLiveData.setValue(0);
                bottomNav.getOrCreateBadge(R.id.profile_navigation).setVisible(false);
            }
        });
    }

    /**
     * 加载更改语言
     */
    private void applyLocale() {
        // Builds the locale from the language code alone, so "hi" gives a locale with no country.
        // It runs before setContentView so the layout is inflated with the updated configuration.
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        Locale target = new Locale(SPUtils.getInstance().getString("language", "en"));
        config.locale = target;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * 加载顶部logo
     */
    private void loadTitleLogo() {

        // Loads the first titleLogo image into the logo view. override(600) asks Glide to decode
        // it at 600 by 600 pixels.
        HttpHelper.getInstance().fetchImg("titleLogo").to(RxLife.toMain(this))
                .subscribe(new Consumer<List<FetchImgEntity>>() {
                    @Override
                    public void accept(List<FetchImgEntity> fetchImgEntities) throws Throwable {

                        if (fetchImgEntities != null) {
                            Glide.with(MainActivity.this).load(fetchImgEntities.get(0).getImgLink())
                                    .override(600)
                                    .into(ivMainLogo);
                        }

                    }
                });
    }

    /**
     * 加载首页弹窗图
     */
    private void loadHomePopup() {
        // Shows the first CricketHomePopup image in a dialog. The empty error handler means a
        // failed request just shows no popup.
        HttpHelper.getInstance().fetchImg("CricketHomePopup").to(RxLife.toMain(this))
                .subscribe(new Consumer<List<FetchImgEntity>>() {
                    @Override
                    public void accept(List<FetchImgEntity> fetchImgEntities) throws Throwable {
                        showPicDialogFor(MainActivity.this, fetchImgEntities.get(0));
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {

                    }
                });
    }

    public static void showPicDialogFor(MainActivity activity, FetchImgEntity entity) {
        activity.showPicDialog(entity);
    }

    /**
     * Confirm opens the image's click link through BannerClick, with the nav host as the view, and
     * then closes the dialog; cancel only closes it.
     */
    private void showPicDialog(FetchImgEntity entity) {
        PicDialog dialog = new PicDialog(this, R.style.MyDialog);
        dialog.setConfirmCallBack(new PicDialog.ConfirmCallBack() {
            @Override
            public void confirm() {

                BannerClick.click(navHostContainer, entity.getImgClickLink());

                dialog.dismiss();
            }

            @Override
            public void cancel() {

                dialog.dismiss();
            }
        });
        dialog.setIv_window(entity.getImgLink());
        dialog.show();
    }

    /**
     * 加载个人信息
     */
    private void loadUserInfo() {
        // Called from setupNavigation, login_success and logout. On success the user info is
        // cached in AppState, and the top bar swaps the login and register buttons for the
        // balance, shown as the currency symbol followed by the account balance.
        HttpHelper.getInstance().getUserInfo()
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<UserInfoEntity>() {
                    @Override
                    public void accept(UserInfoEntity entity) throws Throwable {
                        AppState.userInfo = entity;

                        // Both AppState values come from getWithdrawMethod: the flag is true only
                        // for 0, and withdrawMethod receives the raw value.
                        if (AppState.userInfo.getServerInfo().getWithdrawMethod() == 0) {
                            AppState.needWithdrawPassword = true;
                        } else {
                            AppState.needWithdrawPassword = false;
                        }
                        AppState.withdrawMethod = AppState.userInfo.getServerInfo().getWithdrawMethod();

                        btMainLogin.setVisibility(View.GONE);
                        btGoRegister.setVisibility(View.GONE);
                        tvBalance.setVisibility(View.VISIBLE);
                        tvBalance.setText(getString(R.string.currency_symbol) + entity.getAssetsInfoMap().getAccountBalance());

                        //若是isPendingLoginTracking=false则代表是自动登录不用做埋点
                        if(isPendingLoginTracking(MainActivity.this)){
                            //获取用户资讯
                            String userID = entity.getUserInfo().getMobilePhone();
                            EnumAccount type = EnumAccount.OWN_ACC;

                            //若无MobilePhone则改抓Email
                            if(TextUtils.isEmpty(userID)){
                                userID = entity.getUserInfo().getEmail();
                                type = EnumAccount.OTH_ACC;
                            }

                            // The flag is cleared after tracking so later reloads of user info do
                            // not report the same login again.
                            TrackingUtil.loginTracking(userID,type);
                            setPendingLoginTracking(MainActivity.this,false);
                        }

                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) throws Exception {
                        // Any failure, including a reload without a token after logout, puts the
                        // top bar back to the login and register buttons.
                        btMainLogin.setVisibility(View.VISIBLE);
                        btGoRegister.setVisibility(View.VISIBLE);
                        tvBalance.setVisibility(View.GONE);
                    }
                });
        // Starts right after the user info request, without waiting for its result.
        loadMessageBadge();
    }

    /**
     * Static accessors over the instance flags. The set methods return the value they just
     * assigned.
     */
    public static boolean isPendingLoginTracking(MainActivity activity){
        return activity.pendingLoginTracking;
    }

    public static boolean setPendingLoginTracking(MainActivity activity, boolean b){
       return activity.pendingLoginTracking = b;
    }

    public static boolean setLoginExpiredShown(MainActivity activity, boolean shown){
        return activity.loginExpiredShown = shown;
    }

    /**
     * Recreates the activity, and attachBaseContext then applies whatever language is stored, so
     * the caller must save the code first, as showLanguageDialog does.
     */
    public static void recreateForLanguage(MainActivity activity, String languageCode) {
        activity.recreateActivity(languageCode);
    }

    /**
     * Position in language_key of the current choice; indexOf gives -1 when the stored code is not
     * in that array.
     */
    private int selectedLanguageIndex; // 用于存储用户选择的语言索引

    public void showLanguageDialog() {


        // The two arrays are matched by position, so entry i of language_key must be the code for
        // entry i of language.
        List<String> languageCodes = Arrays.asList(getResources().getStringArray(R.array.language_key));
        List<String> languageNames = Arrays.asList(getResources().getStringArray(R.array.language));

        selectedLanguageIndex = languageCodes.indexOf(SPUtils.getInstance().getString("language", "en"));

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.select_language);

        // 使用单选选项
        builder.setSingleChoiceItems(languageNames.toArray(new String[0]), selectedLanguageIndex, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                selectedLanguageIndex = which; // 存储用户的选择
            }
        });

        // 添加确定按钮
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (selectedLanguageIndex == which){
                    // which 为 BUTTON_POSITIVE(-1)，未选择语言时直接返回
                    return;
                }
                // Saves the chosen code and recreates, so attachBaseContext and applyLocale pick
                // it up. Confirming the language that is already active still saves it and
                // recreates the screen.
                String selectedLanguageCode = languageCodes.get(selectedLanguageIndex);
                SPUtils.getInstance().put("language",selectedLanguageCode);
                dialog.dismiss();
                recreateActivity(selectedLanguageCode);

            }
        });

        builder.show();
    }

    private void recreateActivity(String languageCode) {
        recreate();
    }


    /**
     * EventBus delivers each posted String here on the main thread, which the view changes below
     * require; unrecognised codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(String code) {
        if (code.equals("go_deposit")) {
            selectTab(4);
        } else if (code.equals("account_banlance_change")) {
            // A null AppState.userInfo makes this throw; the exception is caught and printed, and
            // the label keeps its old text.
            try {
                tvBalance.setText(getString(R.string.currency_symbol) + AppState.userInfo.getAssetsInfoMap().getAccountBalance());
            } catch (Exception e) {
                e.printStackTrace();
            }


        }else if(code.equals("login_success")){
            if(AppState.isLoggedIn()) {
                // The tracking flag is set before loadUserInfo so its success callback reports
                // this login. firstLogin is subscribed with no handlers, so its result is not used
                // here.
                setPendingLoginTracking(MainActivity.this,true);
                loadUserInfo();
                HttpHelper.getInstance().firstLogin()
                        .to(RxLife.toMain(MainActivity.this))
                        .subscribe();
            }
        }else if(code.equals("logout")){
            setPendingLoginTracking(MainActivity.this,false);
            // Clears the stored UUID and the token before the reload described below.
            SPUtil.put("UUID", "");
            AppState.tokenLiveData.setValue("");
            // Reloading without a token fails, and the error callback resets the top bar.
            loadUserInfo();
            onBackPressed();
        } else if (code.equals("login_time_out")) {
            // The stored UUID is cleared even when not logged in; everything else only runs while
            // logged in.
            SPUtil.put("UUID", "");
            if (AppState.isLoggedIn()) {
                if (loginExpiredDialog != null && loginExpiredShown) {
                    return; // already displayed, do not show twice
                }
                btMainLogin.setVisibility(View.VISIBLE);
                btGoRegister.setVisibility(View.VISIBLE);
                tvBalance.setVisibility(View.GONE);

                // The dialog is built once, non-cancelable, with a white message on dialog_bg, and
                // is reused on later time-outs. Confirm closes it and opens login; cancel only
                // closes it.
                if (loginExpiredDialog == null) {
                    SpannableString message = new SpannableString(getString(R.string.login_expired));
                    message.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    loginExpiredDialog = new MaterialAlertDialogBuilder(MainActivity.this, R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge)
                            .setIcon(R.drawable.ic_account_manage)
                            .setBackground(getResources().getDrawable(R.drawable.dialog_bg))
                            .setMessage(message)
                            .setCancelable(false)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    loginExpiredShown = false;
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            })
                            .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    openLogin();
                                }
                            })
                            .show();
                    // AlertDialog creates its buttons when it is shown, so their text colours are
                    // set after show().
                    loginExpiredDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.white));
                    loginExpiredDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.white));
                } else {
                    loginExpiredDialog.show();
                }
                // Marked shown on both paths, then the cached user info and the token are cleared.
                loginExpiredShown = true;
                AppState.userInfo = null;
                AppState.tokenLiveData.setValue("");

            }
        }
    }



}
