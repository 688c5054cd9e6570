/*
 * Holds one user's account snapshot as a tree of plain data holders. The outer object carries a
 * message count and seven references, one for each nested bean type: balances, offer counts,
 * server settings, check-in, statistics, profile and VIP data. No method computes, validates or
 * converts anything: each getter returns its field and each setter overwrites it. Because every
 * field is also public, code can read or write fields directly and skip the accessors with the
 * same effect. Nested references start null until something assigns them, so callers must check
 * them before reading inner values.
 */
package com.gs.ic7.network.entity;

import java.util.List;

/**
 * Instances keep no invariants between their parts. The nested beans are set independently, so any
 * of them may be present while others are still null.
 */
public class UserInfoEntity {


    //资产信息
    public AssetsInfoMapBean assetsInfoMap;

    //消息数量
    public int msgNumber;

// 优惠信息
    public OfferNumberMapBean offerNumberMap;

    //支付域名、提款方式
    public ServerInfoBean serverInfo;

    //签到信息
    public UserCheckInBean userCheckIn;

    //会员统计信息
    public UserCountInfoBean userCountInfo;

    /**
     * Profile data for the account. Of all the nested beans, only this one has a boxed accessor
     * pair (getBirthday/setBirthday), so it is where a null argument can turn into an exception.
     */
    public UserInfoBean userInfo;

    //VIP信息
    public VipInfoBean vipInfo;

    /**
     * Getters hand back the stored reference itself, not a copy, so changing a returned nested
     * bean changes this entity too; a null result means that part was never assigned.
     */
    public AssetsInfoMapBean getAssetsInfoMap() {
        return assetsInfoMap;
    }

    public int getMsgNumber() {
        return msgNumber;
    }

    public OfferNumberMapBean getOfferNumberMap() {
        return offerNumberMap;
    }

    public ServerInfoBean getServerInfo() {
        return serverInfo;
    }

    public UserCheckInBean getUserCheckIn() {
        return userCheckIn;
    }

