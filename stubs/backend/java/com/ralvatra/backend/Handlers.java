// Backend stand-in for the app's API hosts (stubs/backend, see README.md): the named handlers (sign-in, uploads, billing, composed answers).
package com.ralvatra.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.backend.BackendServer.Request;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.ralvatra.backend.Routes.code;
import static com.ralvatra.backend.Routes.filter;
import static com.ralvatra.backend.Routes.mineOpt;
import static com.ralvatra.backend.Routes.ok;
import static com.ralvatra.backend.Routes.page;
import static com.ralvatra.backend.Routes.parse;
import static com.ralvatra.backend.Routes.profile;

/**
 * Backend stand-in: the named handlers that the route table in {@link Routes} points to with "fn":
 * sign-in and sessions, uploads and downloads, billing (unpaid unless a test set the user paid), and
 * the answers composed from several tables (home feed, meeting slots, likes, comment notices).
 */
final class Handlers {

    static Object call(String name, Store s, Request r) {
        JSONObject u = r.user;
        switch (name) {
            case "check": {
                JSONObject res = ok();
                String dev = r.pi("pemdeviceid");
                res.put("pemdeviceid", dev.isEmpty() ? "dev" + s.nextId() : dev);
                res.put("versionflag", newer(s, r) ? "1" : "0");
                if (u != null) {
                    signedIn(s, res, u, false);
                }
                return res;
            }
            case "checkVersion": {
                // CheckVersionCallback: 1 up to date, 8 an optional update, 11 a forced one
                JSONObject res = new JSONObject(new java.util.LinkedHashMap<>(s.single("version")));
                JSONObject release = s.find("versions", "newestcode", res.getString("newestcode"));   // the newest version's name and memo
                if (release != null) {
                    res.putAll(release);
                }
                res.put("resultcode", !newer(s, r) ? 1 : s.single("version").getBooleanValue("force") ? 11 : 8);
                return res;
            }
            case "captcha":
                return new Store.Blob("image/png", BackendServer.png(120, 40, 0xe8e8e8));
            case "checkMobile": {
                String m = r.p("mobile");
                if (m.isEmpty()) {
                    return code(-11);
                }
                if (!m.matches("1\\d{10}")) {
                    return code(-12);
                }
                JSONObject user = userFor(s, m);
                if (!user.getString("captcha").equalsIgnoreCase(r.p("safecodeimg"))) {
                    return code(-13);
                }
                if (user.getBooleanValue("disabled")) {
                    return code(-14);
                }
                return ok();   // the SMS code "sent" is the user's smscode in users.json
            }
            case "login": {
                boolean wx = r.path.startsWith("/userinfo/weixinLogin");
                JSONObject user;
                if (wx) {
                    if (r.p("code").isEmpty()) {
                        return code(-13);
                    }
                    user = s.find("users", "wxcode", r.p("code"));
                    if (user == null) {
                        return code(-15);
                    }
                } else {
                    String m = r.p("mobile");
                    if (m.isEmpty()) {
                        return code(-11);
                    }
                    if (!m.matches("1\\d{10}")) {
                        return code(-12);
                    }
                    if (r.p("verifycode").isEmpty()) {
                        return code(-13);
                    }
                    user = userFor(s, m);
                    if (!user.getString("smscode").equals(r.p("verifycode"))) {
                        return code(-15);
                    }
                }
                if (user.getBooleanValue("disabled")) {
                    // -101 on the URLs the interceptor exempts (the current sign-in screen), -14 for the old one
                    return code("service.example".equals(r.host) ? -101 : -14);
                }
                JSONObject res = ok();
                signedIn(s, res, user, true);
                return res;
            }
            case "refresh": {
                String refresh = r.p("_tail").isEmpty() ? r.p("refresh_token") : r.p("_tail");
                String owner = s.refreshOwner(refresh);
                if (owner == null) {
                    return code(-1);   // refresh token unknown: the app signs out
                }
                if (owner.startsWith("replaced:")) {
                    return code(-206); // signed in on another device since
                }
                JSONObject res = ok();
                signedIn(s, res, s.find("users", "userzj", owner), false);
                res.put("access_token", s.newAccessToken(owner));   // the session goes on (requests refreshing at once all succeed)
                res.put("refresh_token", refresh);
                return res;
            }
            case "logout":
                if (u != null) {
                    s.endSession(u.getString("userzj"));
                }
                return ok();
            case "mobileCode": {
                String m = r.p("mobile");
                if (m.isEmpty()) {
                    return code(-11);
                }
                if (u != null && m.equals(u.getString("mobile"))) {
                    return code(-12);
                }
                return code(s.user(m) != null ? -13 : 1);
            }
            case "pending": {
                JSONObject res = ok();
                res.put("mycount", filter(s, r, "sysmsg", mineOpt()).stream().filter(x -> !x.getBooleanValue("isread")).count());
                res.put("findcount", filter(s, r, "notices", mineOpt()).stream().filter(x -> !x.getBooleanValue("isread")).count());
                // the investor home's 收件箱 badge: the projects delivered to me still unread (as the inbox has them), the latest one's time
                for (JSONObject d : s.table("delivers")) {
                    if (u != null && u.getString("userzj").equalsIgnoreCase(d.getString("corpzj")) && "100".equals(d.getString("status"))) {
                        res.put("deliverCount", res.getIntValue("deliverCount") + 1);
                        res.put("deliverDate", Math.max(res.getLongValue("deliverDate"), millis(d.getString("createtime"))));
                    }
                }
                return res;
            }
            case "upload":
                return upload(s, r);
            case "download": {
                String file = r.p("name").isEmpty() ? r.p("_tail") : r.p("name");
                if (r.path.equals("/bp-template.pdf")) {
                    file = "bp-template.pdf";
                }
                if (s.hasFile(r.p("filename"))) {
                    file = r.p("filename");   // a project's file (DownloadFileAdapter): name is the name shown, filename where it is kept
                }
                if (!file.isEmpty() && s.hasFile(file)) {
                    return s.file(file.startsWith("/") ? file : "/" + file);
                }
                return new Store.Blob("application/octet-stream", ("stand-in file " + file + "\n").getBytes(StandardCharsets.UTF_8));
            }
            case "home":
                return home(s, r);
            case "channels": {
                JSONObject res = ok();
                // saveMyChannel stores the app's "name;code;type,..." (the seed holds bare codes)
                String mine = ",";
                for (String c : (u == null || u.getString("channels") == null ? "" : u.getString("channels")).split(",")) {
                    String[] f = c.split(";");
                    mine += (f.length > 1 ? f[1] : f[0]) + ",";
                }
                JSONArray all = new JSONArray();
                JSONArray on = new JSONArray();
                JSONArray off = new JSONArray();
                for (JSONObject c : s.table("industries")) {
                    all.add(c);
                    (mine.contains("," + c.getString("value") + ",") ? on : off).add(c);
                }
                res.put("resultList", u == null || r.path.endsWith("getChannelList") ? all : on);
                res.put("followlist", on);
                res.put("unfollowlist", off);
                return res;
            }
            case "filters": {
                String t = r.p("type");
                JSONObject res = page(new ArrayList<>(s.table(t.startsWith("turn") ? "rounds" : t.contains("city") ? "cities" : "industries")), r, "resultList");
                // InvestorListService (the one caller) sends no type and stores the four lists by these names
                res.put("industryList", s.table("industries"));
                res.put("turnList", s.table("rounds"));
                res.put("cityList", s.table("cities"));
                res.put("investorCityList", s.table("cities"));
                return res;
            }
            case "seenCount": {
                // my place on the boards of projects viewed (today, this month, this year); ispublish = my investor profile is listed
                if (u == null) {
                    return code(-10);
                }
                JSONObject res = ok();
                res.put("ispublish", s.byKey("investors", u.getString("userzj")) != null);
                int investors = 0;
                for (JSONObject i : s.table("investors")) {
                    investors += i.getIntValue("datatype") == 100 ? 1 : 0;
                }
                String[][] periods = {{"today", "今日"}, {"month", "本月"}, {"year", "今年"}};
                for (String[] p : periods) {
                    List<JSONObject> board = seenBoard(s, p[0]);
                    int rank = 0;
                    int mine = 0;
                    for (int i = 0; i < board.size(); i++) {
                        if (u.getString("userzj").equals(board.get(i).getString("zj"))) {
                            rank = i + 1;
                            mine = board.get(i).getIntValue("seeprojectnum");
                        }
                    }
                    int beaten = 0;
                    for (JSONObject b : board) {
                        beaten += rank > 0 && b.getIntValue("seeprojectnum") < mine ? 1 : 0;
                    }
                    beaten += rank > 0 ? investors - board.size() : 0;   // those who viewed nothing
                    res.put(p[0] + "rankingon", rank > 0 ? 1 : 0);
                    res.put(p[0] + "ranking", rank);
                    res.put(p[0] + "rankingstr", p[1] + "超过" + beaten + "人");
                    res.put("rate_" + p[0], (investors == 0 ? 0 : beaten * 100 / investors) + "%");
                }
                res.put("rate", res.get("rate_today"));
                return res;
            }
            case "seenList": {
                // the board of a period (type today/month/year): investors by the number of projects they viewed, most first
                List<Object> rows = new ArrayList<>(seenBoard(s, r.p("type")));
                return page(rows, r, "resultList");
            }
            case "shareImage": {
                // the leaderboard's share poster of the board the user shares (type day/month/year), served by the image host
                if (u == null) {
                    return code(-10);
                }
                JSONObject res = ok();
                res.put("imgsrc", "http://" + BackendServer.IMAGE_HOST + ":6677/share/seen-" + (r.p("type").isEmpty() ? "day" : r.p("type")) + "-" + u.getString("userzj") + ".png");
                return res;
            }
            case "statDetail":
                return statDetail(s, r);
            case "claimPrompt": {
                // my claims with their stage (status) and the days since each was made: the workbench reminds at 7/30/60/90 days
                if (u == null) {
                    return code(-10);
                }
                List<Object> rows = new ArrayList<>();
                for (JSONObject c : filter(s, r, "claims", mineOpt())) {
                    JSONObject p = s.byKey("projects", c.getString("projectzj"));
                    JSONObject row = new JSONObject(new java.util.LinkedHashMap<>());
                    row.put("projectzj", c.get("projectzj"));
                    row.put("projectname", p == null ? "" : p.getString("name"));
                    row.put("status", c.getIntValue("status"));
                    row.put("day", daysSince(c.getString("createtime")));
                    rows.add(row);
                }
                return page(rows, r, "resultList");
            }
            case "claimPass": {
                // the workbench's claimed projects of a stage (status), each with its deliveries (delivercount), those the
                // investors read (deliverunreadcount, shown as 投递已阅), today's views (visitdaycount) and the last delivery's time (objtime)
                if (u == null) {
                    return code(-10);
                }
                JSONObject res = Routes.list(s, r, "claims", opts("mine=", "by=status", "join=projects:projectzj", "alias=projectlibzj:zj"));
                String today = Store.now().substring(0, 10);
                for (Object o : res.getJSONArray("resultList")) {
                    JSONObject p = (JSONObject) o;
                    int sent = 0, read = 0;
                    long last = 0;
                    for (JSONObject d : s.table("delivers")) {
                        if (p.getString("zj").equals(d.getString("projectzj"))) {
                            sent++;
                            read += "200".equals(d.getString("status")) ? 1 : 0;
                            last = Math.max(last, millis(d.getString("createtime")));
                        }
                    }
                    p.put("delivercount", sent);
                    p.put("deliverunreadcount", read);
                    p.put("visitdaycount", s.table("projectvisits").stream().filter(v -> p.getString("zj").equals(v.getString("projectzj")) && v.getString("createtime").startsWith(today)).count());
                    if (last > 0) {
                        p.put("objtime", String.valueOf(last));
                    }
                    p.put("userflag", userflag(u, p));
                }
                return res;
            }
            case "inbox": {
                // projects delivered to me, each with its delivery's read status (100 unread until updateStatus, 200 read); status filters
                if (u == null) {
                    return code(-10);
                }
                List<Object> rows = new ArrayList<>();
                for (JSONObject d : s.table("delivers")) {
                    JSONObject p = s.byKey("projects", d.getString("projectzj"));
                    String status = d.getString("status");
                    // corpzj as sent: from a chat the app sends the investor's key upper-cased (its otherUserZj)
                    if (p != null && u.getString("userzj").equalsIgnoreCase(d.getString("corpzj")) && (r.p("status").isEmpty() || r.p("status").equals(status))) {
                        JSONObject row = projectRow(p, u);
                        row.put("status", status);
                        row.put("objzj", d.get("zj"));
                        row.put("deliverid", d.get("zj"));
                        row.put("objtime", String.valueOf(millis(d.getString("createtime"))));   // the delivery's time
                        rows.add(row);
                    }
                }
                return page(rows, r, "resultList");
            }
            case "myComments": {
                // 我的点评 (CommentAdapter type "1"): each of my comments as its project's row, with the comment's remark, score
                // and time (objtime)
                if (u == null) {
                    return code(-10);
                }
                List<Object> rows = new ArrayList<>();
                for (JSONObject c : filter(s, r, "projectcomments", mineOpt())) {
                    JSONObject row = commentRow(s, c, u);
                    if (row != null) {
                        rows.add(row);
                    }
                }
                return page(rows, r, "resultList");
            }
            case "search": {
                // the project lists (FinancingProjectActivity, its 独家首发 too, the investor's home): filtered as asked, without the projects the
                // viewer marked not of interest and others' drafts, by sorttype: 100 most viewed first, 300 newest first (200 distance: as stored)
                List<JSONObject> found = filter(s, r, "projects", opts("q=keywords", "by=turnzj,province,code:projectfield,fieldzj:projectfield",
                        "range=minfund:maxfund:raisefunds"));
                found.removeIf(p -> p.getIntValue("publishstatus") == 100 && (u == null || !u.getString("userzj").equals(p.getString("owner"))));
                found.removeIf(p -> u != null && s.table("uninterested").stream().anyMatch(
                        x -> u.getString("userzj").equals(x.getString("owner")) && p.getString("zj").equals(x.getString("projectzj"))));
                if ("100".equals(r.p("sorttype"))) {
                    found.sort((a, b) -> b.getIntValue("visitcount") - a.getIntValue("visitcount"));
                } else if ("300".equals(r.p("sorttype"))) {
                    found.sort((a, b) -> String.valueOf(b.getOrDefault("publishtime", b.get("createtime"))).compareTo(
                            String.valueOf(a.getOrDefault("publishtime", a.get("createtime")))));
                }
                List<Object> rows = new ArrayList<>();
                for (JSONObject p : found) {
                    rows.add(projectRow(p, u));
                }
                return page(rows, r, "resultList");
            }
            case "nameRepeat":
                return code(s.find("projects", "name", r.p("projectname")) == null ? 1 : 2);   // 2: the name is taken
            case "deliverCheck": {
                // BeanCheckDeliverInfo before a delivery: surplus = deliveries left today; resultList = my published projects
                // (an FA's: claimed ones) with projectlibzj; -15 no project, -18 none published (drafts), else 1;
                // for one project: -17 delivered to this investor before, -18 unpublished
                if (u == null) {
                    return code(-10);
                }
                int left = Math.max(0, s.single("limits").getIntValue("delivers") - today(filter(s, r, "delivers", mineOpt())));
                List<Object> mine = new ArrayList<>();
                boolean any = false;
                for (JSONObject p : s.table("projects")) {
                    boolean claimed = u.getIntValue("datatype") == 300 && s.table("claims").stream().anyMatch(
                            c -> u.getString("userzj").equals(c.getString("owner")) && p.getString("zj").equals(c.getString("projectzj")));
                    if (u.getString("userzj").equals(p.getString("owner")) || claimed) {
                        any = true;
                        if (p.getIntValue("publishstatus") == 200) {
                            JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(p));
                            row.put("projectlibzj", p.getString("zj"));
                            mine.add(row);
                        }
                    }
                }
                JSONObject res = code(!any ? -15 : mine.isEmpty() ? -18 : 1);
                res.put("surplus", left);
                res.put("resultList", mine);
                if (r.path.endsWith("checkDeliverBatchInvestorByPro")) {   // one project to several investors
                    JSONArray to = r.params.getJSONArray("corpzjs");
                    res.put("resultcode", r.p("projectzj").isEmpty() ? -11 : to == null || to.isEmpty() ? -12 : to.size() > left ? -13 : 1);
                } else if (r.path.endsWith("checkDeliverByPro_v300")) {   // the one project chosen
                    JSONObject p = s.byKey("projects", r.p("projectzj"));
                    boolean again = delivered(s, u, r.p("projectzj"), r.p("corpzj"));
                    res.put("resultcode", again ? -17 : p == null || p.getIntValue("publishstatus") != 200 ? -18 : 1);
                } else if (r.path.endsWith("checkDeliverProList")) {
                    // the FA's choice is delivered at once (the screen then sends the projects into the chat)
                    JSONArray chosen = r.params.getJSONArray("projectzjs");
                    List<Object> sent = new ArrayList<>();
                    String names = "";
                    for (Object zj : chosen == null ? new JSONArray() : chosen) {
                        JSONObject p = s.byKey("projects", String.valueOf(zj));
                        if (p != null) {
                            JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(p));
                            row.put("projectlibzj", p.getString("zj"));
                            sent.add(row);
                            names += (names.isEmpty() ? "" : "、") + p.getString("name");
                        }
                    }
                    res.put("resultcode", sent.isEmpty() ? -11 : sent.size() > left ? -13 : 1);   // -11: no project chosen
                    res.put("projectNames", names);
                    for (Object o : sent.size() > left ? new ArrayList<>() : sent) {
                        JSONObject d = new JSONObject();
                        d.put("owner", u.getString("userzj"));
                        d.put("corpzj", r.p("corpzj"));
                        d.put("projectzj", ((JSONObject) o).getString("zj"));
                        d.put("status", "100");
                        ((JSONObject) o).put("deliverid", s.insert("delivers", d).getString("zj"));
                    }
                    res.put("projectlist", sent);
                }
                return res;
            }
            case "batchDeliver": {
                // one delivery of the project to each chosen investor, each a use of today's allowance
                if (u == null) {
                    return code(-10);
                }
                JSONArray to = r.params.getJSONArray("corpzjs");
                for (Object corpzj : to == null ? new JSONArray() : to) {
                    JSONObject d = new JSONObject();
                    d.put("owner", u.getString("userzj"));
                    d.put("corpzj", String.valueOf(corpzj));
                    d.put("projectzj", r.p("projectzj"));
                    d.put("status", "100");
                    s.insert("delivers", d);
                }
                return ok();
            }
            case "claimRemarks": {
                // 备注 of a claimed project: the tag catalogue, id 1 on the tags I chose for it, and my remarks, newest first
                if (u == null) {
                    return code(-10);
                }
                JSONArray tags = new JSONArray();
                for (JSONObject t : s.table("claimtags")) {
                    JSONObject tag = new JSONObject(t);
                    tag.put("id", claimTagged(s, u, r.p("projectzj"), t.getString("value")) != null ? 1 : 0);
                    tags.add(tag);
                }
                JSONArray remarks = new JSONArray();
                for (JSONObject m : filter(s, r, "claimremarks", mineOpt())) {
                    if (r.p("projectzj").equals(m.getString("projectzj"))) {
                        remarks.add(m);
                    }
                }
                JSONObject data = new JSONObject();
                data.put("tagList", tags);
                data.put("remarkList", remarks);
                JSONObject res = ok();
                res.put("data", data);
                return res;
            }
            case "claimRemark": {
                if (u == null) {
                    return code(-10);
                }
                JSONObject m = new JSONObject();
                m.put("owner", u.getString("userzj"));
                m.put("projectzj", r.p("projectzj"));
                m.put("remarkmemo", r.p("memo"));
                m.put("remarktime", System.currentTimeMillis());
                s.insert("claimremarks", m);
                return ok();
            }
            case "claimTag": {
                // a tap on a tag chooses it (1) or, chosen already, clears it (2)
                if (u == null) {
                    return code(-10);
                }
                JSONObject hit = claimTagged(s, u, r.p("projectzj"), r.p("value"));
                if (hit != null) {
                    s.table("claimtagged").remove(hit);
                    return code(2);
                }
                JSONObject t = new JSONObject();
                t.put("owner", u.getString("userzj"));
                t.put("projectzj", r.p("projectzj"));
                t.put("value", r.p("value"));
                s.insert("claimtagged", t);
                return ok();
            }
            case "channelProjects": {
                // a topic's (特色专场) project list, headed by the topic's own logo, remark and share link (its specials row)
                List<Object> rows = new ArrayList<>();
                for (JSONObject p : filter(s, r, "projects", opts("by=channelzj"))) {
                    rows.add(projectRow(p, u));
                }
                JSONObject res = page(rows, r, "resultList");
                JSONObject topic = r.p("channelzj").isEmpty() ? null : s.find("specials", "channelzj", r.p("channelzj"));
                for (String f : new String[]{"logo", "remark", "shareurl"}) {
                    if (topic != null && topic.containsKey(f)) {
                        res.put(f, topic.get(f));
                    }
                }
                return res;
            }
            case "editProject": {
                // the project editor reads back the names of the codes it saved (region, round, currency)
                JSONObject res = Routes.one(s, r, "projects", opts("keys=projectzj", "alias=projectname:name,projectcompany:corporatename,town:area"), false);
                if (res.getIntValue("resultcode") == 1) {
                    for (JSONObject country : s.table("countries")) {
                        if (country.getString("code").equals(res.getString("country"))) {
                            res.put("countryName", country.getString("name"));   // 海外 has no provinces
                        }
                        for (Object pv : country.getJSONArray("province")) {
                            JSONObject province = (JSONObject) pv;
                            if (province.getString("code").equals(res.getString("province"))) {
                                res.putIfAbsent("country", country.getString("code"));
                                res.put("countryName", country.getString("name"));
                                res.put("provinceName", province.getString("name"));
                                res.put("cityName", cityName(s, res));
                                for (Object c : province.getJSONArray("city")) {
                                    for (Object t : ((JSONObject) c).getJSONArray("town") == null ? new JSONArray() : ((JSONObject) c).getJSONArray("town")) {
                                        if (((JSONObject) t).getString("code").equals(res.getString("town"))) {
                                            res.put("townName", ((JSONObject) t).getString("name"));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (res.getJSONObject("projectInfo") == null) {
                        // the editor's 项目介绍 block as the editor saves it (the seed's projects keep its memos on the row)
                        JSONObject info = new JSONObject();
                        info.put("descriptionmemo", res.get("descriptionmemo"));
                        info.put("highlightsmemo", res.get("highlightsmemo"));
                        res.put("projectInfo", info);
                    }
                    JSONObject turn = s.find("rounds", "value", res.getString("turn"));
                    if (turn != null) {
                        res.put("turnname", turn.getString("name"));
                    }
                    // the editor's currency choices: 100 人民币, 200 美元 (the seed keeps the name)
                    String cur = res.getString("currencytype");
                    if (cur != null && !cur.isEmpty()) {
                        res.put("currency", "200".equals(cur) || "美元".equals(cur) ? "200" : "100");
                        res.put("currencyname", "200".equals(res.getString("currency")) ? "美元" : "人民币");
                    }
                }
                return res;
            }
            case "similarProjects": {
                // a project detail's 相似项目: the other projects (not the one open, nor others' drafts)
                List<Object> rows = new ArrayList<>();
                for (JSONObject p : s.table("projects")) {
                    if (!p.getString("zj").equals(r.p("projectzj")) && (p.getIntValue("publishstatus") != 100
                            || u != null && u.getString("userzj").equals(p.getString("owner")))) {
                        rows.add(projectRow(p, u));
                    }
                }
                return page(rows, r, "resultList");
            }
            case "publishedBy": {
                // an entrepreneur's detail lists his projects (userzj); his drafts only to himself
                List<Object> rows = new ArrayList<>();
                for (JSONObject p : filter(s, r, "projects", opts("by=userzj:owner"))) {
                    if (p.getIntValue("publishstatus") != 100 || u != null && u.getString("userzj").equals(p.getString("owner"))) {
                        rows.add(projectRow(p, u));
                    }
                }
                return page(rows, r, "resultList");
            }
            case "dismissInvestor": {
                // 不感兴趣 on a match card: kept, and the next recommended investor not on the cards (the home's page of 5
                // that held the dismissed one) takes its place; -11 when none is left
                if (u == null) {
                    return code(-10);
                }
                List<JSONObject> before = recommended(s, u);
                JSONObject d = new JSONObject();
                d.put("owner", u.getString("userzj"));
                d.put("userzj", r.p("userzj"));
                s.insert("dismissed", d);
                List<JSONObject> rec = recommended(s, u);
                int start = Math.max(0, before.indexOf(s.byKey("investors", r.p("userzj")))) / 5 * 5;
                List<JSONObject> rest = new ArrayList<>(rec.subList(Math.min(rec.size(), start + 4), rec.size()));
                rest.addAll(rec.subList(0, Math.min(start, rec.size())));
                if (rest.isEmpty()) {
                    return code(-11);
                }
                JSONObject res = ok();
                res.put("resultList", rest.get(0));
                return res;
            }
            case "statList": {
                // 项目情况记录: my projects, each with the counts of what its report (statDetail) lists: its BP's viewers,
                // contacts, comments and meetings (visitCount is the project's own visitcount)
                JSONObject res = Routes.list(s, r, "projects", opts("mine="));
                if (res.getIntValue("resultcode") != 1) {
                    return res;
                }
                for (Object o : res.getJSONArray("resultList")) {
                    JSONObject p = (JSONObject) o;
                    for (String[] c : new String[][]{{"200", "viewBPCount"}, {"300", "contactCount"}, {"500", "commCount"}, {"400", "appointCount"}}) {
                        Request q = new Request(r.path, r.method);
                        q.params.put("projectzj", p.getString("zj"));
                        q.params.put("type", c[0]);
                        p.put(c[1], ((JSONObject) statDetail(s, q)).getIntValue("totalCount"));
                    }
                }
                return res;
            }
            case "investorComments": {
                // 看过点评项目's 点评 tab (CommentAdapter "1-1"): the investor's (userzj) comments as their projects' rows, with the
                // comment's remark, score and time (objtime), in the period type (week, month; all)
                long days = "week".equals(r.p("type")) ? 7 : "month".equals(r.p("type")) ? 30 : Long.MAX_VALUE;
                List<Object> rows = new ArrayList<>();
                for (JSONObject c : s.table("projectcomments")) {
                    JSONObject row = commentRow(s, c, u);
                    if (row != null && r.p("userzj").equals(c.getString("owner")) && daysSince(c.getString("createtime")) < days) {
                        rows.add(row);
                    }
                }
                return page(rows, r, "resultList");
            }
            case "matchInvestors": {
                // 推荐投资人 of my project (zj): the investors, deliverflag on those it was delivered to (已投递), and batchnum,
                // how many one 一键投递 may pick: the deliveries left today
                if (u == null) {
                    return code(-10);
                }
                JSONObject res = Routes.list(s, r, "investors", opts("by=datatype"));
                for (Object o : res.getJSONArray("resultList")) {
                    JSONObject i = (JSONObject) o;
                    if (s.table("delivers").stream().anyMatch(d -> r.p("zj").equals(d.getString("projectzj")) && i.getString("zj").equalsIgnoreCase(d.getString("corpzj")))) {
                        i.put("deliverflag", "1");
                    }
                }
                res.put("batchnum", Math.max(0, s.single("limits").getIntValue("delivers") - today(filter(s, r, "delivers", mineOpt()))));
                return res;
            }
            case "favoritesMe": {
                List<Object> rows = new ArrayList<>();
                if (u != null) {
                    for (JSONObject f : s.table("favinvestors")) {
                        JSONObject who = s.find("users", "userzj", f.getString("owner"));
                        if (u.getString("userzj").equals(f.getString("objzj")) && who != null) {
                            rows.add(person(s, u, who.getString("userzj")));
                        }
                    }
                }
                return page(rows, r, "resultList");
            }
            case "followed": {
                // the people I follow (BeanColleague rows)
                if (u == null) {
                    return code(-10);
                }
                List<Object> rows = new ArrayList<>();
                for (JSONObject f : filter(s, r, "favinvestors", mineOpt())) {
                    JSONObject who = person(s, u, f.getString("objzj"));
                    if (who != null) {
                        rows.add(who);
                    }
                }
                return page(rows, r, "resultList");
            }
            case "colleagues": {
                // my colleagues: the other people of my company, each with how many projects they viewed (看过N个项目)
                if (u == null) {
                    return code(-10);
                }
                List<Object> rows = new ArrayList<>();
                for (JSONObject i : s.table("investors")) {
                    if (u.getString("corpname") != null && u.getString("corpname").equals(i.getString("corpname"))
                            && !u.getString("userzj").equals(i.getString("zj"))) {
                        JSONObject c = person(s, u, i.getString("zj"));
                        c.put("seeprojectnum", seenAndCommented(s, c).getString("visitcount"));
                        rows.add(c);
                    }
                }
                return page(rows, r, "resultList");
            }
            case "personDetail": {
                // an investor's / entrepreneur's / FA's detail, with whether the viewer follows them (favStatus)
                String key = r.path.endsWith("getEmpDetail") ? "empzj" : r.path.endsWith("getFaDetail") ? "fazj" : "corpzj";
                JSONObject res = Routes.one(s, r, "investors", opts("keys=" + key + ",zj", "as=investor,detail"), false);
                if (res.getIntValue("resultcode") == 1) {
                    res.getJSONObject("investor").put("favStatus", u == null ? "200" : followStatus(s, u.getString("userzj"), res.getJSONObject("investor").getString("zj")));
                    seenAndCommented(s, res.getJSONObject("investor"));
                }
                return res;
            }
            case "queryInvestor": {
                // the investors by the list's filters, sorted by the orderitem sent (lastlogintime, publishtime: latest first)
                List<JSONObject> found = filter(s, r, "investors", opts("q=keywords", "by=datatype,fieldList:fieldcodes,areasList:areacodes,turnList:turncodes", "within=fund:minfund:maxfund"));
                String by = r.p("orderitem");
                if (!by.isEmpty()) {
                    found.sort((a, b) -> String.valueOf(b.get(by) == null ? "" : b.get(by)).compareTo(String.valueOf(a.get(by) == null ? "" : a.get(by))));
                }
                List<Object> rows = new ArrayList<>();
                for (JSONObject i : found) {
                    rows.add(listRow(s, i));
                }
                return page(rows, r, "resultList");
            }
            case "seenByInvestor": {
                // the projects the investor (userzj) viewed, latest view first, in the period type (week, month, year; all)
                String t = r.p("type");
                long days = "week".equals(t) ? 7 : "month".equals(t) ? 30 : "year".equals(t) ? 365 : Long.MAX_VALUE;
                List<String> seen = new ArrayList<>();
                List<Object> rows = new ArrayList<>();
                for (JSONObject v : visitsLatestFirst(s)) {
                    JSONObject p = s.byKey("projects", v.getString("projectzj"));
                    if (p != null && r.p("userzj").equals(v.getString("owner")) && daysSince(v.getString("createtime")) < days && !seen.contains(p.getString("zj"))) {
                        seen.add(p.getString("zj"));
                        JSONObject row = projectRow(p, u);
                        // his views of the project (查看N次) and his latest one's time: visits are latest first
                        row.put("uservisitcount", views(s, v.getString("owner"), p.getString("zj")));
                        row.put("objtime", String.valueOf(millis(v.getString("createtime"))));
                        rows.add(row);
                    }
                }
                return page(rows, r, "resultList");
            }
            case "visitInvestors": {
                // a project's 浏览记录: the investors who viewed the project (zj), each once, latest view first, with their
                // views of it (count) and the latest one's time (createtime, ms)
                List<Object> rows = new ArrayList<>();
                List<String> seen = new ArrayList<>();
                for (JSONObject v : visitsLatestFirst(s)) {
                    JSONObject i = s.byKey("investors", v.getString("owner"));
                    if (i != null && i.getIntValue("datatype") == 100 && r.p("zj").equals(v.getString("projectzj")) && !seen.contains(i.getString("zj"))) {
                        seen.add(i.getString("zj"));
                        JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(i));
                        row.put("count", views(s, i.getString("zj"), r.p("zj")));
                        row.put("createtime", millis(v.getString("createtime")));
                        rows.add(row);
                    }
                }
                return page(rows, r, "resultList");
            }
            case "findChat": {
                JSONObject chat = s.find("chats", "projectzj", r.p("projectzj"));
                JSONObject res = ok();
                res.put("chatInfo", chat);
                return res;
            }
            case "createChat": {
                if (u == null) {
                    return code(-10);
                }
                JSONObject row = new JSONObject(r.params);
                row.put("owner", u.getString("userzj"));
                row.putIfAbsent("groupid", "g" + s.nextId());
                s.insert("chats", row);
                JSONObject res = ok();
                res.put("groupid", row.get("groupid"));
                res.put("chatInfo", row);
                return res;
            }
            case "haveProject": {
                // 1 = the user has a published project and may sign up; -11 = none yet
                int n = 0;
                for (JSONObject p : u == null ? new ArrayList<JSONObject>() : filter(s, r, "projects", mineOpt())) {
                    n += p.getIntValue("publishstatus") == 200 ? 1 : 0;
                }
                return code(u == null ? -10 : n > 0 ? 1 : -11);
            }
            case "applyDetail":
            case "applyCancel": {
                // my sign-up for the event whose id the screen sends, answered with the event's fields
                if (u == null) {
                    return code(-10);
                }
                JSONObject apply = null;
                for (JSONObject a : filter(s, r, "applies", mineOpt())) {
                    apply = r.p("id").equals(a.getString("activityId")) ? a : apply;
                }
                JSONObject act = s.byKey("activities", r.p("id"));
                if (apply == null || act == null) {
                    return code(-11);
                }
                if ("applyCancel".equals(name)) {
                    applyStatus(apply, 500);
                    return ok();
                }
                JSONObject res = new JSONObject(new java.util.LinkedHashMap<>(apply));
                res.putAll(act);
                res.put("fulladdress", act.getString("address"));
                res.put("applystatus", apply.get("applystatus"));
                JSONObject project = s.byKey("projects", apply.getString("projectzj"));
                res.put("projectname", project == null ? "" : project.getString("name"));   // 报名项目: the project signed up with
                res.put("resultcode", 1);
                return res;
            }
            case "eventDetail": {
                // an event's detail, its status the viewer's sign-up button: his live sign-up's state (200 in review),
                // else the event's own (100 upcoming, 700 under way, 600 ended)
                JSONObject act = s.byKey("activities", r.p("activityId").isEmpty() ? r.p("id") : r.p("activityId"));
                if (act == null) {
                    return code(-11);
                }
                JSONObject res = new JSONObject(new java.util.LinkedHashMap<>(act));
                try {   // the poster below is shown in its proportions: the size of the served picture
                    java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(s.file("/" + act.getString("poster")).bytes));
                    res.put("width", img == null ? 0 : img.getWidth());
                    res.put("height", img == null ? 0 : img.getHeight());
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                int phase = act.getIntValue("status");
                res.put("status", phase == 300 ? 600 : phase == 200 ? 700 : 100);
                for (JSONObject a : u == null ? new ArrayList<JSONObject>() : filter(s, r, "applies", mineOpt())) {
                    boolean live = act.getString("id").equals(a.getString("activityId")) && a.getIntValue("applystatus") != 500;
                    res.put("status", live ? a.getIntValue("applystatus") : res.get("status"));
                }
                res.put("resultcode", 1);
                return res;
            }
            case "applyInfo": {
                // the sign-up form's prefill: my card and my published projects to sign up with
                if (u == null) {
                    return code(-10);
                }
                JSONObject res = ok();
                for (String f : new String[]{"name", "username", "corpname", "position", "email"}) {
                    res.put(f, Routes.profile(u).get(f));
                }
                JSONArray projects = new JSONArray();
                for (JSONObject p : filter(s, r, "projects", mineOpt())) {
                    if (p.getIntValue("publishstatus") == 200) {
                        JSONObject one = new JSONObject();
                        one.put("zj", p.get("zj"));
                        one.put("name", p.get("name"));
                        projects.add(one);
                    }
                }
                res.put("projectlist", projects);
                return res;
            }
            case "claim": {
                // FA claims a project: -12 claimed by someone else, -13 already mine, -14 at my limit (claimnum)
                if (u == null) {
                    return code(-10);
                }
                JSONObject other = null;
                int mine = 0;
                for (JSONObject c : s.table("claims")) {
                    boolean own = u.getString("userzj").equals(c.getString("owner"));
                    mine += own ? 1 : 0;
                    if (r.p("projectzj").equals(c.getString("projectzj"))) {
                        if (own) {
                            return code(-13);
                        }
                        other = c;
                    }
                }
                int limit = s.single("limits").getIntValue("claims");
                JSONObject res = code(other != null ? -12 : mine >= limit ? -14 : 1);
                res.put("claimnum", limit);
                if (other == null && mine < limit) {
                    JSONObject row = new JSONObject(r.params);
                    row.put("owner", u.getString("userzj"));
                    row.put("status", "1");
                    s.insert("claims", row);
                }
                return res;
            }
            case "seduce": {
                // greeting before a first chat: 2 when the two have talked before (no new greeting), else kept
                if (u == null) {
                    return code(-10);
                }
                if (talked(s, r, r.p("passiveUserzj"))) {
                    return code(2);
                }
                JSONObject row = new JSONObject(r.params);
                row.put("owner", u.getString("userzj"));
                s.insert("greetings", row);
                return ok();
            }
            case "chatQuota": {
                // daily allowance of new chats: limits.chats, each greeting sent uses one
                if (u == null) {
                    return code(-10);
                }
                int total = s.single("limits").getIntValue("chats");
                int used = today(filter(s, r, "greetings", mineOpt()));
                JSONObject res = ok();
                res.put("total", total);
                res.put("surplus", Math.max(0, total - used));
                res.put("allow", used < total);
                res.put("alreadChat", talked(s, r, r.p("investorzj")));
                return res;
            }
            case "loggedIn":
                return code(u == null ? -10 : 1);
            case "quota": {
                // BeanChaoZhaoXMLXFS: count = uses left today, allcount = the daily maximum (meetings booked, contact lookups)
                if (u == null) {
                    return code(-10);
                }
                boolean meetings = r.path.startsWith("/appointment/");
                int all = s.single("limits").getIntValue(meetings ? "meetings" : "lookups");
                JSONObject res = ok();
                res.put("allcount", all);
                res.put("count", Math.max(0, all - today(filter(s, r, meetings ? "appointments" : "clues", mineOpt()))));
                return res;
            }
            case "createMeeting": {
                // a booked meeting as my meetings show it: the project's name, the booker's card, the full address (a phone meeting's note), the weekday;
                // the project's owner sees it too (userzj); -12 when the project's slot is taken
                if (u == null) {
                    return code(-10);
                }
                JSONObject p = s.byKey("projects", r.p("projectzj"));
                if (p == null) {
                    return code(-11);
                }
                for (JSONObject a : s.table("appointments")) {
                    if (p.getString("zj").equals(a.getString("projectzj")) && r.p("year").equals(a.getString("year"))
                            && r.p("date").equals(a.getString("date")) && r.p("time").equals(a.getString("time"))) {
                        return code(-12);
                    }
                }
                JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(r.params));
                row.put("owner", u.getString("userzj"));
                row.put("userzj", p.getString("owner"));
                row.put("name", p.getString("name"));
                row.put("investfirmnickname", u.getString("name"));
                row.put("position", u.getString("position"));
                row.put("corname", u.getString("corpname"));
                JSONObject addr = s.byKey("addresses", r.p("addressid"));
                row.put("address", "200".equals(r.p("type")) ? r.p("remark")   // a phone meeting's rows show its note where the address would be
                        : addr == null ? "" : addr.getString("provence") + addr.getString("city") + addr.getString("town") + addr.getString("address"));
                try {
                    Calendar c = Calendar.getInstance();
                    c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(r.p("year") + "-" + r.p("date")));
                    row.put("week", new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"}[c.get(Calendar.DAY_OF_WEEK) - 1]);
                } catch (java.text.ParseException e) {
                    return code(-13);
                }
                row.put("state", 100);   // 待确认
                row.put("feedbackstatus", 0);
                s.insert("appointments", row);
                JSONObject res = ok();
                res.put("isappointmentid", row.getString("id"));
                return res;
            }
            case "feedbackDue": {
                // the Mine tab's feedback pager: my meetings waiting for feedback (feedbackstatus 2), zj = the project
                List<Object> rows = new ArrayList<>();
                for (JSONObject a : u == null ? new ArrayList<JSONObject>() : filter(s, r, "appointments", mineOpt())) {
                    if (a.getIntValue("feedbackstatus") == 2) {
                        JSONObject row = new JSONObject();
                        row.put("id", a.get("id"));
                        row.put("zj", a.getString("projectzj"));
                        row.put("name", a.getString("name"));
                        rows.add(row);
                    }
                }
                return page(rows, r, "resultList");
            }
            case "meetingFeedback": {
                // a meeting's feedback form: its answers so far and the project it was about (projectinfo)
                JSONObject res = Routes.one(s, r, "appointments", opts("keys=id"), false);
                JSONObject p = s.byKey("projects", res.getString("projectzj"));
                if (p != null) {
                    JSONObject info = new JSONObject();
                    info.put("zj", p.getString("zj"));
                    info.put("name", p.getString("name"));
                    info.put("city", p.getString("cityname"));
                    info.put("raisefunds", p.getString("raisefunds"));
                    info.put("turnzj", p.getString("turnzj"));
                    info.put("turnName", p.getString("turnname"));
                    info.put("summarymemo", p.getString("summarymemo"));
                    res.put("projectinfo", info);
                }
                return res;
            }
            case "meetingSlots":
                return meetingSlots(s, r);
            case "like":
                return like(s, r);
            case "alias": {
                if (u == null) {
                    return code(-10);
                }
                if (r.path.endsWith("randomName")) {
                    JSONArray names = s.single("anonymous").getJSONArray("names");
                    u.put("alias", names.getString((int) (s.nextId() % names.size())));
                } else if (r.path.endsWith("changeName")) {
                    u.put("alias", r.p("name"));
                }
                JSONObject res = ok();
                res.put("name", anonName(s, u));
                res.put("logo", s.single("anonymous").getString("logo"));
                res.put("isEdit", 1);
                res.put("message", res.get("name"));
                return res;
            }
            case "statCount":
                // how often a project was reviewed (3), met (4) or contacted (5) is for members only: -11 asks for a package
                if ((u == null || !u.getBooleanValue("paid")) && "3,4,5".contains(r.p("type")) && !r.p("type").isEmpty()) {
                    return code(-11);
                }
                return page(new ArrayList<>(s.table("statcounts")), r, "resultList");
            case "noticeCount": {
                JSONObject res = ok();
                res.put("noreadcount", u == null ? 0 : filter(s, r, "notices", mineOpt()).stream().filter(x -> !x.getBooleanValue("isread")).count());
                return res;
            }
            case "partakeList": {
                // the posts the user commented on, each once
                if (u == null) {
                    return code(-10);
                }
                List<Object> rows = new ArrayList<>();
                for (JSONObject p : s.table("posts")) {
                    if (s.table("postcomments").stream().anyMatch(c -> u.getString("userzj").equals(c.getString("owner")) && p.getString("id").equals(c.getString("anonymous_id")))) {
                        rows.add(new JSONObject(new java.util.LinkedHashMap<>(p)));
                    }
                }
                return after("likes", s, r, page(rows, r, "resultList"));   // shown like the feed's: my likes, its comments
            }
            case "clearNotices":
                if (u != null) {
                    s.table("notices").removeIf(x -> u.getString("userzj").equals(x.getString("owner")));
                }
                return ok();
            case "setRead":
                for (JSONObject m : u == null ? new ArrayList<JSONObject>() : filter(s, r, "sysmsg", mineOpt())) {
                    m.put("isread", 1);
                }
                return code(u == null ? -10 : 1);
            case "authInfo": {
                // AuthActivity290.AuthInfo: the saved details; status for the role asked about (0 none, 1 in review,
                // 2 approved, 3 refused); preferFalg once preferences are saved. The role is kept for submitEmp,
                // which serves an entrepreneur and an investor submitting as an organisation alike.
                if (u == null) {
                    return code(-10);
                }
                int role = parse(r.p("role"), u.getIntValue("datatype"));
                u.put("authrole", role);
                int apply = u.getIntValue("applystatus");
                JSONObject res = profile(u);
                res.put("status", role != u.getIntValue("datatype") ? 0 : apply == 300 ? 1 : apply == 100 || apply == 200 ? 2 : apply == 400 ? 3 : 0);
                res.put("preferFalg", u.get("myfieldsList") != null);
                res.put("resultcode", 1);
                return res;
            }
            case "vip": {
                if (u == null) {
                    return code(-10);
                }
                JSONObject res = ok();
                boolean paid = u.getBooleanValue("paid");
                res.put("isvip", paid ? 1 : 0);
                if (paid) {
                    JSONObject order = lastOrder(s, u);
                    if (order != null) {
                        res.putAll(s.byKey("packages", order.getString("packageid")));
                        res.put("resultcode", 1);
                    }
                }
                return res;
            }
            case "nowPackage": {
                // PackageLeftBean: status 100 = no package (the buy bar stays open); a member's package with what is left
                if (u == null) {
                    return code(-10);
                }
                JSONObject order = null;
                for (JSONObject o : u.getBooleanValue("paid") ? filter(s, r, "orders", mineOpt()) : new ArrayList<JSONObject>()) {
                    order = order == null && o.getIntValue("orderstatus") == 200 ? o : order;
                }
                JSONObject pkg = order == null ? null : s.byKey("packages", order.getString("packageid"));
                JSONObject res = ok();
                res.put("status", pkg == null ? 100 : 200);
                if (pkg != null) {
                    res.put("name", pkg.getString("title"));
                    res.put("content", pkg.getString("dateStr"));
                    res.put("price", pkg.getString("currentPrice"));
                    res.put("ordernumber", order.getString("ordernumber"));
                    res.put("delivercountLabel", "今日剩余投递");
                    res.put("delivercount", Math.max(0, s.single("limits").getIntValue("delivers") - today(filter(s, r, "delivers", mineOpt()))));
                    boolean higher = false;
                    for (JSONObject p : s.table("packages")) {
                        higher |= p.getDoubleValue("currentPrice") > pkg.getDoubleValue("currentPrice");
                    }
                    res.put("upgradeflag", higher ? 1 : 0);
                }
                return res;
            }
            case "orders": {
                // my orders; an unpaid one shows the time left (PurchaseRecordBean.time) of the day it is held
                if (u == null) {
                    return code(-10);
                }
                JSONObject res = Routes.list(s, r, "orders", mineOpt());
                for (Object o : res.getJSONArray("resultList")) {
                    JSONObject order = (JSONObject) o;
                    try {
                        long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(order.getString("createtime")).getTime()
                                + 24 * 3600_000L - System.currentTimeMillis();
                        order.put("time", Math.max(0, left / 3600_000) + "小时" + Math.max(0, left / 60_000 % 60) + "分");
                    } catch (java.text.ParseException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return res;
            }
            case "waitingOrder": {
                if (u == null) {
                    return code(-10);
                }
                JSONObject order = lastOrder(s, u);
                if (order != null && !u.getBooleanValue("paid") && order.getIntValue("orderstatus") == 100) {
                    JSONObject res = code(-11);
                    res.put("ordernumber", order.getString("ordernumber"));
                    return res;
                }
                return ok();
            }
            case "createOrder": {
                if (u == null) {
                    return code(-10);
                }
                // a waiting order is paid again by its number alone (SelectPaymentActivity sends no packageid then)
                JSONObject order = s.find("orders", "ordernumber", r.p("ordernumber"));
                JSONObject pkg = s.byKey("packages", order != null ? order.getString("packageid") : r.p("packageid"));
                if (pkg == null) {
                    return code(-11);
                }
                if (order == null) {
                    order = new JSONObject(new java.util.LinkedHashMap<>());
                    order.put("ordernumber", "o" + s.nextId());
                    order.put("owner", u.getString("userzj"));
                    order.put("packageid", pkg.getString("id"));
                    order.put("name", pkg.getString("title"));
                    order.put("price", pkg.get("currentPrice"));
                    order.put("orderstatus", 100);   // PurchaseRecordBean: 100 unpaid, 200 paid, other cancelled
                    s.insert("orders", order);
                }
                order.put("paymethod", r.p("payType"));
                JSONObject res = ok();
                res.put("ordernumber", order.getString("ordernumber"));
                res.put("orderNo", order.getString("ordernumber"));
                // PayRequestBean.data: what the payment SDKs are handed (the pay stand-ins answer unpaid)
                JSONObject data = new JSONObject(new java.util.LinkedHashMap<>());
                data.put("out_trade_no", order.getString("ordernumber"));
                data.put("orderPayInfo", "out_trade_no=" + order.getString("ordernumber") + "&total_amount=" + order.get("price"));
                res.put("data", data);
                return res;   // no payment service here: the order stays unpaid
            }
            case "payResult": {
                JSONObject order = s.find("orders", "ordernumber", r.p("orderNo"));
                if (u == null || order == null || !u.getBooleanValue("paid")) {
                    return code(-12);   // not paid
                }
                order.put("orderstatus", 200);
                JSONObject res = ok();
                res.put("name", order.getString("name"));
                res.put("ordernumber", order.getString("ordernumber"));
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 1);
                res.put("begintime", order.getString("createtime").substring(0, 10));
                res.put("endtime", new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()));
                res.put("isvip", 1);
                return res;
            }
            default:
                throw new IllegalStateException("no handler " + name);
        }
    }

    /** Post-processing after a generic list/save: author names, counters, my likes. */
    /** A sign-up's status as the screens read it: 200 in review, 500 cancelled. */
    private static void applyStatus(JSONObject apply, int status) {
        apply.put("applystatus", status);
        apply.put("describe", status == 200 ? "报名审核中" : "已取消报名");
    }

    static Object after(String name, Store s, Request r, JSONObject res) {
        JSONObject row = (JSONObject) res.remove("_row");
        JSONObject u = r.user;
        if (row == null && !"likes".equals(name) && !"reportBegin".equals(name) && !"viewerComments".equals(name) && !"readNotices".equals(name) && !"mutual".equals(name) && !"preferItems".equals(name) && !"userflag".equals(name) && !"canSeeAll".equals(name) && !"claimFlag".equals(name) && !"newsHotwords".equals(name) && !"viewerEmail".equals(name) && !"cityNames".equals(name)) {
            return res;
        }
        switch (name) {
            case "postAuthor":
            case "commentAuthor":
                boolean real = "commentAuthor".equals(name) && !"1".equals(r.p("isanonymous"));
                row.put("name", real ? u.getString("name") : r.p("name").isEmpty() ? anonName(s, u) : r.p("name"));
                row.putIfAbsent("logo", "commentAuthor".equals(name) ? u.getString("logo") : s.single("anonymous").getString("logo"));
                if (real) {
                    row.put("corpname", u.getString("corpname"));
                    row.put("position", u.getString("position"));
                    JSONObject p = s.byKey("projects", row.getString("projectzj"));
                    row.put("projectname", p == null ? "" : p.getString("name"));
                }
                row.put("userzj", u.getString("userzj"));
                row.put("time", row.getString("createtime"));
                JSONArray pictures = row.get("image") instanceof JSONArray ? row.getJSONArray("image") : null;
                if ("postAuthor".equals(name) && pictures != null && !pictures.isEmpty()) {
                    // a single picture is shown in its proportions: the size of the stored file
                    try {
                        java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(s.file("/" + pictures.getString(0)).bytes));
                        row.put("width", img == null ? 0 : img.getWidth());
                        row.put("height", img == null ? 0 : img.getHeight());
                    } catch (java.io.IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
                row.putIfAbsent("likecount", 0);
                row.putIfAbsent("commentcount", 0);
                if (row.getString("projectzj") != null && s.byKey("projects", row.getString("projectzj")) != null) {
                    // the post's project card shows its city as it is: a copy of the project with the city's name
                    JSONObject project = new JSONObject(new java.util.LinkedHashMap<>(s.byKey("projects", row.getString("projectzj"))));
                    project.put("city", cityName(s, project));
                    row.put("project", project);
                }
                break;
            case "postComment": {
                JSONObject post = s.byKey("posts", r.p("anonymous_id"));
                row.put("name", anonName(s, u));
                row.put("logo", s.single("anonymous").getString("logo"));
                row.put("userzj", u.getString("userzj"));
                row.putIfAbsent("likecount", 0);
                if (post != null) {
                    post.put("commentcount", post.getIntValue("commentcount") + 1);
                    JSONObject parent = s.byKey("postcomments", r.p("parent_comment_id"));
                    row.put("parentName", parent == null ? "" : parent.getString("name"));
                    String to = parent != null ? parent.getString("owner") : post.getString("owner");
                    if (to != null && !to.equals(u.getString("userzj"))) {
                        JSONObject n = new JSONObject();
                        n.put("id", row.get("id"));   // a notice is its comment's: the post screen highlights the comment of this id
                        n.put("zj", row.get("zj"));
                        n.put("owner", to);
                        n.put("anonymous_id", post.get("id"));
                        n.put("name", row.get("name"));
                        n.put("logo", row.get("logo"));   // the commenter's face, and a picture-only post's first picture
                        n.put("comment", row.get("comment"));
                        n.put("content", post.get("content"));
                        Object shots = post.get("image");
                        n.put("image", shots instanceof JSONArray && !((JSONArray) shots).isEmpty() ? ((JSONArray) shots).getString(0) : "");
                        s.insert("notices", n);
                    }
                }
                res.put("name", row.get("name"));
                break;
            }
            case "mutual": {
                // following someone who follows me back answers 300 (mutual) instead of 100
                if ("100".equals(res.getString("favStatus"))) {
                    for (JSONObject f : s.table("favinvestors")) {
                        if (r.p("objzj").equals(f.getString("owner")) && u.getString("userzj").equals(f.getString("objzj"))) {
                            res.put("favStatus", "300");
                        }
                    }
                }
                break;
            }
            case "applied":
                applyStatus(row, 200);
                break;
            case "identity": {
                // the identity chosen on authentication: a visitor needs no review, the others wait for it (300)
                String path = r.path;
                boolean emp = path.endsWith("submitEmp");   // an entrepreneur, or an investor as an organisation
                int role = path.endsWith("saveVisitorInfo") ? 50 : path.endsWith("updateFA") || path.endsWith("submitFa") ? 300
                        : emp && row.getIntValue("authrole") != 100 ? 200 : 100;   // updateInvest, firstUpdateInvest: investor
                row.put("datatype", role);
                row.put("applystatus", role == 50 ? 200 : 300);
                if (path.endsWith("firstUpdateInvest") || path.endsWith("submitFa")) {
                    investorRow(s, row);   // these forms carry the preferences too
                }
                break;
            }
            case "preferRow":
                investorRow(s, row);
                break;
            case "caseRound": {
                // an investment case's round is kept with its name (the lists show turn)
                JSONObject round = s.find("rounds", "value", row.getString("turnzj"));
                if (round != null) {
                    row.put("turn", round.getString("name"));
                }
                break;
            }
            case "feedbackDone":
                row.put("feedbackstatus", 1);   // 1: feedback given (the list offers to view it)
                row.put("isfeedback", true);
                break;
            case "preferItems": {
                // saved preferences are codes; the screen reads them back as items {value, name}
                String[][] lists = {{"myfieldsList", "industries"}, {"myturnsList", "rounds"}, {"myphasesList", "phases"}};
                for (String[] l : lists) {
                    JSONArray codes = res.getJSONArray(l[0]);
                    if (codes == null) {
                        continue;
                    }
                    JSONArray items = new JSONArray();
                    for (Object c : codes) {
                        JSONObject item = c instanceof JSONObject ? (JSONObject) c : s.find(l[1], "value", c);
                        if (item == null) {
                            item = new JSONObject();
                            item.put("value", c);
                        }
                        items.add(item);
                    }
                    res.put(l[0], items);
                }
                // the currency goes back with its sign, the pair the screen toggles between (100 ¥, 200 $)
                if (res.getString("currencyzj") != null) {
                    res.putIfAbsent("currencyname", "200".equals(res.getString("currencyzj")) ? "$" : "¥");
                }
                break;
            }
            case "likes": {
                for (Object o : res.getJSONArray("resultList")) {
                    JSONObject p = (JSONObject) o;
                    p.put("islike", u != null && liked(s, "like", p.getString("id"), u) ? 1 : 0);
                    p.put("isunlike", u != null && liked(s, "unlike", p.getString("id"), u) ? 1 : 0);
                    // its latest comments (the table keeps them newest first) as the row shows them: two, and a third
                    // brings 查看全部评论
                    JSONArray comments = new JSONArray();
                    for (JSONObject c : s.table("postcomments")) {
                        if (p.getString("id").equals(c.getString("anonymous_id")) && comments.size() < 3) {
                            JSONObject one = new JSONObject();
                            one.put("name", c.get("name"));
                            one.put("comment", c.get("comment"));
                            comments.add(one);
                        }
                    }
                    p.put("comment", comments);
                }
                break;
            }
            case "reportBegin":
                // the report screen starts its date range at the publish time, read as "yy.MM.dd" (drafts: their creation day)
                for (Object o : res.getJSONArray("resultList")) {
                    JSONObject p = (JSONObject) o;
                    String t = p.getString("publishtime") != null ? p.getString("publishtime") : p.getString("createtime");
                    if (t != null && t.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                        p.put("publishtime", t.substring(2, 10).replace('-', '.'));
                    }
                }
                break;
            case "readNotices":
                // the notices the user has now seen no longer count as unread
                for (JSONObject n : filter(s, r, "notices", mineOpt())) {
                    n.put("isread", 1);
                }
                break;
            case "viewerComments":
                // per viewer: isSamePerson = the viewer wrote the comment (the screen offers to delete it, else to reply); islike
                for (Object o : res.getJSONArray("resultList")) {
                    JSONObject c = (JSONObject) o;
                    c.put("isSamePerson", u != null && u.getString("userzj").equals(c.getString("owner")));
                    c.put("islike", u != null && liked(s, "commentlike", c.getString("id"), u) ? 1 : 0);
                }
                break;
            case "canSeeAll":
                // the full detail (similar projects, comments, news) is for signed-in, approved users with an identity
                res.put("iscanseeall", u != null && u.getIntValue("applystatus") == 200 && u.getIntValue("datatype") != 1000);
                if (res.getJSONObject("project") != null) {
                    String zj = res.getJSONObject("project").getString("zj");
                    res.getJSONObject("project").put("faProjectFlag", faProjectFlag(s, u, zj));
                    // a signed-in user's view of someone else's project counts on the viewed-projects boards, its report and its
                    // view count (visitcount, which the lists show and sort 最热 by)
                    if (u != null && !u.getString("userzj").equals(res.getJSONObject("project").getString("owner"))) {
                        String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
                        if (s.table("projectvisits").stream().noneMatch(v -> zj.equals(v.getString("projectzj"))
                                && u.getString("userzj").equals(v.getString("owner")) && v.getString("createtime").startsWith(today))) {
                            JSONObject v = new JSONObject();
                            v.put("owner", u.getString("userzj"));
                            v.put("projectzj", zj);
                            s.insert("projectvisits", v);
                            s.byKey("projects", zj).put("visitcount", s.byKey("projects", zj).getIntValue("visitcount") + 1);
                        }
                    }
                }
                break;
            case "claimFlag":
                if (res.getJSONObject("data") != null) {
                    res.getJSONObject("data").put("faProjectFlag", faProjectFlag(s, u, res.getJSONObject("data").getString("zj")));
                    // my latest meeting on the project: 约见 in its chat opens it (isappointmentid) instead of booking again
                    for (JSONObject a : filter(s, r, "appointments", mineOpt())) {
                        if (res.getJSONObject("data").getString("zj").equals(a.getString("projectzj"))) {
                            res.getJSONObject("data").put("isappointment", true);
                            res.getJSONObject("data").put("isappointmentid", a.getString("id"));
                            break;
                        }
                    }
                }
                break;
            case "newsHotwords": {
                // the headlines' hot words (plain strings) for the hot-word row, each a search of the headlines
                JSONArray words = new JSONArray();
                for (JSONObject w : s.table("hotwords")) {
                    words.add(w.getString("words"));
                }
                res.put("hotwordsList", words);
                break;
            }
            case "userflag":
                for (Object o : res.getJSONArray("resultList")) {
                    ((JSONObject) o).put("userflag", userflag(u, (JSONObject) o));
                }
                break;
            case "cityNames":
                // 发布吐槽's project list shows each project's city as it is: its name
                for (Object o : res.getJSONArray("resultList")) {
                    ((JSONObject) o).put("city", cityName(s, (JSONObject) o));
                }
                break;
            case "viewerEmail":
                res.put("email", u == null ? "" : u.getString("email"));   // 下载BP's 发送到邮箱 row: the viewer's own mailbox
                break;
            default:
                throw new IllegalStateException("no post-handler " + name);
        }
        return res;
    }

    /** A project's city name: its city code's name in areas.json, else its stored cityname. */
    static String cityName(Store s, JSONObject project) {
        for (JSONObject province : s.table("provinces")) {
            for (Object city : province.getJSONArray("city")) {
                if (((JSONObject) city).getString("code").equals(project.getString("city"))) {
                    return ((JSONObject) city).getString("name");
                }
            }
        }
        return project.getString("cityname");
    }

    /**
     * What a project row lets the viewer open (ProjectRefreshAdapter, SearchDataAdapter, ChatGroupActivity): 0 sign in
     * first, 1 the viewer's own project (a notice; the chat manages it), 2 a member with a package (opens the project),
     * 3 the app decides by the viewer's role and review status (its branches for identities in review or refused).
     */
    static int userflag(JSONObject u, JSONObject project) {
        return u == null ? 0 : u.getString("userzj").equals(project.getString("owner")) ? 1 : u.getBooleanValue("paid") ? 2 : 3;
    }

    /** A project as a row the lists read: a copy with its key as projectlibzj and the viewer's userflag. */
    /** A project comment as its project's row (CommentAdapter), with the comment's remark, score and time (objtime); null without its project. */
    private static JSONObject commentRow(Store s, JSONObject c, JSONObject u) {
        JSONObject p = s.byKey("projects", c.getString("projectzj"));
        if (p == null) {
            return null;
        }
        JSONObject row = projectRow(p, u);
        for (String f : new String[]{"remark", "score", "isanonymous"}) {
            row.put(f, c.get(f));
        }
        row.put("objtime", String.valueOf(millis(c.getString("createtime"))));
        return row;
    }

    private static JSONObject projectRow(JSONObject p, JSONObject u) {
        JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(p));
        row.put("projectlibzj", p.get("zj"));
        row.put("userflag", userflag(u, p));
        return row;
    }

    /** An FA's claim on the project (ProjectDetailActivityV530's 认领 button): 2 claimed by the viewer, 4 by someone else, 3 free. */
    private static int faProjectFlag(Store s, JSONObject u, String projectzj) {
        int flag = 3;
        for (JSONObject c : s.table("claims")) {
            if (projectzj != null && projectzj.equals(c.getString("projectzj"))) {
                flag = u != null && u.getString("userzj").equals(c.getString("owner")) ? 2 : 4;
            }
        }
        return flag;
    }

    /** Whole days since a "yyyy-MM-dd HH:mm:ss" time (0 for none). */
    private static long daysSince(String time) {
        long t = millis(time);
        return t == 0 ? 0 : (System.currentTimeMillis() - t) / 86_400_000L;
    }

    /** A "yyyy-MM-dd HH:mm:ss" time in epoch milliseconds, as the lists parse times (0 for none). */
    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The investors (datatype 100) who viewed projects in the period (today/day, month, year), most projects first, with company and count. */
    private static List<JSONObject> seenBoard(Store s, String period) {
        String prefix = s.boardDay().substring(0, "month".equals(period) ? 7 : "year".equals(period) ? 4 : 10);
        List<JSONObject> board = new ArrayList<>();
        for (JSONObject i : s.table("investors")) {
            long n = s.table("projectvisits").stream().filter(v -> i.getString("zj").equals(v.getString("owner"))
                    && v.getString("createtime").startsWith(prefix)).map(v -> v.getString("projectzj")).distinct().count();
            if (i.getIntValue("datatype") == 100 && n > 0) {
                JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(i));
                row.put("company", i.get("corpname"));
                row.put("seeprojectnum", n);
                board.add(row);
            }
        }
        board.sort((a, b) -> b.getIntValue("seeprojectnum") - a.getIntValue("seeprojectnum"));
        return board;
    }

    /**
     * A project's report (projectstatistics/detail) by type: who viewed it (100), its BP (200), asked for its contact (300),
     * booked a meeting (400), each once with the latest time; 500 its comments.
     */
    private static Object statDetail(Store s, Request r) {
        String zj = r.p("projectzj");
        JSONObject project = s.byKey("projects", zj);
        List<Object> rows = new ArrayList<>();
        if ("500".equals(r.p("type"))) {
            for (JSONObject c : s.table("projectcomments")) {
                if (zj.equals(c.getString("projectzj"))) {
                    JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(c));
                    row.put("time", c.getString("createtime"));
                    rows.add(row);
                }
            }
            return page(rows, r, "resultList");
        }
        String table = "200".equals(r.p("type")) ? "bpvisits" : "300".equals(r.p("type")) ? "clues" : "400".equals(r.p("type")) ? "appointments" : "projectvisits";
        List<String> seen = new ArrayList<>();
        for (JSONObject a : s.table(table)) {
            // a contact request names the project by its name (keywords)
            boolean ofProject = zj.equals(a.getString("projectzj")) || project != null && project.getString("name").equals(a.getString("keywords"));
            JSONObject who = s.find("users", "userzj", a.getString("owner"));
            JSONObject investor = s.byKey("investors", a.getString("owner"));
            if (!ofProject || seen.contains(a.getString("owner")) || who == null && investor == null) {
                continue;
            }
            seen.add(a.getString("owner"));
            JSONObject from = investor != null ? investor : who;
            JSONObject row = new JSONObject(new java.util.LinkedHashMap<>());
            row.put("zj", a.getString("owner"));
            row.put("userzj", a.getString("owner"));
            for (String f : new String[]{"name", "logo", "corpname", "position"}) {
                row.put(f, from.get(f));
            }
            row.put("company", from.get("corpname"));
            row.put("time", a.getString("createtime"));
            rows.add(row);
        }
        return page(rows, r, "resultList");
    }

