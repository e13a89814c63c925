/*
 * Holds the server addresses the client calls, all as static final strings. A base host is joined
 * with "/api" to form an API root, and most endpoint URLs append one path to that root. A few page
 * URLs append a path to the bare host instead, and image links use a separate host joined with a
 * port. Every value is built only from literals and other constants, so Java treats each one as a
 * compile-time constant and copies it into any class that reads it. Those callers must be
 * recompiled to see a changed value. Two URLs end in '=', and callers append a value to them
 * directly.
 */
package com.ralvatra.utils;

/**
 * Every member is static, so callers read values through the class name and nothing needs to be
 * created or set up first.
 */
public class PemApiUtils {
	//线上 IP
	private static final String PEM_BASE_IP_RELEASE = "http://app.example";
	//测试 IP
	private static final String PEM_BASE_IP_Beta = "http://app.example";
	/**
	 * This host is used only for image links: IMG_URL_BASE_IP joins it with nginxport, so changing
	 * it moves every link built on IMG_URL while API calls through PEM_BASE_URL keep their host.
	 */
	private static final String PEM_BASE_IP2 = "http://203.0.113.10";
	/**
	 * It feeds only PEM_BASE_URL3; the public PEM_BASE_URL is built from PEM_BASE_IP, so editing
	 * this host does not move the endpoint constants below.
	 */
	private static final String PEM_BASE_IP3 = "http://app.example";
    // 图片服务器端口
    private static final int nginxport=6677;
	//IP地址
	public static final String PEM_BASE_IP = "https://app.example";
	
	// 图片服务器地址
	private static final String IMG_URL_BASE_IP = PEM_BASE_IP2 + ":" + nginxport;
	// 图片基地址
	public static final String IMG_URL = IMG_URL_BASE_IP +"/";
	
	public static final String PEM_BASE_URL = PEM_BASE_IP + "/api";
	/**
	 * It joins PEM_BASE_IP3 with the same /api suffix as PEM_BASE_URL, giving a second API root
	 * that matches the main one only while both hosts hold the same value.
	 */
	private static final String PEM_BASE_URL3 = PEM_BASE_IP3 + "/api";
	
	/**
	 * Like every constant built on PEM_BASE_URL, it follows any change to PEM_BASE_IP, but only in
	 * classes compiled after that change, since the value is copied into each class that reads it.
	 */
	public static final String CHECK = PEM_BASE_URL+"/commons/check"; // 验证服务器
	/**
	 * Login, WeChat login, token refresh and URL_LOGOUT all sit under /userinfo, so that segment
	 * holds the session calls.
	 */
	public static final String LOGIN = PEM_BASE_URL + "/userinfo/login";// 投资人登陆接口
	public static final String URL_WeChatLogin = PEM_BASE_URL + "/userinfo/weixinLogin";// 微信登录
	/**
	 * This reaches /userinfo/checkMobileApi, a separate path from URL_Code_Mobile, which starts a
	 * mobile-number change under /userinfo/initUpdateMobileNew.
	 */
	public static final String CHECKMOBILEV270 = PEM_BASE_URL + "/userinfo/checkMobileApi";// 发送验证码API
																							// v2.7.0
	public static final String URL_Download = PEM_BASE_URL + "/commons/report/download";// 行业报告下载统计

	public static final String REFRESH_TOKEN = PEM_BASE_URL + "/userinfo/refresh_token"; // token刷新

	// 点击切换新的行业和地域项目栏目
	public static final String URL_GetChannelInfoV410 = PEM_BASE_URL + "/article/410/get";

	// 查询首页行业活动列表
	public static final String URL_GetActivityList = PEM_BASE_URL + "/index/getActivityList";

	/**
	 * This email check sits under /employee, the same root as the single-field profile updates
	 * further down.
	 */
	public static final String URL_CheckEmail = PEM_BASE_URL + "/employee/checkEmail";// 检验投资人邮箱

	// 版本检测
	static final String URL_CheckVersion = PEM_BASE_URL+"/commons/checkVersion";
	// 开屏广告
	public static final String URL_Splash = PEM_BASE_URL + "/advertisement/splashScreen";

	// 获取个人信息
	public static final String URL_GetMyInfo = PEM_BASE_URL + "/employee/getMyInfomsgNew";

	// 服务条款
	public static final String URL_Agreement = PEM_BASE_IP + "/pemweb/agreement";

	// FA 服务条款
	public static final String URL_FAAgreement = PEM_BASE_IP + "/pemweb/fa-agreement";

	// 轮播条取最新的顶置信息
	public static final String URL_GetTopNewsList = PEM_BASE_URL + "/index/getTopNewsList";

	// 搜索顶置信息
	public static final String URL_GetTopNewsSearchList = PEM_BASE_URL + "/index/getTopNewsSearchList";

	// 根据id获取顶置信息
	public static final String URL_GetTopNewsById = PEM_BASE_URL + "/index/getTopNewsById";

	// 获取报告列表
	public static final String URL_GetReportList = PEM_BASE_URL + "/index/getReportList";

	// 获取投资人公司信息
	public static final String URL_GetEmpDetail = PEM_BASE_URL + "/corpinvestor/getEmpDetail";

	// 获取FA信息
	public static final String URL_GetFaDetail = PEM_BASE_URL + "/corpinvestor/getFaDetail";

	// 获取投资人项目列表
	public static final String URL_InvestorProjectList = PEM_BASE_URL + "/projectcomment/investorprojectlist";

