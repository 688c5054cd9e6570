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
import g.d.d.f_2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import p.b0.b.b;
import p.s;
import p.v;

/**
 * Singleton that maps each backend endpoint to one method. Calls that need a signed-in user read
 * the session token from AppState at the moment the method runs, so a request always carries
 * whatever token is current then, not one cached here.
 */
public class HttpHelper implements Api {

    /**
     * volatile is required for the double-checked locking in getInstance: without it, another
     * thread could see a non-null reference to an instance whose construction is not yet visible.
     */
    public static volatile HttpHelper instance = null;

    /**
     * Lazily creates the shared instance. The lock is taken only while instance is still null, so
     * later calls pay no synchronization cost.
     */
    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                // Second check inside the lock: two threads can both pass the outer null test, and
                // without this one the second would replace the first thread's instance.
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Relative paths passed to s.K0 elsewhere carry no host. getTime and time build their address
     * by appending "/api/date" to this value, so it must not end with a slash or the result
     * contains "//".
     */
    @b
    public static String baseUrl = "https://m.gameapp.example";

    //通讯的webSocketUrl
    public static String webSocketUrl = "ws://ws.gameapp.example/api/ewrwfwegergqer";

    public Observable<LoginEntity> login(String username, String password, String vrifyCode, String timestamp) {
        return s.K0("api/login")
                .E1("username", username)
                .E1("password", password)
                .E1("vrifyCode", vrifyCode)
                .E1("timestamp", timestamp)
                .Y(LoginEntity.class);
    }

    public Observable<String> register(String username, String password, String repeatPassword, String agentCode, String vrifyCode, String timestamp, Map<String, String> regField) {
        // When AppState.registerWithoutCode is set, the verification code is left out of the
        // request entirely rather than sent empty. Otherwise both branches send the same fields,
        // with regDomain always empty and the extra fields from regField appended.
        if (AppState.registerWithoutCode) {
            return s.K0("api/guest/registered")
                    .E1("username", username)
                    .E1("password", password)
                    .E1("repeatPassword", repeatPassword)
                    .E1("agentCode", agentCode)
                    .E1("timestamp", timestamp)
                    .E1("regDomain", "")
                    .G1(regField)
                    .Y(String.class);
        }

        // Default branch: same as above but includes vrifyCode. Keep the two field lists in step
        // when adding a field.
        return s.K0("api/guest/registered")
                .E1("username", username)
                .E1("password", password)
                .E1("repeatPassword", repeatPassword)
                .E1("agentCode", agentCode)
                .E1("vrifyCode", vrifyCode)
                .E1("timestamp", timestamp)
                .E1("regDomain", "")
                .G1(regField)
                .Y(String.class);
    }

    public Observable<AppInitEntity> init() {
        return s.K0("api/guest/init").Y(AppInitEntity.class);
    }

    /**
     * getUserInfo and firstLogin hit different endpoints but send the same token and fixed browser
     * value.
     */
    public Observable<UserInfoEntity> getUserInfo() {
        return s.K0("api/loged/firstUserInfo")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("browser", "android")
                .Y(UserInfoEntity.class);
    }

    public Observable<Object> firstLogin() {
        return s.K0("api/loged/logedUserInfo")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("browser", "android")
                .Y(Object.class);
    }

    public Observable<InviteCodeEntity> getInviteCode() {
        return s.K0("api/loged/inviteCode")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .Y(InviteCodeEntity.class);
    }

    public Observable<List<AppConfigEntity>> getConfigList() {
        return s.K0("api/guest/frontConfig/getFrontConfig/list").Z(AppConfigEntity.class);
    }

    public Observable<List<BindDiscountEntity>> getBindBonus() {
        return s.K0("api/guest/queryBonusBindUserInfoList")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .Z(BindDiscountEntity.class);
    }

    public Observable<Object> bindApp() {
        return s.K0("api/loged/confirmApp")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("channel", "android")
                .Y(Object.class);
    }