    /** How many of the rows were made today (the daily allowances count those). */
    private static int today(List<JSONObject> rows) {
        String day = Store.now().substring(0, 10);
        int n = 0;
        for (JSONObject x : rows) {
            n += String.valueOf(x.getString("createtime")).startsWith(day) ? 1 : 0;
        }
        return n;
    }

    /** Route options for the generic handlers ("k=v"). */
    private static java.util.Map<String, String> opts(String... kv) {
        java.util.Map<String, String> o = new java.util.HashMap<>();
        for (String x : kv) {
            o.put(x.substring(0, x.indexOf('=')), x.substring(x.indexOf('=') + 1));
        }
        return o;
    }

    /** The stored project views, latest first. */
    private static List<JSONObject> visitsLatestFirst(Store s) {
        List<JSONObject> visits = new ArrayList<>(s.table("projectvisits"));
        visits.sort((a, b) -> b.getString("createtime").compareTo(a.getString("createtime")));
        return visits;
    }

    /** How many times the user (owner) viewed the project. */
    private static long views(Store s, String owner, String projectzj) {
        return s.table("projectvisits").stream().filter(v -> owner.equals(v.getString("owner")) && projectzj.equals(v.getString("projectzj"))).count();
    }

    /** An investor row with the number of projects they viewed (visitcount) and of their comments (commentcount). */
    private static JSONObject seenAndCommented(Store s, JSONObject i) {
        String zj = i.getString("zj");
        i.put("visitcount", String.valueOf(s.table("projectvisits").stream().filter(v -> zj.equals(v.getString("owner"))).map(v -> v.getString("projectzj")).distinct().count()));
        i.put("commentcount", String.valueOf(s.table("projectcomments").stream().filter(c -> zj.equals(c.getString("owner"))).count()));
        return i;
    }

