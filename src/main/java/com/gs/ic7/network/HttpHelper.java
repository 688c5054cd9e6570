/*
 * Builds each network request the app makes to its game server, usually with one method per
 * request kind, all reached through the single HttpHelper returned by getInstance. Nearly every
 * method starts a form POST on a relative path resolved against baseUrl, adds named fields, and
 * returns an Observable typed by an asResponse, asResponseList, asResponseListBaseEntity, asClass
 * or asString parser, so nothing is sent until a caller subscribes. Calls made for a signed-in
 * user read the session token from AppState.tokenLiveData while the request is being built and
 * send it as UUID, and most paged calls share AppState.pageSize. getTime and time are the
 * exceptions: both GET baseUrl + "/api/date", and time subscribes by itself and writes
 * App.serverTimeOffset.
 */
package com.gs.ic7.network;

import android.text.TextUtils;

import com.gs.ic7.App;
import com.gs.ic7.local.Cart;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.entity.AllPlatformEntity;
import com.gs.ic7.network.entity.AppConfigEntity;
import com.gs.ic7.network.entity.AppInitEntity;
import com.gs.ic7.network.entity.BankCardEntity;
import com.gs.ic7.network.entity.BankListEntity;
import com.gs.ic7.network.entity.BetEntity;
import com.gs.ic7.network.entity.BetHistoryBaseEntity;
import com.gs.ic7.network.entity.BindDiscountEntity;
import com.gs.ic7.network.entity.CommissionWithdrawRecordEntity;
import com.gs.ic7.network.entity.CricketBetRecordEntity;
import com.gs.ic7.network.entity.DepositInfoEntity;
import com.gs.ic7.network.entity.DepositReceiptEntity;
import com.gs.ic7.network.entity.DrawHistoryEntity;
import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.network.entity.GamePlatformEntity;
import com.gs.ic7.network.entity.GtLotteryEntity;
import com.gs.ic7.network.entity.HelpArticleEntity;
import com.gs.ic7.network.entity.HotGameEntity;
import com.gs.ic7.network.entity.InviteCodeEntity;
import com.gs.ic7.network.entity.InviteListEntity;
import com.gs.ic7.network.entity.LatestEntity;
import com.gs.ic7.network.entity.LiveCasinoGameEntity;
import com.gs.ic7.network.entity.LoginEntity;
import com.gs.ic7.network.entity.MyBettingHistoryEntity;
import com.gs.ic7.network.entity.MyTeamInfoEntity;
import com.gs.ic7.network.entity.OfferArticleEntity;
import com.gs.ic7.network.entity.OfferArticleTypeEntity;
import com.gs.ic7.network.entity.OfferInfoDetailModel;
import com.gs.ic7.network.entity.OfferLockEntity;
import com.gs.ic7.network.entity.OrderEntity;
import com.gs.ic7.network.entity.PayTypeEntity;
import com.gs.ic7.network.entity.PerformanceEntity;
import com.gs.ic7.network.entity.PlatformPicInfoEntity;
import com.gs.ic7.network.entity.PublicInfoEntity;
import com.gs.ic7.network.entity.RebateRatioEntity;
import com.gs.ic7.network.entity.RegisterItemEntity;
import com.gs.ic7.network.entity.SendCodeEntity;
import com.gs.ic7.network.entity.SlotGameEntity;
import com.gs.ic7.network.entity.TaskEntity;
import com.gs.ic7.network.entity.TeamListEntity;
import com.gs.ic7.network.entity.TeamPerformanceEntity;
import com.gs.ic7.network.entity.TotalInfoEntity;
import com.gs.ic7.network.entity.UserInfoEntity;
import com.gs.ic7.network.entity.UserMsgEntity;

import app.core.AppState;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import rxhttp.RxHttp;
import rxhttp.RxHttpFormParam;
import rxhttp.wrapper.annotation.DefaultDomain;

/**
 * Holds no instance fields, so calls do not depend on one another; each reads only the static
 * baseUrl and the AppState values current when it is invoked.
 */
public class HttpHelper implements Api {

    /**
     * Declared volatile so that a thread which sees a non-null value in the unlocked check of
     * getInstance also sees a fully constructed object.
     */
    public static volatile HttpHelper instance = null;

    /**
     * Creates the helper lazily with double-checked locking. The outer check skips the lock once
     * the instance exists, and the inner check stops a thread that waited on the lock from
     * creating a second instance.
     */
    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Relative paths passed to RxHttp.postForm elsewhere carry no host. getTime and time build
     * their address by appending "/api/date" to this value, so it must not end with a slash or the
     * result contains "//".
     */
    @DefaultDomain
    public static String baseUrl = "https://m.gameapp.example";

    //通讯的webSocketUrl
    public static String webSocketUrl = "ws://ws.gameapp.example/api/ewrwfwegergqer";

