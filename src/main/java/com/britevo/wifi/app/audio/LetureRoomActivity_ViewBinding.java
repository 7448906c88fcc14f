/*
 * Wires LetureRoomActivity's toolbar, list and side bar from the activity's decor view, so
 * ButterKnife.bind must run after setContentView. Each lookup throws if its id is absent or holds
 * another view type. unbind nulls all three fields and allows only one call; a second call throws
 * IllegalStateException.
 */
package com.britevo.wifi.app.audio;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.britevo.wifi.R;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyToolbar;

public class LetureRoomActivity_ViewBinding implements Unbinder {
  private LetureRoomActivity target;

  public LetureRoomActivity_ViewBinding(LetureRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LetureRoomActivity_ViewBinding(LetureRoomActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    LetureRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.list = null;
    target.sideBar = null;
  }
}