	// 项目分享链接
	public static final String URL_ShareProjectUrlV330 = PEM_BASE_IP + "/pemweb/share?projectzj=";

	// 新版本下载分享
	public static final String URL_ShareDownloadApk = PEM_BASE_IP + "/pemweb/download";

	// 获取投资人信息
	public static final String URL_InvestorDetial = PEM_BASE_URL + "/corpinvestor/getInvestorDetail";

	// 投资人变更需要验证的Code
	public static final String URL_Code_Mobile = PEM_BASE_URL + "/userinfo/initUpdateMobileNew";

	// 上传投资人头像
	public static final String URL_UpdateHeadImg = PEM_BASE_URL + "/employee/updateMyinvestLogo";

	// 更改投资人公司
	public static final String URL_Update_Company = PEM_BASE_URL + "/employee/updateMyinvestCompany";

	// 更改我的投资人姓名
	public static final String URL_Update_Name = PEM_BASE_URL + "/employee/updateMyinvestName";

	// 更改我的投资人职能
	public static final String URL_Update_Position = PEM_BASE_URL + "/employee/updateMyinvestPosition";

	// 更改投资人邮箱
	public static final String URL_Update_Email = PEM_BASE_URL + "/employee/updateMyinvestEmail";

	// 更改我的的微信号
	public static final String URL_Update_Weixinid = PEM_BASE_URL + "/employee/updateMyinvestWeixinid";

	// 更改投资人手机号
	public static final String URL_Update_Mobile = PEM_BASE_URL + "/employee/updateMyinvestMobile";
	
	// 更新个人简介
	public static final String URL_Update_MySummary = PEM_BASE_URL + "/employee/updateMySummary";
	
	/**
	 * Most URL_Update_* constants above change one field each, but this pair covers company and
	 * position together. The two paths differ only by the leading "init" in the last segment.
	 */
	public static final String URL_InitUpdateCompanyAndPosition = PEM_BASE_URL + "/employee/initUpdateCompanyAndPosition";
	public static final String URL_UpdateCompanyAndPosition = PEM_BASE_URL + "/employee/updateCompanyAndPosition";

	// 上传文件
	public static final String URL_UploadFile = PEM_BASE_URL + "/commons/uploadFile";
	// 下载文件
	public static final String URL_DownloadFile = PEM_BASE_URL + "/commons/downloadFile";
	// 下载安装包
	public static final String URL_DownloadApk = PEM_BASE_URL + "/commons/getApk";

	// 获取匹配投资人列表
	public static final String URL_MatchInvestorList = PEM_BASE_URL + "/projectlib/getMatchInvestorList";

	// 获取被拜访投资者列表
	public static final String URL_VisitInvestorList = PEM_BASE_URL + "/projectlib/getVisitInvestorList";

	// 推荐项目列表
	public static final String URL_Recommend_List = PEM_BASE_URL + "/recommendproject/list";

	// 推荐项目
	public static final String URL_Recommend_Insert = PEM_BASE_URL + "/recommendproject/insert";

	// 验证邮箱是否需要激活
	public static final String URL_CheckEmailActivation = PEM_BASE_URL + "/verifyemail/activated";

	// 要求重发激活邮件
	public static final String URL_SendEmailActivate = PEM_BASE_URL + "/verifyemail/sendEmail";

	// 根据输入值查找项目
	public static final String URL_Find_Project = PEM_BASE_URL + "/es/findProject";

	// 录入项目线索
	public static final String URL_Inert_Project = PEM_BASE_URL + "/projectclue/insert";

	/**
	 * This changes a delivery's status. The /projectdeliver root also holds URL_DeliverProV275 for
	 * creating a delivery and URL_GetMySentToMeList for listing the projects others delivered.
	 */
	public static final String URL_Project_UpdateDeliverStatus = PEM_BASE_URL + "/projectdeliver/updateStatus";// 更改项目的投递状态

	/**
	 * This lists the user's projects from /projectlib/mylistNew, a separate path from
	 * URL_GET_ALL_PROJECTS, which reads getEmpCreateProjectList.
	 */
	public static final String URL_ProjectListV275 = PEM_BASE_URL + "/projectlib/mylistNew";// 我的项目列表

	public static final String URL_DeliverProV275 = PEM_BASE_URL + "/projectdeliver/insertDeliver";// 投递项目

	// 搜索日期与默认搜索信息
	public static final String URL_Search_Date_ListV410 = PEM_BASE_URL + "/es/v410/searchDate";

	//获取审核状态
	public static final String URL_DispalyRedDot = PEM_BASE_URL + "/userinfo/getPending_490";

	//获取最新消息
	public static final String URL_Sysmsg = PEM_BASE_URL + "/sysmsginst/list";
	//已读新消息
	public static final String URL_NewReadMsg = PEM_BASE_URL + "/sysmsginst/setRead";
	
	/**
	 * Creation and the matching URL_Update_Project both end in _v300. URL_Submit_Project then
	 * sends a project to review under its own path, submitAudit.
	 */
	public static final String URL_Insert_Project = PEM_BASE_URL + "/projectlib/insertProject_v300"; // 项目录入
	/**
	 * The list and the count come from sibling paths. URL_JUADGE_HAVE_PROJECT further down reads a
	 * third path, getEmpAllCreateProjectCount.
	 */
	public static final String URL_GET_ALL_PROJECTS = PEM_BASE_URL + "/projectlib/getEmpCreateProjectList";

	public static final String URL_GET_PROJECT_NUM = PEM_BASE_URL + "/projectlib/getEmpCreateProjectCount";

