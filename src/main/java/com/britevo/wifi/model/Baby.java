/*
 * Child member profile with one process-wide current instance, loaded from MySharedPreferences
 * when the class initializes, or a new empty Baby if nothing is stored. save replaces the current
 * instance and persists it. updateHeadshot uploads a local headshot file as a multipart form. On
 * the server's reply, it saves the returned Baby and posts UserDataChangeEvent on the default
 * EventBus.
 */
package com.britevo.wifi.model;

import android.text.TextUtils;

import com.britevo.wifi.App;
import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.event.UserDataChangeEvent;
import com.britevo.wifi.my.MySharedPreferences;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class Baby extends Member {
  private static Baby current;

  static {
    current = MySharedPreferences.getClass(Baby.class);
    if (current == null) {
      current = new Baby();
    }
  }

  public static Baby getCurrent() {
    return current;
  }

  public static void setCurrent(Baby current) {
    Baby.current = current;
  }

  @Override public void save() {
    setCurrent(this);
    MySharedPreferences.putClass(this);
  }

  @Override public String getTitle() {
    return App.getApp().getString(R.string.title_activity_child_info);
  }

  @Override public void updateHeadshot() {
    // Only a local file path is uploaded: an empty headshot, or one that begins with http and is
    // already remote, is skipped.
    if (TextUtils.isEmpty(getHeadshot()) || getHeadshot().startsWith("http")) {
      return;
    }
    File file = new File(getHeadshot());
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    builder.addFormDataPart("headshot", file.getName(),
        RequestBody.create(MediaType.parse("multipart/form-data"), file));
    API.getService().updateBabyHeadshot(builder.build()).subscribe(new MySubscriber<Baby>() {
      @Override public void onNext(Baby baby) {
        // The server's object replaces this one as current, so code holding the old instance does
        // not see the new headshot.
        baby.save();
        EventBus.getDefault().post(new UserDataChangeEvent());
      }
    });
  }

  @Override public Type getType() {
    return Type.CHILD;
  }

  @Override public String getNickname() {
    if (TextUtils.isEmpty(nickname)) {
      // Fallback label, the Chinese word for child, used when no nickname is set.
      return "儿童";
    }
    return nickname;
  }

  @Override public int getInfoId() {
    return R.id.info_child_wrap;
  }
}
