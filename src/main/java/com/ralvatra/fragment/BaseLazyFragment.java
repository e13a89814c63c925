/*
 * Turns the fragment lifecycle into visibility callbacks. onViewCreated injects views, runs an
 * init hook and marks the view ready; after that, setUserVisibleHint, onResume and onPause drive
 * dispatchVisible and dispatchInvisible. The first visible dispatch after each view creation runs
 * the first-visible hooks, later ones run the visible-again hooks, and hiding runs the invisible
 * hooks. Each dispatch calls every alias hook in a fixed order, so a subclass overrides whichever
 * names it uses. The three flags viewReady, firstVisibleDone and resumedSinceVisible are shared by
 * all these paths.
 */
package com.ralvatra.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.ralvatra.BaseActivity;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * 懒加载 Fragment 基类：第一次对用户可见时调用 onFirstUserVisible（加载数据），
 * 之后每次可见/不可见调用 onUserVisible / onUserInvisible。
 * 在 ViewPager 里由 setUserVisibleHint 判断是否可见，不在 ViewPager 里时界面建好就算可见。
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * Both fields hold the host activity from onAttach; they are the same object under two names.
     */
    protected Activity mContext;
    protected Activity context;

    private int index;
    /**
     * Set true at the end of onViewCreated and false in onDestroyView; visibility hints that
     * arrive while it is false are not dispatched.
     */
    private boolean viewReady;
    /**
     * Whether the first-visible hooks have run for the current view; onDestroyView resets it, so a
     * recreated view loads again.
     */
    private boolean firstVisibleDone;
    /**
     * Set by each visible dispatch so that the onResume right after it does not dispatch a second
     * time; onPause clears it.
     */
    private boolean resumedSinceVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = getActivity();
        this.context = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from here to onDestroy, so events can also arrive between
        // onDestroyView and the next onViewCreated.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The new hook's layout id wins; getLayoutId is asked only when it returns 0, and if both
        // are 0 the base Fragment's default view is used.
        int layoutId = getContentViewLayoutID();
        if (layoutId == 0) {
            layoutId = getLayoutId();
        }
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection comes before the init hooks so that they see bound view fields.
        ButterKnife.inject(this, view);
        // The same test as in onCreateView: pages with getContentViewLayoutID get
        // initViewsAndEvents directly, and legacy pages get whichever hook they override.
        if (getContentViewLayoutID() != 0) {
            initViewsAndEvents();
        } else {
            //旧版页面的初始化钩子各页面只用其中一个，调用第一个被子类实现的
            callFirstOverridden("initViewsAndEvents", "initData", "initViews", "initView");
        }
        // Hints that arrived earlier were ignored, so the current one is read here; outside a
        // ViewPager the hint keeps its default of true, so the page dispatches here.
        viewReady = true;
        if (getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs even before the view exists, so the stored hint is correct for the check in
        // onViewCreated.
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewReady) {
            return;
        }
        if (isVisibleToUser) {
            dispatchVisible();
        } else {
            dispatchInvisible();
        }
    }

    /**
     * 调用子类实现了的第一个无参钩子（子类里同名的私有方法不算）
     */
    private void callFirstOverridden(String... names) {
        // For each name in turn, walks from the runtime class up to, but not including, this base
        // class; the first non-private declaration found is invoked and the search ends. Example:
        // a page that declares only initView finds nothing for initViewsAndEvents, initData or
        // initViews, then finds initView in its own class and calls it. If no class declares any
        // of the names, nothing is called.
        for (String name : names) {
            for (Class<?> c = getClass(); c != BaseLazyFragment.class; c = c.getSuperclass()) {
                try {
                    Method method = c.getDeclaredMethod(name);
                    // A private method with the name does not override the base hook, so the walk
                    // for this name stops and the next name is tried.
                    if (Modifier.isPrivate(method.getModifiers())) {
                        break;
                    }
                    // Needed because the subclass's method may be protected or package-private and
                    // is invoked from this class.
                    method.setAccessible(true);
                    method.invoke(this);
                    return;
                } catch (NoSuchMethodException e) {
                    //在父类里再找
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // Unwraps the hook's own exception so a RuntimeException surfaces unchanged,
                    // as if the hook had been called directly; checked causes and Errors are
                    // wrapped in IllegalStateException.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }
    }

    private void dispatchVisible() {
        resumedSinceVisible = true;
        // Runs once per view: the first-visible alias hooks in order, then onPageShown, which also
        // runs on every later show.
        if (!firstVisibleDone) {
            firstVisibleDone = true;
            onFirstUserVisible();
            onLazyLoad();
            onFirstVisible();
            refreshData();
            onPageShown();
        } else {
            dispatchVisibleAgain();
        }
    }

    /**
     * Shared by a later visible hint and by onResume, so the visible-again hooks run when the user
     * returns to an already-loaded page.
     */
    private void dispatchVisibleAgain() {
        onUserVisible();
        onLazyRefresh();
        onVisible();
        onPageShown();
    }

    /**
     * Runs the three hidden-state hooks in order; onPageHidden pairs with onPageShown.
     */
    private void dispatchInvisible() {
        onUserInvisible();
        onInvisible();
        onPageHidden();
    }

    @Override
    public void onResume() {
        super.onResume();
        //界面刚建好（已调用过 onFirstUserVisible）时不再重复调用
        if (resumedSinceVisible) {
            // Clearing the flag means only the one onResume right after a visible dispatch is
            // skipped.
            resumedSinceVisible = false;
            return;
        }
        // Coming back to a resumed page counts as shown again only if the view exists, the first
        // load has run and the page is the visible one in its pager.
        if (viewReady && firstVisibleDone && getUserVisibleHint()) {
            dispatchVisibleAgain();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing here means a visible dispatch made before this pause does not suppress the next
        // onResume.
        resumedSinceVisible = false;
        // The same conditions as in onResume, so pause and resume dispatches stay paired.
        if (viewReady && firstVisibleDone && getUserVisibleHint()) {
            dispatchInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hints that arrive between view destruction and the next onViewCreated are ignored.
        viewReady = false;
        //界面重建后重新加载
        firstVisibleDone = false;
        onLazyDestroy();
        // Subclasses that return true keep their injected view fields after the view is destroyed.
        if (!isUnResetButterKnifeHere()) {
            ButterKnife.reset(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because registration happened only when isBindEventBusHere returned true.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        // Every EventCenter post goes to eventComming; posts that are ActivityEvent instances also
        // reach the three legacy event hooks, in this order.
        if (eventCenter == null) {
            return;
        }
        eventComming(eventCenter);
        if (eventCenter instanceof ActivityEvent) {
            ActivityEvent event = (ActivityEvent) eventCenter;
            onEvent(event);
            onFragmentEvent(event);
            onProjectEvent(event);
        }
    }

    /*--------------------------- 子类的钩子 ---------------------------*/

    protected int getContentViewLayoutID() {
        // 0 means the page uses a legacy layout hook instead; see onCreateView and onViewCreated.
        return 0;
    }

    //旧版页面的布局 id
    protected int getLayoutId() {
        return 0;
    }

    protected void initViewsAndEvents() {
    }

    //第一次对用户可见，一般在这里加载数据
    protected void onFirstUserVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }

    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Returning true registers this fragment on the default EventBus in onCreate; without that,
     * eventComming and the ActivityEvent hooks are never called.
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    //返回 true 时 onDestroyView 不重置 ButterKnife 注入的 view
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }

    protected void eventComming(EventCenter eventCenter) {
    }

    /*---------------- 旧版页面的钩子（各自的名字，作用同上） ----------------*/

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    //第一次可见
    protected void onLazyLoad() {
    }

    protected void onFirstVisible() {
    }

    protected void refreshData() {
    }

    //再次可见
    protected void onLazyRefresh() {
    }

    protected void onVisible() {
    }

    //每次可见/不可见
    protected void onPageShown() {
    }

    protected void onPageHidden() {
    }

    protected void onInvisible() {
    }

    //界面销毁
    protected void onLazyDestroy() {
    }

    //是否懒加载（本基类总是懒加载）
    protected boolean needLazyLoad() {
        return true;
    }

    protected boolean shouldLazyLoad() {
        return true;
    }

    protected boolean isLazyLoadEnabled() {
        return true;
    }

    protected View getLazyView() {
        return null;
    }

    protected View getEmptyView() {
        return null;
    }

    protected View createLoadingView() {
        return null;
    }

    //EventBus 收到的旧版事件
    protected void onEvent(ActivityEvent event) {
    }

    protected void onFragmentEvent(ActivityEvent event) {
    }

    protected void onProjectEvent(ActivityEvent event) {
    }

    /*--------------------------- 常用方法 ---------------------------*/

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Returns the child manager, so fragments added through it are nested in this fragment rather
     * than in the activity.
     */
    protected FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void toastInFragment(String msg) {
        if (getActivity() != null) {
            ToastUtil.toast(getActivity(), msg);
        }
    }

    public void showRoundProcessDialog(int layoutResID) {
        // A null or non-BaseActivity host fails the instanceof test, and a finishing host is
        // skipped, so no dialog opens on a closing window.
        if (getActivity() instanceof BaseActivity && !getActivity().isFinishing()) {
            ((BaseActivity) getActivity()).showRoundProcessDialog(layoutResID);
        }
    }

    public void showRoundProcessDialogCancel() {
        // Unlike showRoundProcessDialog it does not check isFinishing, so hiding still reaches a
        // closing activity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showRoundProcessDialogCancel();
        }
    }

    public void hideInputMethod() {
        Activity activity = getActivity();
        // Without a focused view there is no window token to hide the keyboard from.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