    public UserCountInfoBean getUserCountInfo() {
        return userCountInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public VipInfoBean getVipInfo() {
        return vipInfo;
    }

    /**
     * Setters store the reference as given, including null, and do no checks. Assigning the same
     * bean to two entities makes them share it and see each other's edits.
     */
    public void setAssetsInfoMap(AssetsInfoMapBean assetsInfoMap) {
        this.assetsInfoMap = assetsInfoMap;
    }

    public void setMsgNumber(int msgNumber) {
        this.msgNumber = msgNumber;
    }

    public void setOfferNumberMap(OfferNumberMapBean offerNumberMap) {
        this.offerNumberMap = offerNumberMap;
    }

    public void setServerInfo(ServerInfoBean serverInfo) {
        this.serverInfo = serverInfo;
    }

    public void setUserCheckIn(UserCheckInBean userCheckIn) {
        this.userCheckIn = userCheckIn;
    }

    public void setUserCountInfo(UserCountInfoBean userCountInfo) {
        this.userCountInfo = userCountInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setVipInfo(VipInfoBean vipInfo) {
        this.vipInfo = vipInfo;
    }

    /**
     * Balance figures plus a per-game breakdown. Nothing here adds the money of the game entries
     * into accountBalance or mainBalance, so any relation between these totals depends on whoever
     * fills them.
     */
    public static class AssetsInfoMapBean {
        public double accountBalance;
       /**
        * AvailBalance and availBalance are two separate fields because Java names are
        * case-sensitive. Writing one leaves the other unchanged, and each has its own accessor
        * pair below.
        */
       public double AvailBalance;
       public double  availBalance  ;
   /**
    * All balances are double, so sums built from them carry binary rounding; for example, 0.1 +
    * 0.2 gives 0.30000000000000004. Round or format values before showing or comparing them.
    */
   public double mainBalance  ;


        /**
         * Null until assigned and possibly empty, so callers that loop over it must handle both
         * cases. The list returned by the getter is the same object stored here.
         */
        public List<GameAccountListBean> gameAccountList;

        public double getAccountBalance() {
            return accountBalance;
        }

        /**
         * Reads the lower-case availBalance field, which is the one written by setAvailBalance.
         */
        public double getAvailBalance() {
            return availBalance;
        }

        /**
         * Reads the capitalised AvailBalance field, which pairs only with setAvailBalance1. A
         * value written through setAvailBalance never shows up here.
         */
        public double getAvailBalance1() {
            return AvailBalance;
        }

        public List<GameAccountListBean> getGameAccountList() {
            return gameAccountList;
        }

        public double getMainBalance() {
            return mainBalance;
        }

        public void setAccountBalance(double accountBalance) {
            this.accountBalance = accountBalance;
        }

        public void setAvailBalance(double availBalance) {
            this.availBalance = availBalance;
        }

        /**
         * Writes the capitalised AvailBalance field even though its parameter is spelled
         * availBalance. The this. prefix is what selects the field, and the lower-case field stays
         * untouched.
         */
        public void setAvailBalance1(double availBalance) {
            this.AvailBalance = availBalance;
        }

        public void setGameAccountList(List<GameAccountListBean> gameAccountList) {
            this.gameAccountList = gameAccountList;
        }

        public void setMainBalance(double mainBalance) {
            this.mainBalance = mainBalance;
        }

        /**
         * One entry of gameAccountList: a code and name pair for a game account plus the money
         * held in it. Entries carry no index of their own, so list order is whatever order the
         * list was built in.
         */
        public static class GameAccountListBean {

            public String code;
            /**
             * Defaults to 0.0 when unset, which reads the same as a real zero balance.
             */
            public double money;
            public String name;

            public String getCode() {
                return code;
            }

            public double getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Four independent offer counters with no stored total. A caller needing a total adds them:
     * applying 2, processing 1, received 5 and waiting 0 gives 8. Unset counters read 0.
     */
    public static class OfferNumberMapBean {
        public int applyingNumber;
        public int processingNumber;
        public int receivedNumber;
        public int waitReceiveNumber;

        public int getApplyingNumber() {
            return applyingNumber;
        }

        public int getProcessingNumber() {
            return processingNumber;
        }

        public int getReceivedNumber() {
            return receivedNumber;
        }

        public int getWaitReceiveNumber() {
            return waitReceiveNumber;
        }

        public void setApplyingNumber(int applyingNumber) {
            this.applyingNumber = applyingNumber;
        }

        public void setProcessingNumber(int processingNumber) {
            this.processingNumber = processingNumber;
        }

        public void setReceivedNumber(int receivedNumber) {
            this.receivedNumber = receivedNumber;
        }

        public void setWaitReceiveNumber(int waitReceiveNumber) {
            this.waitReceiveNumber = waitReceiveNumber;
        }
    }

    /**
     * Server settings passed along with the user data. The two domain strings get no format check,
     * so they may be null or empty when read.
     */
    public static class ServerInfoBean {
        public String ftpDomain;
        public String payDomain;
        /**
         * Stored as a bare int code, and this class defines no constants for its values. Its
         * meaning is fixed by the code that reads it, and an unset field reads 0.
         */
        public int withdrawMethod;

        public String getFtpDomain() {
            return ftpDomain;
        }

        public String getPayDomain() {
            return payDomain;
        }

        public int getWithdrawMethod() {
            return withdrawMethod;
        }

        public void setFtpDomain(String ftpDomain) {
            this.ftpDomain = ftpDomain;
        }

        public void setPayDomain(String payDomain) {
            this.payDomain = payDomain;
        }

        public void setWithdrawMethod(int withdrawMethod) {
            this.withdrawMethod = withdrawMethod;
        }
    }

    //签到信息
    public static class UserCheckInBean {

        /**
         * checkCount, loopCheckCount and totalCheckCount sit in separate fields with no code tying
         * them together, so updating one does not adjust the others.
         */
        public int checkCount;
        /**
         * Dates and times in this bean are raw long values; no unit or time-zone conversion
         * happens here.
         */
        public long checkDate;
        /**
         * createAdmin is typed String here and in VipInfoBean. UserInfoBean and UserCountInfoBean
         * type their createAdmin as Object, so moving a value between them needs a cast or
         * conversion.
         */
        public String createAdmin;
        public long createTime;
        /**
         * id and userId are both int and independent; nothing checks that userId matches
         * UserInfoBean.id.
         */
        public int id;
        public int loopCheckCount;
        public int totalCheckCount;
        public String updateAdmin;
        public long updateTime;
        public int userId;

        public int getCheckCount() {
            return checkCount;
        }

        public long getCheckDate() {
            return checkDate;
        }

        public String getCreateAdmin() {
            return createAdmin;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getLoopCheckCount() {
            return loopCheckCount;
        }

        public int getTotalCheckCount() {
            return totalCheckCount;
        }

        public String getUpdateAdmin() {
            return updateAdmin;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setCheckCount(int checkCount) {
            this.checkCount = checkCount;
        }

        public void setCheckDate(long checkDate) {
            this.checkDate = checkDate;
        }

        public void setCreateAdmin(String createAdmin) {
            this.createAdmin = createAdmin;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLoopCheckCount(int loopCheckCount) {
            this.loopCheckCount = loopCheckCount;
        }

        public void setTotalCheckCount(int totalCheckCount) {
            this.totalCheckCount = totalCheckCount;
        }

        public void setUpdateAdmin(String updateAdmin) {
            this.updateAdmin = updateAdmin;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    //个人信息userInfo
    public static class UserInfoBean {


        /**
         * Profile and account state of one user. Fields typed Object accept any kind of value and
         * keep it as is. Code reading them must test the runtime type before casting, or a
         * ClassCastException follows.
         */
        public String accountType;
        public Object address;
        public Object addressValid;
        public String agentAccount;
        public int agentId;
        /**
         * The *Valid booleans default to false, so an unset bean reads as if nothing was verified.
         * Each flag is independent of the value it refers to; for example, emailValid can be true
         * while email is null.
         */
        public boolean appValid;
        /**
         * birthday is a primitive long, so it can never hold null; an unset birthday reads 0.
         */
        public long birthday;
        public Object createAdmin;
        public long createTime;
        public String email;
        public boolean emailValid;
        public String gender;
        public String iconLink;
        public int id;
        public Object idNumber;
        /**
         * level is held apart from vipInfo.vipLevel and nothing syncs the two. levelStart and
         * levelExpired are raw long values that this bean never compares with each other.
         */
        public int level;
        public long levelExpired;
        public long levelStart;
        /**
         * mobileArea, mobilePhone and mobileRegion are three separate strings; no combined phone
         * number is built from them here.
         */
        public String mobileArea;
        public String mobilePhone;
        public String mobileRegion;
        public boolean mobileValid;
        public String name;
        public boolean nameValid;
        public String nickName;
        /**
         * password and withdrawPassword are plain strings kept exactly as assigned.
         * withdrawPasswordValid is a separate flag and is not derived from whether
         * withdrawPassword is null or empty.
         */
        public String password;
        public String qq;
        public String regDomain;
        public String regIp;
        public String regType;
        /**
         * riskLevel is an int with no range check, so any value, including negatives, is stored;
         * it reads 0 when unset.
         */
        public int riskLevel;
        /**
         * Typed Object like address, addressValid, createAdmin and idNumber, so it holds whatever
         * was assigned and reads null when unset.
         */
        public Object secretKey;
        public String sourceCode;
        public String status;
        public String updateAdmin;
        public long updateTime;
        public String userAccount;
        public String withdrawPassword;
        public boolean withdrawPasswordValid;

        public String getAccountType() {
            return accountType;
        }

        public Object getAddress() {
            return address;
        }

        public Object getAddressValid() {
            return addressValid;
        }

        public String getAgentAccount() {
            return agentAccount;
        }

        public int getAgentId() {
            return agentId;
        }

        /**
         * Returns Long by autoboxing the primitive field, so the result is never null; for an
         * unset birthday it is Long.valueOf(0).
         */
        public Long getBirthday() {
            return birthday;
        }

        public Object getCreateAdmin() {
            return createAdmin;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }

        public String getIconLink() {
            return iconLink;
        }

        public int getId() {
            return id;
        }

        public Object getIdNumber() {
            return idNumber;
        }

        public int getLevel() {
            return level;
        }

        public long getLevelExpired() {
            return levelExpired;
        }

        public long getLevelStart() {
            return levelStart;
        }

        public String getMobileArea() {
            return mobileArea;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getMobileRegion() {
            return mobileRegion;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPassword() {
            return password;
        }

        public String getQq() {
            return qq;
        }

        public String getRegDomain() {
            return regDomain;
        }

        public String getRegIp() {
            return regIp;
        }

        public String getRegType() {
            return regType;
        }

        public int getRiskLevel() {
            return riskLevel;
        }

        public Object getSecretKey() {
            return secretKey;
        }

        public String getSourceCode() {
            return sourceCode;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdateAdmin() {
            return updateAdmin;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public String getWithdrawPassword() {
            return withdrawPassword;
        }

        /**
         * Boolean flags use the is-prefix accessor form; each one just returns its field, which is
         * false when unset.
         */
        public boolean isAppValid() {
            return appValid;
        }

        public boolean isEmailValid() {
            return emailValid;
        }

        public boolean isMobileValid() {
            return mobileValid;
        }

        public boolean isNameValid() {
            return nameValid;
        }

        public boolean isWithdrawPasswordValid() {
            return withdrawPasswordValid;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setAddressValid(Object addressValid) {
            this.addressValid = addressValid;
        }

        public void setAgentAccount(String agentAccount) {
            this.agentAccount = agentAccount;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setAppValid(boolean appValid) {
            this.appValid = appValid;
        }

        /**
         * Takes a boxed Long but stores into a primitive, so the argument is auto-unboxed. Passing
         * null throws NullPointerException before the field changes, while a value such as 5L is
         * stored as 5.
         */
        public void setBirthday(Long birthday) {
            this.birthday = birthday;
        }

        public void setCreateAdmin(Object createAdmin) {
            this.createAdmin = createAdmin;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmailValid(boolean emailValid) {
            this.emailValid = emailValid;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setIconLink(String iconLink) {
            this.iconLink = iconLink;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdNumber(Object idNumber) {
            this.idNumber = idNumber;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelExpired(long levelExpired) {
            this.levelExpired = levelExpired;
        }

        public void setLevelStart(long levelStart) {
            this.levelStart = levelStart;
        }

        public void setMobileArea(String mobileArea) {
            this.mobileArea = mobileArea;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setMobileRegion(String mobileRegion) {
            this.mobileRegion = mobileRegion;
        }

        public void setMobileValid(boolean mobileValid) {
            this.mobileValid = mobileValid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameValid(boolean nameValid) {
            this.nameValid = nameValid;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setRegDomain(String regDomain) {
            this.regDomain = regDomain;
        }

        public void setRegIp(String regIp) {
            this.regIp = regIp;
        }

        public void setRegType(String regType) {
            this.regType = regType;
        }

        public void setRiskLevel(int riskLevel) {
            this.riskLevel = riskLevel;
        }

        public void setSecretKey(Object secretKey) {
            this.secretKey = secretKey;
        }

        public void setSourceCode(String sourceCode) {
            this.sourceCode = sourceCode;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdateAdmin(String updateAdmin) {
            this.updateAdmin = updateAdmin;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public void setWithdrawPassword(String withdrawPassword) {
            this.withdrawPassword = withdrawPassword;
        }

        public void setWithdrawPasswordValid(boolean withdrawPasswordValid) {
            this.withdrawPasswordValid = withdrawPasswordValid;
        }
    }


    //会员统计信息userCountInfo
    public static class UserCountInfoBean {


        /**
         * Running totals and counts for one user's account activity. Counts are int and sums are
         * double, and nothing here keeps them consistent, so a depositCount of 3 with a
         * totalDeposit of 0.0 can be stored.
         */
        public int bonusCount;
        public Object createAdmin;
        public long createTime;
        public int depositCount;
        /**
         * firstDeposit and firstDepositTime default to 0.0 and 0 when unset, which cannot be told
         * apart from stored zeros.
         */
        public double firstDeposit;
        public long firstDepositTime;
        /**
         * hasDeposit is its own flag, not computed from depositCount or totalDeposit. Readers who
         * want a derived answer must choose which field to rely on.
         */
        public boolean hasDeposit;
        public int id;
        public long lastBonusTime;
        public long lastDepositTime;
        public long lastLoginTime;
        /**
         * lastWithdrawTime is Object while the other times are long. It may be null and must be
         * type-checked before it is used as a number.
         */
        public Object lastWithdrawTime;
        public int loginCount;
        public double totalBetFlow;
        public double totalBonus;
        public double totalDeposit;
        public double totalWithdraw;
        public String updateAdmin;
        public long updateTime;
        public String userAccount;
        public int userId;
        public int withdrawCount;

        public int getBonusCount() {
            return bonusCount;
        }

        public Object getCreateAdmin() {
            return createAdmin;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getDepositCount() {
            return depositCount;
        }

        public double getFirstDeposit() {
            return firstDeposit;
        }

        public long getFirstDepositTime() {
            return firstDepositTime;
        }

        public int getId() {
            return id;
        }

        public long getLastBonusTime() {
            return lastBonusTime;
        }

        public long getLastDepositTime() {
            return lastDepositTime;
        }

        public long getLastLoginTime() {
            return lastLoginTime;
        }

        public Object getLastWithdrawTime() {
            return lastWithdrawTime;
        }

        public int getLoginCount() {
            return loginCount;
        }

        public double getTotalBetFlow() {
            return totalBetFlow;
        }

        public double getTotalBonus() {
            return totalBonus;
        }

        public double getTotalDeposit() {
            return totalDeposit;
        }

        public double getTotalWithdraw() {
            return totalWithdraw;
        }

        public String getUpdateAdmin() {
            return updateAdmin;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public int getUserId() {
            return userId;
        }

        public int getWithdrawCount() {
            return withdrawCount;
        }

        /**
         * The getter name doubles the is prefix because the field itself is already named
         * hasDeposit.
         */
        public boolean isHasDeposit() {
            return hasDeposit;
        }

        public void setBonusCount(int bonusCount) {
            this.bonusCount = bonusCount;
        }

        public void setCreateAdmin(Object createAdmin) {
            this.createAdmin = createAdmin;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDepositCount(int depositCount) {
            this.depositCount = depositCount;
        }

        public void setFirstDeposit(double firstDeposit) {
            this.firstDeposit = firstDeposit;
        }

        public void setFirstDepositTime(long firstDepositTime) {
            this.firstDepositTime = firstDepositTime;
        }

        public void setHasDeposit(boolean hasDeposit) {
            this.hasDeposit = hasDeposit;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastBonusTime(long lastBonusTime) {
            this.lastBonusTime = lastBonusTime;
        }

        public void setLastDepositTime(long lastDepositTime) {
            this.lastDepositTime = lastDepositTime;
        }

        public void setLastLoginTime(long lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        /**
         * Accepts any object, such as a Long, a String or null, and stores it unchanged.
         */
        public void setLastWithdrawTime(Object lastWithdrawTime) {
            this.lastWithdrawTime = lastWithdrawTime;
        }

        public void setLoginCount(int loginCount) {
            this.loginCount = loginCount;
        }

        public void setTotalBetFlow(double totalBetFlow) {
            this.totalBetFlow = totalBetFlow;
        }

        public void setTotalBonus(double totalBonus) {
            this.totalBonus = totalBonus;
        }

        public void setTotalDeposit(double totalDeposit) {
            this.totalDeposit = totalDeposit;
        }

        public void setTotalWithdraw(double totalWithdraw) {
            this.totalWithdraw = totalWithdraw;
        }

        public void setUpdateAdmin(String updateAdmin) {
            this.updateAdmin = updateAdmin;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWithdrawCount(int withdrawCount) {
            this.withdrawCount = withdrawCount;
        }
    }

    //vip信息
    public static class VipInfoBean {

        /**
         * VIP tier settings. The up* fields and the continue* fields are parallel sets of deposit,
         * bet-flow and points amounts. This bean only stores them and does no comparison against
         * the user's totals in UserCountInfoBean.
         */
        public double continueBetflow;
        public double continueDeposit;
        public int continuePoints;
        /**
         * continueType, levelUpType, validType and vipStatus are free-form strings; no allowed
         * values are defined here, so comparisons against them are plain string equality in the
         * calling code.
         */
        public String continueType;
        public String createAdmin;
        public long createTime;
        public int id;
        public String levelUpType;
        public double upBetflow;
        public double upDeposit;
        public int upPoints;
        public String updateAdmin;
        public long updateTime;
        public String validType;
        /**
         * vipLevel is separate from UserInfoBean.level; code that changes one must update the
         * other explicitly if both are shown.
         */
        public int vipLevel;
        public String vipName;
        public String vipStatus;

        public double getContinueBetflow() {
            return continueBetflow;
        }

        public double getContinueDeposit() {
            return continueDeposit;
        }

        public int getContinuePoints() {
            return continuePoints;
        }

        public String getContinueType() {
            return continueType;
        }

        public String getCreateAdmin() {
            return createAdmin;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getLevelUpType() {
            return levelUpType;
        }

        public double getUpBetflow() {
            return upBetflow;
        }

        public double getUpDeposit() {
            return upDeposit;
        }

        public int getUpPoints() {
            return upPoints;
        }

        public String getUpdateAdmin() {
            return updateAdmin;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getValidType() {
            return validType;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public String getVipName() {
            return vipName;
        }

        public String getVipStatus() {
            return vipStatus;
        }

        public void setContinueBetflow(double continueBetflow) {
            this.continueBetflow = continueBetflow;
        }

        public void setContinueDeposit(double continueDeposit) {
            this.continueDeposit = continueDeposit;
        }

        public void setContinuePoints(int continuePoints) {
            this.continuePoints = continuePoints;
        }

        public void setContinueType(String continueType) {
            this.continueType = continueType;
        }

        public void setCreateAdmin(String createAdmin) {
            this.createAdmin = createAdmin;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevelUpType(String levelUpType) {
            this.levelUpType = levelUpType;
        }

        public void setUpBetflow(double upBetflow) {
            this.upBetflow = upBetflow;
        }

        public void setUpDeposit(double upDeposit) {
            this.upDeposit = upDeposit;
        }

        public void setUpPoints(int upPoints) {
            this.upPoints = upPoints;
        }

        public void setUpdateAdmin(String updateAdmin) {
            this.updateAdmin = updateAdmin;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setValidType(String validType) {
            this.validType = validType;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public void setVipStatus(String vipStatus) {
            this.vipStatus = vipStatus;
        }
    }
}