    /**
     * Sends no UUID. The key vrifyCode is the spelling the endpoint receives, so changing it here
     * changes the request, and the same key is used by register.
     */
    public Observable<LoginEntity> login(String username, String password, String vrifyCode, String timestamp) {
        return RxHttp.postForm("api/login")
                .add("username", username)
                .add("password", password)
                .add("vrifyCode", vrifyCode)
                .add("timestamp", timestamp)
                .asResponse(LoginEntity.class);
    }

    public Observable<String> register(String username, String password, String repeatPassword, String agentCode, String vrifyCode, String timestamp, Map<String, String> regField) {
        // The two branches differ only in the vrifyCode field. When AppState.registerWithoutCode
        // is true, the vrifyCode argument is ignored and the field is left out entirely.
        if (AppState.registerWithoutCode) {
            // regDomain is always sent empty. The regField entries are added after the fixed
            // fields, one form field per map entry.
            return RxHttp.postForm("api/guest/registered")
                    .add("username", username)
                    .add("password", password)
                    .add("repeatPassword", repeatPassword)
                    .add("agentCode", agentCode)
                    .add("timestamp", timestamp)
                    .add("regDomain", "")
                    .addAll(regField)
                    .asResponse(String.class);
        }

        // This is the same request as the branch above, plus the captcha answer.
        return RxHttp.postForm("api/guest/registered")
                .add("username", username)
                .add("password", password)
                .add("repeatPassword", repeatPassword)
                .add("agentCode", agentCode)
                .add("vrifyCode", vrifyCode)
                .add("timestamp", timestamp)
                .add("regDomain", "")
                .addAll(regField)
                .asResponse(String.class);
    }

    public Observable<AppInitEntity> init() {
        return RxHttp.postForm("api/guest/init").asResponse(AppInitEntity.class);
    }

    /**
     * It sends the same fields as firstLogin, including the fixed browser value "android", to a
     * different path, and the reply is parsed into a UserInfoEntity.
     */
    public Observable<UserInfoEntity> getUserInfo() {
        return RxHttp.postForm("api/loged/firstUserInfo")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("browser", "android")
                .asResponse(UserInfoEntity.class);
    }

    /**
     * The reply is parsed as a plain Object, so callers get no typed data back.
     */
    public Observable<Object> firstLogin() {
        return RxHttp.postForm("api/loged/logedUserInfo")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("browser", "android")
                .asResponse(Object.class);
    }

    public Observable<InviteCodeEntity> getInviteCode() {
        return RxHttp.postForm("api/loged/inviteCode")
                .add("UUID", AppState.tokenLiveData.getValue())
                .asResponse(InviteCodeEntity.class);
    }

    /**
     * It sends no fields at all, so it can run before login.
     */
    public Observable<List<AppConfigEntity>> getConfigList() {
        return RxHttp.postForm("api/guest/frontConfig/getFrontConfig/list").asResponseList(AppConfigEntity.class);
    }

    /**
     * The path is under api/guest but the session token is still sent.
     */
    public Observable<List<BindDiscountEntity>> getBindBonus() {
        return RxHttp.postForm("api/guest/queryBonusBindUserInfoList")
                .add("UUID", AppState.tokenLiveData.getValue())
                .asResponseList(BindDiscountEntity.class);
    }

    /**
     * channel is always "android".
     */
    public Observable<Object> bindApp() {
        return RxHttp.postForm("api/loged/confirmApp")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("channel", "android")
                .asResponse(Object.class);
    }

    public Observable<ListBaseEntity<SlotGameEntity>> getGameList(String title, String platformCode, int page) {
        // frontType 2 and gameType 1 are fixed here. getRummy queries the same path with a
        // caller-chosen gameType, page 1 and a fixed pageSize of 200. title is sent under the key
        // keyword.
        return RxHttp.postForm("api/game/guest/queryAllGameList")
                .add("keyword", title)
                .add("platformCode", platformCode)
                .add("frontType", 2)
                .add("pageNo", page)
                .add("pageSize", AppState.pageSize)
                .add("gameType", 1)
                .asResponseListBaseEntity(SlotGameEntity.class);
    }

    public Observable<LiveCasinoGameEntity> getLiveGameList(String liveType) {
        // platformCode is always sent empty, and only liveType varies between calls.
        return RxHttp.postForm("api/guest/liveGameList")
                .add("platformCode", "")
                .add("liveType", liveType)
                .add("frontType", 2)
                .asResponse(LiveCasinoGameEntity.class);
    }

    public Observable<Object> getTaskPrize(int id, int bonusId) {
        // Both identifiers are forwarded unchanged as id and bonusId.
        return RxHttp.postForm("api/guest/getTaskPrize")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("id", id)
                .add("bonusId", bonusId)
                .asResponse(Object.class);
    }

    public Observable<Object> getSetWithdrawPhoneCode(String phone) {
        // Only the phone number is sent. The code it triggers comes back to the server through
        // setWithdrawPwd's sms argument, under the key phoneYzm.
        return RxHttp.postForm("api/loged/sendWithdrawYZM")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("phone", phone)
                .asResponse(Object.class);
    }

