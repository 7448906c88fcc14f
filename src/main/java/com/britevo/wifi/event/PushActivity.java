/*
 * Shows a swipeable pager of Event2 items taken from the launching Intent's "data" extra, with one
 * PlaceholderFragment per item, and each page loads its item's push image with Glide. Tapping a
 * page logs "home_popup_click", opens WebActivity with that item's endpoint and finishes this
 * activity. The close button logs "home_popup_close" and finishes. ButterKnife.bind fills the view
 * fields through PushActivity_ViewBinding before onCreate uses them. The circle indicator is
 * hidden when there is exactly one page.
 */
package com.britevo.wifi.event;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;
import com.britevo.wifi.R;
import com.britevo.wifi.base.BaseFragment;
import com.britevo.wifi.model.Event2;
import com.britevo.wifi.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class PushActivity extends AppCompatActivity {

  ImageView btnClose;
  ViewPager viewPager;
  CirclePageIndicator viewPagerIndicator;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_push);
    // Must come before the pager setup, because it fills viewPager, viewPagerIndicator and
    // btnClose; without it those fields are still null.
    ButterKnife.bind(this);

    // The launcher must put a serializable List of Event2 under "data"; both the adapter and the
    // indicator visibility read this list.
    List<Event2> events = (List<Event2>) getIntent().getSerializableExtra("data");

    viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), events));
    viewPagerIndicator.setViewPager(viewPager);
    // A single page gets no dots; with zero items or two or more items, the indicator stays
    // visible.
    viewPagerIndicator.setVisibility(events.size() == 1 ? View.GONE : View.VISIBLE);
  }

  /**
   * No annotation here: PushActivity_ViewBinding attaches a click listener on btnClose that calls
   * this method.
   */
  public void onViewClicked() {
    MobclickAgent.onEvent(this, "home_popup_close");
    finish();
  }

  /**
   * Turns each list position into a new PlaceholderFragment for that Event2; the page count equals
   * the list size.
   */
  public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * The empty list is replaced in the constructor by the caller's list, which is stored by
     * reference.
     */
    List<Event2> events = new ArrayList<>();

    public SectionsPagerAdapter(FragmentManager fm, List<Event2> events) {
      super(fm);
      this.events = events;
    }

    /**
     * FragmentPagerAdapter calls this only for a page whose fragment it has not already created.
     */
    @Override public Fragment getItem(int position) {
      return PlaceholderFragment.newInstance(events.get(position));
    }

    @Override public int getCount() {
      return events.size();
    }
  }

  /**
   * One pager page showing an Event2's push image; a tap anywhere on the page opens that event's
   * endpoint.
   */
  public static class PlaceholderFragment extends BaseFragment implements View.OnClickListener {

    Event2 event;
    ImageView imageView;
    Unbinder unbinder;

    /**
     * The event goes into the fragment arguments under "data", so it is restored when the system
     * re-creates the fragment through its no-argument constructor.
     */
    public static PlaceholderFragment newInstance(Event2 event) {
      PlaceholderFragment fragment = new PlaceholderFragment();
      Bundle args = new Bundle();
      args.putSerializable("data", event);
      fragment.setArguments(args);
      return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Only newInstance sets arguments; a fragment built any other way leaves event null.
      if (getArguments() != null) {
        event = (Event2) getArguments().getSerializable("data");
      }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.fragment_push, container, false);
      // The Unbinder is kept so onDestroyView can clear imageView when the view is destroyed.
      unbinder = ButterKnife.bind(this, rootView);
      return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Glide is bound to the host activity, so the image load follows that activity's lifecycle.
      Glide.with(getActivity()).load(event.getPush_image()).into(imageView);
      // The whole page root is the click target, not just the image.
      view.setOnClickListener(this);
    }

    @Override public void onDestroyView() {
      super.onDestroyView();
      // Called once per created view; a second unbind on the same binding would throw.
      unbinder.unbind();
    }

    /**
     * Finishing the host after starting WebActivity removes the popup from the back stack, so
     * pressing back on the web page does not return to it.
     */
    @Override public void onClick(View view) {
      MobclickAgent.onEvent(getActivity(), "home_popup_click");
      startActivity(new Intent(getActivity(), WebActivity.class).putExtra("data",
          event.getEndpoint()));
      getActivity().finish();
    }
  }
}
