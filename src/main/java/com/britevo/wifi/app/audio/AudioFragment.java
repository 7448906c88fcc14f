/*
 * Hosts a two-page swipe view of video lists under a tab strip. onCreateView inflates the
 * data-bound layout and binds the views. init then attaches the pager adapter and links tabs and
 * pages in both directions. Every page change stops all playing videos, so a video left on the
 * previous page doesn't keep running. The unbinder taken in onCreateView is released in
 * onDestroyView.
 */
package com.britevo.wifi.app.audio;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JZVideoPlayer;

import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseFragment;
import com.britevo.wifi.databinding.FragmentAudioBinding;

public class AudioFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private FragmentAudioBinding binding;
    TabLayout tabLayout;
    ViewPager mViewPager;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_audio, container, false);
        View view = binding.getRoot();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void init() {
        super.init();
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(sectionsPagerAdapter);
        // Swiping moves the tab highlight, and the tab listener below does the reverse, so tapping
        // a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        mViewPager.setOnPageChangeListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Releases every player, including the one on the page just left.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Holds one instance of each page for the adapter's life: position 0 is BaiJiaXingFragment and
     * 1 is StrokeFragment, and getCount follows the array length.
     */
    public static class SectionsPagerAdapter extends FragmentPagerAdapter {

        BaseFragment[] fragments = new BaseFragment[]{new BaiJiaXingFragment(), new StrokeFragment()};

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
