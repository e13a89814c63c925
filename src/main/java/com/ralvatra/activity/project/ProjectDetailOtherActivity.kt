/*
 * Shows a project's detail page for the key passed in the "projectzj" intent extra: a header
 * (picture, name, industry/location line, slogan), then optional sections for industry labels,
 * basic info, team, financing history and comments, all stitched into one list through a
 * MergeAdapter. initViewsAndEvents builds the header and the five section adapters with empty
 * data, wires the scroll, back and comment-bar handlers, and then calls getDetail. The detail
 * response is stored in otherProjectDetail and passed to initData, which adds only the sections
 * that have data, sets the buttons by the stored role, installs the adapter and calls
 * getCommentList. The comment list reaches initAdapter, which adds the comment section and
 * re-installs the adapter. A side comment bar slides in and out, tracked by isMove and
 * shiFouChuGuo, and a CommentRefreshEvent reloads the whole detail.
 */
package com.ralvatra.activity.project

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.commonsware.cwac.merge.MergeAdapter
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.githang.statusbar.StatusBarCompat
import com.ralvatra.BaseActivity
import com.ralvatra.R
import com.ralvatra.activity.mine.ProjectCommentActivity
import com.ralvatra.base.BaseAppCompatActivity
import com.ralvatra.base.BaseStringCallback
import com.ralvatra.bean.BeanComment
import com.ralvatra.bean.BeanOPDBasicInfo
import com.ralvatra.bean.BeanOPDInvests
import com.ralvatra.bean.BeanOPDStaffs
import com.ralvatra.bean.BeanOtherProjectDetail
import com.ralvatra.bean.BeanProject
import com.ralvatra.bean.BeanResult
import com.ralvatra.events.CommentRefreshEvent
import com.ralvatra.events.EventCenter
import com.ralvatra.network.netstatus.NetUtils
import com.ralvatra.utils.CommonUtils
import com.ralvatra.utils.Constants
import com.ralvatra.utils.DisplayUtils
import com.ralvatra.utils.FrescoImageLoader
import com.ralvatra.utils.HttpUtils
import com.ralvatra.utils.SharedPreferencesUtils
import com.ralvatra.view.GradationScrollView
import com.ralvatra.view.LimitListView
import com.ralvatra.view.combinelayout.CommentTitleLayout
import com.ralvatra.view.combinelayout.ProjectDetialIndustryLabelLayout
import com.ralvatra.view.combinelayout.ProjectDetialTitleLayout
import com.ralvatra.view.customdialog.UniversalTipsDialogNew
import com.ralvatra.view.custompopupwindow.PingFenWindow
import com.umeng.analytics.MobclickAgent
import com.universallist.adapter.ViewHolder
import com.universallist.adapter.ZTAdapter

import okhttp3.Call

import org.greenrobot.eventbus.Subscribe

/**
 * Fields hold the views and adapters built once in initViewsAndEvents. initData and initAdapter
 * later fill them with data and decide which of them join mergeAdapter.
 */
class ProjectDetailOtherActivity : BaseActivity() {

    /**
     * Key read from the intent. It is sent as "projectzj" in getDetail. The activity finishes at
     * once when the key is null or empty, so later code can use projectzj!! safely.
     */
    var projectzj: String? = null
    /**
     * Parsed detail response, set only when resultcode is 1. initData, getCommentList and the
     * click listeners read it with !!, so they must run only after a successful getDetail.
     */
    var otherProjectDetail: BeanOtherProjectDetail? = null
    /**
     * Dismissed after a successful feedback call when it is non-null.
     */
    var tipsDialog1: UniversalTipsDialogNew? = null

    var pro_name: TextView? = null
    var project_pic: SimpleDraweeView? = null
    var pro_domain: TextView? = null
    var pro_desc: TextView? = null
    var industryLabelTitlePDTLayout: ProjectDetialTitleLayout? = null
    var industryLabelPDTLayout: ProjectDetialIndustryLabelLayout? = null
    private var industryLabelAdapter: ZTAdapter<String>? = null
    var basicInfoPDTLayout: ProjectDetialTitleLayout? = null
    var basicInfoAdapter: ZTAdapter<BeanOPDBasicInfo>? = null
    var teamPDTLayout: ProjectDetialTitleLayout? = null
    var teamAdapter: ZTAdapter<BeanOPDStaffs>? = null
    var historyFinancingDataPDTLayout: ProjectDetialTitleLayout? = null
    var historyFinancingDataAdapter: ZTAdapter<BeanOPDInvests>? = null
    var commentPDTLayout: CommentTitleLayout? = null
    var commentAdapter: ZTAdapter<BeanProject>? = null
    /**
     * Header view holding project_pic, pro_name, pro_domain and pro_desc. It is added to the list
     * as a header, not through mergeAdapter, so it stays in place when initData replaces
     * mergeAdapter.
     */
    var projectInfoLayout: View?=null
    /**
     * Combined adapter for the list. initData replaces it with a new instance on each detail load,
     * and initAdapter appends the comment section to that same instance.
     */
    var mergeAdapter: MergeAdapter?=null