	public static final String URL_Update_Project = PEM_BASE_URL + "/projectlib/updateProject_v300";
	public static final String URL_Submit_Project = PEM_BASE_URL + "/projectlib/submitAudit"; // 提交审核
	/**
	 * This lists the investors a project went to, and it sits under /projectlib rather than
	 * /projectdeliver.
	 */
	public static final String URL_DeliverInvestorList = PEM_BASE_URL + "/projectlib/getDeliverInvestorList";

	// 项目详情
	public static final String URL_GetProjectDetail = PEM_BASE_URL + "/projectlib/detail_530";

	// 检查项目名称是否重复
	public static final String URL_GetProjectNameIsRepeat = PEM_BASE_URL + "/projectlib/getProjectNameIsRepeat";

	// 获取待编辑项目信息
	public static final String URL_GetEditProjectInfo = PEM_BASE_URL + "/projectlib/initEditProject_v460";

	// 猜你喜欢项目列表
	public static final String URL_GetGuessProjectList = PEM_BASE_URL + "/projectlib/getGuessProjectList";

	/**
	 * Despite the field name, the path is /corpinvestor/saveuninterestedproject, so requests sent
	 * through it reach the uninterested-project endpoint.
	 */
	public static final String URL_MyInterestedproject = PEM_BASE_URL + "/corpinvestor/saveuninterestedproject";

	// 获取项目方投递过来的项目
	public static final String URL_GetMySentToMeList = PEM_BASE_URL + "/projectdeliver/mylist_v531";

	// 分享项目
	public static final String URL_ShareProject = PEM_BASE_URL + "/projectlib/shareProject";

	// 获取非兴趣原因列表
	public static final String URL_GetNoInterestReason = PEM_BASE_URL + "/pushproject/getReasonList";

	// 根据手机号获取合伙人
	public static final String URL_PartnerByPhone = PEM_BASE_URL + "/projectlib/getPartnerByPhone";

	// 拜访记录
	public static final String URL_GetSelectCount = PEM_BASE_URL + "/projectclue/getSelectCount";

	// 投资者主页TAB推送列表
	public static final String URL_GetMyPushProject = PEM_BASE_URL + "/pushproject/getNewPushed310";

	// 获取投资人城市列表
	public static final String URL_GetInvrstorlist = PEM_BASE_URL + "/corpinvestor/getInvestorCity";

	// 查询项目的文件
	public static final String URL_GetprojectFile = PEM_BASE_URL + "/projectlib/getProjectFile";

	// 市场列表
	public static final String URL_GetMarketList = PEM_BASE_URL + "/market/getMarketList";

	// 企业认证
	public static final String URL_GetChannel = PEM_BASE_URL + "/channel/list"; // 查询行业板块
	/**
	 * The company-authentication constants mix roots: channel data and the unit type come from
	 * /corpinvestor, while URL_SubmitFa posts to /myinvest.
	 */
	public static final String URL_GetCortypeByZj = PEM_BASE_URL + "/corpinvestor/getCortypeByZj"; // 查询单位类型
	public static final String URL_GetMyChannelList = PEM_BASE_URL + "/corpinvestor/getMyChannelList"; // 查询我的行业板块列表
	public static final String URL_SaveMyChannel = PEM_BASE_URL + "/corpinvestor/saveMyChannel"; // 保存业务范围
	public static final String URL_SubmitFa = PEM_BASE_URL + "/myinvest/submitFa"; // 提交FA信息

	// 投资偏好
	public static final String URL_Init_Invest_Prefer = PEM_BASE_URL + "/myinvest/initMyPrefer"; // 初始化个人投资偏好
	/**
	 * This submits preferences during company authentication. URL_Init_Invest_Prefer above and
	 * URL_Auth_Init_Prefer below load preference data from two separate /myinvest paths.
	 */
	public static final String URL_CompanyAuth_Submit_EMP = PEM_BASE_URL + "/myinvest/submitEmp"; // 风投企业认证填写个人投资偏好信息

	public static final String URL_Auth_Init_Prefer = PEM_BASE_URL + "/myinvest/initMyinvest"; // 初始化认证投资偏好信息

	// businessPlan
	public static final String URL_BusinessPlan = "http://cdn.example/business-plan-template.pdf";// 商业计划书模板

	/**
	 * Project search goes to /projectlib/search, while URL_Find_Project queries the /es root
	 * instead.
	 */
	public static final String URL_SearchProjectList = PEM_BASE_URL + "/projectlib/search"; // 搜索项目

	// 汇报 项目反馈
	public static final String URL_SignDesc = PEM_BASE_IP + "/wxpem/signInit/signInit290.html";// 签约说明页面
	/**
	 * Despite its name, this targets /deliverdata/insertDeliver, a different path from
	 * URL_DeliverProV275 under /projectdeliver.
	 */
	public static final String URL_Feedback = PEM_BASE_URL + "/deliverdata/insertDeliver";// 投递动态
	public static final String URL_Score_Detail_List = PEM_BASE_URL + "/investortask/scoreDetail"; // 信用分详情
	public static final String URL_Updaterecord = PEM_BASE_URL + "/appointment/updaterecord";// 提交审核动态信息

