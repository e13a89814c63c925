/*
 * Persists app settings, login session data and cached JSON as key-value pairs in two private
 * SharedPreferences files: pem_config for values meant to outlive a user session and pem_data for
 * per-user data. Every public getter and setter pairs one of those files with a fixed key and
 * delegates to the put/get helpers at the bottom, which open the file by name and write through
 * apply(). Missing values come back as an empty string, as -1 for int and long, or as a boolean
 * default chosen per key. resetPemUserData wipes only pem_data, so anything stored under
 * pem_config survives it, including the device id, the first-install flag and the search
 * histories.
 */
package com.ralvatra.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 工具类
 * SharedPreferences工具
 */

public class SharedPreferencesUtils {

    public static final String TAG = "SharedPreferencesUtils";

    /**
     * Name of the file whose keys survive resetPemUserData; only reset, called with this name, or
     * remove can drop them.
     */
    private static final String Pem_Config = "pem_config";   //配置数据
    /**
     * Name of the file that resetPemUserData clears as a whole, so every key written here is lost
     * on that reset.
     */
    private static final String Pem_Data = "pem_data";       //用户数据

    private static final String AccessToken = "access_token";               //访问Token
    private static final String REFRESH_TOKEN = "refresh_token";             //用于刷新Token
    /**
     * Kept as text rather than a long, so any arithmetic on the creation time needs the caller to
     * parse the string first.
     */
    private static final String TOKENCREATETIME = "tokencreatetime";         //获取Token的时间戳
    private static final String CHECK_VERSION_FLAG = "version_flag";         //是否检测过版本
    private static final String VERSION_FORCE_FLAG = "version_force_flag";
    private static final String IM_LOGIN_USERNAME = "empzj";                 //IM登录帐户
    private static final String IM_LOGIN_PWD = "j_passward";                 //IM登录密码
    private static final String USERNAME = "username";                       //用户名
    private static final String USERIMAGE = "userimage";                     //用户头像
    private static final String USER_NICK_NAME = "user_nickname";         //用户姓名
    private static final String WXID = "WxId";         //WXID
    private static final String USER_COMPANY = "user_company";         //公司
    private static final String USER_POSITION = "user_position";         //职位
    private static final String INVEST_CHANNEL = "invest_channel";           //我要投资频道
    private static final String CITY_DATA_JSON = "city_data_json";             //城市数据
    private static final String CITY_DATA_JSON_INVESTOR = "city_data_json_investor";             //投资人城市数据
    private static final String THREE_DATA_JSON = "three_data_json";    //3消券、行、证数据
    private static final String AREA_LIST_DATA = "area_list_data";    //地区列表数据
    private static final String IS_EXIT = "is_exit";    //是否已安全退出重新登陆标记

    private static final String XXCZNickname = "XXCZNickname";                 //易信昵称
    private static final String XXCZUserzj = "XXCZUserzj";                 //易信帐户
    private static final String XXCZUserlogo = "XXCZUserlogo";                 //易信头像


    private static final String PreferFlag = "preferFlag";         //偏好开关
    private static final String CardNameFlag = "cardNameFlag";         //名片抬头是否是匿名投资
    private static final String CardFlag = "cardFlag";         //名片
    private static final String NiMingTuPian = "NiMingTuPian";         //匿名图片
    private static final String NiMingNeiRong = "NiMingNeiRong";         //匿名内容
    private static final String ShareNiMingId = "ShareNiMingId";         //划转动态的id


    private static final String HomeData = "HomeData";         //首页数据缓存
    private static final String HomePinDaoData = "HomePinDaoData";         //首页频道缓存
    private static final String HomeDongTaiData = "HomeDongTaiData";         //首页动态缓存
    private static final String MineUserMessage = "MineUserMessage";         //个人信息
    private static final String InvestHomeListData = "InvestHomeListData";         //投资首页列表缓存

    private static final String MyPackageListCache = "MyPackageListCache";         //会员列表的所有套餐

    private static final String VipHomeData = "VipHomeData";                 //会员首页感兴趣的公司
    private static final String VipStatus = "VipStatus";                  //会员购买状态

