/*
 * Switches between two child pages, ProjectsFragment at index 0 and CompanyFragment at index 1,
 * inside realtabcontent. Two buttons drive the switch, and their selected state marks the active
 * page. Each child is tagged with its index as a string, so list position, tag and button agree.
 * On a fresh start page 0 is added once. Later taps replace the shown page, reusing a child the
 * manager already holds under that tag, and put each switch on the back stack.
 */
package com.ralvatra.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private List<BaseFragment> fragments;


    @InjectView(R.id.button1)
    Button button1;
    @InjectView(R.id.button2)
    Button button2;


    public DiscoverFragment() {

    }

    public static DiscoverFragment newInstance(int index) {
        DiscoverFragment fragment = new DiscoverFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        fragment.setIndex(index);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_discover, container, false);
        }

        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.inject(this, rootView);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);

        button1.setSelected(true);
        button2.setSelected(false);
        // Rebuilt on every onCreateView, so these instances can differ from children the manager
        // already holds; placeView therefore looks up by tag first.
        fragments = new ArrayList<BaseFragment>();
        fragments.add(ProjectsFragment.newInstance(0));
        fragments.add(CompanyFragment.newInstance(1));

        if (savedInstanceState == null) {
            // Skips the add after a state restore or when tag 0 already exists, so two copies of
            // the first page are not stacked.
            if ((BaseFragment) getChildFragmentManager().findFragmentByTag("0") == null) {
                addFragment(0);


            }
        }


        return rootView;
    }

    private void addFragment(int tag) {
        BaseFragment fragment = fragments.get(tag);


        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The tag is the index as a string, for example "0", matching the lookup in placeView.
        ft.add(R.id.realtabcontent, fragment, "" + tag);
        ft.commit();

    }

    public void placeView(int tag) {

        BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentByTag("" + tag);
        fragment = fragment == null ? fragments.get(tag) : fragment;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.realtabcontent, fragment, "" + tag);
        // Putting each switch on the back stack lets Back return to the page shown before it.
        ft.addToBackStack(null);
        ft.commit();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Button states are set before the swap so the highlight matches the page being shown.
            case R.id.button1:
                button1.setSelected(true);
                button2.setSelected(false);
                placeView(0);
                toastInFragment("button1");
                break;
            case R.id.button2:
                button1.setSelected(false);
                button2.setSelected(true);
                placeView(1);
                toastInFragment("button2");
                break;
        }
    }
}
