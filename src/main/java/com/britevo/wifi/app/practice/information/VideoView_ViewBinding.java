/*
 * Connects VideoView's five child-view fields to the views with matching ids inside the card, and
 * clears them on unbind. Each lookup fails with an exception naming the field if the card's
 * children lack that id.
 */
package com.britevo.wifi.app.practice.information;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.view.FavView;

public class VideoView_ViewBinding implements Unbinder {
  private VideoView target;

  @UiThread
  public VideoView_ViewBinding(VideoView target) {
    // Using the card as its own source limits the lookups to the card's descendants.
    this(target, target);
  }

  @UiThread
  public VideoView_ViewBinding(VideoView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", MyImageView.class);
    target.favView = Utils.findRequiredViewAsType(source, R.id.fav_view, "field 'favView'", FavView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoView target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.favView = null;
    target.textTitle = null;
    target.textTime = null;
    target.textDescription = null;
  }
}
