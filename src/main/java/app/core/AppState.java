/*
 * Process-wide static state shared by all screens: the token and the unread count are LiveData so
 * views can observe them, and the rest are plain static fields for the signed-in user, help
 * articles and server settings. Sign-in status comes only from the token, so isLoggedIn and
 * requireLogin both read tokenLiveData. applyInit copies the guest init answer into the settings
 * fields, turning string flags into booleans and null strings into empty ones. Fields it does not
 * touch keep their defaults until other callers set them.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.gs.ic7.network.entity.AppInitEntity;
import com.gs.ic7.network.entity.HelpArticleEntity;
import com.gs.ic7.network.entity.UserInfoEntity;
import com.gs.ic7.ui.sign.LoginActivity;

import java.util.List;

/**
 * What the app knows at run time: the session, the signed-in user, and the server's settings.
 */
public class AppState {

    /** Session token, sent as UUID; empty when signed out. */
    public static final MutableLiveData<String> tokenLiveData = new MutableLiveData<>("");

    public static UserInfoEntity userInfo;

    /**
     * Starts at 0; setValue must run on the main thread, and postValue is the call to use from
     * others.
     */
    public static final MutableLiveData<Integer> unreadCountLiveData = new MutableLiveData<>(0);

    public static List<HelpArticleEntity> helpArticles;

    // from api/guest/init
    public static boolean gamesEnabled = true;
    public static boolean phoneVerifyEnabled;
    public static boolean registerWithoutCode;
    public static String registerMode = "";
    public static String imageBaseUrl = "";
    public static String resourceBaseUrl = "";
    /** "0" when adding a USDT address needs no SMS code. */
    public static String withdrawUsdtVerify = "";
    public static int pageSize = 20;

    // from the user's server info
    public static boolean needWithdrawPassword;
    public static int withdrawMethod;

    // from the front-end config list
    public static String bankServiceLink = "";
    public static String whatsappUrl = "";
    public static String telegramUrl = "";
    public static String gt3BetRule = "";
    public static String gt5BetRule = "";
    public static String gt10BetRule = "";
    public static String agentUrl = "";
    public static String liveChatUrl = "";
    public static String updateIntroduction = "";
    public static String customerServiceUrl = "";
    public static String europeanCupPromotions = "";

    public static boolean isLoggedIn() {
        // getValue can be null as well as empty, and TextUtils.isEmpty treats both as signed out.
        return !TextUtils.isEmpty(tokenLiveData.getValue());
    }

    /**
     * True when signed in; otherwise opens the login screen and returns false.
     */
    public static boolean requireLogin(Context context) {
        if (isLoggedIn()) {
            return true;
        }
        // The intent carries no new-task flag, so context should be an activity.
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    public static void applyInit(AppInitEntity init) {
        // Only the exact string "0" turns games off; null, "1" or any other value leaves them on.
        // phoneVerifyEnabled is the opposite case and needs exactly "1", so null turns it off.
        gamesEnabled = !"0".equals(init.gameMenuIsShow);
        phoneVerifyEnabled = "1".equals(init.isPhoneVerify);
        // Each null string becomes empty so readers can compare or concatenate without a null
        // check; registerWithoutCode, pageSize and the other fields are not set here.
        registerMode = init.regPhoneType == null ? "" : init.regPhoneType;
        imageBaseUrl = init.staticDomain == null ? "" : init.staticDomain;
        resourceBaseUrl = init.staticUrl == null ? "" : init.staticUrl;
        withdrawUsdtVerify = init.withdrawUsdtVerify == null ? "" : init.withdrawUsdtVerify;
    }
}