    private static final String WHCHAT_ORDER_NUM = "WHCHAT_ORDER_NUM";                 //微信订单号
    private static final String member_package_key = "member_package_key";                 //会员套餐
    private static final String member_package_detail_key = "member_package_detail_key";                 //会员详情套餐

    /**
     * Written to pem_config by setPemdeviceId, and the one key that reset reads before clearing
     * and writes back afterwards.
     */
    private static final String PEMDEVICEID = "pemdeviceid";                 //设备id


    private static final String Role = "role";  //用户角色身份
    private static final String RoleApplyStatus = "role_status";  //角色申请状态
    private static final String RoleAuthIsComplete = "role_auth_is_complete";  //用户可认证角色资料是否完善 0=完善 1=未完善


    private static final String HomeYueJianDialogTime = "HomeYueJianDialogTime";                //首页约见弹窗--时间戳
    private static final String MainAdShowTime = "mainadshowtime";                //广告弹窗--时间戳
    private static final String MainAdShowId = "mainadshowid";                //广告弹窗--ID
    private static final String MainNFShowTime = "mainnfshowtime";                //谈天第一个牛番关注私信--时间戳
    private static final String MainNFShowNumber = "mainnfshownumber";                //谈天第一个牛番关注私信--次数
    private static final String MineTouXiangDialogTime = "MineTouXiangDialogTime";                //我的头像弹窗--时间戳
    private static final String ISFIRST = "isFirst";                //app第一次安装
    private static final String ISNEEDUPADATECACHE = "isNeedUpadateCache";         //是否需要更新会员首页的缓存数据
    private static final String ISFINDFIRST = "isFindFirst";
    private static final String JPUSH_NEW_REMIND = "jpush_new_remind";   //新消息提醒


    private static final String SHARED_KEY_SETTING_SPEAKER = "shared_key_setting_speaker";   //听筒或扬声器标志

    private static final String FinancingHeadlines = "FinancingHeadlines";         //融资要闻数据缓存
    private static final String NiMingSheQuData = "NiMingSheQuData";         //社区列表数据缓存

    private static final String RiQi = "RiQi";         //登录时首页日期
    private static final String TeSeZhuanChangRiQi = "TeSeZhuanChangRiQi";         //特色专场日期
    private static final String DuJiaShouFaRiQi = "DuJiaShouFaRiQi";         //独家首发日期
    private static final String BangDanRiQi = "BangDanRiQi";         //榜单日期

    private static final String HuaWeiPushToken = "HuaWeiPushToken";         //华为推送的TOKEN
    private static final String XiaoMiPushToken = "XiaoMiPushToken";         //小米推送的TOKEN
    private static final String IsFirstLog = "IsFirstLog";  //是否第一次登陆


    /**
     * Used as a prefix, not a full key: each account's history key is this string followed by the
     * registerPhone argument, and the two keys below work the same way.
     */
    private static final String HISTORY_SEARCH = "history_search";  //投资HOT词搜索缓存
    private static final String YanBao_SEARCH = "YanBao_search";  //投资研报搜索缓存
    private static final String TouTiao_SEARCH = "TouTiao_search";  //投资头条搜索缓存


    /**
     * 重置所有数据，保留设备id
     */
    public static void reset(Context context, String spName) {
        // spName comes from the caller, so this clears whichever file it names; the device id is
        // only carried over if that file actually holds it, which for the ids written by
        // setPemdeviceId means pem_config.
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor se = sp.edit();
        // The id has to be read from sp before the editor is applied, because once the clear lands
        // the value is gone; when the key is absent this holds null.
        String deviceToken = sp.getString(PEMDEVICEID, null);
        // On commit or apply, an Editor performs clear() before any puts no matter the call order,
        // so the device id put next survives. Passing null to putString acts as a remove, so if no
        // id was stored the file ends up empty.
        se.clear();
        se.putString(PEMDEVICEID, deviceToken);
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // read on the same process right after sees the reset file.
        se.apply();
    }