	// 融资活动
	public static final String URL_ActivityGetActivityList = PEM_BASE_URL + "/activity/getActivityList";// 查询融资活动列表
	/**
	 * The activity list here lives at /activity/getActivityList. URL_GetActivityList above reads a
	 * different path, /index/getActivityList.
	 */
	public static final String URL_GetMyActivityList = PEM_BASE_URL + "/activity/getMyActivityList";// 查询我的活动列表
	public static final String URL_ActivityDetail = PEM_BASE_URL + "/activity/detail";// 查询活动详情
	/**
	 * The /activity/apply sub-path groups one user's application: whether they took part, the
	 * stored application, submit, cancel and their sign-up info.
	 */
	public static final String URL_ActivityIshaveproject = PEM_BASE_URL + "/activity/apply/ishaveproject";// 判断是否参与过活动
	public static final String URL_ApplyDetail = PEM_BASE_URL + "/activity/apply/detail";// 查询用户对活动的申请信息
	public static final String URL_ApplySubmit = PEM_BASE_URL + "/activity/apply/submit";// 提交活动申请
	public static final String URL_ApplyCancel = PEM_BASE_URL + "/activity/apply/cancel";// 放弃提交活动申请
	public static final String URL_ApplyGetMyInfo = PEM_BASE_URL + "/activity/apply/getMyInfo";// 查询我的活动报名信息

	// 申请核实
	public static final String URL_ApplySignProject = PEM_BASE_URL + "/projectlib/applySign"; // 申请签约
	public static final String URL_CheckPrefer = PEM_BASE_URL + "/myinvest/checkPrefer"; // 检验用户的认证信息
	public static final String URL_GetExclusivereCommend = PEM_BASE_URL + "/projectlib/getExclusivereCommend"; // 独家推荐
	/**
	 * This differs from the constant above only by the _New suffix on the path. Both are defined,
	 * so each caller picks one by name.
	 */
	public static final String URL_GetExclusivereCommendNew = PEM_BASE_URL + "/projectlib/getExclusivereCommend_New"; // 独家推荐
	/**
	 * The name speaks of checking a contact, but the path is insertContactVisit, which records a
	 * contact-visit entry.
	 */
	public static final String URL_CheckProjectContact = PEM_BASE_URL + "/projectlib/insertContactVisit"; // 申请联系项目方
	/**
	 * The chat constants live under /chat, except URL_GetChatProjectDetail, which reads basic
	 * project data from /projectlib/getBasicProject.
	 */
	public static final String URL_SubmitChatGroupInfo = PEM_BASE_URL + "/chat/create"; // create group chat
	public static final String URL_UpdateChatGroupInfo = PEM_BASE_URL + "/chat/update"; // update group info
	public static final String URL_GetChatList = PEM_BASE_URL + "/chat/list"; // get chat list
	public static final String URL_ChatSeduce = PEM_BASE_URL + "/chat/seduce"; // chat seduce
	public static final String URL_GetIsCanChat = PEM_BASE_URL + "/chat/getIsCanChat"; // get is can chat
	public static final String URL_CheckChatCount = PEM_BASE_URL + "/chat/checkChatCount"; // check chat count
	public static final String URL_GetChatProjectDetail = PEM_BASE_URL + "/projectlib/getBasicProject"; // get basic project info for chat
	public static final String URL_CreateSingleChat = PEM_BASE_URL + "/chat/createSingleChat"; // create single chat
	/**
	 * ID-card upload goes through /commons, like URL_UploadFile and URL_UploadImg, each with its
	 * own path.
	 */
	public static final String URL_UploadIdCard = PEM_BASE_URL + "/commons/uploadIdCard"; // upload id card

	// 我的项目被查看
	public static final String URL_GetDeliverInfoV300 = PEM_BASE_URL + "/projectdeliver/checkDeliver_v300"; // 我的项目被查看详情
	/**
	 * The list and detail views of who viewed a project both carry the _v300 suffix under
	 * /projectdeliver.
	 */
	public static final String URL_CheckDeliverInfoV300 = PEM_BASE_URL + "/projectdeliver/checkDeliverByPro_v300"; // 我的项目被查看列表

	/**
	 * Saving a comment and saving a score are separate paths under /projectcomment.
	 * URL_SelectListByProjectzjV410 reads comments from commentlist in the same root.
	 */
	public static final String URL_SaveComment = PEM_BASE_URL + "/projectcomment/savecomment"; // 保存评论
	public static final String URL_myCommentProjectlist = PEM_BASE_URL + "/projectcomment/mycommentprojectlist"; // 我打分的项目列表
	public static final String URL_CheckDeliverProList = PEM_BASE_URL + "/projectdeliver/checkDeliverProList"; // 我的项目列表
	/**
	 * This concatenation, and the one for URL_SelectInvestorListByProzjAndCorpzj, spans two source
	 * lines but is still one constant expression.
	 */
	public static final String URL_CheckDeliverBatchInvestorByPro = PEM_BASE_URL
			+ "/projectdeliver/checkDeliverBatchInvestorByPro"; // 批量接收投递的投资者
	public static final String URL_InsertBatchDeliver = PEM_BASE_URL + "/projectdeliver/insertBatchDeliver"; // 我的项目批量推送给投资者
	public static final String URL_SelectListByProjectzjV410 = PEM_BASE_URL + "/projectcomment/commentlist"; // 项目的评论列表
	public static final String URL_projectCommentSaveScore = PEM_BASE_URL + "/projectcomment/saveScore"; // 保存评分
	public static final String URL_SelectInvestorListByProzjAndCorpzj = PEM_BASE_URL
			+ "/projectdeliver/selectInvestorListByProzjAndCorpzj"; // 查询投资者列表

