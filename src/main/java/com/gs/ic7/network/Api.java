/*
 * Holds the server endpoint paths as String constants, grouped by comment banners into account,
 * payment, promotion, main, cricket and lottery sets. The values are relative paths only, so
 * whatever sends a request must join them to a base address, and each string has to match the
 * server's route exactly.
 */
package com.gs.ic7.network;

/**
 * Fields in an interface are implicitly public static final; as constant strings their values are
 * copied into each class that reads them, so a changed path also needs those classes rebuilt.
 */
public interface Api {

	String sign_in  = "api/login";
	/**
	 * The only path here that starts with a slash; under standard relative-URL resolution it
	 * resolves from the host root instead of under any path the base address carries.
	 */
	String time = "/api/date";//获取时间
	String sign_up  = "api/guest/registered";//用户注册
	/**
	 * Both the api/logged/ and api/loged/ prefixes occur in this file and are different paths;
	 * keep each constant's spelling exactly as it is.
	 */
	String bank_list  ="api/logged/inBanks/list";//获取银行卡列表
	String deposit_info="api/loged/payConfig/v2";//获取存款页面配置
	String deposit_type="api/loged/payType/v2";//获取所有支付方式
	String deposit  = "api/bankpay/inPayOrder";//存款
	String deposit_return="api/guest/getRealTimeAmount";//获取充值额度返点
	String apply_bonus = "api/deposit/applyBonus";//申请优惠


	String find_password_send_code  = "api/guest/forget/sendCode";//找回密码发送验证码
	String reset_password  = "api/guest/forget/confirm";//重置密码
	String depositOrder  = "api/logged/depositOrder/list";//充值记录
	String withdrawal_limit  = "api/loged/minLimit";//提现金额限制
	String withdraw_games  = "api/loged/withdrawGames";//获取提现允许游戏列表
	String applyPrivateCustomBonus="api/applyBonus/applyPrivateCustomBonus";//申请自定义优惠
	String commissionWithdraw = "api/userPromote/withdrawMyPromoteAmount";//提取佣金


	/*
	   h5优惠活动接口
	 */
	String pushInfoList="api/guest/pushInfoList";//首页弹窗文章信息
	String getPromotionTypeList = "api/guest/queryBonusArticleTypeList";//优惠活动文章类型列表
	String getPromotionList = "api/guest/queryBonusArticleInfoList";//优惠活动文章列表
	String promotion_detail = "api/guest/queryBonusArticleInfoDetail";//优惠活动详情
	String fetchImg = "api/guest/fetchImg";//优惠活动图片添加水印
	String getTaskList = "api/guest/getTaskList";//列表
	String getHeadTaskList = "api/guest/getHeadTaskList";//头部列表
	String getTaskPrize = "api/guest/getTaskPrize";//领取任务奖品
	/**
	 * Together with commissionWithdraw above, the constants from here down to
	 * queryPromoteLevelList all sit under api/userPromote/.
	 */
	String queryMyTeamInfo = "api/userPromote/queryMyTeamInfo";//推广数据
	String queryDailyPromoteList = "api/userPromote/queryDailyPromoteList";//每日佣金
	String queryMyPromoteGiftLogList = "api/userPromote/queryMyPromoteGiftLogList";//提取记录
	String queryTeamList = "api/userPromote/queryTeamList";//团队业绩
	String queryTeamTotalInfo = "api/userPromote/queryTeamTotalInfo";//总计团队业绩
	String getDailyPromoteInfo = "api/userPromote/queryMyDailyPromoteInfo";//查询每日佣金
	String queryBelongList = "api/userPromote/queryBelongList";//查询归属列表
	String queryBelongTotalInfo = "api/userPromote/queryBelongTotalInfo";//查询归属总计
	String queryPromoteLevelList = "api/userPromote/queryPromoteLevelList";//查询晋升等级

