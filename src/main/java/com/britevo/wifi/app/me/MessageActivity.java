/*
 * Shows the user's messages in a list that loads more pages as the user scrolls. From this list
 * the user can clear all messages, delete one, or mark one read. init fetches the first page and
 * builds the adapter. onMoreAsked then requests further pages starting at the adapter's current
 * size and appends them, so the adapter must exist before paging starts. Clearing runs init again,
 * which replaces the adapter with a fresh first page, and the nested adapter binds each row and
 * handles taps on it.
 */
package com.britevo.wifi.app.me;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.BaseActivity;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.BaseResponse;
import com.britevo.wifi.model.Message;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.my.MyToolbar;
import com.britevo.wifi.view.superlistview.OnMoreListener;

import java.util.List;

/**
 * Acts as the list's load-more listener, so scrolling near the end of the list calls onMoreAsked.
 */
public class MessageActivity extends BaseActivity implements OnMoreListener {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.list)
    MyListView list;
    /**
     * Set only when a first page arrives in init, and replaced on every later init. onMoreAsked
     * reads its size as the offset for the next page.
     */
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        init();
    }

    private void init() {
        // Registers this activity for load-more callbacks; because init runs again after a clear,
        // registration is repeated then.
        list.setupMoreListener(this, 1);
        // Requests the first page with offset 0. On success it replaces any current adapter with
        // one that holds only those messages.
        API.getService()
                .getMessage(0)
                .subscribe(new MySubscriber<BaseList<Message>>() {
                    @Override
                    public void onNext(BaseList<Message> messages) {
                        list.setAdapter(adapter = new MessageAdapter(getActivity(), messages.getObjects()));
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clear, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the clear item is handled here; any other item falls through to the base class.
        if (item.getItemId() == R.id.action_clear) {
            // Clearing asks for confirmation first. The negative button has a null listener, so it
            // only dismisses the dialog.
            new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.message_clean)
                    .setPositiveButton(R.string.message_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            API.getService()
                                    .cleanMessage()
                                    .subscribe(new MySubscriber<BaseResponse>() {
                                        @Override
                                        public void onNext(BaseResponse baseResponse) {
                                            // Reloads from offset 0 so the list matches the server
                                            // after clearing.
                                            init();
                                        }
                                    });
                        }
                    })
                    .setNegativeButton(R.string.message_canel, null)
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // The offset is the number of messages already in the adapter. For example, with 20 rows
        // shown the request asks from 20, and after another 20 are appended the next request asks
        // from 40.
        API.getService()
                .getMessage(adapter.getSize())
                .subscribe(new MySubscriber<BaseList<Message>>() {
                    @Override
                    public void onNext(BaseList<Message> messages) {
                        // An empty page ends paging by removing the listener, so no further
                        // requests follow. Otherwise the new messages are appended after the
                        // existing rows.
                        if (messages.getObjects().isEmpty())
                            list.removeMoreListener();
                        else
                            adapter.addAll(messages.getObjects());
                        // Runs in both branches, so the loading indicator is hidden whether or not
                        // more messages came back.
                        list.hideMoreProgress();
                    }
                });
    }

    /**
     * Binds one message per row and serves as the single click listener for each row's delete
     * button and row body.
     */
    static class MessageAdapter extends Adapter<Message> implements View.OnClickListener {

        public MessageAdapter(Context context, List<Message> objects) {
            super(context, objects, R.layout.item_message);
        }

        @Override
        protected void convert(AdapterHelper holder, Message message) {
            ((MyTextView) holder.getView(R.id.text_time)).setTime(message.getCreated_at());

            // Both clickable views carry the bound Message as their tag, which onClick reads back
            // to know which message was tapped.
            holder.setText(R.id.text_content, message.getContent())
                    .setOnClickListener(R.id.btn_delete, this)
                    .setOnClickListener(R.id.item_view, this)
                    .setTag(R.id.btn_delete, message)
                    .setTag(R.id.item_view, message);

            ((HorizontalScrollView) holder.getView(R.id.scroll_view)).fullScroll(View.FOCUS_UP);
            // Unread messages show bold text and read ones show normal text, so a reused row takes
            // on the right style for its current message.
            bold((TextView) holder.getView(R.id.text_content), !message.isIsRead());
        }

        private void bold(TextView textView, boolean isBold) {
            textView.setTypeface(Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL));
        }

        @Override
        public void onClick(View v) {
            Logger.d("onclick");
            // Works for either clickable view, since convert tags both with the same Message.
            final Message message = (Message) v.getTag();
            if (v.getId() == R.id.btn_delete) {
                // Deletion also asks for confirmation; the server call is made only from the
                // positive button.
                new AlertDialog.Builder(context)
                        .setMessage(R.string.message_delete)
                        .setPositiveButton(R.string.message_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                API.getService()
                                        .deleteMessage(message.getObject_id())
                                        .subscribe(new MySubscriber<BaseList<Message>>() {
                                            @Override
                                            public void onNext(BaseList<Message> messages) {
                                                // The row is removed locally once the server has
                                                // deleted the message.
                                                remove(message);
                                            }
                                        });
                            }
                        })
                        .setNegativeButton(R.string.message_canel, null)
                        .show();
            } else {
                // A row tap sends the request and marks the message read locally once it succeeds.
                API.getService()
                        .getMessage(message.getObject_id())
                        .subscribe(new MySubscriber<BaseResponse>() {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                // Marks the model read, then reapplies the typeface to the content
                                // text found under the tapped view, so the row drops its bold
                                // style without being rebound.
                                message.setIsRead(true);
                                bold((TextView) v.findViewById(R.id.text_content), !message.isIsRead());
                            }
                        });
            }
        }
    }
}