	public static final String URL_FindBaseList = PEM_BASE_URL + "/projectlib/findBaseDataInfo";// 获取地域，行业、标签，投资类型等基本数据

	// 查询同事看过的项目
	public static final String URL_MyColleagueSee = PEM_BASE_URL + "/corpinvestor/getSeenProjectByCorZj";
	// 同事列表
	public static final String URL_Colleague_List = PEM_BASE_URL + "/mycolleague/colleaguelist";

	/**
	 * This saves edited preferences at updateMyPrefer. URL_Init_Invest_Prefer loads them from
	 * initMyPrefer, so the two paths differ only in the verb at the front.
	 */
	public static final String URL_Update_Submit_Prefer = PEM_BASE_URL + "/myinvest/updateMyPrefer"; // 保存更改之后的投资偏好

	public static final String URL_UploadImg = PEM_BASE_URL + "/commons/uploadImg";// 上传图片

	// 我的投资事件列表
	public static final String URL_InvestCaseList = PEM_BASE_URL + "/myevent/list";
	/**
	 * Investment cases map to /myevent, with update, delete, insert and getDetail next to the list
	 * path above.
	 */
	public static final String URL_InvestCaseEdit = PEM_BASE_URL + "/myevent/update";
	public static final String URL_InvestCaseDelete = PEM_BASE_URL + "/myevent/delete";
	public static final String URL_InvestCaseAdd = PEM_BASE_URL + "/myevent/insert";
	public static final String URL_InvestCaseDetail = PEM_BASE_URL + "/myevent/getDetail";

	/**
	 * Region lists come from four paths. Only the province list lives under /projectlib; the other
	 * three are under /commons.
	 */
	public static final String URL_GetProvincelist = PEM_BASE_URL + "/projectlib/getProvincelist290";// 获取省份地域列表
	public static final String URL_GetCountryProvinceCityTownList = PEM_BASE_URL
			+ "/commons/getCountryProvinceCityTownList";// 获取国家省市区列表
	public static final String URL_ProvinceCityList = PEM_BASE_URL + "/commons/getProvinceCityList";// 获取省市列表
	public static final String URL_GetProvinceCityTownList = PEM_BASE_URL + "/commons/getProvinceCityTownList";// 获取省市区列表

	/**
	 * The location update sits under /userinfo, next to the session calls.
	 */
	public static final String URL_UpdateLocation = PEM_BASE_URL + "/userinfo/updatelocation";// 更新位置信息

	// 授权访问
	public static final String URL_YKAuth_SaveVisitorInfo = PEM_BASE_URL + "/myinvest/saveVisitorInfo"; // 收集用户信息
	public static final String URL_FirstUpdateInvest = PEM_BASE_URL + "/myinvest/firstUpdateInvest"; // 不需认证的更新信息提交
	/**
	 * Project favourites use /myfavorite, while the investor favourites further down use
	 * /favorites, a separate root.
	 */
	public static final String URL_InsertFavorite = PEM_BASE_URL + "/myfavorite/insertFavorite"; // 收藏逻辑
	public static final String URL_GetMyFavoriteList = PEM_BASE_URL + "/myfavorite/getFavoriteList"; // 查询收藏列表
	public static final String URL_SaveDownloadBpHistory = PEM_BASE_URL + "/projectlib/insertBPVisit"; // 记录BP下载

	/**
	 * A project party's claim uses /projectpartyclaim, a different root from the /projectclaim
	 * group further down.
	 */
	public static final String URL_saveClaim = PEM_BASE_URL + "/projectpartyclaim/saveclaim"; // 项目方认领

	/**
	 * Education and work history each follow a list, delete and insert pattern, under /educaexp
	 * and /workresume.
	 */
	public static final String URL_EduEx = PEM_BASE_URL + "/educaexp/edulist"; // 教育经历请求列表
	public static final String URL_DeleteEduEx = PEM_BASE_URL + "/educaexp/edudelete"; // 教育经历接口删除
	public static final String URL_AddEduEx= PEM_BASE_URL + "/educaexp/eduinsert"; // 教育经历添加接口
	public static final String URL_EditEduEx= PEM_BASE_URL + "/educaexp/eduinsert"; // 教育经历编辑接口
	public static final String URL_WorkEx = PEM_BASE_URL + "/workresume/list"; // 工作经历请求列表
	public static final String URL_DeleteWorkEx = PEM_BASE_URL + "/workresume/delete"; // 工作经历接口删除
	public static final String URL_AddWorkEx= PEM_BASE_URL + "/workresume/insert"; // 工作经历添加接口
	/**
	 * Work-history edits go to /workresume/update.
	 */
	public static final String URL_EditWorkEx= PEM_BASE_URL + "/workresume/update"; // 工作经历编辑接口

