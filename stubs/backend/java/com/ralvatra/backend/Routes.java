// Backend stand-in for the app's API hosts (stubs/backend, see README.md): the route table and the generic table handlers.
package com.ralvatra.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.backend.BackendServer.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in routing: the table below maps each API path (the part after /api, any host) to a
 * generic handler over a data table, or to a named handler for sign-in, uploads, billing and the few
 * screens whose answer is composed. Line format: {@code path kind [table] [options]}.
 * <ul>
 * <li>{@code list T} paged resultList; {@code mine} = the signed-in user's rows (else -10);
 * {@code by=a,b} keep rows whose field is one of the param's comma-separated values ("" and "0" = all;
 * {@code by=param:field} when the names differ);
 * {@code tome=f} rows whose field f is the signed-in user; {@code party=f} with {@code mine}: also rows whose field f is;
 * {@code q=p} keyword param matched against the row text; {@code fix=p:v,...} the param p is always v (a fixed filter);
 * {@code join=T2:f} answer the T2 row whose zj/id is row.f, with the row's own fields added; {@code as=k} list key;
 * {@code range=lo:hi:f} rows whose number in field f lies between the params lo and hi (an empty one is open);
 * {@code within=p:lo:hi} rows whose range from field lo to field hi holds the param p's number (empty p: all);
 * {@code oldest} the oldest row first.</li>
 * <li>{@code one T keys=p1,p2} the row whose zj/id equals the first non-empty param ({@code param:field} looks up
 * another field; {@code miss=code} when not found, default -11); merged into the answer,
 * or put under each {@code as=k1,k2} name (its list fields are lifted to the top too); not found -11.</li>
 * <li>{@code obj T} first row (first own row with {@code mine}), merged like {@code one}.</li>
 * <li>{@code save T} insert the params as a row (or update the row named by param {@code key}, default zj);
 * answers the row's zj and id (and {@code ret=name}); {@code put=f:v,...} sets field f to v on the saved row,
 * {@code req=p:code,...} answers code when param p is empty. {@code set} updates only; {@code del} removes ({@code miss=code} when nothing matched, default -11;
 * {@code used=T2:f} answers -12 while a T2 row still points at it).</li>
 * <li>{@code toggle T key=p} own membership row on/off; answers {@code on=code[:flag]} / {@code off=code[:flag]}
 * (default 1:1 / 1:0) with the flag under {@code flag=name}.</li>
 * <li>{@code count T} row count into {@code as=name}. {@code me} the user's profile; {@code meset} updates its fields
 * named by {@code f=field[:param],...}, nothing else (mobile/email: -11 empty, -12 unchanged, -13 taken; verifycode: -14 empty, -15 wrong).</li>
 * <li>{@code alias=dst:src,...} copies field src into dst when dst is empty ({@code dst^src} always).</li>
 * <li>{@code millis=f,...} a saved "yyyy-MM-dd" date in field f is kept as epoch milliseconds (the lists parse those);
 * a "yyyy-MM-dd HH:mm:ss" time too, e.g. {@code millis=createtime} for the creation time.</li>
 * <li>{@code fn name} a named handler in {@link Handlers}; {@code fn=name} after a generic kind post-processes its answer.</li>
 * </ul>
 * A path without a route answers HTTP 404 and is logged to stderr.
 */
final class Routes {