    /**
     * Setup runs in a fixed order: window flags, intent check, header and section adapters,
     * listeners, the delayed collapse of the comment bar, and finally the network load. getDetail
     * needs projectzj, so it must come after the check.
     */
    override fun initViewsAndEvents() {
        // On API 23 and above, the content is laid out under a fully transparent status bar. The
        // translucent flag is added and then cleared, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // statusBarColor take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.TRANSPARENT
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00000000"), true)
        }
        projectzj = intent.getStringExtra("projectzj")
        // With no project key there is nothing to request, so the activity closes before any views
        // or adapters are built.
        if (TextUtils.isEmpty(projectzj)) {
            finish()
            return
        }
        // A placeholder adapter. initData creates a fresh MergeAdapter before it adds any section.
        mergeAdapter = MergeAdapter()
        // Inflated with a null parent and attached later through addHeaderView on the list.
        projectInfoLayout = View.inflate(context, R.layout.layout_pd_project_info, null)
        project_pic = projectInfoLayout?.findViewById<View>(R.id.project_pic) as SimpleDraweeView
        pro_name = projectInfoLayout?.findViewById<View>(R.id.pro_name) as TextView
        pro_domain = projectInfoLayout?.findViewById<View>(R.id.pro_domain) as TextView
        pro_desc = projectInfoLayout?.findViewById<View>(R.id.pro_desc) as TextView

        // Each section has a title layout built here. Its text view gets a fixed caption, and
        // initData adds the layout to mergeAdapter only when that section has data.
        industryLabelTitlePDTLayout = ProjectDetialTitleLayout(context)
        industryLabelTitlePDTLayout?.text?.let {
            it.text="行业标签"
        }
        industryLabelPDTLayout = ProjectDetialIndustryLabelLayout(context)
        // Industry-label adapter. It feeds the tag cloud inside industryLabelPDTLayout, not the
        // list, so initData adds that layout as a single view rather than adding this adapter.
        industryLabelAdapter = object : ZTAdapter<String>(
            context,
            java.util.ArrayList(),
            R.layout.item_industry_label_in_pdo
        ) {
            override fun convert(viewHolder: ViewHolder, t: String?, position: Int) {
                // A null or empty tag shows as an empty string, so a recycled item never keeps an
                // older label.
                viewHolder.setText(R.id.text, if (t.isNullOrEmpty()) "" else t)
            }

        }
        industryLabelPDTLayout?.industryLabelTagCloudLayout()?.let {
            it.setAdapter(industryLabelAdapter)
        }
        basicInfoPDTLayout = ProjectDetialTitleLayout(context)
        basicInfoPDTLayout?.text?.let {
            it.text="基础信息"
        }
        // Basic-info rows are title/content pairs that initData builds itself, one for the project
        // description and one for the company name.
        basicInfoAdapter = object : ZTAdapter<BeanOPDBasicInfo>(
            context,
            java.util.ArrayList(),
            R.layout.item_basic_info_in_pdo
        ) {
            override fun convert(viewHolder: ViewHolder, t: BeanOPDBasicInfo, position: Int) {
                t.let {
                    // Both fields are always set, with "" for null or empty, so recycled rows
                    // never show stale text.
                    if (it.title.isNullOrEmpty()) viewHolder.setText(R.id.tv_title, "") else viewHolder.setText(
                        R.id.tv_title,
                        it.title
                    )
                    if (it.content.isNullOrEmpty()) viewHolder.setText(
                        R.id.tv_content,
                        ""
                    ) else viewHolder.setText(R.id.tv_content, it.content)
                }
            }
        }