	/**
	 * Package data sits under /vip, order creation and the result and waiting-order checks under
	 * /pay, and order cancellation under /vip/order.
	 */
	public static final String URL_GET_PACKAGE_LIST= PEM_BASE_URL + "/vip/getVipPackageList"; // vip套餐列表
	public static final String URL_GET_PACKAGE_DETAIL=  PEM_BASE_URL + "/vip/getVipPackageDetail"; // vip套餐详情
	public static final String URL_GET_MY_PACKS=  PEM_BASE_URL + "/vip/getMyVipPackageList"; // 我的套餐包详情
	public static final String URL_GET_MY_LEFT=  PEM_BASE_URL + "/vip/getMyNowVipPackage"; // 我的套餐包剩余
	public static final String URL_USER_VIP_STATUS = PEM_BASE_URL + "/vip/getIsVip"; // 是否VIP
	public static final String URL_GET_PURCHASE_LIST=PEM_BASE_URL + "/vip/getMyOrderList";
	public static final String URL_ORDER_PAY = PEM_BASE_URL + "/pay/createPayOrder";
	public static final String URL_ORDER_CANCLE = PEM_BASE_URL + "/vip/order/cancel";
	/**
	 * Claim management is under /projectclaim, and removing, remarking and tagging each have their
	 * own path.
	 */
	public static final String URL_RemoveClaim = PEM_BASE_URL + "/projectclaim/removeClaim"; // 移除认领
	public static final String URL_InitRemark = PEM_BASE_URL + "/projectclaim/initRemark"; // 项目方认领初始化
	public static final String URL_InsertClaimRemark = PEM_BASE_URL + "/projectclaim/insertClaimRemark"; // 添加认领备注
	public static final String URL_InsertClaimTag = PEM_BASE_URL + "/projectclaim/insertClaimTag"; // 添加认领标签
	public static final String URL_GetMyClaimProjectList = PEM_BASE_URL + "/projectclaim/getMyClaimProjectList"; // 我的认领项目列表
	public static final String URL_SelectClaimPassProject = PEM_BASE_URL + "/projectclaim/selectClaimPassProject"; // 认领通过的项目
	public static final String URL_GET_ORDER_WAITTING= PEM_BASE_URL + "/pay/getWaitingPayOrder"; // 待支付订单
	public static final String URL_GET_SUCCESS_ORDER= PEM_BASE_URL + "/pay/getPayResult"; // 支付结果
	public static final String URL_GET_RECENT_INVESTORS=PEM_BASE_URL + "/corpinvestor/getLastPublishCorList"; // 最近发布的投资机构
	public static final String URL_MyInsertSelectPhone=PEM_BASE_URL + "/projectclue/insertSelectPhone"; // 录入拜访记录
	public static final String URL_MyInsertProjectError=PEM_BASE_URL + "/projectlib/insertProjectError"; // 记录错误信息
	/**
	 * This counts every project the employee created, on a path separate from
	 * URL_GET_PROJECT_NUM's getEmpCreateProjectCount.
	 */
	public static final String URL_JUADGE_HAVE_PROJECT=PEM_BASE_URL + "/projectlib/getEmpAllCreateProjectCount"; // 全部创建项目数量
	public static final String URL_GetMyPublishProjectList=PEM_BASE_URL + "/projectlib/getMyPublishProjectList"; // 我的发布
	public static final String URL_GetMyCanAddProjectList=PEM_BASE_URL + "/projectlib/getMyCanAddProjectList"; // 可添加的项目列表
	public static final String URL_VIP_RECOMMEND_INVESTORS = PEM_BASE_URL + "/vip/recommendinvester"; // VIP推荐投资者
	/**
	 * The unread count sits under /projectstatistics/vip. The list, detail and a numbered list
	 * path follow in the same root.
	 */
	public static final String URL_projectstatistics_count = PEM_BASE_URL + "/projectstatistics/vip/count"; // 项目数据未读数量
	public static final String URL_projectstatisticslist = PEM_BASE_URL + "/projectstatistics/list"; // 项目数据列表
	public static final String URL_projectstatisticsdetail = PEM_BASE_URL + "/projectstatistics/detail"; // 项目数据详情
	/**
	 * The name says detail, but the path is /projectstatistics/list/540, a list path.
	 */
	public static final String URL_projectstatisticsdetail_V540 = PEM_BASE_URL + "/projectstatistics/list/540"; // 项目数据列表
	public static final String URL_recommendinvestorprojectdelete = PEM_BASE_URL + "/recommendinvestor/delete"; // 删除推荐投资者
	/**
	 * Sending a business plan by email has its own /email root.
	 */
	public static final String URL_SendBPToEmail = PEM_BASE_URL + "/email/sendBPToEmail"; // 邮件发送BP

	// 分享
	public static final String URL_logsave = PEM_BASE_URL + "/log/save "; // 日志记录
	/**
	 * Share logging sits under /log. Screenshot uploads use /commons/uploadshareimage, plus a
	 * _v531 path further down.
	 */
	public static final String URL_LogShareProject = PEM_BASE_URL + "/log/share"; // 分享日志
	public static final String URL_projectUploadshareimage = PEM_BASE_URL + "/commons/uploadshareimage"; // 上传截图
	/**
	 * Card and project counters are separate /index paths.
	 */
	public static final String URL_IndexCardCount = PEM_BASE_URL + "/index/increaseCardCount"; // 卡片被分享活被点击
	public static final String URL_IndexCardProjectCount = PEM_BASE_URL + "/index/increaseCardProjectCount"; // 项目被分享活被点击
	/**
	 * Home-page data comes from /index/450/indexInfo, while the nearby /index counter paths only
	 * count clicks and shares.
	 */
	public static final String URL_indexInfo = PEM_BASE_URL + "/index/450/indexInfo"; // 首页接口项目
	/**
	 * The appointment calls under /appointment cover init info, addresses, creation, the unread
	 * count, the list, dynamics and feedback.
	 */
	public static final String URL_GetInitInfo = PEM_BASE_URL + "/appointment/getInitInfo";//获取约见初始化信息
	public static final String URL_SaveAddress = PEM_BASE_URL + "/appointment/saveAddress";//保存地址
	public static final String URL_MyAddress = PEM_BASE_URL + "/appointment/myaddress";//获我的地址列表
	public static final String URL_DeleteAddress = PEM_BASE_URL + "/appointment/deleteAddress";//删除我的地址
	
