/*
 * Composes and publishes an anonymous post made of text, up to nine uploaded images, an optional
 * attached project and a server-assigned alias name and logo. initData fetches the alias and
 * restores any saved draft; picking images runs through a permission request, the picker,
 * onActivityResult and uploadImage, which appends server paths to imageNames. imageNames drives
 * the grid adapter, the nine-image limit and the stored draft. Leaving with content, from the
 * title's back button or the back key, offers to save the text and image list to
 * SharedPreferences. Publishing posts everything as JSON, and EventBus subscribers update the
 * alias and remove images.
 */
package com.ralvatra.activity.find;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralvatra.BaseActivity;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanHuanHuaMing;
import com.ralvatra.bean.BeanImgInfo;
import com.ralvatra.bean.BeanImgInfos;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.BeanTuCaoAddXiangMu;
import com.ralvatra.bean.EaseDefaultEmojiconDatas;
import com.ralvatra.bean.EaseEmojicon;
import com.ralvatra.bean.EaseEmojiconGroupEntity;
import com.ralvatra.bean.RefreshNiMingSheQuEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.NiMingSheQuHuaMingChangedEvent;
import com.ralvatra.events.ShanChuNiMingTuPian;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.EaseSmileUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.imagepicker.ImagePickerConfig;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.chatrow.emojicon.EaseEmojiconMenu;
import com.ralvatra.view.chatrow.emojicon.EaseEmojiconMenuBase;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.umeng.analytics.MobclickAgent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * 匿名社区发布信息
 */