    /**
     * Paged search. pageNo comes from the caller, while pageSize is always AppState.pageSize, so
     * callers should advance page by one per load. frontType and gameType are fixed here.
     */
    public Observable<ListBaseEntity<SlotGameEntity>> getGameList(String title, String platformCode, int page) {
        return s.K0("api/game/guest/queryAllGameList")
                .E1("keyword", title)
                .E1("platformCode", platformCode)
                .E1("frontType", 2)
                .E1("pageNo", page)
                .E1("pageSize", AppState.pageSize)
                .E1("gameType", 1)
                .a0(SlotGameEntity.class);
    }

    public Observable<LiveCasinoGameEntity> getLiveGameList(String liveType) {
        return s.K0("api/guest/liveGameList")
                .E1("platformCode", "")
                .E1("liveType", liveType)
                .E1("frontType", 2)
                .Y(LiveCasinoGameEntity.class);
    }

    public Observable<Object> getTaskPrize(int id, int bonusId) {
        return s.K0("api/guest/getTaskPrize")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("id", id)
                .E1("bonusId", bonusId)
                .Y(Object.class);
    }

    public Observable<Object> getSetWithdrawPhoneCode(String phone) {
        return s.K0("api/loged/sendWithdrawYZM")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("phone", phone)
                .Y(Object.class);
    }

    public Observable<Object> setWithdrawPwd(String newPwd, String sms) {
        return s.K0("api/loged/setWithdrawPW")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("phoneYzm", sms)
                .E1("withdrawPSW", newPwd)
                .Y(Object.class);
    }

    public Observable<List<PlatformPicInfoEntity>> getPicInfo(int gameType) {
        return s.K0("api/guest/platformPicInfo")
                .E1("frontType", 2)
                .E1("gameType", gameType)
                .Z(PlatformPicInfoEntity.class);
    }

    public Observable<ListBaseEntity<PublicInfoEntity>> getNoticeList() {
        return s.K0("api/guest/pushInfoList")
                .E1("frontType", 2)
                .E1("pageNo", 1)
                .E1("pageSize", AppState.pageSize)
                .a0(PublicInfoEntity.class);
    }

    /**
     * numberType is 1 when isPhone is true and 2 otherwise. resetPassword uses the same mapping,
     * so both calls must agree on isPhone for the same user.
     */
    public Observable<SendCodeEntity> sendCode(String username, boolean isPhone, String phoneOrEmail) {
        return s.K0("api/guest/forget/sendCode")
                .E1("username", username)
                .E1("numberType", isPhone ? 1 : 2)
                .E1("phoneOrEmail", phoneOrEmail)
                .l(SendCodeEntity.class);
    }

    public Observable<Object> resetPassword(String username, boolean isPhone, String phoneOrEmail, String verifyCode, String newPwd, String confirmPwd) {
        return s.K0("api/guest/forget/confirm")
                .E1("username", username)
                .E1("numberType", isPhone ? 1 : 2)
                .E1("phoneOrEmail", phoneOrEmail)
                .E1("verifyCode", verifyCode)
                .E1("password", newPwd)
                .E1("repeatPassword", confirmPwd)
                .Y(Object.class);
    }

    public Observable<List<AllPlatformEntity>> getAllPlatform() {
        return s.K0("api/loged/getAllPlatform")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .Z(AllPlatformEntity.class);
    }

    /**
     * 体育赛事交互
     * */
    public Observable<String> getCricketMatches() {
        return s.K0("api/guest/matches/allMatches")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .Y(String.class);
    }

    /**
     * 体育赛事系列id交互
     * */
    public Observable<String> getMatchesInfoBySeason(int seasonId) {
        // The argument is sent under the key "srMatch", not a season key.
        return s.K0("api/guest/matches/getMatchesInfoBySeason")
                .E1("srMatch", seasonId)
                .Y(String.class);
    }

    /**
     * 体育赛事收藏
     * */
    public Observable<String> getCollection() {
        return s.K0("api/guest/matches/loged/getCollection")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .Y(String.class);
    }

    public Observable<String> addCollection(int hTeamId, int gTeamId) {
        return s.K0("api/guest/matches/loged/addCollection")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("hTeamId", hTeamId)
                .E1("gTeamId", gTeamId)
                .Y(String.class);
    }

    public Observable<String> deleteCollection(int hTeamId, int gTeamId) {
        return s.K0("api/guest/matches/loged/deleteCollection")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("hTeamId", hTeamId)
                .E1("gTeamId", gTeamId)
                .Y(String.class);
    }