        teamPDTLayout = ProjectDetialTitleLayout(context)
        teamPDTLayout?.text?.let {
            it.text="团队"
        }
        // Team rows. The avatar is not taken from the bean; it comes from
        // Constants.defaultInvestorImgs at the same index as the row.
        teamAdapter = object : ZTAdapter<BeanOPDStaffs>(
            context,
            java.util.ArrayList(),
            R.layout.item_team_in_pdo
        ) {
            override fun convert(vh: ViewHolder, bean: BeanOPDStaffs, position: Int) {
                var img: SimpleDraweeView = vh.convertView.findViewById<SimpleDraweeView>(R.id.headview)
                var tv_Name: TextView = vh.convertView.findViewById<TextView>(R.id.tv_name)
                var tv_Position: TextView = vh.convertView.findViewById<TextView>(R.id.tv_position)
                var tv_Desc: TextView = vh.convertView.findViewById<TextView>(R.id.tv_desc)
                // Builds a local-resource URI whose path is the resource id from
                // defaultInvestorImgs[position]. This needs that array to have at least as many
                // entries as there are staff rows.
                img.setImageURI(Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(
                        Constants.defaultInvestorImgs[position].toString()).build())
                tv_Name.text = bean.staffname
                tv_Position.text = bean.staffposition
                // An empty description hides the view (GONE), so the row shrinks. Otherwise the
                // view is made visible again, because a recycled row may have been hidden.
                if (bean.staffdesc.isNullOrEmpty()) tv_Desc.visibility =
                    View.GONE else {
                    tv_Desc.visibility = View.VISIBLE
                    tv_Desc.text = bean.staffdesc
                }
            }
        }
        historyFinancingDataPDTLayout = ProjectDetialTitleLayout(context)
        historyFinancingDataPDTLayout?.text?.let {
            it.text="历史融资数据"
        }
        // Financing-history rows drawn as a timeline. The top and bottom connector lines depend on
        // where the row sits in mDatas.
        historyFinancingDataAdapter = object : ZTAdapter<BeanOPDInvests>(
            context,
            java.util.ArrayList(),
            R.layout.layout_pd_history_financing_data
        ) {
            override fun convert(vh: ViewHolder, bean: BeanOPDInvests, position: Int) {
                // Investor names are joined with "、", so ["A","B"] shows as "A、B".
                vh.setText(R.id.tv_org, bean.investors.joinToString("、"))
                vh.setText(R.id.tv_turn, bean.phase)
                vh.setText(R.id.tv_amount, bean.amount)
                // Shows only the first ten characters of investdate. This needs investdate to be
                // non-null and at least ten characters long, or substring throws.
                vh.setText(R.id.tv_time, bean.investdate.substring(0, 10))
                var topLine = vh.convertView.findViewById<View>(R.id.tv_topLine)
                var bottomLine = vh.convertView.findViewById<View>(R.id.tv_bottomLine)
                // The first row hides its top line and the last row hides its bottom line. With
                // one row, both are hidden. INVISIBLE keeps the space, so all rows stay aligned.
                if (position == 0) {
                    topLine.visibility = View.INVISIBLE
                } else {
                    topLine.visibility = View.VISIBLE
                }
                if (position == mDatas.size - 1) {
                    bottomLine.visibility = View.INVISIBLE
                } else
                    bottomLine.visibility = View.VISIBLE
            }
        }