    /** An investor as the investor lists' rows read him (InvestorRecyclerAdapter): his counts, and his fields' names (fieldscontent). */
    private static JSONObject listRow(Store s, JSONObject i) {
        JSONObject row = seenAndCommented(s, new JSONObject(new java.util.LinkedHashMap<>(i)));
        row.put("fieldscontent", i.getString("field"));
        return row;
    }

    /**
     * The user's saved preferences on their investors row, which the person's detail and the investor list read: the
     * field and round codes (fieldcodes, turncodes) with their names, amounts and currency sign; a new identity gets its row.
     */
    private static void investorRow(Store s, JSONObject u) {
        JSONObject i = s.byKey("investors", u.getString("userzj"));
        if (i == null) {
            i = new JSONObject(new java.util.LinkedHashMap<>());
            i.put("zj", u.getString("userzj"));
            i.put("objzj", u.getString("userzj"));
            s.table("investors").add(i);
        }
        for (String f : new String[]{"name", "logo", "corpname", "position", "mobile", "datatype", "applystatus", "minfund", "maxfund"}) {
            if (u.get(f) != null) {
                i.put(f, u.get(f));
            }
        }
        i.put("corptype", u.getString("datatype"));
        i.put("currencyValue", "200".equals(u.getString("currencyzj")) ? "$" : "¥");
        String[][] lists = {{"myfieldsList", "industries", "fieldcodes", "fieldList", "field"}, {"myturnsList", "rounds", "turncodes", "turnList", "turnsname"}};
        for (String[] l : lists) {
            JSONArray codes = new JSONArray();
            JSONArray names = new JSONArray();
            for (Object c : u.get(l[0]) instanceof List ? (List<?>) u.get(l[0]) : new ArrayList<>()) {
                JSONObject item = s.find(l[1], "value", c);
                codes.add(String.valueOf(c));
                names.add(item == null ? String.valueOf(c) : item.getString("name"));
            }
            i.put(l[2], codes);
            i.put(l[3], names);
            i.put(l[4], String.join(",", names.toJavaList(String.class)));
        }
    }

