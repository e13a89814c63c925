/*
 * Hosts a four-page workbench of project lists, with a tab bar and a view pager kept on the same
 * page. When the fragment becomes visible, it fetches claim prompts from the server. Each prompt
 * entry with a known status and day pair becomes a dialog, and the dialogs are shown one at a
 * time, each opening the next as it closes. Two dialogs can send a status update or a claim cancel
 * request; those requests, like the dialogs that report an automatic cancel, post a
 * NotifyRefreshWorkbenchListEvent. Later visits fetch again only when more than five seconds have
 * passed since the last fetch.
 */
package com.ralvatra.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralvatra.R;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanClaimPrompt;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.reddot.NotifyRefreshWorkbenchListEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.ToastUtil;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class WorkbenchFragment extends BaseLazyFragment {

    @InjectView(R.id.tl) CommonTabLayout mCommonTabLayout;
    @InjectView(R.id.vp) ViewPager mViewPager;
    /**
     * One page fragment per title, filled in initViewsAndEvents and read by MyPagerAdapter.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"待约谈", "跟进中", "已完成","已放弃"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Prompt entries from the latest fetch, with unmatched entries removed. Index i here is also
     * the index of that entry's dialog in universalTipsDialogNews, and every dialog handler relies
     * on this.
     */
    private List<BeanClaimPrompt.ResultListBean> resultList;
    /**
     * Dialogs in display order, rebuilt from scratch on each successful fetch.
     */
    private ArrayList<UniversalTipsDialogNew> universalTipsDialogNews=new ArrayList<>();
    /**
     * Time of the last prompt fetch in milliseconds, checked by onUserVisible to limit how often
     * it fetches.
     */
    private long visiableTime = System.currentTimeMillis();

    @Override protected int getContentViewLayoutID() {
        return R.layout.fragment_workbench;
    }

    @Override protected void onFirstUserVisible() {
        // Restarting the clock here means a return visit within five seconds of the first one does
        // not fetch again.
        visiableTime = System.currentTimeMillis();
        getDialog();
    }

    @Override protected void onUserVisible() {
        long nowTime = System.currentTimeMillis();
        // Example: a return visit 3000 ms after the last fetch does nothing, while one after 6000
        // ms fetches again, posts a refresh event and moves the clock to now.
        if (nowTime - visiableTime > 5000) {
            visiableTime = nowTime;
            getDialog();
            EventBus.getDefault().post(new NotifyRefreshWorkbenchListEvent());
        }
    }

    @Override protected void onUserInvisible() {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return true;
    }

    private void getDialog(){
        // Sends an empty parameter map; the response is handled later in the callback, not inside
        // this method.
        HttpUtils.postJson("http://server.example/api/projectclaim/claimPrompt", new HashMap<String, Object>(), new BaseStringCallback(mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                // A response that is not normal JSON is ignored, which leaves the previous list
                // and dialogs in place.
                if(!CommonUtils.isNormalJsonString(response)){
                    return;
                }
                // continueFlag comes from BaseStringCallback; when it is false, the parsed result
                // is never applied.
                if (!continueFlag) return;
                BeanClaimPrompt bean= JSON.parseObject(response,BeanClaimPrompt.class);
                // Here the result code is compared as the string "1", and any other code leaves
                // the state unchanged.
                if(bean.getResultcode().equals("1")){
                    resultList=bean.getResultList();
                    // Clearing first makes the first new dialog land at index 0, matching list
                    // index 0; leftover dialogs would shift every index the handlers use.
                    universalTipsDialogNews.clear();
                    if(resultList.size()>0){
                        //弹提示
                        for(int i=0;i<resultList.size();i++){
                            // The status and day pairs decide the dialog. Status 1 at day 7 asks
                            // to move the project to following, and status 1 at day 30 reports the
                            // claim cancelled. Status 2 at day 30 suggests adding a note. At day
                            // 60 it asks whether to cancel, and at day 90 it reports the claim
                            // cancelled. Any other pair adds no dialog and is removed from the
                            // list, so each dialog keeps the position of its entry.
                            if(resultList.get(i).getStatus()==1&&resultList.get(i).getDay()==7){
                                createDialog1(i);
                            }else if(resultList.get(i).getStatus()==1&&resultList.get(i).getDay()==30){
                                createDialog2(i);
                            }else if(resultList.get(i).getStatus()==2&&resultList.get(i).getDay()==30){
                                createDialog3(i);
                            }else if(resultList.get(i).getStatus()==2&&resultList.get(i).getDay()==60){
                                createDialog4(i);
                            }else if(resultList.get(i).getStatus()==2&&resultList.get(i).getDay()==90){
                                createDialog5(i);
                            }else{
                                // Example: for pairs (1,7), (3,5), (2,30), entry 1 is removed and
                                // i returns to 1, so the (2,30) entry, now at index 1, gets dialog
                                // 1.
                                resultList.remove(i);
                                i--;
                            }
                        }

                        if(universalTipsDialogNews.size()>0){
                            // Only the first dialog is shown here; each later one is opened by the
                            // close handler of the dialog before it.
                            universalTipsDialogNews.get(0).show();
                        }

                    }
                }
            }
        }, mContext);

    }

    /**
     * The dialog for entry finalI cannot be closed by touching outside it. Yes calls
     * updateOperStatus, which closes the dialog only when the request succeeds, and No closes it
     * and opens the next. It must be called in list order so that add places the dialog at index
     * finalI.
     */
    private void createDialog1(final int finalI) {
        UniversalTipsDialogNew dialog=new UniversalTipsDialogNew.Builder(mContext)
                .setCanceledOnTouchOutside(false)
                .setTitle(resultList.get(finalI).getProjectname()+"长时间未操作，是否调整项目到“跟进中”？")
                .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updateOperStatus(finalI);

                            }
                        })
                        .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                universalTipsDialogNews.get(finalI).dismiss();
                                // A next dialog exists only when finalI is not the last index;
                                // with three entries, closing dialog 2 opens nothing.
                                if(finalI<resultList.size()-1){
                                    universalTipsDialogNews.get(finalI+1).show();
                                }
                            }
                        })
                        .create();
                universalTipsDialogNews.add(dialog);
    }
    /**
     * Builds a single-button notice for entry finalI that closes itself, opens the next dialog and
     * posts a refresh event.
     */
    private void createDialog2(final int finalI) {
        UniversalTipsDialogNew dialog=new UniversalTipsDialogNew.Builder(mContext)
                .setCanceledOnTouchOutside(false)
                .setTitle(resultList.get(finalI).getProjectname()+"超过30天未操作，系统视为已放弃，已为您取消认领。")
                .setPositiveButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        universalTipsDialogNews.get(finalI).dismiss();
                        if(finalI<resultList.size()-1){
                            universalTipsDialogNews.get(finalI+1).show();
                        }
                        //刷新
                        EventBus.getDefault().post(new NotifyRefreshWorkbenchListEvent());
                    }
                })
                .create();
        universalTipsDialogNews.add(dialog);
    }
    /**
     * Builds a single-button notice for entry finalI that only closes itself and opens the next
     * dialog, with no request and no event.
     */
    private void createDialog3(final int finalI) {
        UniversalTipsDialogNew dialog=new UniversalTipsDialogNew.Builder(mContext)
                .setCanceledOnTouchOutside(false)
                .setTitle(resultList.get(finalI).getProjectname()+"在‘跟进中’长时间未操作，您可以添加备注记录项目进度")
                .setPositiveButton("我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                universalTipsDialogNews.get(finalI).dismiss();
                                if(finalI<resultList.size()-1){
                                    universalTipsDialogNews.get(finalI+1).show();
                                }
                            }
                        })
                .create();
        universalTipsDialogNews.add(dialog);
    }
    /**
     * For entry finalI, Yes calls claimCancel, which closes the dialog only when the request
     * succeeds; No closes it and opens the next.
     */
    private void createDialog4(final int finalI) {
        UniversalTipsDialogNew dialog=new UniversalTipsDialogNew.Builder(mContext)
                .setCanceledOnTouchOutside(false)
                .setTitle(resultList.get(finalI).getProjectname()+"在‘跟进中’已超过60天未操作，是否取消认领？")
                .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                claimCancel(finalI);
                            }
                        })
                .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                universalTipsDialogNews.get(finalI).dismiss();

                                if(finalI<resultList.size()-1){
                                    universalTipsDialogNews.get(finalI+1).show();
                                }
                            }
                        })
                .create();
        universalTipsDialogNews.add(dialog);
    }
    /**
     * Builds a single-button notice for entry finalI that behaves like the one from createDialog2:
     * close, open the next, post a refresh event.
     */
    private void createDialog5(final int finalI) {
        UniversalTipsDialogNew dialog=new UniversalTipsDialogNew.Builder(mContext)
                .setCanceledOnTouchOutside(false)
                .setTitle(resultList.get(finalI).getProjectname()+"在‘跟进中’已超过90天未操作，系统视为已放弃，已为您取消认领")
                .setPositiveButton("我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                universalTipsDialogNews.get(finalI).dismiss();

                                if(finalI<resultList.size()-1){
                                    universalTipsDialogNews.get(finalI+1).show();
                                }
                                //刷新
                                EventBus.getDefault().post(new NotifyRefreshWorkbenchListEvent());
                            }
                        })
                .create();
        universalTipsDialogNews.add(dialog);
    }

    /**
     * Sends entry finalI's projectzj with status "2". Only a result code of 1 posts a refresh,
     * shows a toast, closes dialog finalI and opens the next. On an error, a non-JSON reply or any
     * other code, the dialog stays open.
     */
    private void updateOperStatus(final int finalI) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectzj", resultList.get(finalI).getProjectzj());
        params.put("status","2");
        HttpUtils.postJson("http://server.example/api/projectclaim/updateOperStatus", params, new BaseStringCallback(mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if(!CommonUtils.isNormalJsonString(response)){
                    return;
                }
                if (!continueFlag) return;

                BeanResult beanResult=JSON.parseObject(response,BeanResult.class);
                // Unlike the prompt fetch, this result code is compared as the number 1.
                if(beanResult.resultcode==1){
                    EventBus.getDefault().post(new NotifyRefreshWorkbenchListEvent());
                    ToastUtil.toast(context,"操作成功");
                    universalTipsDialogNews.get(finalI).dismiss();
                    if(finalI<resultList.size()-1){
                        universalTipsDialogNews.get(finalI+1).show();
                    }
                }
            }
        }, mContext);
    }

    /**
     * Sends only entry finalI's projectzj, with the same success handling as updateOperStatus:
     * refresh event, toast, then close this dialog and open the next.
     */
    private void claimCancel(final int finalI) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectzj", resultList.get(finalI).getProjectzj());
        HttpUtils.postJson("http://server.example/api/projectclaim/cancel", params, new BaseStringCallback(mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if(!CommonUtils.isNormalJsonString(response)){
                    return;
                }
                if (!continueFlag) return;

                BeanResult beanResult=JSON.parseObject(response,BeanResult.class);
                if(beanResult.resultcode==1){
                    EventBus.getDefault().post(new NotifyRefreshWorkbenchListEvent());
                    ToastUtil.toast(context,"操作成功");
                    universalTipsDialogNews.get(finalI).dismiss();
                    if(finalI<resultList.size()-1){
                        universalTipsDialogNews.get(finalI+1).show();
                    }
                }
            }
        }, mContext);
    }

    @Override protected View getLoadingTargetView() {
        return null;
    }

    @Override protected void initViewsAndEvents() {
        // Builds one ProjectsItemFragmentV300 per title, passing the page index i and a fixed tag
        // string.
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(ProjectsItemFragmentV300.newInstance(i, "workbench_project"));
        }
        // Keeps up to three pages on each side of the current page attached, which with four pages
        // is all of them, so switching tabs does not recreate pages.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        for (int i = 0; i < mTitles.length; i++) {
            final int finalI = i;
            // Each entry returns its title through the captured index finalI and returns 0 for
            // both icons.
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        mCommonTabLayout.setTabData(mTabEntities);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override public void onTabSelect(int position) {
                // false jumps to the page without a scroll animation; the pager's page change
                // listener then sets the same tab again.
                mViewPager.setCurrentItem(position, false);
            }

            @Override public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                mCommonTabLayout.setCurrentTab(position);
                // Records one analytics event per page; the default branch builds the same
                // pattern, so position 4 would give "gzt_xmlb_05_4".
                switch(position){
                    case 0:
                        MobclickAgent.onEvent(mContext, "gzt_xmlb_01_4");
                        break;
                    case 1:
                        MobclickAgent.onEvent(mContext, "gzt_xmlb_02_4");
                        break;
                    case 2:
                        MobclickAgent.onEvent(mContext, "gzt_xmlb_03_4");
                        break;
                    case 3:
                        MobclickAgent.onEvent(mContext, "gzt_xmlb_04_4");
                        break;
                    default:
                        MobclickAgent.onEvent(mContext, "gzt_xmlb_0"+(position+1)+"_4");
                        break;
                }
            }

            @Override public void onPageScrollStateChanged(int state) {
            }

            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // Setting the adapter does not report page 0 as selected to the listener, so the event for
        // the first page is recorded here.
        MobclickAgent.onEvent(mContext, "gzt_xmlb_01_4");

    }

    @Override protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * Serves the fragments built in initViewsAndEvents rather than creating them in getItem.
     * getPageTitle relies on the page count equalling mTitles.length, which holds because both
     * loops run over mTitles.length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public int getCount() {
            return mFragments.size();
        }

        @Override public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