    public Observable<List<BankCardEntity>> getBankCardList() {
        return s.K0("api/loged/bankCardList")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .Z(BankCardEntity.class);
    }

    /**
     * Card details are sent under server names that differ from the parameters: branchBankName
     * goes as subBank, userName as personName and blz as bankCode.
     */
    public Observable<Object> addBankCard(String cardNo, String bankName, String branchBankName, String withdrawPwd, String userName, String blz) {
        return s.K0("api/loged/addBankCard")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("cardNumber", cardNo)
                .E1("bankName", bankName)
                .E1("subBank", branchBankName)
                .E1("withdrawPassword", withdrawPwd)
                .E1("personName", userName)
                .E1("bankCode", blz)
                .Y(Object.class);
    }

    /**
     * Shares the addBankCard endpoint with the bank-card method. bankName, subBank and bankCode
     * are sent empty, and usdtType and usdtPhoneCode carry the details instead.
     */
    public Observable<Object> addNumberBankCard(String usdtNumber, String withdrawPwd, String userName, String usdtType, String usdtPhoneCode) {
        return s.K0("api/loged/addBankCard")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("cardNumber", usdtNumber)
                .E1("bankName", "")
                .E1("subBank", "")
                .E1("withdrawPassword", withdrawPwd)
                .E1("personName", userName)
                .E1("usdtType", usdtType)
                .E1("usdtPhoneCode", usdtPhoneCode)
                .E1("bankCode", "")
                .Y(Object.class);
    }

    public Observable<GtLotteryEntity> getGtLottery(String platformCode) {
        return s.K0("api/guest/gtLottery/init")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("lotteryType", platformCode)
                .Y(GtLotteryEntity.class);
    }

    public Observable<List<BetEntity>> betting(List<Cart.CartItem> list) {
        // The whole cart is turned into one string by f_2().z and sent as the single field
        // list_str, not as one field per item.
        String listStr = new f_2().z(list);
        return s.K0("api/loged/bet/bettingListIOS")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("list_str", listStr)
                .Z(BetEntity.class);
    }

    public Observable<Object> bettingList(String jsonVo, boolean isList) {
        // isList picks between two endpoints that take the same fields, a token and a jsonVo
        // string built by the caller.
        return s.K0(isList ? "api/guest/gtLottery/bettingList" : "api/guest/gtLottery/bettingGt")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("jsonVo", jsonVo)
                .Y(Object.class);
    }

    public Observable<String> getTime() {
        // Unlike the other calls, this one uses an absolute address built from baseUrl and returns
        // the raw response as a String.
        return s.q0(baseUrl + "/api/date").F();
    }

    public Observable<ListBaseEntity<DrawHistoryEntity>> getResultList(int pageNo, int pageSize, long startDate, long endDate, String period, String lotteryType) {
        return s.K0("api/guest/gtLottery/getResultList")
                .E1("pageSize", pageSize)
                .E1("pageNo", pageNo)
                .E1("startDate", startDate)
                .E1("endDate", endDate)
                .E1("period", period)
                .E1("lotteryType", lotteryType)
                .a0(DrawHistoryEntity.class);
    }

    public Observable<ListBaseEntity<MyBettingHistoryEntity>> userBetRecords(int pageNo, int pageSize, long startDate, long endDate, String status, String period, String lotteryType) {
        return s.K0("api/guest/gtLottery/userBetRecords")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("pageSize", pageSize)
                .E1("pageNo", pageNo)
                .E1("startDate", startDate)
                .E1("endDate", endDate)
                .E1("status", status)
                .E1("period", period)
                .E1("lotteryType", lotteryType)
                .a0(MyBettingHistoryEntity.class);
    }

    public Observable<ListBaseEntity<TaskEntity>> getTaskList(String taskType, int page) {
        return s.K0("api/guest/getTaskList")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("pageNo", page)
                .E1("pageSize", AppState.pageSize)
                .E1("taskType", taskType)
                .a0(TaskEntity.class);
    }

    public Observable<List<HotGameEntity>> getHotGame() {
        return s.K0("api/game/guest/newHeatGamePlatform").Z(HotGameEntity.class);
    }