public class FaBuNiMingXinXiActivity extends BaseActivity {
    private static final String TAG = "FaBuNiMingXinXiActivity";

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.et_wen_zi)
    EditText et_wen_zi;
    @InjectView(R.id.rv_tu_pian)
    RecyclerView rv_tu_pian;
    @InjectView(R.id.tv_zi_shu)
    TextView tv_zi_shu;
    @InjectView(R.id.iv_xuan_ze)
    ImageView iv_xuan_ze;//选择图片
    @InjectView(R.id.iv_biao_qing)
    ImageView iv_biao_qing;
    @InjectView(R.id.iv_xiang_mu)
    ImageView iv_xiang_mu;
    @InjectView(R.id.tv_hua_ming)
    TextView tv_hua_ming;
    @InjectView(R.id.iv_xian_1)
    ImageView iv_xian_1;
    @InjectView(R.id.iv_huan)
    ImageView iv_huan;
    @InjectView(R.id.iv_xian_2)
    ImageView iv_xian_2;
    @InjectView(R.id.iv_bian_ji)
    ImageView iv_bian_ji;
    @InjectView(R.id.eem_icon)
    EaseEmojiconMenuBase eem_icon;//表情
    @InjectView(R.id.rl_item)
    RelativeLayout rl_item;
    @InjectView(R.id.tv_pro_name)
    TextView tv_pro_name;
    @InjectView(R.id.tv_turn)
    TextView tv_turn;
    @InjectView(R.id.v_turn)
    View v_turn;
    @InjectView(R.id.tv_fund)
    TextView tv_fund;
    @InjectView(R.id.v_fund)
    View v_fund;
    @InjectView(R.id.tv_address)
    TextView tv_address;
    @InjectView(R.id.sdv_pro_logo)
    SimpleDraweeView sdv_pro_logo;
    @InjectView(R.id.iv_cha)
    ImageView iv_cha;//关闭项目


    /**
     * Server paths of uploaded images, in display order. The grid adapter reads this list
     * directly, its size bounds how many more images the picker may return, and it is stored as a
     * JSON array when a draft is saved.
     */
    List<String> imageNames = new ArrayList<>();

    private RecyclerViewGridAdapter recyclerViewGridAdapter;
    private UniversalTipsDialogNew tipsDialog;
    /**
     * Alias name and logo sent with the post. initData or the random-name request fill them, and
     * the name-changed event replaces the name only. Both stay null until one of those requests
     * succeeds.
     */
    private String name;
    private String logo;
    //是否选择项目
    private BeanTuCaoAddXiangMu.ResultListBean resultListBean;


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fa_bu_ni_ming_xin_xi;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Wires all listeners and builds the grid adapter before calling initData last. The order
     * matters because the draft restore in initData notifies recyclerViewGridAdapter, which must
     * already exist.
     */
    @Override
    protected void initViewsAndEvents() {

        ctitle.setTitle("发布吐槽信息");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A draft exists when the trimmed text is non-blank or at least one image was
                // uploaded. Otherwise the screen closes without asking.
                if (!TextUtils.isEmpty(et_wen_zi.getText().toString().trim()) || imageNames.size() > 0) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true).setTitle("是否将此次编辑保存？").setNegativeButton("不保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Discarding writes empty strings to both draft keys. initData skips
                            // empty values, so the next visit starts blank.
                            SharedPreferencesUtils.setNiMingNeiRong(context, "");
                            SharedPreferencesUtils.setNiMingTuPian(context, "");
                            tipsDialog.dismiss();
                            finish();
                        }
                    }).setPositiveButton("保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                            // Saving stores the trimmed text, plus the image list as a JSON array
                            // such as ["p/a.jpg","p/b.jpg"], which initData parses back with
                            // JSON.parseArray.
                            SharedPreferencesUtils.setNiMingNeiRong(context, et_wen_zi.getText().toString().trim());
                            String imgs = JSON.toJSONString(imageNames);
                            SharedPreferencesUtils.setNiMingTuPian(context, imgs);
                            finish();
                        }
                    }).create();
                    tipsDialog.show();
                } else {
                    finish();
                }
            }
        });
        //右上角添加
        ctitle.setRightText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //友盟统计 fx_nmsq_09_1
                MobclickAgent.onEvent(context, "fx_nmsq_09_1");
                // Publishing needs text or an image. For example, whitespace-only text with no
                // images only shows a toast and sends nothing.
                if (TextUtils.isEmpty(et_wen_zi.getText().toString().trim()) && imageNames.size() == 0) {
                    toast("请输入发布内容！");
                    return;
                }
                showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                // The request body carries the alias name and logo (null if no alias request has
                // succeeded), the trimmed text and the image path list. projectzj is added only
                // when a project is attached.
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("name", name);
                hashMap.put("logo", logo);
                hashMap.put("content", et_wen_zi.getText().toString().trim());
                hashMap.put("image", imageNames);
                if (resultListBean != null) {
                    hashMap.put("projectzj", resultListBean.zj);
                }
                HttpUtils.postJson("http://app.example/api/anonymous/create", hashMap, new BaseStringCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        showRoundProcessDialogCancel();
                        if (isFinishing()) {
                            return;
                        }
                        if (!CommonUtils.isNormalJsonString(response)) {
                            return;
                        }
                        // continueFlag is inherited from BaseStringCallback, and processing stops
                        // here whenever it is false.
                        if (!continueFlag) {
                            return;
                        }
                        BeanResult beanResult = JSON.parseObject(response, BeanResult.class);
                        // Only resultcode 1 counts as success: it records a tracking point, posts
                        // RefreshNiMingSheQuEvent for listening screens, clears the stored draft
                        // and closes. Any other code leaves the screen open with its content.
                        if (beanResult.resultcode == 1) {
                            //埋点 fx_nmsq_10_
                            PemApplication.getInstance().buryingPointIdentity(context, "fx_nmsq_10_");
                            EventBus.getDefault().post(new RefreshNiMingSheQuEvent());
                            SharedPreferencesUtils.setNiMingNeiRong(context, "");
                            SharedPreferencesUtils.setNiMingTuPian(context, "");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        if (isFinishing()) {
                            return;
                        }
                        showRoundProcessDialogCancel();
                    }

                }, context);
            }
        });
        // A three-column grid. The recycled pool for view type 0, the only type the grid adapter
        // uses, keeps up to ten views, matching nine images plus the add tile.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        RecyclerView.RecycledViewPool recycledViewPool = rv_tu_pian.getRecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);

        recyclerViewGridAdapter = new RecyclerViewGridAdapter();

        rv_tu_pian.setLayoutManager(manager);
        rv_tu_pian.setRecycledViewPool(recycledViewPool);
        rv_tu_pian.setAdapter(recyclerViewGridAdapter);
        //图片
        iv_xuan_ze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nine-image limit is checked before asking for the camera permission. The
                // picker itself opens from the permission callbacks below.
                if (imageNames.size() >= 9) {
                    toast("最多只能上传九张图片");
                    return;
                }
                MPermissions.requestPermissions(context, REQUEST_TAKE_PHOTO, Manifest.permission.CAMERA);
            }
        });
        //表情
        iv_biao_qing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEmojicon();
            }
        });

        //项目
        if (SharedPreferencesUtils.getRole(context) == 200 || SharedPreferencesUtils.getRole(context) == 300) {
            // The project button is shown only when the stored role is 200 or 300, and is GONE for
            // every other role.
            iv_xiang_mu.setVisibility(View.VISIBLE);
        } else {
            iv_xiang_mu.setVisibility(View.GONE);
        }

        iv_xiang_mu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();

            }
        });

        //换名字
        iv_huan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //友盟统计 fx_nmsq_12
                MobclickAgent.onEvent(context, "fx_nmsq_12_1");
                // Asks for a random alias with an empty body. On resultcode 1 it replaces the
                // shown name and both the name and logo fields.
                showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                HashMap<String, Object> hashMap = new HashMap<>();
                HttpUtils.postJson("http://app.example/api/anonymous/randomName", hashMap, new BaseStringCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        showRoundProcessDialogCancel();
                        if (isFinishing()) {
                            return;
                        }
                        if (!CommonUtils.isNormalJsonString(response)) {
                            return;
                        }
                        if (!continueFlag) {
                            return;
                        }
                        BeanHuanHuaMing beanHuanHuaMing = JSON.parseObject(response, BeanHuanHuaMing.class);
                        if (beanHuanHuaMing.resultcode == 1) {
                            tv_hua_ming.setText(beanHuanHuaMing.name);
                            name = beanHuanHuaMing.name;
                            logo = beanHuanHuaMing.logo;
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        if (isFinishing()) {
                            return;
                        }
                        showRoundProcessDialogCancel();
                    }
                }, context);
            }
        });
        iv_bian_ji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the current alias is passed along, and no result is read back here. A
                // changed name reaches this screen only through the NiMingSheQuHuaMingChangedEvent
                // subscriber.
                Intent intent = new Intent(context, ZiDingYiHuaMingActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });

        et_wen_zi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString().trim();
                // The counter shows 150 minus the trimmed length. For example, "  hi " trims to
                // "hi" and shows 148.
                tv_zi_shu.setText(150 - content.length() + "");

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
        et_wen_zi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text field closes the emoji panel and resets the toggle icon to the
                // smiley.
                eem_icon.setVisibility(View.GONE);
                iv_biao_qing.setImageResource(R.mipmap.icon_xiaolian);
            }
        });
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<>();
        // One emoji group, built from the default emoji data, is installed in the panel.
        emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.ee_1, Arrays.asList(EaseDefaultEmojiconDatas.getData())));
        ((EaseEmojiconMenu) eem_icon).init(emojiconGroupList);
        eem_icon.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                if (emojicon.getEmojiText() != null) {
                    // An emoji is appended only while the untrimmed text is at most 145
                    // characters. For example, at 146 characters a tapped emoji is ignored.
                    if (et_wen_zi.getText().toString().length() <= 145) {
                        et_wen_zi.append(EaseSmileUtils.getSmiledText(context, (emojicon.getEmojiText())));
                    }
                }
            }

            @Override
            public void onDeleteImageClicked() {
                if (!TextUtils.isEmpty(et_wen_zi.getText())) {
                    // Deletion is sent as a DEL key event, so the field handles it the way a
                    // keyboard backspace would.
                    KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
                    et_wen_zi.dispatchKeyEvent(event);
                }
            }
        });

        //关闭项目
        iv_cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching the project nulls the selection, so publishing omits projectzj, and
                // hides the project card.
                resultListBean = null;
                rl_item.setVisibility(View.GONE);
            }
        });
        initData();

    }

    /**
     * Kept as a field so a tapped project row can dismiss the popup. It is assigned only after the
     * project list request succeeds.
     */
    private PopupWindow pop;

    /**
     * 显示可选择的项目列表
     */
    private void showPopupWindow() {
        // The popup is built only inside a successful response. On a network error, a non-normal
        // response or a non-1 resultcode, nothing opens.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);

        View view = View.inflate(context, R.layout.item_xuan_ze_xiang_mu, null);

        RecyclerView rv_project = (RecyclerView) view.findViewById(R.id.rv_project);
        LinearLayout ll_empty_view = (LinearLayout) view.findViewById(R.id.ll_empty_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv_project.setHasFixedSize(true);
        rv_project.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list and is filled through setData when the response
        // arrives.
        TuCaoXiangMuAdapter tuCaoXiangMuAdapter = new TuCaoXiangMuAdapter(context, new ArrayList<>());
        rv_project.setAdapter(tuCaoXiangMuAdapter);
        HashMap<String, Object> hashMap = new HashMap<>();
        HttpUtils.postJson("http://app.example/api/projectlib/getMyCanAddProjectList", hashMap, new BaseStringCallback(context) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (isFinishing()) {
                    return;
                }
                showRoundProcessDialogCancel();
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if (!continueFlag) {
                    return;
                }
                BeanTuCaoAddXiangMu projectBean = JSON.parseObject(response, BeanTuCaoAddXiangMu.class);
                if (projectBean.resultcode == 1) {
                    // A null or empty result shows the empty view in place of the list, and the
                    // popup still opens.
                    if (projectBean.resultList != null && projectBean.resultList.size() > 0) {
                        rv_project.setVisibility(View.VISIBLE);
                        ll_empty_view.setVisibility(View.GONE);
                        tuCaoXiangMuAdapter.setData(projectBean.resultList);
                    } else {
                        rv_project.setVisibility(View.GONE);
                        ll_empty_view.setVisibility(View.VISIBLE);
                    }
                    // The popup is focusable, has a background drawable and accepts outside
                    // touches, so a touch outside it dismisses it.
                    pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                    pop.setFocusable(true);
                    pop.setBackgroundDrawable(new BitmapDrawable());
                    pop.setOutsideTouchable(true);
                    // Measured unconstrained so its height is known before it is shown, since offy
                    // below depends on it.
                    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);//获取宽高
                    // Places the popup above the button. For example, a 60 px button and a 400 px
                    // popup give offx -30 and offy -460: the drop-down starts at the button's
                    // bottom, so the popup's bottom lands on the button's top edge.
                    int offx = -(iv_xiang_mu.getHeight() / 2);
                    int offy = -pop.getContentView().getMeasuredHeight() - iv_xiang_mu.getHeight();
                    // The showAsDropDown overload that takes a gravity exists only from KitKat, so
                    // older devices use the three-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        pop.showAsDropDown(iv_xiang_mu, offx, offy, Gravity.START);
                    } else {
                        pop.showAsDropDown(iv_xiang_mu, offx, offy);
                    }
                }


            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (isFinishing()) {
                    return;
                }
                toast("网络异常");
                showRoundProcessDialogCancel();
            }
        }, context);


    }

    /**
     * Lists the projects that can be attached. Tapping a row closes the popup, stores the project
     * in the activity and fills the project card.
     */
    public class TuCaoXiangMuAdapter extends RecyclerView.Adapter<TuCaoXiangMuAdapter.ViewHolder> {
        private List<BeanTuCaoAddXiangMu.ResultListBean> list;
        private Context mContext;

        TuCaoXiangMuAdapter(Context context, List<BeanTuCaoAddXiangMu.ResultListBean> list) {
            mContext = context;
            this.list = list;
        }

        /**
         * A null argument is ignored and keeps the current list. Otherwise the list reference is
         * replaced, not copied.
         */
        public void setData(List<BeanTuCaoAddXiangMu.ResultListBean> data) {
            if (data == null)
                return;
            this.list = data;
            notifyDataSetChanged();
        }

        /**
         * Appends to the current list, creating it first if it is null. A null argument changes
         * nothing.
         */
        public void addData(List<BeanTuCaoAddXiangMu.ResultListBean> data) {
            if (data == null)
                return;
            if (list == null) {
                list = new ArrayList<>();
            }
            list.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        @NotNull
        public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tu_cao_xiang_mu, parent, false));
        }

        @Override
        public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
            // Each row shows only the project name. The click listener captures this row's bean
            // for the selection below.
            BeanTuCaoAddXiangMu.ResultListBean resultListBean = list.get(position);
            holder.tv_title.setText(resultListBean.name);
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pop is assigned before the popup containing these rows is shown, so it is
                    // set whenever a row can be tapped.
                    if (pop.isShowing()) {
                        pop.dismiss();
                    }
                    // Becomes the attached project, whose zj is sent as projectzj when publishing.
                    FaBuNiMingXinXiActivity.this.resultListBean = resultListBean;
                    rl_item.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(resultListBean.name)) {
                        tv_pro_name.setText(resultListBean.name);
                    } else {
                        tv_pro_name.setText("");
                    }
                    FrescoImageLoader.getInstance().dispaly(resultListBean.logo, sdv_pro_logo);
                    if (!TextUtils.isEmpty(resultListBean.turn)) {
                        tv_turn.setVisibility(View.VISIBLE);
                        v_turn.setVisibility(View.VISIBLE);
                        tv_turn.setText(resultListBean.turn);
                    } else {
                        tv_turn.setVisibility(View.GONE);
                        v_turn.setVisibility(View.GONE);
                        tv_turn.setText("");
                    }
                    // Funding is shown, with its separator, only when the value is non-empty and
                    // not the string "0".
                    if (!TextUtils.isEmpty(resultListBean.raisefunds) && !"0".equals(resultListBean.raisefunds)) {
                        tv_fund.setVisibility(View.VISIBLE);
                        v_fund.setVisibility(View.VISIBLE);
                        tv_fund.setText(resultListBean.raisefunds);
                    } else {
                        tv_fund.setVisibility(View.GONE);
                        v_fund.setVisibility(View.GONE);
                        tv_fund.setText("");
                    }
                    if (!TextUtils.isEmpty(resultListBean.city)) {
                        tv_address.setText(resultListBean.city);
                    } else {
                        v_fund.setVisibility(View.GONE);
                        tv_address.setText("");
                    }
                    // The project description fills the text field only when that field is empty,
                    // so text already typed is never overwritten.
                    if (!TextUtils.isEmpty(resultListBean.descriptionmemo)) {
                        if (TextUtils.isEmpty(et_wen_zi.getText().toString())) {
                            et_wen_zi.setText(resultListBean.descriptionmemo);
                        }
                    }

                }
            });

        }

        public List<BeanTuCaoAddXiangMu.ResultListBean> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            // Assumes list is non-null. The only caller passes a new ArrayList, and setData never
            // stores null.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.tv_title)
            TextView tv_title;
            @InjectView(R.id.ll_item)
            LinearLayout ll_item;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }
        }
    }

    /**
     * Shows the uploaded images from imageNames, followed by one trailing add tile, so the item
     * count is always the image count plus one.
     */
    public class RecyclerViewGridAdapter extends RecyclerView.Adapter<RecyclerViewGridAdapter.GridViewHolder> {
        class GridViewHolder extends RecyclerView.ViewHolder {
            private SimpleDraweeView mIvIcon;

            GridViewHolder(View itemView) {
                super(itemView);
                mIvIcon = (SimpleDraweeView) itemView.findViewById(R.id.item_list_iv_icon);
            }
        }

        @Override
        @NotNull
        public GridViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the layout's root layout parameters are not applied.
            View view = View.inflate(context, R.layout.activity_gridview, null);
            return new GridViewHolder(view);
        }

        @Override
        @SuppressLint("RecyclerView")
        public void onBindViewHolder(@NotNull GridViewHolder holder, final int position) {

            // The add tile sits at index imageNames.size(). It is hidden at position 0 (no images
            // yet) and at position 9 (nine images already), so with three images it shows at index
            // 3.
            if (position == imageNames.size()) {
                holder.mIvIcon.setBackgroundResource(R.mipmap.icon_tianjia);
                FrescoImageLoader.getInstance().dispaly("", holder.mIvIcon);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MPermissions.requestPermissions(context, REQUEST_TAKE_PHOTO, Manifest.permission.CAMERA);
                    }
                });
                if (position != 0 && position != 9) {
                    holder.mIvIcon.setVisibility(View.VISIBLE);

                } else {
                    holder.mIvIcon.setVisibility(View.GONE);

                }
            } else {
                holder.mIvIcon.setVisibility(View.VISIBLE);

                // Image tiles load their path and open the photo viewer at this position with
                // delete enabled. Removal is handled by the ShanChuNiMingTuPian subscriber below.
                String imagePath = imageNames.get(position);
                FrescoImageLoader.getInstance().dispaly(imagePath, holder.mIvIcon);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new ArrayList is passed so the extra carries a serializable snapshot
                        // of the paths.
                        ArrayList<String> strings = new ArrayList<>(imageNames);
                        Intent intent = new Intent(context, FindPhotoViewActivity.class);
                        intent.putExtra("selected_image_position", position);
                        intent.putExtra("extra_image_items", strings);
                        intent.putExtra("isDelete", "true");
                        context.startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return imageNames.size() + 1;
        }
    }

    /**
     * Must equal the code the permission proxy maps to the take-photo handlers.
     */
    private static final int REQUEST_TAKE_PHOTO = 10001;

    @PermissionGrant(REQUEST_TAKE_PHOTO)
    public void requestTakePhotoSuccess() {
        cardImagePicker();
    }

    @PermissionDenied(REQUEST_TAKE_PHOTO)
    public void requestTakePhotoFailed() {
        cardImagePicker();
    }


    /**
     * Limits the picker to the remaining slots. For example, with four images it allows five more,
     * and the result returns to onActivityResult under CARD_IMAGE_PICKER.
     */
    private void cardImagePicker() {
        ImagePickerConfig.initMutiModeConfig(9 - imageNames.size());
        startActivityForResult(new Intent(context, ImageGridActivity.class), CARD_IMAGE_PICKER);
    }

    /**
     * Makes the field focusable and focused, then shows the keyboard only when the input manager
     * is active and the window has a focused view. The emoji panel is closed either way.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            if (inputManager.isActive() && getCurrentFocus() != null) {
                inputManager.showSoftInput(editText, 0);
            }
        }
        eem_icon.setVisibility(View.GONE);
        iv_biao_qing.setImageResource(R.mipmap.icon_xiaolian);
    }

    /**
     * When the panel is hidden, this hides the keyboard, shows the panel 50 ms later on a Handler
     * and switches the icon to the keyboard. When the panel is visible, it hides the panel,
     * reopens the keyboard and restores the smiley icon.
     */
    protected void toggleEmojicon() {
        if (eem_icon.getVisibility() == View.GONE) {
            //隐藏软键盘
            hideInputMethod();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    eem_icon.setVisibility(View.VISIBLE);
                }
            }, 50);
            iv_biao_qing.setImageResource(R.mipmap.icon_jianpan);

        } else {
            eem_icon.setVisibility(View.GONE);
            showSoftInputFromWindow(et_wen_zi);
            iv_biao_qing.setImageResource(R.mipmap.icon_xiaolian);
        }
    }


    /**
     * Requests the alias asynchronously, then restores the saved draft right away without waiting
     * for the response.
     */
    private void initData() {
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);

        HashMap<String, Object> hashMap = new HashMap<>();
        HttpUtils.postJson("http://app.example/api/anonymous/getInitInfo", hashMap, new BaseStringCallback(context) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                showRoundProcessDialogCancel();
                if (isFinishing()) {
                    return;
                }
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if (!continueFlag) {
                    return;
                }
                BeanHuanHuaMing beanHuanHuaMing = JSON.parseObject(response, BeanHuanHuaMing.class);
                if (beanHuanHuaMing.resultcode == 1) {
                    tv_hua_ming.setText(beanHuanHuaMing.name);
                    name = beanHuanHuaMing.name;
                    logo = beanHuanHuaMing.logo;

                    // isEdit controls both separators and the change and edit buttons together.
                    // All four are shown or all four are hidden.
                    if (beanHuanHuaMing.isEdit) {
                        //可以编辑
                        iv_xian_1.setVisibility(View.VISIBLE);
                        iv_huan.setVisibility(View.VISIBLE);
                        iv_xian_2.setVisibility(View.VISIBLE);
                        iv_bian_ji.setVisibility(View.VISIBLE);
                    } else {
                        //不可以编辑
                        iv_xian_1.setVisibility(View.GONE);
                        iv_huan.setVisibility(View.GONE);
                        iv_xian_2.setVisibility(View.GONE);
                        iv_bian_ji.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (isFinishing()) {
                    return;
                }
                showRoundProcessDialogCancel();
            }
        }, context);

        // Restores the saved draft. Text goes through getSmiledText so emoji codes render again,
        // and the JSON image list is appended to imageNames before the grid is refreshed.
        String draftText = SharedPreferencesUtils.getNiMingNeiRong(context);
        String draftImages = SharedPreferencesUtils.getNiMingTuPian(context);
        if (!TextUtils.isEmpty(draftText)) {
            et_wen_zi.setText(EaseSmileUtils.getSmiledText(context, (draftText)));
        }
        if (!TextUtils.isEmpty(draftImages)) {
            List<String> list = JSON.parseArray(draftImages, String.class);
            imageNames.addAll(list);
            recyclerViewGridAdapter.notifyDataSetChanged();
        }

    }

    /**
     * A grant for code 10002 opens the picker with the same remaining-slot limit as
     * cardImagePicker.
     */
    @PermissionGrant(10002)
    public void requestRWSSuccess() {
        ImagePickerConfig.initMutiModeConfig(9 - imageNames.size());
        startActivityForResult(new Intent(context, ImageGridActivity.class), CARD_IMAGE_PICKER);
    }

    @PermissionDenied(10002)
    public void requestRWSFailed() {
        toast("权限被禁止，无法选择本地图片！");
    }

    /**
     * Request code for the image picker, checked in onActivityResult.
     */
    public static final int CARD_IMAGE_PICKER = 2001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's RESULT_CODE_ITEMS with non-null data is handled, so a cancelled pick
        // changes nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                switch (requestCode) {
                    case CARD_IMAGE_PICKER:
                        uploadImage(images);//上传图片
                        break;
                }
            }
        }
    }

    /**
     * Uploads the picked images in one request. On success each returned file is added as
     * uploadpath + "/" + uploadfileName, so "up/x" and "a.jpg" become "up/x/a.jpg".
     */
    private void uploadImage(ArrayList<ImageItem> images) {
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_uploading);
        HttpUtils.postFiles(context, "http://app.example/api/commons/anonymous/upload", images, new BaseStringCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        showRoundProcessDialogCancel();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        if (!CommonUtils.isNormalJsonString(response)) {
                            showRoundProcessDialogCancel();
                            return;
                        }
                        if (!continueFlag) {
                            showRoundProcessDialogCancel();
                            return;
                        }
                        showRoundProcessDialogCancel();
                        BeanImgInfos beanImg = JSON.parseObject(response, BeanImgInfos.class);
                        // Here resultcode is compared as the string "1", unlike the integer checks
                        // in the other responses.
                        if ("1".equals(beanImg.resultcode)) {
                            List<BeanImgInfo> list = beanImg.resultList;
                            for (BeanImgInfo info : list) {
                                imageNames.add(info.uploadpath + "/" + info.uploadfileName);
                                recyclerViewGridAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Updates the shown alias and the name sent on publish, while logo keeps its earlier value.
     */
    @Subscribe
    @SuppressLint("SetTextI18n")
    public void SwipeRefreshSuccess(NiMingSheQuHuaMingChangedEvent niMingSheQuHuaMingChangedEvent) {
        tv_hua_ming.setText(niMingSheQuHuaMingChangedEvent.name);
        name = niMingSheQuHuaMingChangedEvent.name;

    }
    @Subscribe
    @SuppressLint("SetTextI18n")
    public void SwipeRefreshSuccess(ShanChuNiMingTuPian shanChuNiMingTuPian) {
        // Drops the image at the event's position and refreshes the grid, which moves the add tile
        // back one place.
        imageNames.remove(shanChuNiMingTuPian.position);
        recyclerViewGridAdapter.notifyDataSetChanged();
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }
    /**
     * The back key first closes an open emoji panel. Otherwise it runs the same save-draft prompt
     * as the title's back button, and the key is consumed in every case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (eem_icon.getVisibility() == View.VISIBLE) {
                eem_icon.setVisibility(View.GONE);
                iv_biao_qing.setImageResource(R.mipmap.icon_xiaolian);
                return true;
            }
            if (!TextUtils.isEmpty(et_wen_zi.getText().toString().trim()) || imageNames.size() > 0) {
                tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true).setTitle("是否将此次编辑保存？").setNegativeButton("不保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferencesUtils.setNiMingNeiRong(context, "");
                        SharedPreferencesUtils.setNiMingTuPian(context, "");
                        tipsDialog.dismiss();
                        finish();
                    }
                }).setPositiveButton("保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog.dismiss();
                        SharedPreferencesUtils.setNiMingNeiRong(context, et_wen_zi.getText().toString().trim());
                        String imgs = JSON.toJSONString(imageNames);
                        SharedPreferencesUtils.setNiMingTuPian(context, imgs);
                        finish();
                    }
                }).create();
                tipsDialog.show();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