    public Observable<Object> setWithdrawPwd(String newPwd, String sms) {
        // The argument order (newPwd, sms) is the reverse of the field order, and the keys are
        // phoneYzm and withdrawPSW.
        return RxHttp.postForm("api/loged/setWithdrawPW")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("phoneYzm", sms)
                .add("withdrawPSW", newPwd)
                .asResponse(Object.class);
    }

    public Observable<List<PlatformPicInfoEntity>> getPicInfo(int gameType) {
        // gameType selects which platform pictures come back, and frontType is fixed at 2 as in
        // the other game calls.
        return RxHttp.postForm("api/guest/platformPicInfo")
                .add("frontType", 2)
                .add("gameType", gameType)
                .asResponseList(PlatformPicInfoEntity.class);
    }

    public Observable<ListBaseEntity<PublicInfoEntity>> getNoticeList() {
        // Always asks for the first page, so only AppState.pageSize notices at most can be shown.
        return RxHttp.postForm("api/guest/pushInfoList")
                .add("frontType", 2)
                .add("pageNo", 1)
                .add("pageSize", AppState.pageSize)
                .asResponseListBaseEntity(PublicInfoEntity.class);
    }

    public Observable<SendCodeEntity> sendCode(String username, boolean isPhone, String phoneOrEmail) {
        // isPhone becomes numberType: true sends 1 and false sends 2. resetPassword applies the
        // same mapping, so both calls of one reset must pass the same isPhone. asClass parses the
        // whole body as SendCodeEntity rather than going through the asResponse parser the other
        // calls use.
        return RxHttp.postForm("api/guest/forget/sendCode")
                .add("username", username)
                .add("numberType", isPhone ? 1 : 2)
                .add("phoneOrEmail", phoneOrEmail)
                .asClass(SendCodeEntity.class);
    }

    public Observable<Object> resetPassword(String username, boolean isPhone, String phoneOrEmail, String verifyCode, String newPwd, String confirmPwd) {
        // newPwd and confirmPwd are sent as password and repeatPassword. Any check that they match
        // is left to the caller or the server.
        return RxHttp.postForm("api/guest/forget/confirm")
                .add("username", username)
                .add("numberType", isPhone ? 1 : 2)
                .add("phoneOrEmail", phoneOrEmail)
                .add("verifyCode", verifyCode)
                .add("password", newPwd)
                .add("repeatPassword", confirmPwd)
                .asResponse(Object.class);
    }

    public Observable<List<AllPlatformEntity>> getAllPlatform() {
        // Unlike most calls under api/loged this returns a bare list, not a paged ListBaseEntity.
        return RxHttp.postForm("api/loged/getAllPlatform")
                .add("UUID", AppState.tokenLiveData.getValue())
                .asResponseList(AllPlatformEntity.class);
    }

    /**
     * 体育赛事交互
     * */
    public Observable<String> getCricketMatches() {
        // The reply is returned as a raw String, and any parsing is left to the subscriber. The
        // same holds for the other match and collection calls.
        return RxHttp.postForm("api/guest/matches/allMatches")
                .add("UUID", AppState.tokenLiveData.getValue())
                .asResponse(String.class);
    }

    /**
     * 体育赛事系列id交互
     * */
    public Observable<String> getMatchesInfoBySeason(int seasonId) {
        // seasonId is sent under the key srMatch, and no session token is added.
        return RxHttp.postForm("api/guest/matches/getMatchesInfoBySeason")
                .add("srMatch", seasonId)
                .asResponse(String.class);
    }

    /**
     * 体育赛事收藏
     * */
    public Observable<String> getCollection() {
        return RxHttp.postForm("api/guest/matches/loged/getCollection")
                .add("UUID", AppState.tokenLiveData.getValue())
                .asResponse(String.class);
    }

    public Observable<String> addCollection(int hTeamId, int gTeamId) {
        // addCollection and deleteCollection send identical fields and differ only in path, so the
        // team pair identifies the entry.
        return RxHttp.postForm("api/guest/matches/loged/addCollection")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("hTeamId", hTeamId)
                .add("gTeamId", gTeamId)
                .asResponse(String.class);
    }

    public Observable<String> deleteCollection(int hTeamId, int gTeamId) {
        // The team pair must match the one used when the entry was added.
        return RxHttp.postForm("api/guest/matches/loged/deleteCollection")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("hTeamId", hTeamId)
                .add("gTeamId", gTeamId)
                .asResponse(String.class);
    }

    public Observable<List<BankCardEntity>> getBankCardList() {
        // Bank cards and the number-based cards added by addNumberBankCard are posted to the same
        // path.
        return RxHttp.postForm("api/loged/bankCardList")
                .add("UUID", AppState.tokenLiveData.getValue())
                .asResponseList(BankCardEntity.class);
    }

    public Observable<Object> addBankCard(String cardNo, String bankName, String branchBankName, String withdrawPwd, String userName, String blz) {
        // The arguments map onto differently named keys: branchBankName to subBank, userName to
        // personName and blz to bankCode.
        return RxHttp.postForm("api/loged/addBankCard")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("cardNumber", cardNo)
                .add("bankName", bankName)
                .add("subBank", branchBankName)
                .add("withdrawPassword", withdrawPwd)
                .add("personName", userName)
                .add("bankCode", blz)
                .asResponse(Object.class);
    }

