package com.britevo.wifi.app.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.base.BaseFragment;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.ChangeType;
import com.britevo.wifi.model.Credit;
import com.britevo.wifi.my.MyAdapter;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the credit history in three tabs built from one getCredit response: all entries, income
 * and outcome.
 */
public class CreditActivity extends BaseActivity {

  /**
   * The {@link PagerAdapter} that will provide fragments for each of the sections. We use a {@link FragmentPagerAdapter} derivative,
   * which will keep every loaded fragment in memory. If this becomes too memory intensive, it may be best to switch to a {@link
   * android.support.v4.app.FragmentStatePagerAdapter}.
   */
  private SectionsPagerAdapter mSectionsPagerAdapter;

  /**
   * The {@link ViewPager} that will host the section contents.
   */
  private ViewPager mViewPager;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_credit);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    init();
  }

  /**
   * This runs only after the credit data arrives, so the pager has no adapter until then. The
   * pager and the tabs are linked both ways: a swipe selects the tab and a tab tap moves the
   * pager.
   */
  private void initViewPager(ArrayList<List<Credit>> data) {
    // Create the adapter that will return a fragment for each of the three
    // primary sections of the activity.
    mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), data);

    // Set up the ViewPager with the sections adapter.
    mViewPager = findViewById(R.id.container);
    mViewPager.setAdapter(mSectionsPagerAdapter);

    TabLayout tabLayout = findViewById(R.id.tabs);

    mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
  }

  private void init() {
    API.getService()
        .getCredit()
        .subscribe(new MySubscriber<BaseList<Credit>>() {
          @Override public void onNext(BaseList<Credit> creditBaseList) {
            List<Credit> result = creditBaseList.getObjects();

            // A list's index in data is its page position: 0 holds all entries, 1 PLUS only, 2
            // LESS only.
            ArrayList<List<Credit>> data = new ArrayList<>();
            data.add(result);
            data.add(income(result));
            data.add(outcome(result));

            initViewPager(data);
          }
        });
  }

  /**
   * Keeps server order. An empty input gives an empty list, and entries of any other change type
   * appear only on the first page.
   */
  private List<Credit> outcome(List<Credit> objects) {
    List<Credit> result = new ArrayList<>();
    for (Credit credit : objects) {
      if (credit.getChange_type() == ChangeType.LESS) result.add(credit);
    }
    return result;
  }

  /**
   * Keeps server order. An empty input gives an empty list.
   */
  private List<Credit> income(List<Credit> objects) {
    List<Credit> result = new ArrayList<>();
    for (Credit credit : objects) {
      if (credit.getChange_type() == ChangeType.PLUS) result.add(credit);
    }
    return result;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_credit, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Handle action bar item clicks here.
    int id = item.getItemId();

    //noinspection SimplifiableIfStatement
    if (id == R.id.action_rule) {
      startActivity(WebActivity.class, "poem/rule");
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * A placeholder fragment containing a simple view.
   */
  public static class PlaceholderFragment extends BaseFragment {
    /**
     * The fragment argument holding the list of credits to show.
     */
    private static final String ARG_DATA = "ARG_DATA";

    /**
     * Starts empty so the adapter always gets a list, even when no arguments were set.
     */
    ArrayList<Credit> credits = new ArrayList<>();

    @BindView(R.id.list) MyListView list;
    @BindView(R.id.constraintLayout) MyLinearLayout constraintLayout;

    Unbinder unbinder;

    @Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // This cast matches newInstance, which stores the list as a Serializable ArrayList.
      if (getArguments() != null) credits = (ArrayList<Credit>) getArguments().getSerializable(ARG_DATA);
    }

    /**
     * The list travels in the fragment arguments, so it is restored when the system recreates the
     * fragment.
     */
    public static PlaceholderFragment newInstance(ArrayList<Credit> data) {
      PlaceholderFragment fragment = new PlaceholderFragment();
      Bundle args = new Bundle();
      args.putSerializable(ARG_DATA, data);
      fragment.setArguments(args);
      return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.fragment_credit, container, false);
      unbinder = ButterKnife.bind(this, rootView);
      return rootView;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      // The adapter is set here because list is bound in onCreateView, which runs just before.
      list.setAdapter(new MyAdapter(credits, R.layout.item_credit));
    }

    @Override public void onDestroyView() {
      super.onDestroyView();
      // Clears the bound views. A second unbind throws.
      unbinder.unbind();
    }
  }

  /**
   * A {@link FragmentPagerAdapter} that returns a fragment corresponding to one of the sections/tabs/pages.
   */
  public class SectionsPagerAdapter extends FragmentPagerAdapter {

    ArrayList<List<Credit>> data;

    public SectionsPagerAdapter(FragmentManager fm, ArrayList<List<Credit>> data) {
      super(fm);
      this.data = data;
    }

    /**
     * FragmentPagerAdapter calls this only for pages whose fragment it does not already hold. Each
     * page gets the list at the same index in data.
     */
    @Override public Fragment getItem(int position) {
      // getItem is called to instantiate the fragment for the given page.
      return PlaceholderFragment.newInstance((ArrayList<Credit>) data.get(position));
    }

    /**
     * This count must match the three lists added to data in init.
     */
    @Override public int getCount() {
      // Show 3 total pages.
      return 3;
    }
  }
}
