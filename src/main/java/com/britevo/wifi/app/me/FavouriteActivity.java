/*
 * Lists the user's favourite news items and lets them open one, delete one, or clear them all.
 * init fetches the favourites, keeps only those whose object has a non-empty endpoint, and shows
 * them through a FavAdapter. Clearing all calls init again to reload the list. Each row's delete
 * button and body carry the NewsFav as a view tag, and the adapter's single click handler reads
 * that tag to find the item.
 */
package com.britevo.wifi.app.me;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.base.ShareWebViewActivity;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.BaseResponse;
import com.britevo.wifi.model.NewsFav;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.my.MyToolbar;

import java.util.ArrayList;
import java.util.List;

public class FavouriteActivity extends BaseActivity {

  @BindView(R.id.toolbar) MyToolbar toolbar;
  @BindView(R.id.list) MyListView list;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_favourite);
    ButterKnife.bind(this);
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

    init();
  }

  private void init() {
    API.getService()
        .getNewsFav()
        .subscribe(new MySubscriber<BaseList<NewsFav>>() {
          @Override public void onNext(BaseList<NewsFav> newsFavBaseList) {

            ArrayList<NewsFav> data = new ArrayList<NewsFav>();

            for (NewsFav fav : newsFavBaseList.getObjects()) {
              // Entries whose object has an empty endpoint are dropped, so ten returned items with
              // three blank endpoints give seven rows.
              if (!TextUtils.isEmpty(fav.getObj().getEndpoint())) data.add(fav);
            }

            // A new adapter replaces any earlier one each time init runs, which is how the list
            // gets refreshed.
            list.setAdapter(new FavAdapter(getActivity(), data));
          }
        });
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_clear, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_clear:
        // Clearing happens only after the positive button; the negative button has a null listener
        // and just dismisses the dialog.
        new AlertDialog.Builder(getActivity()).setMessage(R.string.message_clean).setPositiveButton(R.string.message_ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            API.getService()
                .cleanNewsFav()
                .subscribe(new MySubscriber<BaseResponse>() {
                  @Override public void onNext(BaseResponse baseResponse) {
                    // The list is reloaded from the server instead of being emptied locally, so it
                    // shows whatever the server still returns after the clean.
                    init();
                  }
                });
          }
        }).setNegativeButton(R.string.message_canel, null).show();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  static class FavAdapter extends Adapter<NewsFav> implements View.OnClickListener {

    public FavAdapter(Context context, List<NewsFav> data) {
      super(context, data, new int[] { R.layout.item_fav });
    }

    @Override protected void convert(AdapterHelper helper, NewsFav item) {
      // Both click targets get this adapter as listener and the row's NewsFav as tag, which is
      // what lets onClick recover the item.
      helper.setImageResource(R.id.image_type, item.getFav_type().getResId())
          .setVisible(R.id.image_play, item.getFav_type().getVisibility())
          .setText(R.id.text_title, item.getObj().getTitle())
          .setText(R.id.text_subtitle, item.getObj().getSubtitle())
          .setOnClickListener(R.id.btn_delete, this)
          .setTag(R.id.btn_delete, item)
          .setOnClickListener(R.id.layout_fav, this)
          .setTag(R.id.layout_fav, item);

      MyTextView textTime = (MyTextView) helper.getView(R.id.text_time);
      textTime.setTime(item.getCreated_at());

      MyImageView imageCover = (MyImageView) helper.getView(R.id.image_cover);
      imageCover.setImage(item.getObj().getCover());

      HorizontalScrollView scrollView = (HorizontalScrollView) helper.getView(R.id.scroll_view);
      // Resets the row's horizontal scroll to its start on every bind, since the list can reuse a
      // row view that an earlier item left scrolled.
      scrollView.fullScroll(View.FOCUS_UP);
    }

    @Override public void onClick(View view) {
      // Both click ids carry the NewsFav tag set in convert, so this cast holds for either of
      // them.
      final NewsFav data = (NewsFav) view.getTag();
      switch (view.getId()) {
        case R.id.btn_delete:

          // Nothing is deleted until the user confirms in this dialog.
          new AlertDialog.Builder(context).setMessage(R.string.message_delete).setPositiveButton(R.string.message_ok, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {

              // The row is removed locally once the server confirms the delete.
              API.getService().deleteNewsFav(data.getObject_id()).subscribe(new MySubscriber<BaseResponse>() {
                @Override public void onNext(BaseResponse baseResponse) {
                  remove(data);
                }
              });
            }
          }).setNegativeButton(R.string.message_canel, null).show();
          break;
        case R.id.layout_fav:
          // Opens the favourite's object in ShareWebViewActivity under the "data" extra.
          context.startActivity(new Intent(context, ShareWebViewActivity.class).putExtra("data", data.getObj()));
          break;
      }
    }
  }
}