    public Observable<Object> addNumberBankCard(String usdtNumber, String withdrawPwd, String userName, String usdtType, String usdtPhoneCode) {
        // This uses the same path as addBankCard, but usdtNumber goes into cardNumber, bankName,
        // subBank and bankCode are sent empty, and usdtType and usdtPhoneCode are added.
        return RxHttp.postForm("api/loged/addBankCard")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("cardNumber", usdtNumber)
                .add("bankName", "")
                .add("subBank", "")
                .add("withdrawPassword", withdrawPwd)
                .add("personName", userName)
                .add("usdtType", usdtType)
                .add("usdtPhoneCode", usdtPhoneCode)
                .add("bankCode", "")
                .asResponse(Object.class);
    }

    public Observable<GtLotteryEntity> getGtLottery(String platformCode) {
        // The argument named platformCode is sent under the key lotteryType.
        return RxHttp.postForm("api/guest/gtLottery/init")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("lotteryType", platformCode)
                .asResponse(GtLotteryEntity.class);
    }

    public Observable<List<BetEntity>> betting(List<Cart.CartItem> list) {
        // The whole cart is turned into one string by Gson().toJson and sent as the single field
        // list_str, not as one field per item.
        String listStr = new Gson().toJson(list);
        // Gson serializes CartItem fields by their names by default, so renaming those fields
        // changes the JSON the server receives.
        return RxHttp.postForm("api/loged/bet/bettingListIOS")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("list_str", listStr)
                .asResponseList(BetEntity.class);
    }

    public Observable<Object> bettingList(String jsonVo, boolean isList) {
        // isList chooses between two paths. jsonVo is JSON the caller has already serialized, and
        // it is sent unchanged.
        return RxHttp.postForm(isList ? "api/guest/gtLottery/bettingList" : "api/guest/gtLottery/bettingGt")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("jsonVo", jsonVo)
                .asResponse(Object.class);
    }

    public Observable<String> getTime() {
        // Returns the body as a raw String, while time parses the same response into the offset.
        return RxHttp.get(baseUrl + "/api/date").asString();
    }

    public Observable<ListBaseEntity<DrawHistoryEntity>> getResultList(int pageNo, int pageSize, long startDate, long endDate, String period, String lotteryType) {
        // pageNo and pageSize come from the caller here, unlike most paged calls, which fix the
        // size at AppState.pageSize. startDate and endDate are sent as longs.
        return RxHttp.postForm("api/guest/gtLottery/getResultList")
                .add("pageSize", pageSize)
                .add("pageNo", pageNo)
                .add("startDate", startDate)
                .add("endDate", endDate)
                .add("period", period)
                .add("lotteryType", lotteryType)
                .asResponseListBaseEntity(DrawHistoryEntity.class);
    }

    public Observable<ListBaseEntity<MyBettingHistoryEntity>> userBetRecords(int pageNo, int pageSize, long startDate, long endDate, String status, String period, String lotteryType) {
        // This has the same paging and date fields as getResultList, plus the session token and a
        // status filter.
        return RxHttp.postForm("api/guest/gtLottery/userBetRecords")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("pageSize", pageSize)
                .add("pageNo", pageNo)
                .add("startDate", startDate)
                .add("endDate", endDate)
                .add("status", status)
                .add("period", period)
                .add("lotteryType", lotteryType)
                .asResponseListBaseEntity(MyBettingHistoryEntity.class);
    }

    public Observable<ListBaseEntity<TaskEntity>> getTaskList(String taskType, int page) {
        // The page size is fixed at AppState.pageSize, and taskType selects the list.
        return RxHttp.postForm("api/guest/getTaskList")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("pageNo", page)
                .add("pageSize", AppState.pageSize)
                .add("taskType", taskType)
                .asResponseListBaseEntity(TaskEntity.class);
    }

    public Observable<List<HotGameEntity>> getHotGame() {
        // This and the next three calls send no fields and parse a bare list.
        return RxHttp.postForm("api/game/guest/newHeatGamePlatform").asResponseList(HotGameEntity.class);
    }

    public Observable<List<RegisterItemEntity>> getRegisterItem() {
        return RxHttp.postForm("api/guest/queryRegisterItem").asResponseList(RegisterItemEntity.class);
    }

    public Observable<List<HelpArticleEntity>> getQuestions() {
        return RxHttp.postForm("api/guest/articleType").asResponseList(HelpArticleEntity.class);
    }

    public Observable<List<OfferArticleTypeEntity>> getPromotionTypeList() {
        return RxHttp.postForm("api/guest/queryBonusArticleTypeList").asResponseList(OfferArticleTypeEntity.class);
    }

