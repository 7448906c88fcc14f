/*
 * Finds each view field of StarActivity by id under a root view, casts it to the field's type, and
 * nulls the fields again on unbind. The one-argument constructor uses the activity window's decor
 * view as the root. unbind works once; a second call throws, because the first call clears target.
 */
package com.britevo.wifi.app.practice.star;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyLinearLayout;
import com.britevo.wifi.my.MyListView;
import com.britevo.wifi.my.MyTextView;
import com.britevo.wifi.my.MyToolbar2;
import com.britevo.wifi.view.StarView;

public class StarActivity_ViewBinding implements Unbinder {
  private StarActivity target;

  public StarActivity_ViewBinding(StarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails, naming the field in its message, when the id is missing under source or the
   * view has another type. A layout without any one of these ids therefore stops the binding.
   */
  public StarActivity_ViewBinding(StarActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar2.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", MyImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", MyTextView.class);
    target.textRank = Utils.findRequiredViewAsType(source, R.id.text_rank, "field 'textRank'", MyTextView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starView'", StarView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", MyTextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", MyLinearLayout.class);
  }

  @Override
  public void unbind() {
    StarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.toolbar = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textRank = null;
    target.starView = null;
    target.text1 = null;
    target.list = null;
    target.layoutHeader = null;
  }
}