    public Observable<List<RegisterItemEntity>> getRegisterItem() {
        return s.K0("api/guest/queryRegisterItem").Z(RegisterItemEntity.class);
    }

    public Observable<List<HelpArticleEntity>> getQuestions() {
        return s.K0("api/guest/articleType").Z(HelpArticleEntity.class);
    }

    public Observable<List<OfferArticleTypeEntity>> getPromotionTypeList() {
        return s.K0("api/guest/queryBonusArticleTypeList").Z(OfferArticleTypeEntity.class);
    }

    public Observable<ListBaseEntity<OfferArticleEntity>> getPromotionList(int id, int page) {
        return s.K0("api/guest/queryBonusArticleInfoList")
                .E1("typeId", id)
                .E1("platform", "app")
                .E1("pageNo", page)
                .E1("pageSize", AppState.pageSize)
                .a0(OfferArticleEntity.class);
    }

    public Observable<OfferInfoDetailModel> getPromotionDetail(int id) {
        return s.K0("api/guest/queryBonusArticleInfoDetail")
                .E1("infoId", id).Y(OfferInfoDetailModel.class);
    }

    /**
     * Result is decoded as a Double, so the response body must be a number.
     */
    public Observable<Double> getWithdrawalLimit() {
        return s.K0("api/loged/minLimit")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .Y(Double.class);
    }

    public Observable<String> withdrawal(String money, int recordId, String moneyPwd, String usdtNum) {
        // The request is built in steps here because one field is optional.
        v postString = s.K0("api/loged/applyWithdraw");
        postString.E1("UUID", AppState.tokenLiveData.getValue())
                .E1("amount", money)
                .E1("userBankId", recordId)
                .E1("withdrawPWD", moneyPwd);
        // TextUtils.isEmpty is true for both null and "", so usdtAmount is sent only when it has
        // at least one character. deposit, by contrast, always sends usdtAmount.
        if (!TextUtils.isEmpty(usdtNum)) {
            postString.E1("usdtAmount", usdtNum);
        }
        return postString.Y(String.class);
    }

    public Observable<Object> getDepositReturn(int id) {
        return s.K0("api/guest/getRealTimeAmount")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("configId", id)
                .Y(Object.class);
    }

    public Observable<Object> reviseLoginPwd(String oldPwd, String newPwd, String confirmPwd) {
        return s.K0("api/loged/updateLoginPassword")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("oldPW", oldPwd)
                .E1("newPW", newPwd)
                .E1("confirmNew", confirmPwd)
                .Y(Object.class);
    }

    public Observable<ListBaseEntity<LatestEntity>> depositOrder(int page) {
        return s.K0("api/logged/depositOrder/list")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("pageNo", page)
                .E1("pageSize", AppState.pageSize)
                .a0(LatestEntity.class);
    }

    public Observable<List<BankListEntity>> getBankList() {
        return s.K0("api/logged/inBanks/list")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .Z(BankListEntity.class);
    }

    /**
     * This endpoint names its page field pageIndex rather than pageNo, and the period argument is
     * sent under the key status.
     */
    public Observable<ListBaseEntity<CricketBetRecordEntity>> getBets(int pageNo, String period) {
        return s.K0("api/loged/bet/getBets")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("pageIndex", pageNo)
                .E1("pageSize", AppState.pageSize)
                .E1("status", period)
                .a0(CricketBetRecordEntity.class);
    }

    /**
     * platformCode is always "-1" here. startDate and endDate go out as startTime and endTime.
     */
    public Observable<BetHistoryBaseEntity> getBetRecord(int gameType, long startDate, long endDate, int page) {
        return s.K0("api/game/logged/newGameHistory")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("platformCode", "-1")
                .E1("gameType", gameType)
                .E1("pageSize", AppState.pageSize)
                .E1("startTime", startDate)
                .E1("endTime", endDate)
                .E1("pageNo", page)
                .Y(BetHistoryBaseEntity.class);
    }

    public Observable<Object> readMsg(long id) {
        return s.K0("api/loged/updateMsgSite")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("msgId", id)
                .Y(Object.class);
    }