    private static final String[] TABLE = {
            // start and sign-in
            "/commons/check fn check",
            "/advertisement/splashScreen list splash",
            "/commons/loadSafeCodeImg fn captcha",
            "/userinfo/checkMobile fn checkMobile",
            "/userinfo/login fn login",
            "/userinfo/weixinLogin fn login",
            "/userinfo/refresh_token fn refresh",
            "/userinfo/logout fn logout",
            "/userinfo/checkInvitecode one invitecodes keys=code",
            "/userinfo/initUpdateMobileNew fn mobileCode",
            "/userinfo/updateRegid meset f=regid:alias",
            "/userinfo/checkEmail save emailchecks",
            "/userinfo/authCompany meset f=email",
            "/userinfo/authCorp meset f=email",
            "/userinfo/updateEmail meset f=email",
            "/userinfo/getPending_490 fn pending",
            "/commons/checkVersion fn checkVersion",
            "/commons/uploadImg fn upload",
            "/commons/anonymous/upload fn upload",
            "/commons/uploadIdCard fn upload",
            "/commons/uploadFile fn upload",
            "/commons/uploadshareimage_v531 fn shareImage",
            "/commons/downloadFile fn download",
            "/commons/report/download fn download",
            "/commons/getApk fn download",
            "/bp-template.pdf fn download",
            "/commons/reloadImg fn captcha",
            "/commons/reloadInvestfirmImg fn captcha",
            "/commons/getProvinceCityList list provinces",
            "/commons/getProvinceCityTownList list provinces",
            "/commons/getCountryProvinceCityTownList list countries",
            "/commons/getFilterList fn filters",
            // home and discovery
            "/index/450/indexInfo fn home",
            "/index/countBannerClick save bannerclicks",
            "/appointment/dynamic list dynamics",
            "/index/getActivityList list activities by=status,type fix=type:2",
            "/index/getReportList list reports q=hottag",
            "/index/getTopNewsList list headlines q=hottag fn=newsHotwords",
            "/index/getTopNewsSearchList list hotwords",
            "/market/getMarketList list specials",
            "/article/410/get fn channelProjects",
            "/corpinvestor/getChannelList fn channels",
            "/corpinvestor/getMyChannelList fn channels",
            "/corpinvestor/saveMyChannel meset f=channels",
            "/corpinvestor/getHotwords list hotwords",
            "/projectlib/getHotwords list hotwords",
            "/es/v410/searchDate list projects q=keywords alias=projectzj:zj,desc:summarymemo fn=userflag",
            "/es/findProject list projects q=keywords alias=projectzj:zj,desc:summarymemo fn=userflag",
            "/projectlib/search fn search",
            "/projectlib/getExclusivereCommend list projects by=isad alias=projectlibzj:zj fn=userflag",
            "/projectlib/getExclusivereCommend_New fn search",
            "/projectlib/getHotList list projects by=ishot",
            "/projectlib/getSevenHotList list projects by=ishot",
            "/projectlib/getPreheatProList list projects",
            "/projectlib/461/selectFASpecial list projects by=claimflag alias=projectlibzj:zj fn=userflag",
            "/pushproject/getNewPushed310 list projects alias=projectlibzj:zj fn=userflag",
            "/pushproject/getMyPushproject list projects",
            "/pushproject/getReasonList obj reasons",
            "/corpinvestor/saveuninterestedproject save uninterested mine req=projectzj:-12,reason:-13",
            "/corpinvestor/seenproject/count fn seenCount",
            "/corpinvestor/seenproject/list fn seenList",
            "/corpinvestor/getLastPublishCorList list investors",
            // projects
            "/projectlib/detail_530 one projects keys=zj,projectzj as=project,basic alias=projectlibzj:zj fn=canSeeAll",
            "/projectlib/getUpdatedProjectDetail one projects keys=zj,projectzj as=project,basic alias=projectlibzj:zj",
            "/projectlib/getBasicProject one projects keys=projectzj,zj as=data alias=projectlibzj:zj fn=claimFlag",
            "/projectlib/projectDataDetail one projects keys=projectzj as=data alias=projectlibzj:zj,projname:name,corpname:corporatename,logourl:logo,projdesc:summarymemo,industry:fieldListStr,projtags:fieldListStr",
            "/projectlib/initEditProject_v460 fn editProject",
            "/projectlib/insertProject_v300 save projects mine ret=projectzj alias=name:projectname,corporatename:projectcompany put=fstatus:100,publishstatus:100",
            "/projectlib/updateProject_v300 set projects mine ret=projectzj alias=name^projectname,corporatename^projectcompany",
            "/projectlib/submitAudit set projects mine key=projectzj ret=pmzj put=fstatus:200",
            "/projectlib/delete del projects mine key=projectzj",
            "/projectlib/mylistNew list projects mine alias=projectlibzj:zj fn=userflag",
            "/projectlib/getMyCanAddProjectList list projects mine fn=cityNames",
            "/projectlib/getEmpCreateProjectList list projects mine fn=reportBegin",
            "/projectlib/getEmpCreateProjectCount count projects mine as=projectcount",
            "/projectlib/getEmpAllCreateProjectCount count projects mine as=projectcount",
            "/projectlib/getMyPublishProjectList fn publishedBy",
            "/projectlib/getGuessProjectList fn similarProjects",
            "/projectlib/getProjectFile one projects keys=projectzj fn=viewerEmail",
            "/projectlib/checkBP save bpvisits mine",
            "/projectlib/insertBPVisit save bpvisits mine",
            "/projectlib/insertContactVisit one projects keys=projectzj alias=name^contacts",
            "/projectlib/insertProjectError save projecterrors mine",
            "/projectlib/getProjectNameIsRepeat fn nameRepeat",
            "/projectlib/getPartnerByPhone one investors keys=phone:mobile alias=phone:mobile miss=2",
            "/projectlib/applySign save signs mine",
            "/projectlib/getMatchInvestorList fn matchInvestors",
            "/projectlib/getDeliverInvestorList list delivers by=zj:projectzj join=investors:corpzj",
            "/projectlib/getVisitInvestorList fn visitInvestors",
            "/projectstatistics/list/540 fn statList",
            "/projectstatistics/detail fn statDetail",
            "/projectstatistics/vip/count fn statCount",
            "/projectcomment/commentlist list projectcomments by=projectzj",
            "/projectcomment/investorprojectlist fn investorComments",
            "/projectcomment/mycommentprojectlist fn myComments",
            "/projectcomment/savecomment save projectcomments mine fn=commentAuthor",
            "/projectcomment/saveScore save projectcomments mine fn=commentAuthor",
            "/myfavorite/insertFavorite toggle favorites key=projectzj on=1 off=2",
            "/myfavorite/getFavoriteList list favorites mine join=projects:projectzj alias=projectlibzj:zj fn=userflag",
            "/myfavorite/getAbandonList list uninterested mine join=projects:projectzj alias=projectlibzj:zj fn=userflag",
            "/projectclaim/insert fn claim",
            "/projectclaim/cancel del claims mine key=projectzj miss=-12",
            "/projectclaim/removeClaim del claims mine key=projectzj",
            "/projectclaim/getMyClaimProjectList list claims by=fazj:owner join=projects:projectzj alias=projectlibzj:zj fn=userflag",
            "/projectclaim/selectClaimPassProject fn claimPass",
            "/projectclaim/updateOperStatus set claims mine key=projectzj",
            "/projectclaim/claimPrompt fn claimPrompt",
            "/projectclaim/initRemark fn claimRemarks",
            "/projectclaim/insertClaimRemark fn claimRemark",
            "/projectclaim/insertClaimTag fn claimTag",
            "/projectpartyclaim/saveclaim save partyclaims mine",
            "/projectclue/insert save clues mine",
            "/projectclue/insertSelectPhone save clues mine",
            "/projectclue/getSelectCount fn quota",
            "/recommendproject/insert save recommends mine ret=projectzj alias=empname:name millis=createtime put=status:200",
            "/recommendproject/list list recommends mine",
            "/shareproject/insert save shares mine",
            "/shareproject/insertTimeLine save shares mine",
            "/shareproject/shareScore count shares mine as=score",
            "/log/save save logs",
            "/log/share save shares",
            "/email/sendBPToEmail save emails mine",
            // delivery, investors, FA
            "/projectdeliver/insertDeliver save delivers mine put=status:100",
            "/projectdeliver/insertBatchDeliver fn batchDeliver",
            "/projectdeliver/checkDeliver_v300 fn deliverCheck",
            "/projectdeliver/checkDeliverByPro_v300 fn deliverCheck",
            "/projectdeliver/checkDeliverProList fn deliverCheck",
            "/projectdeliver/checkDeliverBatchInvestorByPro fn deliverCheck",
            "/projectdeliver/list fn inbox",
            "/projectdeliver/mylist_v531 fn inbox",
            "/projectdeliver/updateStatus set delivers put=status:200",
            "/projectdeliver/selectInvestorListByProzjAndCorpzj list delivers by=projectzj join=investors:corpzj",
            "/projectapply/getApplyList list delivers mine join=projects:projectzj alias=projectlibzj:zj fn=userflag",
            "/intentinvestor/list list delivers mine join=projects:projectzj alias=projectlibzj:zj fn=userflag",
            "/corpinvestor/queryInvestor fn queryInvestor fix=datatype:100",
            "/corpinvestor/getInvestorDetail fn personDetail",
            "/corpinvestor/getEmpDetail fn personDetail",
            "/corpinvestor/getFaDetail fn personDetail",
            "/corpinvestor/getSeenProjectByCorZj fn seenByInvestor",
            "/vip/recommendinvester list investors by=datatype",
            "/favorites/addFavInvestor toggle favinvestors key=objzj flag=favStatus on=1:100 off=1:200 fn=mutual",
            "/favorites/queryFavInvestor/480 fn followed",
            "/favorites/favoritesmeList fn favoritesMe",
            "/mycolleague/colleaguelist fn colleagues",
            "/recommendinvestor/delete fn dismissInvestor",
            // chat
            "/chat/findChat fn findChat",
            "/chat/create fn createChat",
            "/chat/createSingleChat fn createChat",
            "/chat/update set chats key=groupid",
            "/chat/getIsCanChat fn loggedIn",
            "/chat/seduce fn seduce",
            "/chat/checkChatCount fn chatQuota",
            // meetings
            "/appointment/getInitInfo fn meetingSlots",
            "/appointment/create fn createMeeting",
            "/appointment/list list appointments mine party=userzj by=type,id",
            "/appointment/updaterecord one appointments keys=id",
            "/appointment/myaddress list addresses mine",
            "/appointment/saveAddress save addresses mine key=id ret=addressid",
            "/appointment/deleteAddress del addresses mine key=id used=appointments:addressid",
            "/appointment/getAppointmentCount fn quota",
            "/appointment/feedback/list fn feedbackDue",
            "/appointment/feedback/question/list fn meetingFeedback",
            "/appointment/feedback/save set appointments mine key=appointment_id fn=feedbackDone",
            // events
            "/activity/getActivityList list activities by=status,type fix=type:1",
            "/activity/getMyActivityList list applies mine join=activities:activityId",
            "/activity/detail fn eventDetail",
            "/activity/apply/ishaveproject fn haveProject",
            "/activity/apply/getMyInfo fn applyInfo",
            "/activity/apply/submit save applies mine fn=applied",
            "/activity/apply/detail fn applyDetail",
            "/activity/apply/cancel fn applyCancel",
            // anonymous community
            "/anonymous/getAllLabel list labels",
            "/anonymous/list list posts by=label fn=likes",
            "/anonymous/detail one posts keys=id miss=2",
            "/anonymous/create save posts mine fn=postAuthor",
            "/anonymous/publish/mylist list posts mine fn=likes",
            "/anonymous/publish/delete del posts mine key=id",
            "/anonymous/partake/mylist fn partakeList",
            "/anonymous/partake/delete del postcomments mine key=id",
            "/anonymous/like fn like",
            "/anonymous/unlike fn like",
            "/anonymous/comment/list list postcomments by=anonymous_id oldest fn=viewerComments",
            "/anonymous/comment/create save postcomments mine fn=postComment",
            "/anonymous/comment/like fn like",
            "/anonymous/getInitInfo fn alias",
            "/anonymous/randomName fn alias",
            "/anonymous/changeName fn alias",
            "/anonymous/notice/new fn noticeCount",
            "/anonymous/notice/mylist list notices mine fn=readNotices",
            "/anonymous/clearAnonymous fn clearNotices",
            "/anonymous/tousu/save save complaints mine",
            "/anonymous/shareAnonymous save shares mine",
            // mine / profile
            "/employee/getMyInfomsgNew me",
            "/myinvest/initMyinvest me",
            "/myinvest/initUpdateMyinvest me",
            "/myinvest/initMyPrefer me fn=preferItems",
            "/myinvest/checkPrefer fn authInfo",
            "/employee/initUpdateCompanyAndPosition me",
            "/employee/updateCompanyAndPosition meset f=namecard,corpname,position",
            "/employee/updateMySummary meset f=summary",
            "/employee/updateMyinvestCompany meset f=corpname",
            "/employee/updateMyinvestEmail meset f=email",
            "/employee/updateMyinvestLogo meset f=logo",
            "/employee/updateMyinvestMobile meset f=mobile",
            "/employee/updateMyinvestName meset f=name",
            "/employee/updateMyinvestPosition meset f=position",
            "/employee/updateMyinvestWeixinid meset f=weixinid",
            "/myinvest/updateMyinvest meset f=name,position,corpname,email,cardlogo,myfieldsList,myphasesList,myturnsList,minfund,maxfund,currencyzj",
            "/myinvest/updateMyPrefer meset f=myfieldsList,myturnsList,myphasesList,minfund,maxfund,currencyzj fn=preferRow",
            "/myinvest/firstUpdateInvest meset f=myfieldsList,myturnsList,myphasesList,minfund,maxfund,currencyzj,name,email,position,corpname,weixinid,address,tel,cardlogo,summary,workList,eduList fn=identity",
            "/myinvest/submitFa meset f=myfieldsList,myturnsList,myphasesList,minfund,maxfund,currencyzj,name,email,position,corpname,weixinid,address,tel,cardlogo,cardup,carddown,cardname,cardnumber,cardaddress,summary,workList,eduList fn=identity",
            "/myinvest/submitEmp meset f=name,tel,email,corpname,position,weixinid,address,cardlogo,summary,workList,eduList fn=identity",
            "/myinvest/saveVisitorInfo meset f=name,tel,email,corpname,position,weixinid,address,summary,workList,eduList fn=identity",
            "/myinvest/420/updateInvest meset f=name,tel,email,corpname,position,weixinid,address,cardlogo,summary,workList,eduList fn=identity",
            "/myinvest/460/updateFA meset f=name,tel,email,corpname,position,weixinid,address,cardlogo,cardup,carddown,cardname,cardnumber,cardaddress,summary,workList,eduList fn=identity",
            "/workresume/list list workresume mine by=type",
            "/workresume/insert save workresume mine millis=starttime,endtime",
            "/workresume/update set workresume mine millis=starttime,endtime",
            "/workresume/delete del workresume mine",
            "/educaexp/edulist list educaexp mine",
            "/educaexp/eduinsert save educaexp mine key=id millis=begintime,endtime",
            "/educaexp/edudelete del educaexp mine key=id",
            "/myevent/list list myevent mine",
            "/myevent/insert save myevent mine millis=investtime fn=caseRound",
            "/myevent/update set myevent mine millis=investtime fn=caseRound",
            "/myevent/delete del myevent mine",
            "/myevent/getDetail one myevent keys=zj as=entity",
            "/investortask/myGlory me",
            "/investortask/scoreDetail list scores mine",
            "/sysmsginst/list list sysmsg mine",
            "/sysmsginst/setRead fn setRead",
            "/help/getHelpTypeList list helptypes",
            "/help/getHelpList list help by=typeid",
            "/deliverdata/insertDeliver save feedback mine",
            "/verifyemail/sendEmail meset f=email",
            "/verifyemail/activated me",
            // billing: answers unpaid unless a test set the user paid
            "/vip/getIsVip fn vip",
            "/vip/getVipPackageList list packages",
            "/vip/getVipPackageDetail one packages keys=id",
            "/vip/getMyNowVipPackage fn nowPackage",
            "/vip/getMyVipPackageList list orders mine by=paid",
            "/vip/getMyOrderList fn orders",
            "/vip/order/cancel set orders mine key=ordernumber put=orderstatus:300",
            "/pay/getWaitingPayOrder fn waitingOrder",
            "/pay/createPayOrder fn createOrder",
            "/pay/getPayResult fn payResult",
    };