    /**
     * 只重置Pem_data
     * @param context
     */
    public static void resetPemUserData(Context context) {
        // Opens only pem_data, leaving pem_config untouched. Tokens, user profile fields, the VIP
        // status and the home-page caches all go, while the device id, push tokens and search
        // histories stay.
        SharedPreferences sp = context.getSharedPreferences(Pem_Data, Context.MODE_PRIVATE);
        SharedPreferences.Editor se = sp.edit();
        se.clear();
        se.apply();
    }

    /**
     * Writes false and never true, so once called getisFirst reports false until pem_config itself
     * is cleared.
     */
    public static void setisFirst(Context context) {
        putBoolean(context, Pem_Config, ISFIRST, false);
    }

    public static boolean getisFirst(Context context) {
        // Defaults to true, so a fresh install, or one whose pem_config was cleared, reads as a
        // first launch.
        return getBoolean(context, Pem_Config, ISFIRST, true);
    }

    public static void setAccessToken(Context context, String loginToken) {
        // Stored in pem_data together with the refresh token and creation time, so
        // resetPemUserData drops all three at once.
        putString(context, Pem_Data, AccessToken, loginToken);
    }

    public static String getAccessToken(Context context) {
        // Returns an empty string rather than null when no token is stored, so callers test for
        // emptiness, not for null.
        String result = getString(context, Pem_Data, AccessToken);
        return result;
    }

    public static void setWechatOrderNo(Context context, String orderNo) {
        // The WeChat order number sits in pem_data and is cleared with the rest of the user data.
        putString(context, Pem_Data, WHCHAT_ORDER_NUM, orderNo);
    }

    public static String getWechatOrderNo(Context context) {
        String result = getString(context, Pem_Data, WHCHAT_ORDER_NUM);
        return result;
    }

    public static void setVipStatus(Context context, boolean status) {
        putBoolean(context, Pem_Data, VipStatus, status);
    }

    public static boolean getVipStatus(Context context) {
        // Defaults to false, so after a pem_data reset the user reads as having no VIP purchase
        // until setVipStatus runs again.
        return getBoolean(context, Pem_Data, VipStatus, false);
    }

    public static void setVipHomeData(Context context, String data) {
        // Cached text for the VIP home page, kept in pem_data; getVipHomeData returns "" when
        // nothing is cached.
        putString(context, Pem_Data, VipHomeData, data);
    }

    public static String getVipHomeData(Context context) {
        return getString(context, Pem_Data, VipHomeData);
    }

    public static void setRefreshToken(Context context, String refreshToken) {
        // Refresh token lives next to the access token in pem_data; getRefreshToken returns ""
        // when it was never set or was cleared.
        putString(context, Pem_Data, REFRESH_TOKEN, refreshToken);
    }

    public static String getRefreshToken(Context context) {
        String result = getString(context, Pem_Data, REFRESH_TOKEN);
        return result;
    }

    /**
     * Package-private, unlike most neighbours, so only classes in com.ralvatra.utils can write or
     * read the creation time; the text comes back unchanged, or as "" if never set.
     */
    static void setTokenCreateTime(Context context, String tokenCreateTime) {
        putString(context, Pem_Data, TOKENCREATETIME, tokenCreateTime);
    }

    static String getTokenCreateTime(Context context) {
        String result = getString(context, Pem_Data, TOKENCREATETIME);
        return result;
    }

    public static void setUserName(Context context, String userName) {
        // Username, avatar, nick name, WxId, company and position below all live in pem_data and
        // each reads back as "" when unset.
        putString(context, Pem_Data, USERNAME, userName);
    }

    public static String getUserName(Context context) {
        return getString(context, Pem_Data, USERNAME);
    }

    public static void setUserImage(Context context, String userImage) {
        putString(context, Pem_Data, USERIMAGE, userImage);
    }

    public static String getUserImage(Context context) {
        return getString(context, Pem_Data, USERIMAGE);
    }

    public static void setUserNickName(Context context, String nickName) {
        putString(context, Pem_Data, USER_NICK_NAME, nickName);
    }

    public static String getUserNickName(Context context) {
        return getString(context, Pem_Data, USER_NICK_NAME);
    }

    public static void setWxId(Context context, String wxId) {
        putString(context, Pem_Data, WXID, wxId);
    }
    public static String getWxId(Context context) {
        return getString(context, Pem_Data, WXID);
    }