    /**
     * isRead is sent as read=1 when true and read=0 when false.
     */
    public Observable<ListBaseEntity<UserMsgEntity>> getMsgList(int page, boolean isRead) {
        return s.K0("api/loged/getMsgSiteList")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("pageSize", AppState.pageSize)
                .E1("pageNo", page)
                .E1("read", isRead ? 1 : 0)
                .a0(UserMsgEntity.class);
    }

    /**
     * Short form of applyBonus: same endpoint as the overload below, but sends only the token and
     * configId.
     */
    public Observable<Object> applyBonus(int i) {
        return s.K0("api/deposit/applyBonus")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("configId", i)
                .Y(Object.class);
    }

    /**
     * Full form: also sends platformKey, applyAmount, and the order number under the key
     * betOrderNo.
     */
    public Observable<Object> applyBonus(int configId, String platformKey, String applyAmount, String orderNumber) {
        return s.K0("api/deposit/applyBonus")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("configId", configId)
                .E1("platformKey", platformKey)
                .E1("applyAmount", applyAmount)
                .E1("betOrderNo", orderNumber)
                .Y(Object.class);
    }

    public Observable<Object> applyPrivateCustomBonus(int id) {
        return s.K0("api/applyBonus/applyPrivateCustomBonus")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("bonusId", id)
                .Y(Object.class);
    }

    public Observable<Object> deleteMsg(String ids) {
        return s.K0("api/loged/deleteMsgSite")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("ids", ids)
                .Y(Object.class);
    }

    public Observable<Object> sendMsg(String title, String content, int type) {
        return s.K0("api/loged/insertMsgSite")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("title", title)
                .E1("content", content)
                .E1("msgType", type)
                .Y(Object.class);
    }

    public Observable<MyTeamInfoEntity> getMyTeamInfo() {
        return s.K0("api/userPromote/queryMyTeamInfo")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .Y(MyTeamInfoEntity.class);
    }

    public Observable<Object> applyInviteBonus(int id) {
        return s.K0("api/loged/getInviteBonus")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("id", id)
                .Y(Object.class);
    }

    /**
     * Always requests the first page with a page size of 100, so callers get at most the first 100
     * entries from a single call.
     */
    public Observable<List<InviteListEntity>> getInviteList() {
        return s.K0("api/loged/inviteList")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("pageNo", 1)
                .E1("pageSize", 100)
                .Z(InviteListEntity.class);
    }

    public Observable<List<DepositInfoEntity>> getDepositInfo(String payCode) {
        return s.K0("api/loged/payConfig/v2")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("payCode", payCode)
                .E1("deviceType", "mobile")
                .Z(DepositInfoEntity.class);
    }

    public Observable<List<PayTypeEntity>> getDepositTypeList() {
        return s.K0("api/loged/payType/v2")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("deviceType", "mobile")
                .Z(PayTypeEntity.class);
    }

    /**
     * Every field is sent even when empty, including imgUrl and usdtAmount. deviceSource is fixed
     * at 2.
     */
    public Observable<DepositReceiptEntity> deposit(int payId, String payerName, String payCode, String money, String payerBank, String picUrl, String usdtCount) {
        return s.K0("api/bankpay/inPayOrder")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("payId", payId)
                .E1("payerName", payerName)
                .E1("payCode", payCode)
                .E1("amount", money)
                .E1("payerBank", payerBank)
                .E1("imgUrl", picUrl)
                .E1("usdtAmount", usdtCount)
                .E1("deviceSource", 2)
                .Y(DepositReceiptEntity.class);
    }

    public Observable<Object> cancelOrder(int orderId) {
        return s.K0("api/logged/cancelOrder")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("orderId", orderId)
                .Y(Object.class);
    }

    public Observable<ListBaseEntity<OrderEntity>> getTransactionRecord(int moneyType, long beginTime, long endTime, int pageNo) {
        return s.K0("api/loged/myBalanceList")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("startTime", beginTime)
                .E1("endTime", endTime)
                .E1("payType", moneyType)
                .E1("pageNo", pageNo)
                .E1("pageSize", AppState.pageSize)
                .a0(OrderEntity.class);
    }