	/**
	 * Appointments are created here. URL_getAppointmentCount and URL_AppointmentList read the same
	 * root.
	 */
	public static final String URL_createAppointment = PEM_BASE_URL + "/appointment/create";//约见创建
	public static final String URL_getAppointmentCount = PEM_BASE_URL + "/appointment/getAppointmentCount";//获取约见未读数量
	public static final String URL_AppointmentList = PEM_BASE_URL + "/appointment/list";//获取约见的列表

	public static final String URL_Dynamic = PEM_BASE_URL + "/appointment/dynamic";//获取约见的动态
	/**
	 * This variant of the screenshot upload adds a _v531 suffix to the path used by
	 * URL_projectUploadshareimage.
	 */
	public static final String URL_projectuploadshareimage_v531 = PEM_BASE_URL + "/commons/uploadshareimage_v531"; // 上传回执截图
	/**
	 * The chat icon lookup sits under /chat like the other chat constants.
	 */
	public static final String URL_FindChat = PEM_BASE_URL + "/chat/findChat";//获取聊天icon
	
	/**
	 * Claiming and cancelling are separate paths, and URL_ClaimPrompt reads whether a claim is
	 * allowed.
	 */
	public static final String URL_ClaimInsert = PEM_BASE_URL + "/projectclaim/insert";//认领项目
	public static final String URL_ClaimCancel = PEM_BASE_URL + "/projectclaim/cancel";//取消认领
	public static final String URL_ClaimPrompt = PEM_BASE_URL + "/projectclaim/claimPrompt";//获取是否可认领
	/**
	 * The operation-status update shares the /projectclaim root with the claim calls above.
	 */
	public static final String URL_UpdateOperStatus = PEM_BASE_URL + "/projectclaim/updateOperStatus";//更新操作状态

	
	/**
	 * The help list and the help type list are sibling paths under /help.
	 */
	public static final String URL_HelpList = PEM_BASE_URL + "/help/getHelpList";//常见问题列表
	public static final String URL_HelpTypeList = PEM_BASE_URL + "/help/getHelpTypeList";//常见问题类型

	/**
	 * Project deletion sits under /projectlib with the other project calls.
	 */
	public static final String URL_ProjectlibDelete = PEM_BASE_URL + "/projectlib/delete";//删除项目
	/**
	 * Adding an investor favourite uses /favorites/addFavInvestor, while the query path carries an
	 * extra numeric segment, /480.
	 */
	public static final String URL_InvestorCollect = PEM_BASE_URL + "/favorites/addFavInvestor";//收藏投资者
	public static final String URL_MyCollectInvestor = PEM_BASE_URL + "/favorites/queryFavInvestor/480";//查询个人收藏列表
	public static final String URL_QueryInvestor = PEM_BASE_URL + "/corpinvestor/queryInvestor";//查询投资者
	/**
	 * Logout sits under /userinfo with login and token refresh.
	 */
	public static final String URL_LOGOUT = PEM_BASE_URL + "/userinfo/logout";//登出接口
	public static final String URL_FavoritesmeList = PEM_BASE_URL + "/favorites/favoritesmeList";//收藏我的列表
	public static final String URL_AboutUs = PEM_BASE_IP + "/pemweb/aboutus";//关于我们


	public static final String URL_FaAuth_Submit_Prefer420 = PEM_BASE_URL + "/myinvest/460/updateFA"; // 认证成FA
	/**
	 * Investor authentication and FA authentication submit to separate /myinvest paths.
	 */
	public static final String URL_InvestorAuth_Submit_Prefer420= PEM_BASE_URL + "/myinvest/420/updateInvest"; // 认证成投资人
	public static final String URL_corpinvestorGetCorIsHot=PEM_BASE_URL + "/corpinvestor/getCorIsHot"; // 判断热点城市
	 
	/**
	 * Binding the registration id sits under /userinfo with the session calls.
	 */
	public static final String URL_BindJpushRegidAlias= PEM_BASE_URL + "/userinfo/updateRegid"; // 环信和推送绑定
	public static final String URL_UpdatedProjectDetail= PEM_BASE_URL + "/projectlib/getUpdatedProjectDetail"; // 更新详情
	
	/**
	 * Hot words come from two roots: the investor list from /corpinvestor and the project list
	 * from /projectlib.
	 */
	public static final String URL_InvestorHotwords= PEM_BASE_URL + "/corpinvestor/getHotwords"; // 投资者获取热词
	public static final String URL_InvestorHotwords2= PEM_BASE_URL + "/projectlib/getHotwords"; // 项目热词
	public static final String URL_Get_Project_Data= PEM_BASE_URL + "/projectlib/projectDataDetail"; // 项目数据详情