    public static void setUserCompany(Context context, String company) {
        putString(context, Pem_Data, USER_COMPANY, company);
    }

    public static String getUserCompany(Context context) {
        return getString(context, Pem_Data, USER_COMPANY);
    }

    public static void setUserPosition(Context context, String position) {
        putString(context, Pem_Data, USER_POSITION, position);
    }

    public static String getUserPosition(Context context) {
        return getString(context, Pem_Data, USER_POSITION);
    }

    public static void setMainAdShowTime(Context context, long time) {
        // Kept in pem_config so the last ad display time survives a pem_data reset.
        putLong(context, Pem_Config, MainAdShowTime, time);
    }

    public static long getMainAdShowTime(Context context) {
        // Returns -1 when no time was recorded; a caller subtracting this from the current time
        // therefore gets the current time plus one, a gap larger than any real interval.
        return getLong(context, Pem_Config, MainAdShowTime);
    }

    public static void setMainAdShowId(Context context, int id) {
        // Ad id in pem_config; getMainAdShowId returns -1 when none was stored, so a stored id of
        // -1 cannot be told apart from none.
        putInteger(context, Pem_Config, MainAdShowId, id);
    }

    public static int getMainAdShowId(Context context) {
        return getInteger(context, Pem_Config, MainAdShowId);
    }

    public static void setMainNFShowTime(Context context, long time) {
        // Timestamp kept in pem_config next to the count stored under MainNFShowNumber; reads -1
        // when unset.
        putLong(context, Pem_Config, MainNFShowTime, time);
    }

    public static long getMainNFShowTime(Context context) {
        return getLong(context, Pem_Config, MainNFShowTime);
    }

    /**
     * Writes the count under the MainNFShowNumber key, the same key getMainAdShowNumber reads
     * back.
     */
    public static void setMainAdShowNumber(Context context, int number) {
        putInteger(context, Pem_Config, MainNFShowNumber, number);
    }

    public static int getMainAdShowNumber(Context context) {
        // Returns -1 when no count was written, so a caller that adds 1 to an unset count gets 0,
        // not 1.
        return getInteger(context, Pem_Config, MainNFShowNumber);
    }

    public static void setRole(Context context, int role) {
        // Role is an int in pem_data; getRole returns -1 when unset or after resetPemUserData.
        putInteger(context, Pem_Data, Role, role);
    }

    public static int getRole(Context context) {
        return getInteger(context, Pem_Data, Role);
    }

    public static void setInvestChannel(Context context, String channel) {
        // Channel choice kept in pem_config, so it outlives a logout that only clears pem_data.
        putString(context, Pem_Config, INVEST_CHANNEL, channel);
    }

    public static String getInvestChannel(Context context) {
        return getString(context, Pem_Config, INVEST_CHANNEL);
    }

    public static void setCityListJson(Context context, String json) {
        // City and investor city JSON are stored as raw strings in pem_config; parsing is left to
        // callers, and "" means nothing is cached.
        putString(context, Pem_Config, CITY_DATA_JSON, json);
    }

    public static String getCityListJson(Context context) {
        return getString(context, Pem_Config, CITY_DATA_JSON);
    }

    public static void setInvestorCityListJson(Context context, String json) {
        putString(context, Pem_Config, CITY_DATA_JSON_INVESTOR, json);
    }

    public static String getInvestorCityListJson(Context context) {
        return getString(context, Pem_Config, CITY_DATA_JSON_INVESTOR);
    }

    public static void setIsExit(Context context, String is_exit) {
        // The exit marker is text, not a boolean, so callers compare strings; it reads "" when
        // never set.
        putString(context, Pem_Config, IS_EXIT, is_exit);
    }

    public static String getIsExit(Context context) {
        return getString(context, Pem_Config, IS_EXIT);
    }

    public static void setThreeListJson(Context context, String json) {
        // Three-category JSON kept in pem_config as raw text, "" when absent.
        putString(context, Pem_Config, THREE_DATA_JSON, json);
    }

    public static String getThreeListJson(Context context) {
        return getString(context, Pem_Config, THREE_DATA_JSON);
    }