    public Observable<ListBaseEntity<OfferLockEntity>> getFrozenFundList(String lockType, long startTime, String platformCode, String status, String type, int page) {
        return s.K0("api/loged/queryUserLockAmount")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("lockType", lockType)
                .E1("startTime", startTime)
                .E1("platformCode", platformCode)
                .E1("status", status)
                .E1("type", type)
                .E1("pageNo", page)
                .E1("pageSize", AppState.pageSize)
                .a0(OfferLockEntity.class);
    }

    public Observable<String> selfUnlock(String lockType, int id) {
        return s.K0("api/loged/selfUnlockAmount")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("lockType", lockType)
                .E1("id", id)
                .Y(String.class);
    }

    public Observable<Object> sendEmailCode(String email) {
        return s.K0("api/loged/email")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("email", email)
                .Y(Object.class);
    }

    public Observable<Object> confirmEmail(String email, String confirmCode) {
        return s.K0("api/loged/confirmEmail")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("email", email)
                .E1("confirmCode", confirmCode)
                .Y(Object.class);
    }

    public Observable<Object> sendPhoneCode(String phone) {
        return s.K0("api/loged/sendPhone")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("phone", phone)
                .Y(Object.class);
    }

    public Observable<Object> confrimPhone(String phone, String phoneYzm) {
        return s.K0("api/loged/confirmPhone")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("phone", phone)
                .E1("phoneYzm", phoneYzm)
                .Y(Object.class);
    }

    public Observable<Object> confrimRealName(String userName) {
        return s.K0("api/loged/confirmRealName")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("userName", userName)
                .E1("idNumber", "")
                .Y(Object.class);
    }

    public Observable<PerformanceEntity> getDailyPromoteInfo(String timeType, int gameType) {
        return s.K0("api/userPromote/queryMyDailyPromoteInfo")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("timeType", timeType)
                .E1("gameType", gameType)
                .Y(PerformanceEntity.class);
    }

    public Observable<List<RebateRatioEntity>> queryPromoteLevelList() {
        return s.K0("api/userPromote/queryPromoteLevelList")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .Z(RebateRatioEntity.class);
    }

    /**
     * openState is sent as type and traceId as userAccount. queryBelongList and queryTeamList send
     * traceId under the same key.
     */
    public Observable<ListBaseEntity<TeamPerformanceEntity>> queryDailyPromoteList(String timeType, int gameType, int openState, int page, String traceId) {
        return s.K0("api/userPromote/queryDailyPromoteList")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("pageNo", page)
                .E1("pageSize", AppState.pageSize)
                .E1("timeType", timeType)
                .E1("gameType", gameType)
                .E1("type", openState)
                .E1("userAccount", traceId)
                .a0(TeamPerformanceEntity.class);
    }

    /**
     * The token is sent twice, under "uuid" and "UUID". The keys differ only in case, and both are
     * kept. queryBelongTotalInfo does the same.
     */
    public Observable<TotalInfoEntity> queryTeamTotalInfo() {
        return s.K0("api/userPromote/queryTeamTotalInfo")
                .E1("uuid", AppState.tokenLiveData.getValue())
                .E1("UUID", AppState.tokenLiveData.getValue())
                .Y(TotalInfoEntity.class);
    }

    public Observable<ListBaseEntity<CommissionWithdrawRecordEntity>> queryMyPromoteGiftLogList(int page) {
        return s.K0("api/userPromote/queryMyPromoteGiftLogList")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("pageNo", page)
                .E1("pageSize", AppState.pageSize)
                .a0(CommissionWithdrawRecordEntity.class);
    }

    public Observable<Object> commissionWithdraw(String amount) {
        return s.K0("api/userPromote/withdrawMyPromoteAmount")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("withdrawAmount", amount)
                .Y(Object.class);
    }

    public Observable<Object> updateWithdrawPW(String oldWithdrawPSW, String newWithdrawPSW, String phoneYzm) {
        return s.K0("api/loged/updateWithdrawPW")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("phoneYzm", phoneYzm)
                .E1("oldWithdrawPSW", oldWithdrawPSW)
                .E1("newWithdrawPSW", newWithdrawPSW)
                .Y(Object.class);
    }