    public Observable<ListBaseEntity<OfferArticleEntity>> getPromotionList(int id, int page) {
        // platform is always "app", and typeId takes an id from getPromotionTypeList's entries.
        return RxHttp.postForm("api/guest/queryBonusArticleInfoList")
                .add("typeId", id)
                .add("platform", "app")
                .add("pageNo", page)
                .add("pageSize", AppState.pageSize)
                .asResponseListBaseEntity(OfferArticleEntity.class);
    }

    public Observable<OfferInfoDetailModel> getPromotionDetail(int id) {
        // id is sent under the key infoId.
        return RxHttp.postForm("api/guest/queryBonusArticleInfoDetail")
                .add("infoId", id).asResponse(OfferInfoDetailModel.class);
    }

    public Observable<Double> getWithdrawalLimit() {
        // The reply body is parsed directly into a Double.
        return RxHttp.postForm("api/loged/minLimit")
                .add("UUID", AppState.tokenLiveData.getValue())
                .asResponse(Double.class);
    }

    public Observable<String> withdrawal(String money, int recordId, String moneyPwd, String usdtNum) {
        // The form is built step by step so that usdtAmount can be added only when needed.
        RxHttpFormParam param = RxHttp.postForm("api/loged/applyWithdraw");
        param.add("UUID", AppState.tokenLiveData.getValue())
                .add("amount", money)
                .add("userBankId", recordId)
                .add("withdrawPWD", moneyPwd);
        // TextUtils.isEmpty is true for both null and "", so either one leaves usdtAmount out. For
        // example, usdtNum "12.5" adds usdtAmount=12.5, while "" sends only amount, userBankId and
        // withdrawPWD.
        if (!TextUtils.isEmpty(usdtNum)) {
            param.add("usdtAmount", usdtNum);
        }
        return param.asResponse(String.class);
    }

    public Observable<Object> getDepositReturn(int id) {
        // id is sent under the key configId.
        return RxHttp.postForm("api/guest/getRealTimeAmount")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("configId", id)
                .asResponse(Object.class);
    }

    public Observable<Object> reviseLoginPwd(String oldPwd, String newPwd, String confirmPwd) {
        // The keys are oldPW, newPW and confirmNew, and nothing here checks that the two new
        // values match.
        return RxHttp.postForm("api/loged/updateLoginPassword")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("oldPW", oldPwd)
                .add("newPW", newPwd)
                .add("confirmNew", confirmPwd)
                .asResponse(Object.class);
    }

    public Observable<ListBaseEntity<LatestEntity>> depositOrder(int page) {
        // This path uses the segment "logged" while many others use "loged". Both spellings appear
        // in this class and must be kept exactly as written.
        return RxHttp.postForm("api/logged/depositOrder/list")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("pageNo", page)
                .add("pageSize", AppState.pageSize)
                .asResponseListBaseEntity(LatestEntity.class);
    }

    public Observable<List<BankListEntity>> getBankList() {
        // Like depositOrder, this uses the "logged" segment.
        return RxHttp.postForm("api/logged/inBanks/list")
                .add("UUID", AppState.tokenLiveData.getValue())
                .asResponseList(BankListEntity.class);
    }

    public Observable<ListBaseEntity<CricketBetRecordEntity>> getBets(int pageNo, String period) {
        // Unlike the other paged calls, the page goes under the key pageIndex, and the argument
        // named period is sent as status.
        return RxHttp.postForm("api/loged/bet/getBets")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("pageIndex", pageNo)
                .add("pageSize", AppState.pageSize)
                .add("status", period)
                .asResponseListBaseEntity(CricketBetRecordEntity.class);
    }

    public Observable<BetHistoryBaseEntity> getBetRecord(int gameType, long startDate, long endDate, int page) {
        // platformCode is fixed at "-1", and the range is sent as startTime and endTime.
        return RxHttp.postForm("api/game/logged/newGameHistory")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("platformCode", "-1")
                .add("gameType", gameType)
                .add("pageSize", AppState.pageSize)
                .add("startTime", startDate)
                .add("endTime", endDate)
                .add("pageNo", page)
                .asResponse(BetHistoryBaseEntity.class);
    }

    public Observable<Object> readMsg(long id) {
        // The message id is a long, sent as msgId.
        return RxHttp.postForm("api/loged/updateMsgSite")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("msgId", id)
                .asResponse(Object.class);
    }

    public Observable<ListBaseEntity<UserMsgEntity>> getMsgList(int page, boolean isRead) {
        // isRead becomes read=1 when true and read=0 when false.
        return RxHttp.postForm("api/loged/getMsgSiteList")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("pageSize", AppState.pageSize)
                .add("pageNo", page)
                .add("read", isRead ? 1 : 0)
                .asResponseListBaseEntity(UserMsgEntity.class);
    }

    public Observable<Object> applyBonus(int configId) {
        // This overload posts only configId to the same path as the four-argument applyBonus
        // below.
        return RxHttp.postForm("api/deposit/applyBonus")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("configId", configId)
                .asResponse(Object.class);
    }

