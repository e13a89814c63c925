/*
 * Builds the tab's views in code, with a SwipeRefreshLayout around a ListView and a centered
 * empty-state TextView over it, and fills them from ScanFileService's list for one filter.
 * loadFiles refreshes the list from three places: view creation, a pull-to-refresh, and a
 * ScanFileEvent of type TypeScanned handed to the UI thread. files is cleared and refilled in
 * place before the adapter is notified. EventBus registration lasts from onCreateView to
 * onDestroyView.
 */
package com.ralvatra.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.activity.project.UploadBPActivity;
import com.ralvatra.bean.BeanFileFilter;
import com.ralvatra.events.ScanFileEvent;
import com.ralvatra.events.SelectFileClickEvent;
import com.ralvatra.service.ScanFileService;
import com.ralvatra.utils.DateUtils;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.ZTAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择文件页（UploadBPActivity）的一个分类标签：列出 ScanFileService 扫到的、后缀属于
 * UploadBPActivity.fileFilters[position] 的文档。扫描结束或下拉时重新读取；点一个文件发出
 * SelectFileClickEvent（由打开选择页的页面上传）并关闭选择页。
 */
public class FileListFragment extends Fragment {

    private BeanFileFilter filter;
    private SwipeRefreshLayout refreshLayout;
    private TextView emptyView;
    private final List<File> files = new ArrayList<>();
    private ZTAdapter<File> adapter;

    /**
     * The tab position is kept in the arguments so that it survives the fragment being recreated;
     * onCreateView reads it back.
     */
    public static FileListFragment newInstance(int position) {
        FileListFragment fragment = new FileListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // position indexes UploadBPActivity.fileFilters, so it must be inside that list's range or
        // get throws.
        filter = UploadBPActivity.fileFilters.get(getArguments().getInt("position"));
        FrameLayout root = new FrameLayout(getActivity());
        refreshLayout = new SwipeRefreshLayout(getActivity());
        ListView listView = new ListView(getActivity());
        refreshLayout.addView(listView);
        root.addView(refreshLayout);
        emptyView = new TextView(getActivity());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("没有找到" + filter.title + "文档，下拉更新");
        // Added after the refresh layout so that it is drawn on top of the list; loadFiles toggles
        // its visibility.
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // loadFiles refills this same files list and then notifies the adapter.
        adapter = new ZTAdapter<File>(getActivity(), files, R.layout.item_work_or_edu) {
            @Override
            public void convert(ViewHolder helper, File item, int position) {
                helper.setText(R.id.item_name, item.getName());
                // The description is the size as formatted by Android's Formatter, two spaces,
                // then lastModified as a date from DateUtils.
                helper.setText(R.id.item_desc, Formatter.formatFileSize(mContext, item.length())
                        + "  " + DateUtils.parseDateyyyy_MM_dd(item.lastModified()));
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen File is posted to whichever subscriber opened this picker, then the
                // host activity closes; position indexes files directly because the ListView has
                // no header.
                EventBus.getDefault().post(new SelectFileClickEvent(files.get(position)));
                getActivity().finish();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFiles();
            }
        });
        // Registered before the first load, so a scan that finishes afterward still triggers a
        // reload.
        EventBus.getDefault().register(this);
        loadFiles();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here, to match registration in onCreateView, lets a recreated view
        // register again; EventBus would throw on a second registration.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void loadFiles() {
        // Clear then addAll keeps the same list instance; an empty result leaves the list empty
        // and shows the empty text.
        files.clear();
        files.addAll(ScanFileService.getFiles(filter.filters));
        adapter.notifyDataSetChanged();
        // Stops the spinner whether the reload came from a pull, a scan event or view creation.
        refreshLayout.setRefreshing(false);
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** 扫描在后台线程结束，回到主线程刷新列表 */
    @Subscribe
    public void onScanFile(ScanFileEvent event) {
        // Other event types are ignored; once detached, getActivity() is null and no Runnable is
        // posted.
        if (event.type == ScanFileEvent.TypeScanned && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the UI thread because the fragment may have been removed
                    // between posting and running, and adapter is null if the view was never
                    // created.
                    if (adapter != null && isAdded()) {
                        loadFiles();
                    }
                }
            });
        }
    }
}