    public Observable<TotalInfoEntity> queryBelongTotalInfo() {
        return s.K0("api/userPromote/queryBelongTotalInfo")
                .E1("uuid", AppState.tokenLiveData.getValue())
                .E1("UUID", AppState.tokenLiveData.getValue())
                .Y(TotalInfoEntity.class);
    }

    public Observable<ListBaseEntity<TeamListEntity>> queryBelongList(int page, String traceId) {
        return s.K0("api/userPromote/queryBelongList")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("pageNo", page)
                .E1("pageSize", AppState.pageSize)
                .E1("userAccount", traceId)
                .a0(TeamListEntity.class);
    }

    public Observable<ListBaseEntity<TeamListEntity>> queryTeamList(int page, String traceId) {
        return s.K0("api/userPromote/queryTeamList")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .E1("pageNo", page)
                .E1("pageSize", AppState.pageSize)
                .E1("userAccount", traceId)
                .a0(TeamListEntity.class);
    }

    public Observable<ListBaseEntity<String>> getHeadTaskList() {
        return s.K0("api/guest/getHeadTaskList")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .a0(String.class);
    }

    public Observable<Object> upload(String path) {
        // new File throws NullPointerException for a null path. No existence check is made before
        // the file is attached.
        return s.K0("api/uploadFile")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .D1("file", new File(path))
                .Y(Object.class);
    }

    public Observable<Object> refreshGameAccount() {
        return s.K0("api/logged/refreshGameAccount")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .Y(Object.class);
    }

    public Observable<Object> sendVerify(String phone) {
        return s.K0("api/guest/phone/sendVerify")
                .E1("phoneNum", phone)
                .Y(Object.class);
    }

    public Observable<List<FetchImgEntity>> fetchImg(String imgId) {
        return s.K0("api/guest/fetchImg")
                .E1("imgCode", imgId)
                .Z(FetchImgEntity.class);
    }

    public Observable<String> getUsdtRate() {
        return s.K0("api/loged/usdtRate")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .Y(String.class);
    }

    public Observable<Object> userAgentBonus() {
        return s.K0("api/loged/userAgentBonus")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .Y(Object.class);
    }

    public Observable<String> logout() {
        return s.K0("api/loged/logout")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .F();
    }

    /**
     * Fetches the server clock and stores in App.r the difference between server time and the
     * device's epoch millis. Example: server 1,700,000,000,500 minus local 1,700,000,000,000 gives
     * App.r = 500.
     */
    public void time() {
        s.q0(baseUrl + "/api/date").F().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                // The response body must be a plain decimal number of milliseconds. Long.parseLong
                // throws NumberFormatException otherwise, App.r is not reached, and it keeps its
                // previous value.
                long serverTime = Long.parseLong(s);
                Calendar localCalendar = Calendar.getInstance();
                localCalendar.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
                // getTimeInMillis returns milliseconds since the epoch, so localTime is in the
                // same units as serverTime and the subtraction gives an offset in milliseconds.
                long localTime = localCalendar.getTimeInMillis();
                App.r = serverTime - localTime;
            }
        });
    }

    public Observable<Object> withdrawGames() {
        return s.K0("api/loged/withdrawGames")
                .E1("UUID", AppState.tokenLiveData.getValue())
                .Y(Object.class);
    }

    public Observable<ListBaseEntity<GamePlatformEntity>> getPlatform(int gameType) {
        return s.K0("api/game/guest/gamePlatform")
                .E1("gameType", gameType)
                .a0(GamePlatformEntity.class);
    }

    /**
     * Same endpoint as getGameList, but with an empty keyword, a fixed first page and a page size
     * of 200, so one call returns at most 200 games for the platform.
     */
    public Observable<ListBaseEntity<SlotGameEntity>> getRummy(String platformCode, int gameType) {
        return s.K0("api/game/guest/queryAllGameList")
                .E1("keyword", "")
                .E1("platformCode", platformCode)
                .E1("frontType", 2)
                .E1("pageNo", 1)
                .E1("pageSize", 200)
                .E1("gameType", gameType)
                .a0(SlotGameEntity.class);
    }

    /**
     * Returns the raw response as a String, leaving it to the caller to parse.
     */
    public Observable<String> allGamePlatform() {
        return s.K0("api/game/guest/gamePlatformGroup")
                .Y(String.class);
    }
}