    public static String getImLoginUsername(Context context) {
        // IM username is stored in pem_data under IM_LOGIN_USERNAME, so it is cleared along with
        // the other user data.
        return getString(context, Pem_Data, IM_LOGIN_USERNAME);
    }

    public static void setImLoginUsername(Context context, String username) {
        putString(context, Pem_Data, IM_LOGIN_USERNAME, username);
    }

    public static String getPemdeviceId(Context context) {
        // Returns "" until setPemdeviceId has written an id to pem_config.
        return getString(context, Pem_Config, PEMDEVICEID);
    }

    public static void setPemdeviceId(Context context, String id) {
        putString(context, Pem_Config, PEMDEVICEID, id);
    }


    public static String getImLoginPwd(Context context) {
        // IM password sits in pem_data beside the IM username and is cleared with it by
        // resetPemUserData.
        return getString(context, Pem_Data, IM_LOGIN_PWD);
    }

    public static void setImLoginPwd(Context context, String pwd) {
        putString(context, Pem_Data, IM_LOGIN_PWD, pwd);
    }

    public static void setCheckVersionFlag(Context context, boolean flag) {
        // The check flag lives in pem_config and defaults to false.
        putBoolean(context, Pem_Config, CHECK_VERSION_FLAG, flag);
    }

    public static boolean getCheckVersionFlag(Context context) {
        return getBoolean(context, Pem_Config, CHECK_VERSION_FLAG, false);
    }

    public static void setVersionForceFlag(Context context, boolean flag) {
        // The force flag lives in pem_data, unlike the check flag, so resetPemUserData drops only
        // the force flag.
        putBoolean(context, Pem_Data, VERSION_FORCE_FLAG, flag);
    }

    public static boolean getVersionForceFlag(Context context) {
        return getBoolean(context, Pem_Data, VERSION_FORCE_FLAG, false);
    }


    public static void setRoleApplyStatus(Context context, int status) {
        // Role application status is an int in pem_data; -1 means nothing stored.
        putInteger(context, Pem_Data, RoleApplyStatus, status);
    }

    public static int getRoleApplyStatus(Context context) {
        return getInteger(context, Pem_Data, RoleApplyStatus);
    }

    public static void setRoleAuthIsComplete(Context context) {
        // Writes the fixed value 0 and no method here writes any other value, so
        // getRoleAuthIsComplete returns either 0 or -1, the latter until this runs or after
        // pem_data is cleared.
        putInteger(context, Pem_Data, RoleAuthIsComplete, 0);
    }

    public static int getRoleAuthIsComplete(Context context) {
        return getInteger(context, Pem_Data, RoleAuthIsComplete);
    }



    // ============================================================================================
    // 搜索历史(按后缀区分，存在本地)
    // ============================================================================================


    public static void setHistorySearch(Context context, String search, String registerPhone) {
        // The key is HISTORY_SEARCH plus registerPhone: registerPhone "abc" gives key
        // "history_searchabc". A null registerPhone turns into the text "null" through Java string
        // concatenation, so every null caller shares one key.
        putString(context, Pem_Config, HISTORY_SEARCH + registerPhone, search);
    }

    public static void removeHistorySearch(Context context, String registerPhone) {
        // Removes only the key built for this registerPhone, leaving other accounts' histories in
        // pem_config alone.
        remove(context, Pem_Config, HISTORY_SEARCH + registerPhone);
    }

    public static String getHistorySearch(Context context, String registerPhone) {
        // Returns "" when this account has no stored history, including after removeHistorySearch.
        return getString(context, Pem_Config, HISTORY_SEARCH + registerPhone);
    }

    public static void setYanBaoSearch(Context context, String search, String registerPhone) {
        // Same per-account key scheme as the history search, with YanBao_SEARCH as the prefix.
        putString(context, Pem_Config, YanBao_SEARCH + registerPhone, search);
    }

    public static void removeYanBaoSearch(Context context, String registerPhone) {
        remove(context, Pem_Config, YanBao_SEARCH + registerPhone);
    }

    public static String getYanBaoSearch(Context context, String registerPhone) {
        return getString(context, Pem_Config, YanBao_SEARCH + registerPhone);
    }