    private static final Map<String, String[]> ROUTES = new HashMap<>();

    static {
        for (String line : TABLE) {
            String[] w = line.split(" ");
            ROUTES.put(w[0], w);
        }
    }

    private Routes() {
    }

    static Object handle(Store s, Request r) {
        String[] route = null;
        String path = r.path;
        // longest route that is the path or a parent of it: /userinfo/refresh_token/{token}
        for (String p = path; !p.isEmpty(); p = p.substring(0, Math.max(0, p.lastIndexOf('/')))) {
            route = ROUTES.get(p);
            if (route != null) {
                if (p.length() < path.length()) {
                    r.params.put("_tail", path.substring(p.length() + 1));
                }
                break;
            }
        }
        if (route == null) {
            System.err.println("backend stand-in: no route for " + r.method + " " + r.host + path);
            return null;   // answered 404
        }
        JSONObject u = r.user;
        boolean signIn = path.startsWith("/userinfo/login") || path.startsWith("/userinfo/weixinLogin");
        if (u != null && u.getBooleanValue("disabled") && !signIn) {
            return code(-101);  // the interceptor's disabled-account path
        }
        Map<String, String> o = new HashMap<>();
        for (int i = 2; i < route.length; i++) {
            int eq = route[i].indexOf('=');
            o.put(eq < 0 ? route[i] : route[i].substring(0, eq), eq < 0 ? "" : route[i].substring(eq + 1));
        }
        for (String kv : o.getOrDefault("fix", "").split(",")) {
            if (!kv.isEmpty()) {
                r.params.put(kv.substring(0, kv.indexOf(':')), kv.substring(kv.indexOf(':') + 1));   // a filter the route always applies
            }
        }
        String kind = route[1];
        String table = route.length > 2 ? route[2] : "";
        if (o.containsKey("mine") && u == null) {
            return code(-10);   // "获取不到登录信息"
        }
        synchronized (s) {
            switch (kind) {
                case "list":
                    return after(s, r, o, list(s, r, table, o));
                case "one":
                case "obj":
                    return after(s, r, o, one(s, r, table, o, kind.equals("obj")));
                case "save":
                case "set":
                    return after(s, r, o, save(s, r, table, o, kind.equals("save")));
                case "del": {
                    String key = o.getOrDefault("key", "zj");
                    if (o.containsKey("used")) {
                        String[] t = o.get("used").split(":");
                        if (s.find(t[0], t[1], r.p(key)) != null) {
                            return code(-12);   // still in use
                        }
                    }
                    List<JSONObject> rows = s.table(table);
                    int before = rows.size();
                    rows.removeIf(x -> mineOk(x, u, o) && matches(x, r.p(key), key));
                    return code(rows.size() < before ? 1 : parse(o.get("miss"), -11));
                }
                case "toggle": {
                    if (u == null) {
                        return code(-10);
                    }
                    String key = o.get("key");
                    JSONObject hit = null;
                    for (JSONObject x : s.table(table)) {
                        if (mineOk(x, u, mineOpt()) && r.p(key).equals(x.getString(key))) {
                            hit = x;
                        }
                    }
                    String[] answer = o.getOrDefault(hit != null ? "off" : "on", hit != null ? "1:0" : "1:1").split(":");
                    if (hit != null) {
                        s.table(table).remove(hit);
                    } else {
                        JSONObject row = new JSONObject(r.params);
                        row.put("owner", u.getString("userzj"));
                        s.insert(table, row);
                    }
                    JSONObject res = code(Integer.parseInt(answer[0]));
                    if (o.containsKey("flag")) {
                        res.put(o.get("flag"), answer[1]);
                    }
                    int n = 0;
                    for (JSONObject x : s.table(table)) {
                        n += r.p(key).equals(x.getString(key)) ? 1 : 0;
                    }
                    res.put("mockfavnum", n);
                    return after(s, r, o, res);
                }
                case "count": {
                    JSONObject res = ok();
                    res.put(o.get("as"), filter(s, r, table, o).size());
                    return res;
                }
                case "me": {
                    if (u == null) {
                        return code(-10);
                    }
                    JSONObject res = profile(u);
                    res.put("resultcode", 1);
                    // the screens' review status (BeanMyInfoMsg, BeanAuth): 1 in review, 2 approved, 3 refused, 4 not applied
                    int apply = u.getIntValue("applystatus");
                    res.put("status", apply == 300 ? 1 : apply == 100 || apply == 200 ? 2 : apply == 400 ? 3 : 4);
                    // the profile's sections by identity (BeanAuth, PersonalInfoActivityV300): 1 investor (cases, work), 2 entrepreneur
                    // (intro, work, education), 3 FA (ID card), 4 visitor (no contact rows), 0 no identity yet
                    int role = u.getIntValue("datatype");
                    res.put("numflag", role == 100 ? 1 : role == 200 ? 2 : role == 300 ? 3 : role == 50 ? 4 : 0);
                    res.put("preferFalg", u.get("myfieldsList") != null);   // preferences saved: the profile offers to change them
                    res.put("myProject", filter(s, r, "projects", mineOpt()).size());
                    res.put("myCollect", filter(s, r, "favorites", mineOpt()).size());
                    res.put("myFollow", filter(s, r, "favinvestors", mineOpt()).size());
                    res.put("myOrder", filter(s, r, "appointments", mineOpt()).size());
                    res.put("unMessage", filter(s, r, "sysmsg", mineOpt()).stream().filter(x -> !x.getBooleanValue("isread")).count());
                    res.put("recommendProject", filter(s, r, "recommends", mineOpt()).size());
                    return after(s, r, o, res);
                }
                case "meset": {
                    if (u == null) {
                        return code(-10);
                    }
                    for (String f : new String[]{"mobile", "email"}) {
                        // the identity forms (/myinvest/...) send email and mobile among their fields: no change check
                        if (r.params.containsKey(f) && !r.path.contains("verifyemail") && !r.path.startsWith("/myinvest/")) {
                            // -11 empty, -12 unchanged, -13 used by someone else
                            JSONObject other = s.find("users", f, r.p(f));
                            int c = r.p(f).isEmpty() ? -11 : r.p(f).equals(u.getString(f)) ? -12 : other != null ? -13 : 0;
                            if (c != 0) {
                                return code(c);
                            }
                        }
                    }
                    if (r.params.containsKey("verifycode")) {
                        // the code "sent" to a new mobile or email is the new-user SMS code
                        if (r.p("verifycode").isEmpty()) {
                            return code(-14);
                        }
                        if (!r.p("verifycode").equals(s.single("newUser").getString("smscode"))) {
                            return code(-15);
                        }
                    }
                    // only the fields the route names are written (field, or field:param when the names differ)
                    for (String f : o.getOrDefault("f", "").split(",")) {
                        String[] fp = (f + ":" + f).split(":");
                        if (!f.isEmpty() && r.params.containsKey(fp[1])) {
                            u.put(fp[0], r.params.get(fp[1]));
                        }
                    }
                    JSONObject res = ok();
                    res.put("degree", degree(u));
                    res.put("_row", u);
                    return after(s, r, o, res);
                }
                case "fn":
                    return Handlers.call(table, s, r);
                default:
                    throw new IllegalStateException("bad route " + String.join(" ", route));
            }
        }
    }

