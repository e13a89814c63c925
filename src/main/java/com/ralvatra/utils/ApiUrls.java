/*
 * Holds the endpoint URLs used by the older pages as string constants. Every URL except the three
 * share-page addresses is built by appending a path to HOST when the class loads, so changing HOST
 * moves all of them together. Callers pass these strings straight to their HTTP requests; nothing
 * here sends anything.
 */
package com.ralvatra.utils;

/**
 * 旧版页面使用的接口地址（与新版页面直接写的地址是同一个后台）
 */
public class ApiUrls {
    /**
     * Base prefix ending in a slash. Each path appended to it starts without a slash, so a path
     * like "workresume/list" joins into one URL.
     */
    private static final String HOST = "http://api.example/api/";

    //用户
    public static final String USER_INFO_URL = HOST + "employee/getMyInfomsgNew";
    /**
     * Same endpoint as USER_INFO_URL, but a separate constant, so editing one path leaves the
     * other unchanged.
     */
    public static final String GET_PERSONAL_INFO = HOST + "employee/getMyInfomsgNew";
    public static final String UPDATE_LOGO = HOST + "employee/updateMyinvestLogo";
    public static final String UPDATE_MOBILE = HOST + "employee/updateMyinvestMobile";
    public static final String CHECK_MOBILE = HOST + "userinfo/initUpdateMobileNew";
    public static final String VERSION_INFO_URL = HOST + "commons/checkVersion";
    public static final String UNDERLINE_PERSONAL_INFO_LOAD = HOST + "underline/personal/load";
    public static final String UNDERLINE_PERSONAL_INFO_SAVE = HOST + "underline/personal/save";

    //工作经历、教育经历、投资案例
    public static final String WORK_EX_LIST = HOST + "workresume/list";
    public static final String WORK_EX_KEY = HOST + "workresume/detail";
    public static final String EDU_EX_LIST = HOST + "educaexp/edulist";
    public static final String EDU_EX_BY_ZJ = HOST + "educaexp/edudetail";
    public static final String INVEST_CASE_LIST = HOST + "investcase/list";
    public static final String INVEST_CASE_SEARCH = HOST + "investcase/search";

    //消息
    public static final String MESSAGE_DETAIL = HOST + "message/detail";
    public static final String MESSAGE_DELETE = HOST + "message/delete";

    //项目
    public static final String PROJECT_LIST = HOST + "projectlib/mylistNew";
    public static final String PROJECT_INFO = HOST + "projectlib/getBasicProject";
    public static final String PROJECT_RED_DOT = HOST + "projectlib/getRedDot";
    public static final String UNDO_AUDIT = HOST + "projectlib/undoAudit";
    public static final String UNDO_RELEASE = HOST + "projectlib/undoRelease";
    public static final String HOT_WORDS = HOST + "projectlib/getHotwords";
    public static final String INVEST_URL = HOST + "myfavorite/getFavoriteList";
    public static final String ADVERTISEMENT_GET = HOST + "advertisement/list";

    //机构与投递
    public static final String SEARCH_ORGANIZE = HOST + "corpinvestor/queryInvestor";
    public static final String DELIVERED_ORGNIZE_LIST = HOST + "projectdeliver/list";
    public static final String APPLY_ORGNIZE_LIST = HOST + "projectdeliver/applyList";
    public static final String INTENT_ORGNIZE_LIST = HOST + "projectdeliver/intentList";
    public static final String SIGNED_ORGNIZE_LIST = HOST + "projectdeliver/signedList";
    public static final String DELIVER = HOST + "projectdeliver/insertDeliver";
    /**
     * Same path as DELIVER, also a separate constant that must be edited on its own.
     */
    public static final String DELIVER_PROJECT = HOST + "projectdeliver/insertDeliver";
    public static final String DELIVER_WITH_PROJECT = HOST + "projectdeliver/insertBatchDeliver";
    public static final String DELIVER_TO_PROJECT = HOST + "projectdeliver/checkDeliverProList";
    public static final String MATCH_INVESTOR = HOST + "projectlib/getMatchInvestorList";
    public static final String AGREE_DELIVERY = HOST + "projectdeliver/agree";
    public static final String REFUSE_DELIVERY = HOST + "projectdeliver/refuse";
    public static final String REPLY_DELIVERY = HOST + "projectdeliver/reply";
    public static final String CONFIRM_INVESTOR = HOST + "projectdeliver/updateStatus";

    //分享、邀请码
    public static final String SHARE_URL = "http://share.example/download.html";
    /**
     * Both invite URLs end with "code=", so callers append the invite code as the value. Nothing
     * here encodes it, so the code must already be URL-safe.
     */
    public static final String inviteCodePageUrl = "http://share.example/invite.html?code=";
    public static final String inviteCodeShareUrl = "http://share.example/invite_share.html?code=";
}