	/************** h5主要接口 **************/
	String init="api/guest/init";
	String allGamePlatform="api/game/guest/gamePlatformGroup";
	String gamePlatform="api/game/guest/gamePlatform";
	String betting="api/loged/bet/bettingListIOS";
	String gameList = "api/game/guest/queryAllGameList";//查询游戏列表(无参数)
	String lock_amount="api/loged/queryUserLockAmount";
	/**
	 * Same path as sign_out below; either name reaches the same endpoint.
	 */
	String logout="api/loged/logout";
	String self_unlock="api/loged/selfUnlockAmount";
	/**
	 * The name and path cross over with userInfo: this constant points at logedUserInfo while
	 * userInfo points at firstUserInfo, so go by the path when choosing one.
	 */
	String first_login="api/loged/logedUserInfo";
	String userInfo="api/loged/firstUserInfo";//用户信息
	String send_email_code="api/loged/email";
	String sign_out="api/loged/logout";
	String all_platform="api/loged/getAllPlatform";//取款转账
	String hotGame="api/game/guest/newHeatGamePlatform";
	String transaction_record="api/loged/myBalanceList";//额度转换记录
	String apply_withdrawal="api/loged/applyWithdraw";//申请提现
	/**
	 * bet_record and betRecord hold the same path.
	 */
	String bet_record="api/game/logged/newGameHistory";//投注记录
	String betRecord="api/game/logged/newGameHistory";//投注记录
	String refreshGameAccount="api/logged/refreshGameAccount";
	String set_withdraw_pwd="api/loged/setWithdrawPW";//设置提款密码
	String send_withdraw_code="api/loged/sendWithdrawYZM";//发送提款验证码
	String add_bank_card="api/loged/addBankCard";//添加银行卡
	String message_list="api/loged/getMsgSiteList";//消息列表
	String send_msg="api/loged/insertMsgSite";//发送消息
	String delete_msg="api/loged/deleteMsgSite";//删除消息
	String bank_card_list="api/loged/bankCardList";//银行卡列表
	String read_msg="api/loged/updateMsgSite";//已读
	String invite_bonus="api/loged/getInviteBonus";//获取邀请奖励
	String revise_login_password="api/loged/updateLoginPassword";//修改登录密码
	String invite_list="api/loged/inviteList";//邀请记录
	String updateWithdrawPW = "api/loged/updateWithdrawPW";//修改资金密码
	String confrim_phone="api/loged/confirmPhone";//手机验证
	String send_phone_code="api/loged/sendPhone";//发送短信
	String sendVerify="api/guest/phone/sendVerify";//发送手机验证码
	String confirm_email="api/loged/confirmEmail";//邮箱验证
	String confrim_real_name="api/loged/confirmRealName";//真实姓名认证
	String register_item="api/guest/queryRegisterItem";//注册配置
	String platformPicInfo ="api/guest/platformPicInfo";//获取logo
	String usdtRate= "api/loged/usdtRate";//usdt汇率
	String upload_file="api/uploadFile";//上传文件
	String bind_app="api/loged/confirmApp";//app绑定确认
	String userAgentBonus= "api/loged/userAgentBonus";
	/**
	 * addCollection in the cricket block shares this api/guest/matches/loged/ prefix with the get
	 * and delete paths.
	 */
	String deleteCollection = "api/guest/matches/loged/deleteCollection";//删除我的关注
	String getCollection = "api/guest/matches/loged/getCollection";//我的关注列表
	String getBets="api/loged/bet/getBets";//获取注单
	/**
	 * The betting, result and record paths at the end of the file share this api/guest/gtLottery/
	 * prefix.
	 */
	String gtLottery="api/guest/gtLottery/init";
	String questions= "api/guest/articleType";
	String invite_code= "api/loged/inviteCode";


	String bind_bonus ="api/guest/queryBonusBindUserInfoList";
	String withDrawList = "api/logged/withdrawList";//提款记录
	String cancelOrder = "api/logged/cancelOrder";//撤销提现
	String getConfigList = "api/guest/frontConfig/getFrontConfig/list";//获取配置参数



	/************** 板球 **************/
	String getCricketMatches = "api/guest/matches/allMatches";
	String getMatchesInfoBySeason = "api/guest/matches/getMatchesInfoBySeason";
	String addCollection = "api/guest/matches/loged/addCollection";//添加赛事关注


	/************** GT 彩票 **************/
	String bettingGt = "api/guest/gtLottery/bettingGt";//投注
	String getResultList = "api/guest/gtLottery/getResultList";//开奖结果列表
	String userBetRecords = "api/guest/gtLottery/userBetRecords";//用户注单记录
	/**
	 * Not to be confused with betting in the main block, which points at
	 * api/loged/bet/bettingListIOS.
	 */
	String bettingList = "api/guest/gtLottery/bettingList";//查询用户是否玩过

	/**
	 * Listed after the lottery block but not under its api/guest/gtLottery/ prefix.
	 */
	String liveGameList="api/guest/liveGameList";

}