    static Map<String, String> mineOpt() {
        Map<String, String> m = new HashMap<>();
        m.put("mine", "");
        return m;
    }

    /** A trailing "fn name" after a generic kind post-processes its answer. */
    private static Object after(Store s, Request r, Map<String, String> o, JSONObject res) {
        if (o.containsKey("fn")) {
            return Handlers.after(o.get("fn"), s, r, res);
        }
        res.remove("_row");
        return res;
    }

    static JSONObject ok() {
        return code(1);
    }

    static JSONObject code(int c) {
        JSONObject o = new JSONObject();
        o.put("resultcode", c);
        return o;
    }

    private static boolean mineOk(JSONObject row, JSONObject u, Map<String, String> o) {
        return !o.containsKey("mine") || (u != null && (u.getString("userzj").equals(row.getString("owner"))
                || o.containsKey("party") && u.getString("userzj").equals(row.getString(o.get("party")))));
    }

    private static boolean matches(JSONObject row, String v, String key) {
        return !v.isEmpty() && (v.equals(row.getString(key)) || v.equals(row.getString("zj")) || v.equals(row.getString("id")));
    }

    /** The rows a list/count route selects: owner, equality filters, keyword. */
    static List<JSONObject> filter(Store s, Request r, String table, Map<String, String> o) {
        List<JSONObject> out = new ArrayList<>();
        String q = o.containsKey("q") ? r.p(o.get("q")) : "";
        for (JSONObject x : s.table(table)) {
            if (!mineOk(x, r.user, o)) {
                continue;
            }
            if ("investors".equals(table) && x.getIntValue("applystatus") == 300) {
                continue;   // an identity still in review is listed once approved
            }
            boolean keep = true;
            for (String f : o.getOrDefault("by", "").split(",")) {
                String[] pf = (f + ":" + f).split(":");
                // a list param (e.g. fieldList ["10","12"]) counts as its comma-joined values
                Object pv = f.isEmpty() ? null : r.params.get(pf[0]);
                String v = pv instanceof List ? String.join(",", ((List<?>) pv).stream().map(String::valueOf).toArray(String[]::new)) : f.isEmpty() ? "" : r.p(pf[0]);
                boolean all = v.isEmpty() || "0".equals(v);   // "" and "0" mean no filter
                if (!all && x.containsKey(pf[1]) && !anyOf(x.get(pf[1]), v)) {
                    keep = false;
                }
            }
            if (o.containsKey("tome") && (r.user == null || !r.user.getString("userzj").equals(x.getString(o.get("tome"))))) {
                keep = false;
            }
            if (keep && !q.isEmpty() && !JSON.toJSONString(x).contains(q)) {
                keep = false;
            }
            if (keep && o.containsKey("range") && !inRange(x, r, o.get("range").split(":"))) {
                keep = false;
            }
            if (keep && o.containsKey("within") && !holds(x, r, o.get("within").split(":"))) {
                keep = false;
            }
            if (keep) {
                out.add(x);
            }
        }
        return out;
    }