    /** Whether the user delivered the project to the investor before. */
    private static boolean delivered(Store s, JSONObject u, String projectzj, String corpzj) {
        for (JSONObject d : s.table("delivers")) {
            if (u.getString("userzj").equals(d.getString("owner")) && projectzj.equals(d.getString("projectzj")) && corpzj.equals(d.getString("corpzj"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether a follows b: "100", "300" when b follows a too, else "200". */
    private static String followStatus(Store s, String a, String b) {
        boolean ab = false, ba = false;
        for (JSONObject f : s.table("favinvestors")) {
            ab |= a.equals(f.getString("owner")) && b.equals(f.getString("objzj"));
            ba |= b.equals(f.getString("owner")) && a.equals(f.getString("objzj"));
        }
        return ab ? (ba ? "300" : "100") : "200";
    }

    /** A person as the friends-circle rows read them (BeanColleague): userzj, corptype = their role, status = whether the viewer follows them. */
    private static JSONObject person(Store s, JSONObject viewer, String zj) {
        JSONObject found = s.byKey("investors", zj);
        JSONObject user = s.find("users", "userzj", zj);
        if (found == null && user == null) {
            return null;
        }
        JSONObject p = found != null ? new JSONObject(new java.util.LinkedHashMap<>(found)) : profile(user);
        p.put("userzj", zj);
        p.put("corptype", String.valueOf(p.getIntValue("datatype")));
        p.put("status", followStatus(s, viewer.getString("userzj"), zj));
        return p;
    }

    /** Whether the signed-in user has greeted this user before. */
    private static boolean talked(Store s, Request r, String other) {
        for (JSONObject g : filter(s, r, "greetings", mineOpt())) {
            if (other.equalsIgnoreCase(g.getString("passiveUserzj"))) {
                return true;
            }
        }
        return false;
    }

    /** The user's name in the anonymous community: the chosen one, else one of the seed names. */
    private static String anonName(Store s, JSONObject u) {
        JSONArray names = s.single("anonymous").getJSONArray("names");
        return u.getString("alias") != null ? u.getString("alias") : names.getString(Math.abs(u.getString("userzj").hashCode()) % names.size());
    }

    private static boolean liked(Store s, String kind, String id, JSONObject u) {
        for (JSONObject l : s.table("likes")) {
            if (kind.equals(l.getString("kind")) && id.equals(l.getString("target")) && u.getString("userzj").equals(l.getString("owner"))) {
                return true;
            }
        }
        return false;
    }

    /** like/unlike a post, like a comment: one per user, toggled; counters kept on the target. */
    private static Object like(Store s, Request r) {
        JSONObject u = r.user;
        if (u == null) {
            return code(-10);
        }
        boolean comment = r.path.contains("/comment/");
        String kind = comment ? "commentlike" : r.path.endsWith("unlike") ? "unlike" : "like";
        String id = comment ? r.p("comment_id") : r.p("id");
        JSONObject target = s.byKey(comment ? "postcomments" : "posts", id);
        if (target == null) {
            return code(-11);
        }
        String counter = "unlike".equals(kind) ? "unlikecount" : "likecount";
        boolean had = liked(s, kind, id, u);
        if (had) {
            s.table("likes").removeIf(l -> kind.equals(l.getString("kind")) && id.equals(l.getString("target")) && u.getString("userzj").equals(l.getString("owner")));
        } else {
            JSONObject l = new JSONObject();
            l.put("kind", kind);
            l.put("target", id);
            l.put("owner", u.getString("userzj"));
            s.insert("likes", l);
        }
        target.put(counter, Math.max(0, target.getIntValue(counter) + (had ? -1 : 1)));
        JSONObject res = ok();
        res.put("islike", liked(s, comment ? "commentlike" : "like", id, u) ? 1 : 0);   // both marks as stored
        res.put("isunlike", !comment && liked(s, "unlike", id, u) ? 1 : 0);
        res.put("likecount", target.getIntValue("likecount"));
        res.put("unlikecount", target.getIntValue("unlikecount"));
        return res;
    }

    /** The user of a mobile; an unknown mobile becomes a new user with no identity yet (role 1000). */
    private static JSONObject userFor(Store s, String mobile) {
        JSONObject user = s.user(mobile);
        if (user == null) {
            user = new JSONObject(new java.util.LinkedHashMap<>(s.single("newUser")));
            user.put("mobile", mobile);
            user.put("userzj", "u" + s.nextId());
            s.table("users").add(user);
        }
        return user;
    }

    /** Fills a BeanLoginV330 answer: userinfo, the assistant account, and new tokens on sign-in. */
    private static void signedIn(Store s, JSONObject res, JSONObject user, boolean newTokens) {
        JSONObject info = profile(user);
        info.put("nickname", user.getString("name"));
        info.put("impassword", user.getString("impassword"));
        res.put("userinfo", info);
        res.put("xxcz", s.single("assistant"));
        res.put("datatype", user.get("datatype"));
        res.put("applystatus", user.get("applystatus"));
        if (newTokens) {
            String[] t = s.newSession(user);
            res.put("access_token", t[0]);
            res.put("refresh_token", t[1]);
            res.put("tokenid", t[0]);
        }
    }

    private static boolean newer(Store s, Request r) {
        return parse(s.single("version").getString("newestcode"), 0) > parse(r.pi("appversion"), Integer.MAX_VALUE);
    }

    private static JSONObject lastOrder(Store s, JSONObject u) {
        for (JSONObject o : s.table("orders")) {
            if (u.getString("userzj").equals(o.getString("owner"))) {
                return o;
            }
        }
        return null;
    }

    /** Multipart file parts stored on the image host; answered with the names the app shows later. */
    private static Object upload(Store s, Request r) {
        if (r.files.isEmpty()) {
            return code(-11);
        }
        JSONArray infos = new JSONArray();
        for (String[] f : r.files) {
            String ext = f[0].contains(".") ? f[0].substring(f[0].lastIndexOf('.')) : ".png";
            String name = s.nextId() + ext;
            s.putFile("/upload/" + name, f[1].getBytes(StandardCharsets.ISO_8859_1));
            JSONObject info = new JSONObject(new java.util.LinkedHashMap<>());
            info.put("uploadpath", "upload");
            info.put("uploadfileName", name);
            info.put("filename", name);
            info.put("fileName", "upload/" + name);
            info.put("thumbnailfileName", "upload/" + name);
            info.put("imgsrc", "upload/" + name);
            info.put("name", f[0]);
            info.put("filelength", String.valueOf(f[1].length()));
            infos.add(info);
        }
        JSONObject res = new JSONObject(new java.util.LinkedHashMap<>(infos.getJSONObject(0)));
        res.put("resultcode", 1);
        res.put("resultList", infos);
        return res;
    }

    /** The home feed (BeanHomeV450): each block read from its table, paged by its own page param. */
    private static Object home(Store s, Request r) {
        JSONObject res = ok();
        List<Object> projects = new ArrayList<>();
        List<Object> fa = new ArrayList<>();
        List<Object> mine = new ArrayList<>();
        for (JSONObject p : s.table("projects")) {
            if (p.getIntValue("publishstatus") == 200) {
                projects.add(projectRow(p, r.user));
                if (p.getIntValue("claimflag") == 1) {
                    fa.add(projectRow(p, r.user));
                }
            }
            if (r.user != null && r.user.getString("userzj").equals(p.getString("owner"))) {
                mine.add(projectRow(p, r.user));
            }
        }
        // a banner's project (linktype 500) opens as a row of the viewer's
        JSONArray banners = new JSONArray();
        for (JSONObject b : s.table("banners")) {
            JSONObject banner = new JSONObject(new java.util.LinkedHashMap<>(b));
            JSONObject p = b.getJSONObject("project") == null ? null : s.byKey("projects", b.getJSONObject("project").getString("zj"));
            if (p != null) {
                banner.put("project", projectRow(p, r.user));
            }
            banners.add(banner);
        }
        List<Object> investors = new ArrayList<>();
        for (JSONObject i : recommended(s, r.user)) {
            investors.add(listRow(s, i));
        }
        block(res, projects, r.p("projectPage"), "resultList", "projectTotalPage");
        block(res, fa, r.p("faPage"), "faresultList", "faTotalPage");
        block(res, investors, r.p("recommInvestorPage"), "recommendInvestorList", "inveTotalPage");
        res.put("investorList", res.get("recommendInvestorList"));
        res.put("accurateInvestor", res.get("recommendInvestorList"));
        // 发现项目: the other-source projects as /es/findProject answers them
        JSONObject found = Routes.list(s, r, "projects", opts("alias=projectzj:zj,desc:summarymemo"));
        after("userflag", s, r, found);
        res.put("findFoundList", found.get("resultList"));
        res.put("myProjectList", mine);
        res.put("bannerList", banners);
        res.put("hotwordsList", s.table("hotwords"));
        res.put("hotSpecialList", s.table("specials"));
        res.put("sysnoticeList", s.table("homenotices"));
        res.put("isView", r.user == null ? "false" : "true");   // the screens act on "false" (investorList) or "true" (the recommended)
        res.put("today", s.table("projects").size());
        return res;
    }

    private static JSONObject claimTagged(Store s, JSONObject u, String projectzj, String value) {
        for (JSONObject t : s.table("claimtagged")) {
            if (u.getString("userzj").equals(t.getString("owner")) && projectzj.equals(t.getString("projectzj")) && value.equals(t.getString("value"))) {
                return t;
            }
        }
        return null;
    }

    /** The investors (datatype 100) recommended to the viewer: not himself, nor those he dismissed (不感兴趣 on a match card). */
    private static List<JSONObject> recommended(Store s, JSONObject u) {
        String me = u == null ? "" : u.getString("userzj");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject i : s.table("investors")) {
            if (i.getIntValue("datatype") == 100 && !me.equals(i.getString("zj"))
                    && s.table("dismissed").stream().noneMatch(d -> me.equals(d.getString("owner")) && i.getString("zj").equals(d.getString("userzj")))) {
                out.add(i);
            }
        }
        return out;
    }

    private static void block(JSONObject res, List<Object> rows, String pageParam, String key, String pagesKey) {
        int size = 5;
        int cur = Math.max(1, parse(pageParam, 1));
        int from = Math.min(rows.size(), (cur - 1) * size);
        res.put(key, new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        res.put(pagesKey, (rows.size() + size - 1) / size);
    }

    /** Meeting booking (BeanYueJianShiJianShuJu): the next 7 days, slots taken by the project's meetings marked. */
    private static Object meetingSlots(Store s, Request r) {
        JSONObject res = ok();
        JSONObject addr = null;
        if (r.user != null) {
            for (JSONObject a : filter(s, r, "addresses", mineOpt())) {
                addr = a;
                break;
            }
        }
        if (addr != null) {
            res.put("addressid", addr.get("id"));
            res.put("address", addr.get("address"));
            res.put("city", addr.get("city"));
        }
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        JSONArray days = new JSONArray();
        Calendar c = Calendar.getInstance();
        for (int d = 0; d < 7; d++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            JSONObject day = new JSONObject(new java.util.LinkedHashMap<>());
            day.put("year", String.valueOf(c.get(Calendar.YEAR)));
            String date = new SimpleDateFormat("MM-dd").format(c.getTime());
            day.put("date", date);
            day.put("week", weeks[c.get(Calendar.DAY_OF_WEEK) - 1]);
            JSONArray times = new JSONArray();
            for (Object t : s.single("meetings").getJSONArray("times")) {
                JSONObject slot = new JSONObject();
                slot.put("time", t);
                boolean taken = false;
                for (JSONObject a : s.table("appointments")) {
                    taken |= r.p("projectzj").equals(a.getString("projectzj")) && date.equals(a.getString("date")) && t.equals(a.getString("time"));
                }
                slot.put("state", taken ? "0" : "1");   // the screen greys state "0" as taken
                times.add(slot);
            }
            day.put("time", times);
            day.put("state", 0);
            days.add(day);
        }
        res.put("date", days);
        return res;
    }

    private Handlers() {
    }
}