    public Observable<Object> applyBonus(int configId, String platformKey, String applyAmount, String orderNumber) {
        // orderNumber is sent under the key betOrderNo, and applyAmount is passed as a String
        // unchanged.
        return RxHttp.postForm("api/deposit/applyBonus")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("configId", configId)
                .add("platformKey", platformKey)
                .add("applyAmount", applyAmount)
                .add("betOrderNo", orderNumber)
                .asResponse(Object.class);
    }

    public Observable<Object> applyPrivateCustomBonus(int id) {
        // id is sent as bonusId.
        return RxHttp.postForm("api/applyBonus/applyPrivateCustomBonus")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("bonusId", id)
                .asResponse(Object.class);
    }

    public Observable<Object> deleteMsg(String ids) {
        // ids is a single String, so joining several ids into it is up to the caller.
        return RxHttp.postForm("api/loged/deleteMsgSite")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("ids", ids)
                .asResponse(Object.class);
    }

    public Observable<Object> sendMsg(String title, String content, int type) {
        // type is sent as msgType.
        return RxHttp.postForm("api/loged/insertMsgSite")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("title", title)
                .add("content", content)
                .add("msgType", type)
                .asResponse(Object.class);
    }

    public Observable<MyTeamInfoEntity> getMyTeamInfo() {
        return RxHttp.postForm("api/userPromote/queryMyTeamInfo")
                .add("UUID", AppState.tokenLiveData.getValue())
                .asResponse(MyTeamInfoEntity.class);
    }

    public Observable<Object> applyInviteBonus(int id) {
        // id is forwarded as id.
        return RxHttp.postForm("api/loged/getInviteBonus")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("id", id)
                .asResponse(Object.class);
    }

    public Observable<List<InviteListEntity>> getInviteList() {
        // This always asks for page 1 with size 100, so at most 100 entries come back and no
        // paging is exposed.
        return RxHttp.postForm("api/loged/inviteList")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("pageNo", 1)
                .add("pageSize", 100)
                .asResponseList(InviteListEntity.class);
    }

    public Observable<List<DepositInfoEntity>> getDepositInfo(String payCode) {
        // deviceType is fixed at "mobile", and so is getDepositTypeList's.
        return RxHttp.postForm("api/loged/payConfig/v2")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("payCode", payCode)
                .add("deviceType", "mobile")
                .asResponseList(DepositInfoEntity.class);
    }

    public Observable<List<PayTypeEntity>> getDepositTypeList() {
        // This returns the pay types, and the payCode passed to getDepositInfo and deposit
        // identifies one of them.
        return RxHttp.postForm("api/loged/payType/v2")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("deviceType", "mobile")
                .asResponseList(PayTypeEntity.class);
    }

    public Observable<DepositReceiptEntity> deposit(int payId, String payerName, String payCode, String money, String payerBank, String picUrl, String usdtCount) {
        // picUrl goes out as imgUrl and usdtCount as usdtAmount. usdtAmount is added every time,
        // unlike in withdrawal, and deviceSource is fixed at 2.
        return RxHttp.postForm("api/bankpay/inPayOrder")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("payId", payId)
                .add("payerName", payerName)
                .add("payCode", payCode)
                .add("amount", money)
                .add("payerBank", payerBank)
                .add("imgUrl", picUrl)
                .add("usdtAmount", usdtCount)
                .add("deviceSource", 2)
                .asResponse(DepositReceiptEntity.class);
    }

    public Observable<Object> cancelOrder(int orderId) {
        // orderId is forwarded as is, and this path also uses the "logged" segment.
        return RxHttp.postForm("api/logged/cancelOrder")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("orderId", orderId)
                .asResponse(Object.class);
    }

    public Observable<ListBaseEntity<OrderEntity>> getTransactionRecord(int moneyType, long beginTime, long endTime, int pageNo) {
        // moneyType is sent as payType, and the range as startTime and endTime.
        return RxHttp.postForm("api/loged/myBalanceList")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("startTime", beginTime)
                .add("endTime", endTime)
                .add("payType", moneyType)
                .add("pageNo", pageNo)
                .add("pageSize", AppState.pageSize)
                .asResponseListBaseEntity(OrderEntity.class);
    }

    public Observable<ListBaseEntity<OfferLockEntity>> getFrozenFundList(String lockType, long startTime, String platformCode, String status, String type, int page) {
        // Every filter is forwarded exactly as given, with no defaults filled in.
        return RxHttp.postForm("api/loged/queryUserLockAmount")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("lockType", lockType)
                .add("startTime", startTime)
                .add("platformCode", platformCode)
                .add("status", status)
                .add("type", type)
                .add("pageNo", page)
                .add("pageSize", AppState.pageSize)
                .asResponseListBaseEntity(OfferLockEntity.class);
    }

    public Observable<String> selfUnlock(String lockType, int id) {
        // lockType and id identify the entry to unlock, matching the lockType filter used in
        // getFrozenFundList.
        return RxHttp.postForm("api/loged/selfUnlockAmount")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("lockType", lockType)
                .add("id", id)
                .asResponse(String.class);
    }