    public static void setTouTiaoSearch(Context context, String search, String registerPhone) {
        // Same per-account key scheme again, with TouTiao_SEARCH as the prefix.
        putString(context, Pem_Config, TouTiao_SEARCH + registerPhone, search);
    }

    public static void removeTouTiaoSearch(Context context, String registerPhone) {
        remove(context, Pem_Config, TouTiao_SEARCH + registerPhone);
    }

    public static String getTouTiaoSearch(Context context, String registerPhone) {
        return getString(context, Pem_Config, TouTiao_SEARCH + registerPhone);
    }

    /**
     * Package-private writer, while the matching getter is public, so only this package can
     * refresh the area list.
     */
    static void setAreaListData(Context context, String json) {
        putString(context, Pem_Config, AREA_LIST_DATA, json);
    }

    public static String getAreaListData(Context context) {
        return getString(context, Pem_Config, AREA_LIST_DATA);
    }

    public static void setJpushNewRemind(Context context, boolean pushRemind) {
        // The new-message reminder defaults to true, so reminders read as on until explicitly
        // turned off.
        putBoolean(context, Pem_Config, JPUSH_NEW_REMIND, pushRemind);
    }

    public static boolean getJpushNewRemind(Context context) {
        return getBoolean(context, Pem_Config, JPUSH_NEW_REMIND, true);
    }

    public static void setVoiceSpeaker(Context context, boolean isSpeaker) {
        // Speaker setting defaults to false when never saved.
        putBoolean(context, Pem_Config, SHARED_KEY_SETTING_SPEAKER, isSpeaker);
    }

    public static boolean getVoiceSpeaker(Context context) {
        return getBoolean(context, Pem_Config, SHARED_KEY_SETTING_SPEAKER, false);
    }


    public static String getXXCZUserzj(Context context) {
        // The XXCZ fields live in pem_config, so unlike the IM login fields in pem_data they
        // survive resetPemUserData; each reads "" when unset.
        return getString(context, Pem_Config, XXCZUserzj);
    }

    public static void setXXCZUserzj(Context context, String userzj) {
        putString(context, Pem_Config, XXCZUserzj, userzj);
    }



    public static String getXXCZNickname(Context context) {
        return getString(context, Pem_Config, XXCZNickname);
    }

    public static void setXXCZNickname(Context context, String nickname) {
        putString(context, Pem_Config, XXCZNickname, nickname);
    }



    public static String getXXCZUserlogo(Context context) {
        return getString(context, Pem_Config, XXCZUserlogo);
    }

    public static void setXXCZUserlogo(Context context, String userlogo) {
        putString(context, Pem_Config, XXCZUserlogo, userlogo);
    }

    public static void setCardNameFlag(Context context, boolean flag) {
        // Card name, card and prefer flags below all live in pem_data and default to false, so a
        // reset turns each of them off.
        putBoolean(context, Pem_Data, CardNameFlag, flag);
    }

    public static boolean getCardNameFlag(Context context) {
        return getBoolean(context, Pem_Data, CardNameFlag, false);
    }

    public static void setCardFlag(Context context, boolean flag) {
        putBoolean(context, Pem_Data, CardFlag, flag);
    }

    public static boolean getCardFlag(Context context) {
        return getBoolean(context, Pem_Data, CardFlag, false);
    }

    public static void setPreferFlag(Context context, boolean flag) {
        putBoolean(context, Pem_Data, PreferFlag, flag);
    }

    public static boolean getPreferFlag(Context context) {
        return getBoolean(context, Pem_Data, PreferFlag, false);
    }


    public static void setNiMingNeiRong(Context context, String neiRong) {
        // NiMing content, image and share id are stored as plain strings in pem_data and read back
        // as "" when unset.
        putString(context, Pem_Data, NiMingNeiRong, neiRong);
    }

    public static String getNiMingNeiRong(Context context) {
        return getString(context, Pem_Data, NiMingNeiRong);
    }

    public static void setNiMingTuPian(Context context, String neiRong) {
        putString(context, Pem_Data, NiMingTuPian, neiRong);
    }

