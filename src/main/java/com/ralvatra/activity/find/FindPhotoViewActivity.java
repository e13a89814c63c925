/*
 * Pages through a list of image paths passed in the intent and shows the position as "n of total"
 * in the title, with optional deletion of the current image. ImagePageAdapter builds each page by
 * joining a fixed server address to the path and loading it through Fresco, using an auto-playing
 * drawee for names ending in "gif" and the zoomable view otherwise. A long press offers saving: a
 * background thread calls getImageFromNet, which downloads and decodes the image and hands it to
 * saveImageToGallery, and the result is toasted on the UI thread. Deleting removes the path from
 * mImageItems, the same list the adapter reads, rebuilds the pages, posts a ShanChuNiMingTuPian
 * event with the removed index, and closes the screen once the list is empty.
 */
package com.ralvatra.activity.find;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.ShanChuNiMingTuPian;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.ToastUtil;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.photodraweeview.PhotoDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FindPhotoViewActivity extends BaseActivity {
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.viewpager)
    ViewPagerFixed mViewPager;
    @InjectView(R.id.current)
    TextView current;


    /**
     * Holds the very list object in mImageItems, so a removal from that list shows up in the pager
     * after notifyDataSetChanged.
     */
    protected ImagePageAdapter mAdapter;
    /**
     * Cast from the serializable extra "extra_image_items". Each entry is a path that the adapter
     * appends to the server address.
     */
    protected ArrayList<String> mImageItems; //要预览的图片路径
    /**
     * Index of the page on screen. It starts from the "selected_image_position" extra (0 when
     * absent), onPageSelected updates it, and the delete button reads it.
     */
    protected int mCurrentPosition = 0;
    /**
     * Kept in a field so that the button listeners, created before the dialog exists, can dismiss
     * it.
     */
    private UniversalTipsDialogNew tipsDialog;

    /**
     * Intent extra key. Only the exact string "true" turns on the delete button.
     */
    public static final String IsDelete = "isDelete";

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void initViewsAndEvents() {
        // Compared with "true".equals, so a missing extra (null) just leaves deletion off.
        String deleteEnabled = getIntent().getStringExtra(IsDelete);
        mCurrentPosition = getIntent().getIntExtra("selected_image_position", 0);
        mImageItems = (ArrayList<String>) getIntent().getSerializableExtra("extra_image_items");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mAdapter = new ImagePageAdapter(this, mImageItems);

        mViewPager.setAdapter(mAdapter);
        // Jumps straight to the starting page without a scroll animation. The listener is added
        // after this call, so it is not called for the starting page.
        mViewPager.setCurrentItem(mCurrentPosition, false);
        //选中页面变化时，更新index和标题
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                // Position is zero-based, so the third of five pages passes 3 and 5 to the
                // preview_image_count format.
                ctitle.setTitle(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems
                        .size()));
            }
        });

        // Sets the title for the starting page, because the listener above was added after
        // setCurrentItem and does not fire for it.
        ctitle.setTitle(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems.size()));

        if ("true".equals(deleteEnabled)) {
            ctitle.setRightText("删除", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("确定删除这张图片？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tipsDialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 刷新页面可能会改变mCurrentPosition，先记下被删除的位置
                                    int deletedPosition = mCurrentPosition;
                                    // Removes by index from the list shared with mAdapter.
                                    mImageItems.remove(mCurrentPosition);
                                    // Because getItemPosition returns POSITION_NONE, this rebuilds
                                    // every page from the shortened list.
                                    mAdapter.notifyDataSetChanged();
                                    // If mCurrentPosition is unchanged, deleting the third of five
                                    // images titles the next image with 3 and 4.
                                    ctitle.setTitle(getString(R.string.preview_image_count, mCurrentPosition + 1, mImageItems
                                            .size()));
                                    tipsDialog.dismiss();
                                    //删除图片
                                    EventBus.getDefault().post(new ShanChuNiMingTuPian(deletedPosition));
                                    // Deleting the last remaining image closes the viewer instead
                                    // of leaving an empty pager.
                                    if (mImageItems.size() == 0) {
                                        finish();
                                    }

                                }
                            })
                            .create();
                    tipsDialog.show();
                }
            });
        }
    }

    /**
     * Builds a fresh page view for each position in images, with nothing recycled between pages.
     */
    public class ImagePageAdapter extends PagerAdapter {
        private Activity mActivity;
        private ArrayList<String> images;

        /**
         * Stores the list by reference, so later changes to mImageItems are what getCount and
         * instantiateItem see.
         */
        ImagePageAdapter(Activity activity, ArrayList<String> images) {
            this.mActivity = activity;
            this.images = images;
        }

        /**
         * Only swaps the list reference; nothing here calls notifyDataSetChanged.
         */
        public void setData(ArrayList<String> images) {
            this.images = images;
        }

        @SuppressLint("InflateParams")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Inflated with no parent and attached by container.addView below. It reuses the
            // single-photo layout that EaseShowBigImageActivity also uses.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.activity_single_photoview, null);
            view.findViewById(R.id.ctitle).setVisibility(View.GONE);   // the viewer's own title is above the pager

            final PhotoDraweeView photoDraweeView = (PhotoDraweeView) view.findViewById(R.id.photo_drawee_view);
            final SimpleDraweeView gif = (SimpleDraweeView) view.findViewById(R.id.photo_drawee_view_gif);

            // A suffix test on the lowercased path, without a dot, so both "a/b.GIF" and a name
            // ending in "gif" take the animated branch.
            if (images.get(position).toLowerCase().endsWith("gif")) {//表示是gif文件
                photoDraweeView.setVisibility(View.GONE);
                gif.setVisibility(View.VISIBLE);
                // The gif drawee plays animations on its own, and the zoomable view stays hidden
                // for this page.
                gif.setController(Fresco
                        .newDraweeControllerBuilder()
                        .setUri(Uri.parse("http://203.0.113.10:6677/" + images.get(position)))
                        .setAutoPlayAnimations(true)
                        .setOldController(gif.getController())
                        .build());
            } else {
                photoDraweeView.setVisibility(View.VISIBLE);
                gif.setVisibility(View.GONE);
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                builder.setUri(Uri.parse("http://203.0.113.10:6677/" + images.get(position)));
                builder.setOldController(photoDraweeView.getController());
                // Once the image is decoded, starts any animation and gives the zoomable view the
                // real width and height.
                builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable final ImageInfo imageInfo, @Nullable Animatable anim) {
                        super.onFinalImageSet(id, imageInfo, anim);

                        if (imageInfo == null) {
                            return;
                        }
                        if (anim != null) {
                            anim.start();
                        }
                        photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                    }
                });
                photoDraweeView.setController(builder.build());
            }

            // On gif pages this view is GONE, so the save menu can be reached only from still
            // images.
            photoDraweeView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    // Item 0 saves. Item 1 has no case in the switch, so it only closes the list
                    // dialog.
                    dialogBuilder.setItems(new String[]{"保存到手机", "取消"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            switch (i) {
                                case 0:// 保存到手机
                                    // 获取网络图片并保存，保存完成后提示结果
                                    new Thread() {

                                        @Override
                                        public void run() {
                                            final boolean saved = getImageFromNet("http://203.0.113.10:6677/" + images.get(position));
                                            // Switches back to the UI thread, where the toast must
                                            // be shown.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.toast(context, saved ? "保存成功" : "保存失败");
                                                }
                                            });
                                        }

                                    }.start();
                                    break;

                            }
                        }
                    });
                    dialogBuilder.show();
                    // Returning true consumes the long press.
                    return true;
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // Reads the live list, so the count drops as soon as a path is removed.
            return images.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as gone on each notifyDataSetChanged, so the pager destroys and
            // rebuilds them all. This is how a deletion becomes visible.
            return POSITION_NONE;// 刷新数据
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page is identified by the root view that instantiateItem returned.
            return view == object;
        }
    }

    /**
     * 从网络获取图片，并保存到相册
     *
     * @param url 图片地址
     * @return whether the image was saved
     */
    private boolean getImageFromNet(String url) {
        // Returns true only when the server answers 200 and saveImageToGallery reports success.
        // Any other status or any exception gives false, and the connection is disconnected in
        // every case.
        HttpURLConnection con = null;
        Bitmap bitmap = null;

        try {

            URL imageUrl = new URL(url);


            con = (HttpURLConnection) imageUrl.openConnection();

            con.setRequestMethod("GET");

            // Connect and read each time out after 3000 ms, so a slow server ends in false rather
            // than a long wait.
            con.setConnectTimeout(3000);

            con.setReadTimeout(3000);

            con.connect();

            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {// 数据可用


                InputStream is = con.getInputStream();

                // decodeStream returns null for data it cannot decode. The exception that null
                // then raises while saving lands in the catch below, and the result is false.
                bitmap = BitmapFactory.decodeStream(is);
                return saveImageToGallery(context, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return false;
    }

    //保存图片，返回是否已保存
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "pemImage";
        // The folder "pemImage" is placed under external storage. mkdir creates only this last
        // level.
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Named by the current time in milliseconds plus ".jpg".
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the new file, so gallery apps can list it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The second close covers the path where compress or flush threw before the first
            // close ran.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout holds ctitle, viewpager and current, which
        // FindPhotoViewActivity$$ViewInjector binds.
        return R.layout.activity_find_photo_view;
    }
}