    public Observable<Object> sendEmailCode(String email) {
        // Only the address is sent here. confirmEmail sends it again together with the
        // confirmCode.
        return RxHttp.postForm("api/loged/email")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("email", email)
                .asResponse(Object.class);
    }

    public Observable<Object> confirmEmail(String email, String confirmCode) {
        // The email must be sent again alongside the code.
        return RxHttp.postForm("api/loged/confirmEmail")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("email", email)
                .add("confirmCode", confirmCode)
                .asResponse(Object.class);
    }

    public Observable<Object> sendPhoneCode(String phone) {
        // sendPhone and confirmPhone pair the same way as the email calls, and the code goes under
        // phoneYzm.
        return RxHttp.postForm("api/loged/sendPhone")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("phone", phone)
                .asResponse(Object.class);
    }

    public Observable<Object> confrimPhone(String phone, String phoneYzm) {
        // phone is sent again alongside phoneYzm.
        return RxHttp.postForm("api/loged/confirmPhone")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("phone", phone)
                .add("phoneYzm", phoneYzm)
                .asResponse(Object.class);
    }

    public Observable<Object> confrimRealName(String userName) {
        // idNumber is always sent empty.
        return RxHttp.postForm("api/loged/confirmRealName")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("userName", userName)
                .add("idNumber", "")
                .asResponse(Object.class);
    }

    public Observable<PerformanceEntity> getDailyPromoteInfo(String timeType, int gameType) {
        // timeType and gameType are forwarded unchanged.
        return RxHttp.postForm("api/userPromote/queryMyDailyPromoteInfo")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("timeType", timeType)
                .add("gameType", gameType)
                .asResponse(PerformanceEntity.class);
    }

    public Observable<List<RebateRatioEntity>> queryPromoteLevelList() {
        return RxHttp.postForm("api/userPromote/queryPromoteLevelList")
                .add("UUID", AppState.tokenLiveData.getValue())
                .asResponseList(RebateRatioEntity.class);
    }

    /**
     * openState is sent as type and account as userAccount. queryBelongList and queryTeamList send
     * account under the same key.
     */
    public Observable<ListBaseEntity<TeamPerformanceEntity>> queryDailyPromoteList(String timeType, int gameType, int openState, int page, String account) {
        return RxHttp.postForm("api/userPromote/queryDailyPromoteList")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("pageNo", page)
                .add("pageSize", AppState.pageSize)
                .add("timeType", timeType)
                .add("gameType", gameType)
                .add("type", openState)
                .add("userAccount", account)
                .asResponseListBaseEntity(TeamPerformanceEntity.class);
    }

    public Observable<TotalInfoEntity> queryTeamTotalInfo() {
        // The same token is sent twice, under both "uuid" and "UUID", and queryBelongTotalInfo
        // does the same.
        return RxHttp.postForm("api/userPromote/queryTeamTotalInfo")
                .add("uuid", AppState.tokenLiveData.getValue())
                .add("UUID", AppState.tokenLiveData.getValue())
                .asResponse(TotalInfoEntity.class);
    }

    public Observable<ListBaseEntity<CommissionWithdrawRecordEntity>> queryMyPromoteGiftLogList(int page) {
        // The page size is fixed at AppState.pageSize.
        return RxHttp.postForm("api/userPromote/queryMyPromoteGiftLogList")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("pageNo", page)
                .add("pageSize", AppState.pageSize)
                .asResponseListBaseEntity(CommissionWithdrawRecordEntity.class);
    }

    public Observable<Object> commissionWithdraw(String amount) {
        // amount is sent as a String under withdrawAmount.
        return RxHttp.postForm("api/userPromote/withdrawMyPromoteAmount")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("withdrawAmount", amount)
                .asResponse(Object.class);
    }

    public Observable<Object> updateWithdrawPW(String oldWithdrawPSW, String newWithdrawPSW, String phoneYzm) {
        // This shares the phoneYzm key with setWithdrawPwd, and it also sends the old password.
        return RxHttp.postForm("api/loged/updateWithdrawPW")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("phoneYzm", phoneYzm)
                .add("oldWithdrawPSW", oldWithdrawPSW)
                .add("newWithdrawPSW", newWithdrawPSW)
                .asResponse(Object.class);
    }

    public Observable<TotalInfoEntity> queryBelongTotalInfo() {
        return RxHttp.postForm("api/userPromote/queryBelongTotalInfo")
                .add("uuid", AppState.tokenLiveData.getValue())
                .add("UUID", AppState.tokenLiveData.getValue())
                .asResponse(TotalInfoEntity.class);
    }

    public Observable<ListBaseEntity<TeamListEntity>> queryBelongList(int page, String account) {
        // queryBelongList and queryTeamList send identical fields and differ only in path.
        return RxHttp.postForm("api/userPromote/queryBelongList")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("pageNo", page)
                .add("pageSize", AppState.pageSize)
                .add("userAccount", account)
                .asResponseListBaseEntity(TeamListEntity.class);
    }