    /** Whether the row's number in field f[2] lies between the params f[0] and f[1]; an empty param leaves its side open. */
    private static boolean inRange(JSONObject row, Request r, String[] f) {
        double v;
        try {
            v = Double.parseDouble(row.getString(f[2]));
        } catch (NullPointerException | NumberFormatException e) {
            return r.p(f[0]).isEmpty() && r.p(f[1]).isEmpty();
        }
        return (r.p(f[0]).isEmpty() || v >= amount(r.p(f[0]), 0)) && (r.p(f[1]).isEmpty() || v <= amount(r.p(f[1]), Double.MAX_VALUE));
    }

    /** Whether the row's range from field f[1] to field f[2] holds the param f[0]'s number; an empty param: any row. */
    private static boolean holds(JSONObject row, Request r, String[] f) {
        double v = amount(r.p(f[0]), 0);
        return r.p(f[0]).isEmpty() || amount(row.getString(f[1]), 0) <= v && v <= amount(row.getString(f[2]), Double.MAX_VALUE);
    }

    /** Whether the row's value (or, for a list field, one of its values) is among the comma-separated values. */
    private static boolean anyOf(Object field, String values) {
        for (Object one : field instanceof List ? (List<?>) field : java.util.Collections.singletonList(field)) {
            if (("," + values + ",").contains("," + one + ",")) {
                return true;
            }
        }
        return false;
    }

