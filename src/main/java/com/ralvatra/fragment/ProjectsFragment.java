/*
 * Hosts project tabs in a swipeable pager under a custom title bar that has a search button, and
 * reuses one inflated root view across view recreation. While PemApplication.authPending is true,
 * swiping is disabled, the second page is selected and a cover overlay is shown. Once the flag is
 * false, a tap on the cover, the preheat view or search removes the cover and enables swiping
 * again. Tab selection is handled by ProjectsTabListener, which is given this fragment.
 */
package com.ralvatra.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.project.SearchProjectActivity;
import com.ralvatra.utils.FieldDataHolder;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.CustomViewPage;
import com.ralvatra.view.customdialog.ActivityTipsDialog;

public class ProjectsFragment extends BaseFragment {

    @InjectView(R.id.tabs)
    TabLayout tabs;
    @InjectView(R.id.pager)
    CustomViewPage pager;

    @InjectView(R.id.cover_view)
    LinearLayout cover_view;
    @InjectView(R.id.view_preheat)
    View view_preheat;

    @InjectView(R.id.ctitle)
    CustomTitle cTitle;

    private ProjectsPagerAdapter adapter;

    private View rootView;

    public static ProjectsFragment newInstance(int index) {
        ProjectsFragment fragment = new ProjectsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        fragment.setIndex(index);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is cached in a field and inflated only on the first call.
        if (rootView == null) {
            // 加载当前页面布局
            rootView = inflater.inflate(R.layout.fragment_projects, container, false);
        }
        // 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Runs on every call and rebinds the fields to the same cached view.
        ButterKnife.inject(this, rootView);

        cTitle.setTitle("项目");
        cTitle.setRightImage(R.mipmap.iv_search_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read at click time. While it is true, search is blocked and a tips
                // dialog is built instead; otherwise search opens and the cover is removed.
                if (PemApplication.authPending) {
                    new ActivityTipsDialog(getActivity(), R.string.dialog_authing_tips);
                } else {
                    startActivity(new Intent(getActivity(), SearchProjectActivity.class));
                    cover_view.setVisibility(View.GONE);
                    pager.setEnableScroll(true);
                }
            }
        });

        adapter = new ProjectsPagerAdapter(this, getChildFragmentManager());
        pager.setAdapter(adapter);
        // Keeps up to tabTitles.length pages on each side of the current one alive instead of
        // destroying them.
        pager.setOffscreenPageLimit(FieldDataHolder.tabTitles.length);

        if (PemApplication.authPending) {
            pager.setEnableScroll(false);
        } else {
            pager.setEnableScroll(true);
        }

        tabs.setupWithViewPager(pager);

        // Converts 4 dp to pixels, truncated by the cast; at a density of 2.0 this gives 8 px.
        int pageMargin = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        pager.setPageMargin(pageMargin);

        tabs.setOnTabSelectedListener(new ProjectsTabListener(this));

        if (PemApplication.authPending) {
            // While authorization is pending, the second page is shown behind the cover.
            pager.setCurrentItem(1);

            cover_view.setVisibility(View.VISIBLE);

            cover_view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Rechecks the flag at click time, so the same cover can either show the tips
                    // dialog or dismiss itself.
                    if (PemApplication.authPending) {
                        new ActivityTipsDialog(getActivity(), R.string.dialog_authing_tips);
                    } else {
                        cover_view.setVisibility(View.GONE);
                        pager.setEnableScroll(true);
                    }
                }
            });
            view_preheat.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Does nothing while the flag is true, with no dialog; it only clears the
                    // cover once the flag is false.
                    if (!PemApplication.authPending) {
                        cover_view.setVisibility(View.GONE);
                        pager.setEnableScroll(true);
                    }
                }
            });
        } else {
            // Without a pending authorization, the pager starts on the first page and no cover
            // handlers are set.
            pager.setCurrentItem(0);
        }
        return rootView;
    }


}
