/*
 * Shows a paged list of comments for one project, identified by the "projectzj" intent extra, with
 * pull-to-refresh and endless scrolling. initViewsAndEvents sets up the title bar, swipe layout
 * and recycler, installs an empty adapter and then starts a refresh. initData posts the page
 * request, and its callbacks either replace the adapter (refresh) or append to it (load more),
 * advancing currentPage only on resultcode 1. The scroll listener asks for the next page while the
 * item count is below the server's total. requestSeq and refreshPending are shared by all
 * callbacks so that stale replies and overlapping page requests are dropped.
 */
package com.ralvatra.activity.mine

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View

import com.alibaba.fastjson.JSON
import com.ralvatra.BaseActivity
import com.ralvatra.R
import com.ralvatra.adapter.CommentAdapter
import com.ralvatra.base.BaseAppCompatActivity
import com.ralvatra.base.BaseStringCallback
import com.ralvatra.bean.BeanComment
import com.ralvatra.bean.BeanProject
import com.ralvatra.events.EventCenter
import com.ralvatra.network.netstatus.NetUtils
import com.ralvatra.utils.CommonUtils
import com.ralvatra.utils.HttpUtils
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils
import com.ralvatra.view.LoadingFooter
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout

import kotlinx.android.synthetic.main.activity_project_comment.*

import okhttp3.Call

/**
 * Covers resources.getColor(int), which is deprecated and is used for the swipe header background.
 */
@Suppress("DEPRECATION")
class ProjectCommentActivity : BaseActivity() {

    /**
     * Footer-capable wrapper around commentAdapter, created anew together with it on every
     * initAdapter call.
     */
    private var mHeaderAndFooterRecyclerViewAdapter: HeaderAndFooterRecyclerViewAdapter? = null

    /**
     * Must be non-null before scrolling starts, because onLoadNextPage dereferences it with !!;
     * initViewsAndEvents guarantees this by installing an empty adapter first.
     */
    private var commentAdapter: CommentAdapter? = null


    /**
     * The following overrides switch off the custom transition, the translucent status bar and the
     * event bus for this screen.
     */
    override fun getOverridePendingTransitionMode(): BaseAppCompatActivity.TransitionMode? = null