    static JSONObject list(Store s, Request r, String table, Map<String, String> o) {
        List<Object> rows = new ArrayList<>();
        for (JSONObject x : filter(s, r, table, o)) {
            JSONObject row = view(s, x, o);
            if (row != null) {
                rows.add(row);
            }
        }
        if (o.containsKey("oldest")) {
            java.util.Collections.reverse(rows);   // the tables keep new rows first
        }
        return page(rows, r, o.getOrDefault("as", "resultList"));
    }

    /** Paging from the request's currentPage/pageSize (strings); no pageSize = everything. */
    static JSONObject page(List<Object> rows, Request r, String key) {
        int size = parse(r.p("pageSize"), 0);
        if (size <= 0) {
            size = Math.max(1, rows.size());
        }
        int cur = Math.max(1, parse(r.p("currentPage"), 1));
        int from = Math.min(rows.size(), (cur - 1) * size);
        JSONObject res = ok();
        res.put(key, new JSONArray(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)))));
        res.put("totalCount", rows.size());
        res.put("totalPage", (rows.size() + size - 1) / size);
        res.put("currentPage", cur);
        res.put("pageSize", size);
        return res;
    }

    /** An amount's number (one can outgrow an int), def when v holds none. */
    private static double amount(String v, double def) {
        try {
            return Double.parseDouble(v);
        } catch (NullPointerException | NumberFormatException e) {
            return def;
        }
    }

    static int parse(String v, int def) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** An answer copy of a row: joined with its target row, aliases filled. Null when the join target is gone. */
    private static JSONObject view(Store s, JSONObject x, Map<String, String> o) {
        JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(x));
        if (o.containsKey("join")) {
            String[] j = o.get("join").split(":");
            JSONObject target = s.byKey(j[0], x.getString(j[1]));
            if (target == null) {
                return null;
            }
            row = new JSONObject(new java.util.LinkedHashMap<>(target));
            for (Map.Entry<String, Object> e : x.entrySet()) {
                row.putIfAbsent(e.getKey(), e.getValue());
            }
        }
        alias(row, o);
        return row;
    }

    private static void alias(JSONObject row, Map<String, String> o) {
        if (!o.containsKey("alias")) {
            return;
        }
        for (String a : o.get("alias").split(",")) {
            boolean force = a.contains("^");
            String[] d = a.split("[:^]");
            Object v = row.get(d[0]);
            if ((force || v == null || "".equals(v)) && row.get(d[1]) != null) {
                row.put(d[0], row.get(d[1]));
            }
        }
    }

    static JSONObject one(Store s, Request r, String table, Map<String, String> o, boolean first) {
        JSONObject found = null;
        if (first) {
            for (JSONObject x : s.table(table)) {
                if (mineOk(x, r.user, o)) {
                    found = x;
                    break;
                }
            }
        } else {
            for (String k : o.getOrDefault("keys", "zj").split(",")) {
                String[] pf = (k + ":" + k).split(":");
                if (!r.p(pf[0]).isEmpty()) {
                    found = k.contains(":") ? null : s.byKey(table, r.p(k));
                    if (found == null && !"zj".equals(pf[1]) && !"id".equals(pf[1])) {
                        found = s.find(table, pf[1], r.p(pf[0]));
                    }
                    break;
                }
            }
        }
        if (found == null) {
            return first ? ok() : code(parse(o.get("miss"), -11));
        }
        JSONObject row = view(s, found, o);
        JSONObject res;
        if (o.containsKey("as")) {
            res = new JSONObject();
            for (String k : o.get("as").split(",")) {
                res.put(k, row);
            }
            for (Map.Entry<String, Object> e : row.entrySet()) {
                if (e.getValue() instanceof JSONArray) {
                    res.put(e.getKey(), e.getValue());
                }
            }
        } else {
            res = row;
        }
        res.put("resultcode", 1);
        return res;
    }

    private static JSONObject save(Store s, Request r, String table, Map<String, String> o, boolean mayInsert) {
        for (String q : o.getOrDefault("req", "").split(",")) {
            if (!q.isEmpty() && r.p(q.split(":")[0]).isEmpty()) {
                return code(Integer.parseInt(q.split(":")[1]));   // a required param is empty
            }
        }
        String key = o.getOrDefault("key", "zj");
        JSONObject row = null;
        if (!r.p(key).isEmpty()) {
            for (JSONObject x : s.table(table)) {
                if (mineOk(x, r.user, o) && matches(x, r.p(key), key)) {
                    row = x;
                }
            }
        }
        if (row == null && !mayInsert) {
            return code(-11);
        }
        if (row == null) {
            row = new JSONObject(new java.util.LinkedHashMap<>());
            row.putAll(r.params);
            row.remove(key);
            row.remove("_tail");
            if (r.user != null) {
                row.put("owner", r.user.getString("userzj"));
            }
            s.insert(table, row);
        } else {
            for (Map.Entry<String, Object> e : r.params.entrySet()) {
                if (!e.getKey().equals(key) && !e.getKey().startsWith("_")) {
                    row.put(e.getKey(), e.getValue());
                }
            }
        }
        alias(row, o);
        for (String f : o.getOrDefault("put", "").split(",")) {
            if (!f.isEmpty()) {
                row.put(f.split(":")[0], f.split(":")[1]);
            }
        }
        for (String f : o.getOrDefault("millis", "").split(",")) {
            String v = row.getString(f);
            if (v != null && v.matches("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2}:\\d{2})?")) {
                try {
                    row.put(f, String.valueOf(new java.text.SimpleDateFormat(v.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(v).getTime()));
                } catch (java.text.ParseException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        JSONObject res = ok();
        res.put("zj", row.get("zj"));
        res.put("id", row.get("id"));
        if (o.containsKey("ret")) {
            res.put(o.get("ret"), row.get("zj"));
        }
        if (r.user != null) {
            res.put("degree", degree(r.user));
        }
        res.put("_row", row);
        return res;
    }

    /** Profile completeness shown after profile edits ("60%"): share of filled profile fields. */
    static String degree(JSONObject u) {
        String[] f = {"name", "logo", "corpname", "position", "email", "weixinid", "summary"};
        int n = 0;
        for (String k : f) {
            n += u.getString(k) == null || u.getString(k).isEmpty() ? 0 : 1;
        }
        return (n * 100 / f.length) + "%";
    }

    /** The signed-in user's profile as the profile screens read it (no secrets). */
    static JSONObject profile(JSONObject u) {
        JSONObject p = new JSONObject(new java.util.LinkedHashMap<>(u));
        for (String k : new String[]{"captcha", "smscode", "wxcode", "paid", "disabled", "owner"}) {
            p.remove(k);
        }
        p.put("zj", u.get("userzj"));
        p.put("tel", u.get("mobile"));
        p.put("username", u.get("mobile"));
        p.put("isvip", u.getBooleanValue("paid") ? 1 : 0);
        p.put("degree", degree(u));
        return p;
    }
}
