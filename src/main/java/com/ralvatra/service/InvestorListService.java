/*
 * Each start posts one filter-list request with an empty body and stops itself with that start's
 * id when the request ends, whether it failed or not. Only the static saveLists writes the stored
 * JSON and only the static getters read it. The getters therefore work without the service
 * running, and they return empty lists when nothing has been saved.
 */
package com.ralvatra.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 启动时拉取筛选用的基础数据：行业、轮次、城市、投资人城市，存进 SharedPreferences，
 * 筛选弹窗和编辑页通过下面的静态方法读取 (每次读取都是新的列表，可以随意修改)。
 * 行业和轮次存在 ThreeListJson 里 (一个 json 对象，industryList / turnList)，
 * 城市在 CityListJson，投资人城市在 InvestorCityListJson。
 */
public class InvestorListService extends Service {

    private static final String URL_FILTER_LIST = "http://api.example/api/commons/getFilterList";

    /**
     * The same key names are used in the server answer and inside the stored ThreeListJson object.
     */
    private static final String KEY_INDUSTRY = "industryList";
    private static final String KEY_TURN = "turnList";
    private static final String KEY_CITY = "cityList";
    private static final String KEY_INVESTOR_CITY = "investorCityList";

    public static Intent newIntent(Context context) {
        return new Intent(context, InvestorListService.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // Using stopSelf(startId) rather than stopSelf() keeps the service alive when a newer
        // start is still waiting on its own request.
        HttpUtils.postJson(URL_FILTER_LIST, new HashMap<String, Object>(), new BaseStringCallback(this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // 拉取失败时保留上次保存的数据
                stopSelf(startId);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Saving happens only when continueFlag is true, but stopSelf runs in both cases.
                if (continueFlag) {
                    saveLists(InvestorListService.this, JSON.parseObject(response));
                }
                stopSelf(startId);
            }
        }, this);
        // START_NOT_STICKY means that if the process is killed, the system does not restart the
        // service to repeat the fetch.
        return START_NOT_STICKY;
    }

    /**
     * Keeps each list that the answer carries; a list missing from the answer keeps its old copy.
     */
    static void saveLists(Context context, JSONObject result) {
        // A null answer, or a resultcode other than 1, writes nothing, so the earlier lists
        // survive.
        if (result == null || result.getIntValue("resultcode") != 1) {
            return;
        }
        // Starting from a copy of the stored object keeps one list when only the other arrives.
        // For example, stored {industryList:[a], turnList:[b]} plus an answer carrying only
        // turnList:[c] is saved as {industryList:[a], turnList:[c]}.
        JSONObject three = new JSONObject();
        String old = SharedPreferencesUtils.getThreeListJson(context);
        if (!TextUtils.isEmpty(old)) {
            // A null parse result leaves the merge starting from an empty object.
            JSONObject oldThree = JSON.parseObject(old);
            if (oldThree != null) {
                three.putAll(oldThree);
            }
        }
        boolean threeChanged = false;
        if (result.getJSONArray(KEY_INDUSTRY) != null) {
            three.put(KEY_INDUSTRY, result.getJSONArray(KEY_INDUSTRY));
            threeChanged = true;
        }
        if (result.getJSONArray(KEY_TURN) != null) {
            three.put(KEY_TURN, result.getJSONArray(KEY_TURN));
            threeChanged = true;
        }
        // The stored value is rewritten only when at least one of the two lists arrived.
        if (threeChanged) {
            SharedPreferencesUtils.setThreeListJson(context, three.toJSONString());
        }
        // Each city list is stored as a bare array and replaced whole when present.
        JSONArray city = result.getJSONArray(KEY_CITY);
        if (city != null) {
            SharedPreferencesUtils.setCityListJson(context, city.toJSONString());
        }
        JSONArray investorCity = result.getJSONArray(KEY_INVESTOR_CITY);
        if (investorCity != null) {
            SharedPreferencesUtils.setInvestorCityListJson(context, investorCity.toJSONString());
        }
    }

    /**
     * 行业列表
     */
    public static List<BeanFieldChildItem> getIndustrylList(Context context) {
        return fromThree(context, KEY_INDUSTRY);
    }

    /**
     * 轮次列表
     */
    public static List<BeanFieldChildItem> getTurnlList(Context context) {
        return fromThree(context, KEY_TURN);
    }

    /**
     * 城市列表
     */
    public static List<BeanFieldChildItem> getCitylList(Context context) {
        return parse(SharedPreferencesUtils.getCityListJson(context));
    }

    /**
     * 投资人城市列表
     */
    public static List<BeanFieldChildItem> getInvestorCitylList(Context context) {
        return parse(SharedPreferencesUtils.getInvestorCityListJson(context));
    }

    private static List<BeanFieldChildItem> fromThree(Context context, String key) {
        String json = SharedPreferencesUtils.getThreeListJson(context);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        JSONObject three = JSON.parseObject(json);
        // A null parse result or a missing key gives an empty list rather than null.
        if (three == null || three.getJSONArray(key) == null) {
            return new ArrayList<>();
        }
        // The sub-array is turned back into text so it goes through the same parse as the city
        // lists.
        return parse(three.getJSONArray(key).toJSONString());
    }

    private static List<BeanFieldChildItem> parse(String json) {
        List<BeanFieldChildItem> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = JSON.parseArray(json, BeanFieldChildItem.class);
        }
        // Callers get a new ArrayList, which is empty when the stored string is empty or the parse
        // yields null.
        return list != null ? new ArrayList<>(list) : new ArrayList<BeanFieldChildItem>();
    }
}