    override fun isApplyStatusBarTranslucency(): Boolean {
        return false
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    override fun getLoadingTargetView(): View? = null

    override fun onNetworkDisConnected() {

    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_project_comment
    }


    /**
     * The adapter is installed before the first refresh, so the list and the scroll listener work
     * before any reply arrives.
     */
    override fun initViewsAndEvents() {

        ctitle.setTitle("全部点评")
        ctitle.setBackRed(object:View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
        swipe_refresh_layout.setHeaderViewBackgroundColor(resources.getColor(R.color.white))
        swipe_refresh_layout.setDefaultLogoHeadverView()

        swipe_refresh_layout.setTargetScrollWithLayout(true)

        // Only onRefresh acts: a pull always restarts from page 1, and the other hooks are left
        // empty.
        swipe_refresh_layout.setOnPullRefreshListener(object : SuperSwipeRefreshLayout.OnPullRefreshListener {
            override fun onRefresh() {
                onSwipeRefresh()
            }

            override fun onPullDistance(distance: Int) {

            }

            override fun onPullEnable(enable: Boolean) {

            }

            override fun onComplete() {

            }
        })
        var layoutManager =LinearLayoutManager(context)
        pro_recycler_view.setHasFixedSize(true)
        pro_recycler_view.layoutManager = layoutManager

        initAdapter(ArrayList<BeanProject>())
        onSwipeRefresh()
    }

    /**
     * Runs once with an empty list at start-up and again after each successful refresh, so a
     * refresh swaps in a whole new adapter instead of clearing the old one.
     */
    fun initAdapter(beanProjectList: List<BeanProject>) {
        commentAdapter = CommentAdapter(context,beanProjectList,"2")
        mHeaderAndFooterRecyclerViewAdapter = HeaderAndFooterRecyclerViewAdapter(commentAdapter)
        pro_recycler_view.adapter = mHeaderAndFooterRecyclerViewAdapter
        pro_recycler_view.addOnScrollListener(mOnScrollListener)
    }



    /**
     * The next page to request. A refresh resets it to 1, and it is incremented only after a reply
     * with resultcode 1, so after a failed or invalid reply the same page is asked for again.
     * Example: when the refresh succeeds it becomes 2, and the next load-more requests page 2.
     */
    private var currentPage: Int = 1
    /**
     * Holds the type of the latest initData call and is read by the reply handlers to choose
     * between replacing the list and appending to it.
     */
    private var refreshStatus: Int = TYPE_REFRESH
    /**
     * totalCount from the last successful reply. It starts at 0, so no load-more is sent before
     * the first page arrives. Example: with a total of 25 and 10 per page, 20 items is below 25
     * and page 3 is requested; once 25 items are loaded, the footer shows TheEnd.
     */
    private var TOTAL_COUNTER = 0
    /**
     * Incremented by every initData call; each callback captures its own value and compares it
     * against this field.
     */
    private var requestSeq = 0
    // True while the latest request is a refresh (or its retry) that has not been answered yet.
    private var refreshPending = false

    /**
     * The page must be reset before initData so the request carries page 1.
     */
    fun onSwipeRefresh(){
        currentPage = 1
        initData(TYPE_REFRESH);
    }

    /**
     * Only the reply to the most recent initData call is handled, so refreshStatus still holds its
     * type and decides whether the reply replaces or extends the list; older replies are dropped.
     */
    private fun initData(type: Int) {
        // The first request passes this value as it is, while the retry branch asserts it
        // non-null.
        val projectzj: String? = intent.getStringExtra("projectzj")
        refreshStatus = type
        val seq = ++requestSeq
        // Only a refresh sets the flag; a load-more request clears it, which is harmless because
        // onLoadNextPage never sends one while a refresh is pending.
        refreshPending = type == TYPE_REFRESH

        val params = HashMap<String, Any?>()
        params["currentPage"] = currentPage.toString()
        params["pageSize"] = ONECE_LOAD_SIZE.toString()
        params["projectzj"] = projectzj
        HttpUtils.postJson(
            "http://api.example/api/projectcomment/commentlist", params,object:BaseStringCallback(context){
                // A failed request is repeated once with the same currentPage. The retry callback's
                // onError only ends a pending refresh, so a second failure starts no further retry.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    // Once the activity is finishing, or a newer request was sent, the callbacks
                    // return before touching any view.
                    if (isFinishing || seq != requestSeq) {
                        return
                    }
                    // The UI is reset before the retry is sent. For a refresh, refreshPending
                    // stays set until the retry answers, so scrolling still cannot request a page
                    // meanwhile.
                    swipe_refresh_layout.isRefreshing = false
                    RecyclerViewStateUtils.setFooterViewState(pro_recycler_view, LoadingFooter.State.Normal)

                    // 请求失败时再请求一次
                    val param: MutableMap<String, Any> = HashMap()
                    param["currentPage"] = currentPage.toString()
                    param["pageSize"] = ONECE_LOAD_SIZE.toString()
                    param["projectzj"] = projectzj!!
                    HttpUtils.postJson("http://api.example/api/projectcomment/commentlist", param,object:BaseStringCallback(context){
                        override fun onResponse(response: String?, id: Int) {
                            // Handles the reply exactly as the primary onResponse does, including
                            // the seq check, because a newer request may have been sent while the
                            // retry ran.
                            super.onResponse(response, id)
                            if (isFinishing || seq != requestSeq)
                                return
                            refreshPending = false
                            swipe_refresh_layout.isRefreshing = false
                            RecyclerViewStateUtils.setFooterViewState(pro_recycler_view, LoadingFooter.State.Normal)
                            // An invalid body leaves currentPage unchanged, after the spinner and
                            // footer have already been reset.
                            if (!CommonUtils.isNormalJsonString(response)) {
                                return
                            }
                            // continueFlag comes from the base class; when it is false the reply
                            // is dropped after the UI reset.
                            if (!continueFlag) {
                                return
                            }
                            val commentModel = JSON.parseObject(response, BeanComment::class.java)
                            if (commentModel.resultcode == 1) {
                                TOTAL_COUNTER  = commentModel.totalCount
                                if (refreshStatus == TYPE_REFRESH) {
                                    val resultList = commentModel.resultList
                                    if (resultList != null && resultList.size > 0) {
                                        //show content
                                        hideEmptyView()
                                        initAdapter(resultList)
                                    }else {
                                        showEmptyView()
                                    }
                                } else if (refreshStatus == TYPE_LOAD_MORE) {
                                    val resultList = commentModel.resultList
                                    if (resultList != null && resultList.size > 0) {
                                        commentAdapter!!.addData(resultList)
                                    }
                                }
                                currentPage++
                            }
                        }

                        override fun onError(call: Call?, e: Exception?, id: Int) {
                            super.onError(call, e, id)
                            // The flag is cleared only if this is still the latest request, so a
                            // newer refresh keeps its own pending state.
                            if (seq == requestSeq) refreshPending = false
                        }
                    }, context)
                }

                override fun onResponse(response: String?, id: Int) {
                    super.onResponse(response, id)
                    if (isFinishing || seq != requestSeq)
                        return
                    refreshPending = false
                    swipe_refresh_layout.isRefreshing = false
                    // The footer goes back to Normal for every reply that is still current, ending
                    // the Loading state that onLoadNextPage set.
                    RecyclerViewStateUtils.setFooterViewState(pro_recycler_view, LoadingFooter.State.Normal)
                    if (!CommonUtils.isNormalJsonString(response)) {
                        return
                    }
                    if (!continueFlag) {
                        return
                    }
                    val commentModel = JSON.parseObject(response, BeanComment::class.java)
                    // Any other resultcode changes nothing but the spinner and footer.
                    if (commentModel.resultcode == 1) {
                        TOTAL_COUNTER  = commentModel.totalCount
                        if (refreshStatus == TYPE_REFRESH) {
                            val resultList = commentModel.resultList
                            if (resultList != null && resultList.size > 0) {
                                //show content
                                hideEmptyView()
                                initAdapter(resultList)
                            }else {
                                // An empty first page hides the swipe layout and shows
                                // layout_empty instead.
                                showEmptyView()
                            }
                        } else if (refreshStatus == TYPE_LOAD_MORE) {
                            val resultList = commentModel.resultList
                            if (resultList != null && resultList.size > 0) {
                                // Load-more appends to the existing adapter; an empty page adds
                                // nothing, but currentPage still advances.
                                commentAdapter!!.addData(resultList)
                            }
                        }
                        currentPage++
                    }
                }

            },context)
    }


    private val mOnScrollListener = object : EndlessRecyclerOnScrollListener() {
        override fun onLoadNextPage(view: View) {
            super.onLoadNextPage(view)

            // Footer state Loading marks a request in flight and guards against sending duplicate
            // page requests while scrolling. A pending refresh has reset the page to 1, so it
            // blocks them too.
            val state = RecyclerViewStateUtils.getFooterViewState(pro_recycler_view)
            // The check happens before the count comparison, so a scroll during a pending request
            // changes neither the footer nor the page.
            if (state == LoadingFooter.State.Loading || refreshPending) {
                Log.d("onLoadNextPage", "the state is Loading, just wait..")
                return
            }
            // Compares the loaded item count against the server's total to decide between fetching
            // more and showing the end footer.
            if (commentAdapter!!.itemCount < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(
                    context as Activity?,
                    pro_recycler_view,
                    ONECE_LOAD_SIZE,
                    LoadingFooter.State.Loading,
                    null
                )
                // The footer is set to Loading first, so further scroll events return early until
                // a reply resets it.
                initData(TYPE_LOAD_MORE)
            }else {
                // the end
                RecyclerViewStateUtils.setFooterViewState(
                    context as Activity?,
                    pro_recycler_view,
                    ONECE_LOAD_SIZE,
                    LoadingFooter.State.TheEnd,
                    null
                )
            }

        }
    }

    override fun getBundleExtras(extras: Bundle) {

    }

    override fun eventComming(eventCenter: EventCenter<*>) {

    }

    companion object {
        private var TAG = "CommentActivity"
        /**
         * Page size sent as pageSize. The two TYPE values only need to differ, since the reply
         * handlers compare refreshStatus against them.
         */
        var ONECE_LOAD_SIZE = 10
        var TYPE_REFRESH = 1
        var TYPE_LOAD_MORE = 2
    }

    /**
     * Swaps the whole swipe layout for layout_empty; hideEmptyView reverses this when a later
     * refresh returns items.
     */
    fun showEmptyView(){
        swipe_refresh_layout.visibility = View.GONE
        layout_empty.visibility = View.VISIBLE
    }
    fun hideEmptyView(){
        swipe_refresh_layout.visibility = View.VISIBLE
        layout_empty.visibility = View.GONE
    }

    /**
     * 当网络连接时执行的方法。
     */
    override fun onNetworkConnected(type: NetUtils.NetType) {

    }
}