	/**
	 * Each sharing channel maps to one /shareproject path: chat, timeline, SMS and the
	 * credit-score call.
	 */
	public static final String URL_ShareProjectToWechat= PEM_BASE_URL + "/shareproject/insert"; // 分享到微信
	public static final String URL_ShareProjectToWechatTimeLine= PEM_BASE_URL + "/shareproject/insertTimeLine"; // 分享到朋友圈
	public static final String URL_ShareProjectToMsg= PEM_BASE_URL + "/shareproject/sendSms"; // 短信
	public static final String URL_ShareProjectGetScore= PEM_BASE_URL + "/shareproject/shareScore"; // 投资者分享项目给朋友得信用分
	/**
	 * The home card data is read from /index/getIndexCard.
	 */
	public static final String URL_IndexCard= PEM_BASE_URL + "/index/getIndexCard"; // 首页卡片
	/**
	 * The /anonymous root holds the anonymous-post calls: share check, complaints, labels, list,
	 * init info, random names, creation, likes, comments and the user's own lists.
	 */
	public static final String URL_ShareAnonymous = PEM_BASE_URL + "/anonymous/shareAnonymous";//获取是否分享快乐屋
	public static final String URL_TouSuSave = PEM_BASE_URL + "/anonymous/tousu/save";//投诉保存
	public static final String URL_GetChannelList = PEM_BASE_URL + "/corpinvestor/getChannelList";//获取行业列表
	public static final String URL_GetAllLabel = PEM_BASE_URL + "/anonymous/getAllLabel";//获取标签列表
	public static final String URL_GetAonymousList = PEM_BASE_URL + "/anonymous/list";//快乐屋列表
	public static final String URL_GetAnonymousInitInfo = PEM_BASE_URL + "/anonymous/getInitInfo";//快乐屋初始化信息
	public static final String URL_RandomName = PEM_BASE_URL + "/anonymous/randomName";//随机名字
	/**
	 * Images for anonymous posts upload through /commons/anonymous/upload, not URL_UploadImg.
	 */
	public static final String URL_UploadImgs = PEM_BASE_URL + "/commons/anonymous/upload";
	
	public static final String URL_GetAonymousCreate = PEM_BASE_URL + "/anonymous/create";

	public static final String URL_AonymousLike = PEM_BASE_URL + "/anonymous/like";
	/**
	 * Disliking maps to /anonymous/unlike, next to the like path.
	 */
	public static final String URL_AonymousCai = PEM_BASE_URL + "/anonymous/unlike";

	/**
	 * Comment listing, creation and liking sit under /anonymous/comment.
	 */
	public static final String URL_GetAonymousCommentList = PEM_BASE_URL + "/anonymous/comment/list";
	public static final String URL_CommentCreate = PEM_BASE_URL + "/anonymous/comment/create";
	public static final String URL_AonymousCommentLike = PEM_BASE_URL + "/anonymous/comment/like";

	/**
	 * The user's published posts and the name change are separate /anonymous paths.
	 */
	public static final String URL_AnonymousPublishMyList = PEM_BASE_URL + "/anonymous/publish/mylist";
	public static final String URL_changeName = PEM_BASE_URL + "/anonymous/changeName";

	
	/**
	 * The seen-project count and list are sibling paths under /corpinvestor/seenproject.
	 */
	public static final String URL_projectSeenCount = PEM_BASE_URL + "/corpinvestor/seenproject/count"; // 看过的项目数量
	public static final String URL_projectSeenList = PEM_BASE_URL + "/corpinvestor/seenproject/list"; // 看过的项目列表
	/**
	 * The FA library list reads /projectlib/461/selectFASpecial.
	 */
	public static final String URL_GetFAProjectList = PEM_BASE_URL + "/projectlib/461/selectFASpecial"; //FA库
	public static final String URL_MY_HONOR = PEM_BASE_URL + "/investortask/myGlory"; //我的荣誉
	public static final String URL_AnonymousDetail = PEM_BASE_URL + "/anonymous/detail"; // 快乐屋详情
	/**
	 * This checks whether a business plan was downloaded. URL_SaveDownloadBpHistory records a
	 * download under /projectlib/insertBPVisit.
	 */
	public static final String URL_CheckIsDownloadBp = PEM_BASE_URL + "/projectlib/checkBP"; // 查看是否下载过
	public static final String URL_ShareMyColleague = PEM_BASE_IP + "/pemweb/invitation?inviterzj="; // 同事分享
	/**
	 * Partaken and published posts each have their own delete and mylist paths under /anonymous.
	 */
	public static final String URL_AnonymousPartakeDelete= PEM_BASE_URL + "/anonymous/partake/delete";
	public static final String URL_AnonymousPartakeMyList= PEM_BASE_URL + "/anonymous/partake/mylist";
	public static final String URL_AnonymousPublishDelete= PEM_BASE_URL + "/anonymous/publish/delete";
	/**
	 * The notice list and new-notice paths are siblings under /anonymous/notice.
	 */
	public static final String URL_AnonymousNoticeMyList= PEM_BASE_URL + "/anonymous/notice/mylist";
	public static final String URL_AnonymousNoticeNew= PEM_BASE_URL + "/anonymous/notice/new";
	/**
	 * Clearing anonymous data has a single path, /anonymous/clearAnonymous.
	 */
	public static final String URL_AnonymousClear= PEM_BASE_URL + "/anonymous/clearAnonymous";
	/**
	 * Banner clicks are counted through /index, like the card counters.
	 */
	public static final String URL_CountBannerClick = PEM_BASE_URL + "/index/countBannerClick";//首页广告点击量
	/**
	 * The appointment feedback calls share /appointment/feedback: the question list, the feedback
	 * list and save.
	 */
	public static final String URL_FeedbackQuestionList = PEM_BASE_URL + "/appointment/feedback/question/list"; // 项目方查看反馈的问题列表
	public static final String URL_FeedbackList = PEM_BASE_URL + "/appointment/feedback/list"; // 反馈列表
	public static final String URL_FeedbackSave = PEM_BASE_URL + "/appointment/feedback/save"; // 反馈保存
}