    public Observable<ListBaseEntity<TeamListEntity>> queryTeamList(int page, String account) {
        return RxHttp.postForm("api/userPromote/queryTeamList")
                .add("UUID", AppState.tokenLiveData.getValue())
                .add("pageNo", page)
                .add("pageSize", AppState.pageSize)
                .add("userAccount", account)
                .asResponseListBaseEntity(TeamListEntity.class);
    }

    public Observable<ListBaseEntity<String>> getHeadTaskList() {
        // The list entries are plain Strings.
        return RxHttp.postForm("api/guest/getHeadTaskList")
                .add("UUID", AppState.tokenLiveData.getValue())
                .asResponseListBaseEntity(String.class);
    }

    public Observable<Object> upload(String path) {
        // The file at path is attached under the form key file, next to the token.
        return RxHttp.postForm("api/uploadFile")
                .add("UUID", AppState.tokenLiveData.getValue())
                .addFile("file", new File(path))
                .asResponse(Object.class);
    }

    public Observable<Object> refreshGameAccount() {
        // Only the session token is sent.
        return RxHttp.postForm("api/logged/refreshGameAccount")
                .add("UUID", AppState.tokenLiveData.getValue())
                .asResponse(Object.class);
    }

    public Observable<Object> sendVerify(String phone) {
        // This is a guest call, so no session token is added, and phone goes under phoneNum.
        return RxHttp.postForm("api/guest/phone/sendVerify")
                .add("phoneNum", phone)
                .asResponse(Object.class);
    }

    public Observable<List<FetchImgEntity>> fetchImg(String imgId) {
        // imgId is sent as imgCode.
        return RxHttp.postForm("api/guest/fetchImg")
                .add("imgCode", imgId)
                .asResponseList(FetchImgEntity.class);
    }

    public Observable<String> getUsdtRate() {
        // The rate comes back as a String, and any numeric parsing is left to the caller.
        return RxHttp.postForm("api/loged/usdtRate")
                .add("UUID", AppState.tokenLiveData.getValue())
                .asResponse(String.class);
    }

    public Observable<Object> userAgentBonus() {
        return RxHttp.postForm("api/loged/userAgentBonus")
                .add("UUID", AppState.tokenLiveData.getValue())
                .asResponse(Object.class);
    }

    public Observable<String> logout() {
        // asString returns the raw body without the response wrapper used elsewhere.
        return RxHttp.postForm("api/loged/logout")
                .add("UUID", AppState.tokenLiveData.getValue())
                .asString();
    }

    /**
     * Fetches the server clock and stores in App.serverTimeOffset the difference between server
     * time and the device's epoch millis. Example: server 1,700,000,000,500 minus local
     * 1,700,000,000,000 gives App.serverTimeOffset = 500.
     */
    public void time() {
        // Only a success consumer is passed. An error from the request, or one thrown inside
        // accept, is sent to RxJava's global error handler, and the returned Disposable is not
        // kept.
        RxHttp.get(baseUrl + "/api/date").asString().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                // The response body must be a plain decimal number of milliseconds. Long.parseLong
                // throws NumberFormatException otherwise, App.serverTimeOffset is not reached, and it
                // keeps its previous value.
                long serverTime = Long.parseLong(s);
                // Calendar.getInstance starts at the current moment.
                Calendar localCalendar = Calendar.getInstance();
                localCalendar.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
                // getTimeInMillis returns epoch milliseconds. The zone set above changes the
                // Calendar's field values but not this number.
                long localTime = localCalendar.getTimeInMillis();
                // The value is positive when the server clock is ahead of the device and negative
                // when it is behind.
                App.serverTimeOffset = serverTime - localTime;
            }
        });
    }

    public Observable<Object> withdrawGames() {
        // Only the session token is sent.
        return RxHttp.postForm("api/loged/withdrawGames")
                .add("UUID", AppState.tokenLiveData.getValue())
                .asResponse(Object.class);
    }

    public Observable<ListBaseEntity<GamePlatformEntity>> getPlatform(int gameType) {
        // gameType is the only field, and no session token is sent.
        return RxHttp.postForm("api/game/guest/gamePlatform")
                .add("gameType", gameType)
                .asResponseListBaseEntity(GamePlatformEntity.class);
    }

    public Observable<ListBaseEntity<SlotGameEntity>> getRummy(String platformCode, int gameType) {
        // The keyword is empty, and page 1 with size 200 is fixed, so at most 200 games come back
        // from this path in one call.
        return RxHttp.postForm("api/game/guest/queryAllGameList")
                .add("keyword", "")
                .add("platformCode", platformCode)
                .add("frontType", 2)
                .add("pageNo", 1)
                .add("pageSize", 200)
                .add("gameType", gameType)
                .asResponseListBaseEntity(SlotGameEntity.class);
    }

    public Observable<String> allGamePlatform() {
        // Sends no fields and returns the body as a raw String.
        return RxHttp.postForm("api/game/guest/gamePlatformGroup")
                .asResponse(String.class);
    }
}