    public static String getNiMingTuPian(Context context) {
        return getString(context, Pem_Data, NiMingTuPian);
    }

    public static void setShareNiMingId(Context context, String id) {
        putString(context, Pem_Data, ShareNiMingId, id);
    }

    public static String getShareNiMingId(Context context) {
        return getString(context, Pem_Data, ShareNiMingId);
    }

    public static void setHomeData(Context context, String homeData) {
        // The home, channel, feed, personal-info and invest-list caches below are kept in
        // pem_data, so a user data reset drops each of them.
        putString(context, Pem_Data, HomeData, homeData);
    }

    public static String getHomeData(Context context) {
        return getString(context, Pem_Data, HomeData);
    }

    public static void setHomePinDaoData(Context context, String homeData) {
        putString(context, Pem_Data, HomePinDaoData, homeData);
    }

    public static String getHomePinDaoData(Context context) {
        return getString(context, Pem_Data, HomePinDaoData);
    }

    public static void setHomeDongTaiData(Context context, String homeData) {
        putString(context, Pem_Data, HomeDongTaiData, homeData);
    }

    public static String getHomeDongTaiData(Context context) {
        return getString(context, Pem_Data, HomeDongTaiData);
    }

    public static void setMineUserMessage(Context context, String mineMessage) {
        // Personal info cached as text in pem_data; "" when none.
        putString(context, Pem_Data, MineUserMessage, mineMessage);
    }

    public static String getMineUserMessage(Context context) {
        return getString(context, Pem_Data, MineUserMessage);
    }

    public static void setInvestHomeListData(Context context, String json) {
        putString(context, Pem_Data, InvestHomeListData, json);
    }

    public static String getInvestHomeListData(Context context) {
        return getString(context, Pem_Data, InvestHomeListData);
    }


    public static void setNiMingSheQuData(Context context, String json) {
        // Unlike the home caches, the community and headline caches sit in pem_config and survive
        // resetPemUserData.
        putString(context, Pem_Config, NiMingSheQuData, json);
    }

    public static String getNiMingSheQuData(Context context) {
        return getString(context, Pem_Config, NiMingSheQuData);
    }

    public static void setFinancingHeadlinesData(Context context, String json) {
        putString(context, Pem_Config, FinancingHeadlines, json);
    }

    public static String getFinancingHeadlinesData(Context context) {
        return getString(context, Pem_Config, FinancingHeadlines);
    }

    public static String getMyPackageListData(Context context) {
        // This getter pairs with putMyPackageListData rather than a set-prefixed method; both use
        // MyPackageListCache in pem_config.
        return getString(context, Pem_Config, MyPackageListCache);
    }

    public static void putMyPackageListData(Context context, String packageList) {
        putString(context, Pem_Config, MyPackageListCache, packageList);
    }

    public static void setHuaWeiPushToken(Context context, String token) {
        // Push tokens sit in pem_config, so they outlive a pem_data reset; each reads "" until
        // set.
        putString(context, Pem_Config, HuaWeiPushToken, token);
    }

    public static String getHuaWeiPushToken(Context context) {
        return getString(context, Pem_Config, HuaWeiPushToken);
    }

    public static void setXiaoMiPushToken(Context context, String token) {
        putString(context, Pem_Config, XiaoMiPushToken, token);
    }

    public static String getXiaoMiPushToken(Context context) {
        return getString(context, Pem_Config, XiaoMiPushToken);
    }


    public static void setIsFirstLog(Context context, String data) {
        // First-login marker stored as a string, not a boolean, in pem_config; "" when unset.
        putString(context, Pem_Config, IsFirstLog, data);
    }

    public static String getIsFirstLog(Context context) {
        return getString(context, Pem_Config, IsFirstLog);
    }

    public static void setRiQi(Context context, String data) {
        // The date strings below are stored verbatim in pem_config with no parsing here, and read
        // "" when unset.
        putString(context, Pem_Config, RiQi, data);
    }

    public static String getRiQi(Context context) {
        return getString(context, Pem_Config, RiQi);
    }

    public static void setTeSeZhuanChangRiQi(Context context, String data) {
        putString(context, Pem_Config, TeSeZhuanChangRiQi, data);
    }