        commentPDTLayout = CommentTitleLayout(context)
        // Comment rows. The first logo block is always hidden and the second always shown. Every
        // view is set on each bind, so recycled rows do not keep the previous comment's state.
        commentAdapter = object : ZTAdapter<BeanProject>(
            context,
            java.util.ArrayList(),
            R.layout.item_comment2
        ) {
            override fun convert(holder: ViewHolder, bean: BeanProject, position: Int) {
                var RL: RelativeLayout = holder.convertView.findViewById<RelativeLayout>(R.id.rl_pro_logo)
                RL.visibility = View.GONE
                var RL2: RelativeLayout = holder.convertView.findViewById<RelativeLayout>(R.id.rl_pro_logo2)
                RL2.visibility = View.VISIBLE
                var proLogo: SimpleDraweeView? = holder.convertView.findViewById(R.id.pro_logo2)

                // An anonymous comment (isanonymous == 1) shows the bundled anonymous image and
                // never the hot badge. Otherwise the hot badge follows ishot == 1, and the avatar
                // is loaded from userlogo with empzj.
                if (bean.isanonymous == 1) {

                    proLogo?.let {
                        it.setImageURI(Uri.parse("res:///" + R.mipmap.anonymous));
                    }
                    var iv_pro_logo2_hot = holder.convertView.findViewById<ImageView>(R.id.iv_pro_logo2_hot);
                    iv_pro_logo2_hot.visibility = View.GONE
                } else {
                    if (bean.ishot == 1) {
                        var iv_pro_logo2_hot =
                            holder.convertView.findViewById<ImageView>(R.id.iv_pro_logo2_hot);
                        iv_pro_logo2_hot.visibility = View.VISIBLE
                    } else {
                        var iv_pro_logo2_hot =
                            holder.convertView.findViewById<ImageView>(R.id.iv_pro_logo2_hot);
                        iv_pro_logo2_hot.visibility = View.GONE
                    }
                    FrescoImageLoader.getInstance().dispalyInvestorImg(
                        bean.userlogo,
                        proLogo,
                        bean.empzj
                    )
                }

                // An empty time is written as "" instead of being skipped, for the same recycling
                // reason.
                if (!TextUtils.isEmpty(bean.time)) {
                    holder.setText(R.id.tv_createtime, bean.time)
                } else {
                    holder.setText(R.id.tv_createtime, "")
                }
                holder.setText(R.id.tv_name, bean.name)
                // An empty remark hides tv_content with GONE and clears its text. A non-empty
                // remark makes it visible again.
                if (!TextUtils.isEmpty(bean.remark)) {
                    var tv_content: TextView = holder.convertView.findViewById<TextView>(R.id.tv_content)
                    tv_content.visibility = View.VISIBLE
                    holder.setText(R.id.tv_content, bean.remark)
                } else {
                    var tv_content: TextView = holder.convertView.findViewById<TextView>(R.id.tv_content)
                    tv_content.visibility = View.GONE
                    holder.setText(R.id.tv_content, "")
                }

                var xing1: ImageView = holder.convertView.findViewById<ImageView>(R.id.iv_xing1)
                var xing2: ImageView = holder.convertView.findViewById<ImageView>(R.id.iv_xing2)
                var xing3: ImageView = holder.convertView.findViewById<ImageView>(R.id.iv_xing3)
                var xing4: ImageView = holder.convertView.findViewById<ImageView>(R.id.iv_xing4)
                var xing5: ImageView = holder.convertView.findViewById<ImageView>(R.id.iv_xing5)
                var ZanCai = holder.convertView.findViewById<LinearLayout>(R.id.ll_zan_cai)
                var zan: ImageView = holder.convertView.findViewById<ImageView>(R.id.iv_zan)
                var zan1: TextView = holder.convertView.findViewById<TextView>(R.id.tv_zan1)
                var zan2: TextView = holder.convertView.findViewById<TextView>(R.id.tv_zan2)
                var zan3: TextView = holder.convertView.findViewById<TextView>(R.id.tv_zan3)
                var zan4: TextView = holder.convertView.findViewById<TextView>(R.id.tv_zan4)
                var zan5: TextView = holder.convertView.findViewById<TextView>(R.id.tv_zan5)
                var cai: ImageView = holder.convertView.findViewById<ImageView>(R.id.iv_cai)
                var cai1 = holder.convertView.findViewById<TextView>(R.id.tv_cai1)
                var cai2 = holder.convertView.findViewById<TextView>(R.id.tv_cai2)
                var cai3 = holder.convertView.findViewById<TextView>(R.id.tv_cai3)
                var cai4 = holder.convertView.findViewById<TextView>(R.id.tv_cai4)
                var cai5 = holder.convertView.findViewById<TextView>(R.id.tv_cai5)
                // Lights the first score stars. For example, a score of 3 selects xing1 to xing3
                // and leaves xing4 and xing5 unselected. Any value outside 1 to 5, including 0,
                // shows all five unselected.
                when (bean.score) {
                    1 -> {
                        xing1.setImageResource(R.mipmap.mine_star_select)
                        xing2.setImageResource(R.mipmap.mine_star_un)
                        xing3.setImageResource(R.mipmap.mine_star_un)
                        xing4.setImageResource(R.mipmap.mine_star_un)
                        xing5.setImageResource(R.mipmap.mine_star_un)
                    }
                    2 -> {
                        xing1.setImageResource(R.mipmap.mine_star_select)
                        xing2.setImageResource(R.mipmap.mine_star_select)
                        xing3.setImageResource(R.mipmap.mine_star_un)
                        xing4.setImageResource(R.mipmap.mine_star_un)
                        xing5.setImageResource(R.mipmap.mine_star_un)
                    }
                    3 -> {
                        xing1.setImageResource(R.mipmap.mine_star_select)
                        xing2.setImageResource(R.mipmap.mine_star_select)
                        xing3.setImageResource(R.mipmap.mine_star_select)
                        xing4.setImageResource(R.mipmap.mine_star_un)
                        xing5.setImageResource(R.mipmap.mine_star_un)
                    }
                    4 -> {
                        xing1.setImageResource(R.mipmap.mine_star_select)
                        xing2.setImageResource(R.mipmap.mine_star_select)
                        xing3.setImageResource(R.mipmap.mine_star_select)
                        xing4.setImageResource(R.mipmap.mine_star_select)
                        xing5.setImageResource(R.mipmap.mine_star_un)
                    }
                    5 -> {
                        xing1.setImageResource(R.mipmap.mine_star_select)
                        xing2.setImageResource(R.mipmap.mine_star_select)
                        xing3.setImageResource(R.mipmap.mine_star_select)
                        xing4.setImageResource(R.mipmap.mine_star_select)
                        xing5.setImageResource(R.mipmap.mine_star_select)

                    }
                    else -> {
                        xing1.setImageResource(R.mipmap.mine_star_un)
                        xing2.setImageResource(R.mipmap.mine_star_un)
                        xing3.setImageResource(R.mipmap.mine_star_un)
                        xing4.setImageResource(R.mipmap.mine_star_un)
                        xing5.setImageResource(R.mipmap.mine_star_un)
                    }
                }

                // The five up-name and five down-name text views go into lists, so one loop can
                // fill or hide them by index.
                var zanList: MutableList<TextView> = mutableListOf<TextView>()
                zanList.add(zan1)
                zanList.add(zan2)
                zanList.add(zan3)
                zanList.add(zan4)
                zanList.add(zan5)
                var caiList = mutableListOf<TextView>()
                caiList.add(cai1)
                caiList.add(cai2)
                caiList.add(cai3)
                caiList.add(cai4)
                caiList.add(cai5)

                // The up/down block shows only if at least one of the lists is non-empty. Each
                // half then shows its icon plus one text view per name, capped at five. For
                // example, with ups of size 2, zan1 and zan2 show names and zan3 to zan5 are GONE.
                // Any names past the fifth are not shown.
                if ((bean.ups != null && bean.ups.size > 0) || (bean.downs != null && bean.downs.size > 0)) {
                    ZanCai.visibility = View.VISIBLE
                    if (bean.ups != null && bean.ups.size > 0) {
                        zan.visibility = View.VISIBLE
                        for (j in 0 until zanList.size) {
                            if (j < bean.ups.size) {
                                zanList.get(j).visibility = View.VISIBLE
                                zanList.get(j).setText(bean.ups.get(j));
                            } else {
                                zanList.get(j).visibility = View.GONE
                            }
                        }
                    } else {
                        zan.visibility = View.GONE
                        for (zantv in zanList) {
                            zantv.visibility = View.GONE
                        }
                    }

                    if (bean.downs != null && bean.downs.size > 0) {
                        cai.visibility = View.VISIBLE
                        for (j in 0 until caiList.size) {
                            if (j < bean.downs.size) {
                                caiList.get(j).visibility = View.VISIBLE
                                caiList.get(j).setText(bean.downs.get(j));
                            } else {
                                caiList.get(j).visibility = View.GONE
                            }
                        }
                    } else {
                        cai.visibility = View.GONE
                        for (caitv in caiList) {
                            caitv.visibility = View.GONE
                        }
                    }

                } else {
                    ZanCai.visibility = View.GONE
                }


            }
        }