    public static String getTeSeZhuanChangRiQi(Context context) {
        return getString(context, Pem_Config, TeSeZhuanChangRiQi);
    }

    public static void setDuJiaShouFaRiQi(Context context, String data) {
        putString(context, Pem_Config, DuJiaShouFaRiQi, data);
    }

    public static String getDuJiaShouFaRiQi(Context context) {
        return getString(context, Pem_Config, DuJiaShouFaRiQi);
    }

    public static void setBangDanRiQi(Context context, String data) {
        putString(context, Pem_Config, BangDanRiQi, data);
    }

    public static String getBangDanRiQi(Context context) {
        return getString(context, Pem_Config, BangDanRiQi);
    }

    public static void setHomeYueJianDialogTime(Context context, long time) {
        // Dialog timestamps are longs in pem_config and read -1 when no time was recorded.
        putLong(context, Pem_Config, HomeYueJianDialogTime, time);
    }

    public static long getHomeYueJianDialogTime(Context context) {
        return getLong(context, Pem_Config, HomeYueJianDialogTime);
    }

    public static void setMineTouXiangDialogTime(Context context, long time) {
        putLong(context, Pem_Config, MineTouXiangDialogTime, time);
    }

    public static long getMineTouXiangDialogTime(Context context) {
        return getLong(context, Pem_Config, MineTouXiangDialogTime);
    }


    public static void setMemberPackageJson(Context context, String data) {
        // Member package and package detail JSON live in pem_data and are cleared by
        // resetPemUserData.
        putString(context, Pem_Data, member_package_key, data);
    }

    public static String getMemberPackageJson(Context context) {
        return getString(context, Pem_Data, member_package_key);
    }

    public static void setMemberPackageDetailJson(Context context, String data) {
        putString(context, Pem_Data, member_package_detail_key, data);
    }

    public static String getMemberPackageDetailJson(Context context) {
        return getString(context, Pem_Data, member_package_detail_key);
    }


    //*************************************************************************************
    //基础操作方法
    //*************************************************************************************

    protected static void remove(Context context, String filename, String key) {
        // Each helper reopens the file by name; Android returns the same SharedPreferences
        // instance for a given name within a process, so these calls share one in-memory map.
        SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor se = sp.edit();
        se.remove(key);
        se.apply();
    }

    protected static void putString(Context context, String filename, String key, String value) {
        // A null value here makes the editor remove the key, so a later getString sees the ""
        // default.
        SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor se = sp.edit();
        se.putString(key, value);
        se.apply();
    }

    protected static String getString(Context context, String filename, String key) {
        SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        // The "" default means a missing key and a key removed by a null write read alike; this
        // helper never returns null for a missing key.
        return sp.getString(key, "");
    }

    /**
     * Like the other writers this uses apply(), so the value is visible immediately in memory
     * while the disk write happens in the background.
     */
    private static void putInteger(Context context, String filename, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor se = sp.edit();
        se.putInt(key, value);
        se.apply();
    }

    private static int getInteger(Context context, String filename, String key) {
        SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        // -1 marks a missing key, so a stored -1 is indistinguishable from no value; a key holding
        // a different type makes SharedPreferences throw ClassCastException.
        return sp.getInt(key, -1);
    }

    private static void putLong(Context context, String filename, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor se = sp.edit();
        se.putLong(key, value);
        se.apply();
    }

    private static long getLong(Context context, String filename, String key) {
        SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        // The int literal -1 widens to long here, giving the same missing-key marker for
        // timestamps as getInteger uses.
        return sp.getLong(key, -1);
    }


    /**
     * value is a boxed Boolean unboxed for putBoolean, so passing null throws
     * NullPointerException.
     */
    private static void putBoolean(Context context, String filename, String key, Boolean value) {
        SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor se = sp.edit();
        se.putBoolean(key, value);
        se.apply();
    }

    protected static Boolean getBoolean(Context context, String filename, String key, Boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        // defValue is unboxed the same way and the primitive result is reboxed to Boolean; the
        // boolean getters unbox it again, so a null defValue would throw.
        return sp.getBoolean(key, defValue);
    }
}