        // The header is attached here, before any adapter is set on the list.
        findViewById<LimitListView>(R.id.lv).addHeaderView(projectInfoLayout)


        //获取顶部背景图片的高度
        val bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.iv_mine_top_bg);
        var height = bitmap.getHeight();
        // The toolbar background goes from fully transparent to opaque white as the content
        // scrolls. The title stays invisible until the scroll passes that distance.
        findViewById<GradationScrollView>(R.id.scrollView).setScrollViewListener(object:GradationScrollView.ScrollViewListener {
            override fun onScrollChanged(scrollView:GradationScrollView?, x:Int, y:Int, oldx:Int, oldy:Int) {


                // At the top, or in overscroll, both the toolbar and the title are fully
                // transparent.
                if (y <= 0) {
                    findViewById<LinearLayout>(R.id.toolbar).setBackgroundColor(Color.argb(0, 255, 255, 255));
                    findViewById<TextView>(R.id.tv_pro_title).setTextColor(Color.argb(0, 0, 0, 0));
                }else if(y > 0 && y <= height - findViewById<LinearLayout>(R.id.toolbar).height) { //滑动距离小于顶部图片高度减去标题栏高度时，背景透明度渐变
                    // Alpha grows linearly with y. For example, with height 600 and a toolbar
                    // height of 120, y = 240 gives scale 240 / 480 = 0.5, alpha 127.5, which is
                    // drawn as 127.
                    var scale = y.toFloat() / (height - findViewById<LinearLayout>(R.id.toolbar).height);
                    var alpha = (255 * scale);
                    findViewById<TextView>(R.id.tv_pro_title).setTextColor(Color.argb(0, 0, 0, 0));
                    findViewById<LinearLayout>(R.id.toolbar).setBackgroundColor(Color.argb(alpha.toInt(), 255, 255, 255));
                }else{
                    findViewById<LinearLayout>(R.id.toolbar).setBackgroundColor(Color.argb(255, 255, 255, 255));
                    findViewById<TextView>(R.id.tv_pro_title).setTextColor(Color.argb(255, 0, 0, 0));
                }


            }

        })
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        // The close icon collapses the bar only while it is expanded (isMove false). The show icon
        // expands it only while it is collapsed.
        findViewById<ImageView>(R.id.iv_comment_cha).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!isMove) {
                    //隐藏自己（评论者）
                    hideCommentView()
                }

            }
        })
        findViewById<ImageView>(R.id.iv_comment_show).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isMove) {
                    //显示自己（评论者）
                    showCommentView()
                }

            }
        })

        // The first drag on the list re-expands a collapsed bar, but only if the bar has never
        // been expanded before (shiFouChuGuo false). After any expansion, drags no longer open it.
        findViewById<LimitListView>(R.id.lv).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (!shiFouChuGuo && isMove) {
                        //显示自己（评论者）
                        showCommentView()
                    }

                }
                // Returning false leaves the event to the list, so scrolling still works.
                return false
            }

        })
        // The bar is collapsed after a 10 ms post, not directly here. ll_comment's width is
        // therefore read when the runnable runs rather than during this setup call.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                hideCommentView();
            }

        }, 10)

        getDetail()
    }

    /**
     * True while the comment bar is slid out to the right (collapsed). hideCommentView sets it and
     * showCommentView clears it.
     */
    private var isMove = false


    /**
     * Slides ll_comment right by its width minus 46dp, so a 46dp strip stays on screen, and shows
     * the expand icon. For example, a 300px bar at density 2 (46dp = 92px) moves 208px. The 10 ms
     * duration makes the collapse nearly instant.
     */
    private fun hideCommentView() {
        findViewById<ImageView>(R.id.iv_comment_show).visibility = View.VISIBLE
        var collapseAnimator: ObjectAnimator? = null
        val xmoveDistance =
            findViewById<LinearLayout>(R.id.ll_comment).width - DisplayUtils.dip2px(context, 46f)
        collapseAnimator = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(R.id.ll_comment),
            "translationX",
            0.0f,
            xmoveDistance.toFloat()
        )//评论栏向右平移收起

        val animSet = AnimatorSet()
        animSet.playTogether(collapseAnimator)
        animSet.setDuration((10).toLong()).start()
        isMove = true
    }

    /**
     * Becomes true on the first expansion and is never reset. It stops the list's touch listener
     * from reopening the bar again.
     */
    private var shiFouChuGuo = false
    /**
     * Reverses hideCommentView over 300 ms, from the same offset back to 0, and hides the expand
     * icon. The offset is recomputed from the current width, so it matches the collapse as long as
     * the width has not changed.
     */
    private fun showCommentView() {

        findViewById<ImageView>(R.id.iv_comment_show).visibility = View.GONE
        var expandAnimator: ObjectAnimator? = null
        val xmoveDistance =
            findViewById<LinearLayout>(R.id.ll_comment).width - DisplayUtils.dip2px(context, 46f)
        expandAnimator = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(R.id.ll_comment),
            "translationX",
            xmoveDistance.toFloat(),
            0.0f
        )//评论栏向左平移展开

        val animSet = AnimatorSet()
        animSet.playTogether(expandAnimator)
        animSet.setDuration((300).toLong()).start()
        isMove = false
        shiFouChuGuo = true
    }

    /**
     * Posts the project key with a progress dialog showing. Only a well-formed JSON response with
     * resultcode 1 replaces otherProjectDetail and triggers initData. Any other outcome leaves the
     * earlier data and the current list as they are.
     */
    fun getDetail() {
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty)
        val map = HashMap<String, Any>()
        map.put("projectzj", projectzj!!)
        HttpUtils.postJson(
            "http://api.example/api/projectlib/projectDataDetail",
            map,
            object : BaseStringCallback(context) {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    super.onError(call, e, id)
                    // Each callback stops when the activity is finishing, so views are not touched
                    // after it is leaving.
                    if (isFinishing) {
                        return
                    }
                    showRoundProcessDialogCancel()
                }

                override fun onResponse(response: String?, id: Int) {
                    super.onResponse(response, id)
                    if (isFinishing) {
                        return
                    }
                    // The dialog is dismissed before validation, so it closes even when the
                    // response is rejected. On success, initAdapter also dismisses it later.
                    showRoundProcessDialogCancel()
                    if (!CommonUtils.isNormalJsonString(response)) {
                        return
                    }
                    if (!continueFlag) {
                        return
                    }
                    val detail = JSON.parseObject(response, BeanOtherProjectDetail::class.java)
                    // A null parse result or any resultcode other than 1 ends the call without
                    // changing state.
                    if (detail?.resultcode != 1) return
                    otherProjectDetail = detail
                    initData()
                }
            },
            context
        )
    }

    /**
     * Fills the header and sections from otherProjectDetail, sets the role-dependent buttons,
     * installs the new mergeAdapter and then requests the comments. Sections without data are
     * never added, so their titles do not appear. The comment section is added later by
     * initAdapter.
     */
    @SuppressLint("SetTextI18n")
    fun initData() {
        if (otherProjectDetail == null || otherProjectDetail?.data == null) {
            return
        }
        // Each load starts from a new MergeAdapter, so sections from an earlier load (for example
        // after a CommentRefreshEvent) are not carried over.
        mergeAdapter = MergeAdapter()
        findViewById<TextView>(R.id.tv_pro_title).setText(otherProjectDetail?.data?.projname)
        FrescoImageLoader.getInstance().dispalyNotPemImg(otherProjectDetail?.data?.logourl,project_pic)
        pro_name?.let {
            it.text = otherProjectDetail?.data?.projname
        }
        // Industries are joined with "、". Only the first location is used, and a null location
        // becomes "".
        val industry = otherProjectDetail!!.data.industry.joinToString("、")
        val locations = otherProjectDetail!!.data.location
        if (locations.isNotEmpty()) {
            val location = if (locations[0].isNullOrEmpty()) "" else locations[0]
            // The separator appears only when both parts are present. For example, industries A
            // and B with location X give "A、B  |  X", while an empty industry list gives just "X".
            // When the location list is empty, pro_domain is left unchanged.
            if (industry.isEmpty() || location.isEmpty()) {
                pro_domain?.let {
                    it.text = "$industry$location"
                }
            } else {
                pro_domain?.let {
                    it.text = "$industry" + "  |  " + location
                }
            }
        }
        pro_desc?.let {
            it.text = otherProjectDetail?.data?.slogan
        }
        // Tag titles and the tag cloud are added only when projtags is non-empty.
        if (otherProjectDetail!!.data.projtags.isNotEmpty()) {
            mergeAdapter?.addView(industryLabelTitlePDTLayout)
            mergeAdapter?.addView(industryLabelPDTLayout)
            industryLabelAdapter?.setData(otherProjectDetail?.data?.projtags)
        }
        // At most two basic-info rows are built, each only when its source field is non-empty. If
        // neither is present, the section is left out entirely.
        val basicInfos: MutableList<BeanOPDBasicInfo?> = ArrayList<BeanOPDBasicInfo?>()
        if (!otherProjectDetail?.data?.projdesc.isNullOrEmpty()) {
            var bi = BeanOPDBasicInfo()
            bi.title = "项目介绍"
            bi.content = otherProjectDetail?.data?.projdesc
            basicInfos.add(bi)
        }
        if (!otherProjectDetail?.data?.corpname.isNullOrEmpty()) {
            var bi = BeanOPDBasicInfo()
            bi.title = "公司名称"
            bi.content = otherProjectDetail?.data?.corpname
            basicInfos.add(bi)
        }

        if (basicInfos.isNotEmpty()) {
            mergeAdapter?.addView(basicInfoPDTLayout)
            mergeAdapter?.addAdapter(basicInfoAdapter)
            basicInfoAdapter?.setData(basicInfos)
        }
        // The team and financing sections follow the same rule: title plus adapter only when the
        // list is non-null and non-empty.
        if (otherProjectDetail?.data?.staffs!=null&&!otherProjectDetail?.data?.staffs?.isEmpty()!!) {
            mergeAdapter?.addView(teamPDTLayout)
            mergeAdapter?.addAdapter(teamAdapter)
            teamAdapter?.setData(otherProjectDetail?.data?.staffs)
        }
        if (otherProjectDetail?.data?.invests!=null&&!otherProjectDetail?.data?.invests?.isEmpty()!!) {
            mergeAdapter?.addView(historyFinancingDataPDTLayout)
            mergeAdapter?.addAdapter(historyFinancingDataAdapter)
            historyFinancingDataAdapter?.setData(otherProjectDetail?.data?.invests)
        }




        // Opens the full comment list for projectlibzj, which is not the intent's projectzj, and
        // records an analytics event.
        commentPDTLayout?.ll_look_all()?.setOnClickListener {
            run {
                val intent = Intent(context, ProjectCommentActivity::class.java)
                intent.putExtra("projectzj", otherProjectDetail!!.data.projectlibzj)
                startActivity(intent)
                MobclickAgent.onEvent(context, "sy_k2xmxq_07_1")
            }
        }

        // The role stored in preferences decides which buttons show: value 100 or any unlisted
        // value shows tv_comment, 200 shows tv_comment2, and 50 hides both.
        if (SharedPreferencesUtils.getRole(context) == 100) {
            findViewById<TextView>(R.id.tv_comment).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_comment2).visibility = View.GONE
        } else if (SharedPreferencesUtils.getRole(context) == 200) {
            findViewById<TextView>(R.id.tv_comment).visibility = View.GONE
            findViewById<TextView>(R.id.tv_comment2).visibility = View.VISIBLE
        } else if (SharedPreferencesUtils.getRole(context) == 50) {
            findViewById<TextView>(R.id.tv_comment).visibility = View.GONE
            findViewById<TextView>(R.id.tv_comment2).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_comment).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_comment2).visibility = View.GONE
        }
        // Clicking tv_comment sends the project name through feedback.
        findViewById<TextView>(R.id.tv_comment).setOnClickListener {
            feedback(otherProjectDetail!!.data.projname)
        }
        // This is set after setOnClickListener, because setting a click listener makes the view
        // clickable again. When findFlag is true, the button is greyed and stays disabled.
        if (otherProjectDetail!!.findFlag) {
            findViewById<TextView>(R.id.tv_comment).setBackgroundResource(R.drawable.circle_background_gray_stroke2)
            findViewById<TextView>(R.id.tv_comment).isClickable = false
        } else {
            findViewById<TextView>(R.id.tv_comment).setBackgroundResource(R.drawable.btn_submit_selector)
            findViewById<TextView>(R.id.tv_comment).isClickable = true
        }
        // Opens ClaimProjectActivity with projectlibzj and records an analytics event.
        findViewById<TextView>(R.id.tv_comment2).setOnClickListener {
            run {
                val intent = Intent(context, ClaimProjectActivity::class.java)
                intent.putExtra("projectlibzj", otherProjectDetail!!.data.projectlibzj)
                startActivity(intent)
                MobclickAgent.onEvent(context, "sy_k2xmxq_08_3")
            }
        }
        // With role 50, the comment bar is hidden.
        if (SharedPreferencesUtils.getRole(context) == 50) {
            findViewById<LinearLayout>(R.id.ll_comment).visibility = View.GONE
        } else {
            // When attitude is 0 or less, the rating row opens a PingFenWindow anchored to
            // rl_ctitle, with projectlibzj and the value "2".
            if (otherProjectDetail!!.data.attitude > 0) {
                findViewById<LinearLayout>(R.id.ll_comment).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.ll_comment).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_ping_fen).setOnClickListener {
                    run {
                        PingFenWindow(
                            this,
                            otherProjectDetail!!.data.projectlibzj, "2"
                        )
                            .showAtLocation(findViewById<RelativeLayout>(R.id.rl_ctitle))
                    }
                }
            }
        }
        // The adapter is installed without the comment section. initAdapter re-installs it once
        // the comments arrive.
        findViewById<LimitListView>(R.id.lv).adapter = mergeAdapter
        getCommentList()
    }

    /**
     * Requests the first page of three comments for projectlibzj. It reads otherProjectDetail!!,
     * so it must only follow a successful detail load, as it does from initData.
     */
    fun getCommentList() {
        val map = HashMap<String, Any>()
        // pageSize 3 matters in initAdapter, where a full page of three is what shows "look all".
        map.put("currentPage", "1")
        map.put("pageSize", "3")
        map.put("projectzj", otherProjectDetail!!.data.projectlibzj)
        map.put("position", "detail")
        HttpUtils.postJson(
            "http://api.example/api/projectcomment/commentlist",
            map,
            object :BaseStringCallback(context){
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    super.onError(call, e, id)
                    if (isFinishing) {
                        return
                    }
                    showRoundProcessDialogCancel()
                }

                override fun onResponse(response: String?, id: Int) {
                    super.onResponse(response, id)
                    if (isFinishing) {
                        return
                    }
                    if (!CommonUtils.isNormalJsonString(response)) {
                        return
                    }
                    if (!continueFlag) {
                        return
                    }
                    var result = JSON.parseObject(response, BeanComment::class.java)
                    // The comment section and score are set only for resultcode 1 with a non-null
                    // list. On failure, the page keeps no comment section.
                    if (result?.resultcode == 1 && result.resultList != null) {
                        result.resultList?.let {
                            initAdapter(it)
                        }
                        commentPDTLayout?.tv_score()?.let {
                            // The score is shown with the suffix "分"; for example, a score of 4.5
                            // shows as "4.5分".
                            it.text="${result?.score}分"
                        }
                    }
                }
            }, context
        )
    }
    /**
     * Appends the comment title and rows to the current mergeAdapter and re-installs it. It also
     * closes the progress dialog that getDetail opened.
     */
    fun initAdapter(list:List<BeanProject>){
        // Exactly three comments, a full page, shows "look all". Fewer hides it. This cannot tell
        // three from more than three.
        if (list.size == 3) {
            commentPDTLayout?.ll_look_all()?.let {
                it.visibility = View.VISIBLE
            }
        } else {
            commentPDTLayout?.ll_look_all()?.let {
                it.visibility = View.GONE
            }
        }
        // An empty list still adds the section, but its title is GONE, so nothing shows.
        if (list.isEmpty()) {
            commentPDTLayout!!.visibility = View.GONE
        } else {
            commentPDTLayout!!.visibility = View.VISIBLE
        }
        mergeAdapter?.addView(commentPDTLayout)
        mergeAdapter?.addAdapter(commentAdapter)
        commentAdapter?.setData(list)

        var lv = findViewById<LimitListView>(R.id.lv)
        // The list receives mergeAdapter again here, so the comment section added above is
        // included alongside the sections queued by initData.
        lv.adapter = mergeAdapter
        // The load that began in getDetail ends here, once the comment section is in place.
        showRoundProcessDialogCancel()
    }
    /**
     * Posts content as "keywords". On resultcode 1, it shows a toast, greys out and disables
     * tv_comment the same way findFlag does, and dismisses tipsDialog1 if one is set.
     */
    fun feedback(content: String) {
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty)
        var map = HashMap<String, Any>()
        map.put("keywords", content)
        HttpUtils.postJson(
            "http://api.example/api/projectclue/insertSelectPhone",
            map,
            object : BaseStringCallback(context) {
                override
                fun onError(call: Call?, e: Exception?, id: Int) {
                    super.onError(call, e, id)
                    if (isFinishing) return
                    showRoundProcessDialogCancel()
                }

                override
                fun onResponse(response: String?, id: Int) {
                    super.onResponse(response, id)
                    if (isFinishing) {
                        return
                    }
                    showRoundProcessDialogCancel()
                    if (!CommonUtils.isNormalJsonString(response)) {
                        return
                    }
                    if (!continueFlag) {
                        return
                    }
                    val bean = JSON.parseObject(response, BeanResult::class.java)
                    // The dialog is dismissed before this check, so a failed result only leaves
                    // the button as it was.
                    if (bean.resultcode == 1) {
                        toast("操作成功")
                        findViewById<TextView>(R.id.tv_comment).setBackgroundResource(R.drawable.circle_background_gray_stroke2)
                        findViewById<TextView>(R.id.tv_comment).isClickable = false
                        if (tipsDialog1 != null) tipsDialog1!!.dismiss()
                    }
                }
            }, context)
    }

    /**
     * On a CommentRefreshEvent, the whole detail is reloaded, which rebuilds every section through
     * initData, and the comment bar is hidden.
     */
    @Subscribe
    fun commentRefresh(event: CommentRefreshEvent) {
        getDetail()
        findViewById<LinearLayout>(R.id.ll_comment).visibility = View.GONE
    }

    /**
     * Returning null gives the base class no view to use as a loading target.
     */
    override fun getLoadingTargetView(): View? {
        return null
    }

    /**
     * Returning true subscribes this activity to the event bus, which commentRefresh depends on.
     */
    override fun isBindEventBusHere(): Boolean {
        return true
    }

    override fun getOverridePendingTransitionMode(): BaseAppCompatActivity.TransitionMode? {
        return null
    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    /**
     * The list, scroll view, toolbar and comment bar that are looked up by id all come from this
     * layout.
     */
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_project_detail_other
    }

    override fun eventComming(eventCenter: EventCenter<*>?) {

    }

    override fun getBundleExtras(extras: Bundle?) {

    }

    override fun onNetworkConnected(type: NetUtils.NetType?) {
    }

    override fun onNetworkDisConnected() {
    }

    /**
     * Reports that the status bar is translucent, in line with the window flags set in
     * initViewsAndEvents.
     */
    override fun isApplyStatusBarTranslucency(): Boolean {
        return true
    }

}
