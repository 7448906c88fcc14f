/*
 * Maps layout resource ids and layout tag strings to binding implementations for a fixed set of
 * layouts, and maps numeric binding-variable ids back to their names. A caller can first turn a
 * view's tag into a layout id with getLayoutId, then pass that id to getDataBinder to build the
 * matching binding for a single root view. Each lookup signals failure with a sentinel rather than
 * an exception: 0 for an unknown tag, null for an unknown layout id or an out-of-range variable
 * id. Callers must check for these values.
 */
package android.databinding;

import android.view.View;

import com.britevo.wifi.databinding.ActivityCameraResultBindingImpl;
import com.britevo.wifi.databinding.ActivityRemindSettingsBindingImpl;
import com.britevo.wifi.databinding.ContentCameraResultBindingImpl;
import com.britevo.wifi.databinding.ContentRemindSettingsBindingImpl;
import com.britevo.wifi.databinding.FragmentAudioBindingImpl;
import com.britevo.wifi.databinding.ItemCreditBindingImpl;
import com.britevo.wifi.databinding.ItemFlash2BindingImpl;
import com.britevo.wifi.databinding.ItemLectureRoom2BindingImpl;
import com.britevo.wifi.databinding.ItemLectureRoomBindingImpl;
import com.britevo.wifi.databinding.ItemRecord2BindingImpl;
import com.britevo.wifi.databinding.ItemScoreResultBindingImpl;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;
  public DataBinderMapper() {
  }
  /**
   * Each call builds a new binding object around the given root view. A layout id outside the
   * eleven listed cases falls through the switch and yields null rather than throwing.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
      case  com.britevo.wifi.R.layout.activity_camera_result:
        return new ActivityCameraResultBindingImpl(bindingComponent, view);
      case  com.britevo.wifi.R.layout.activity_remind_settings:
        return new ActivityRemindSettingsBindingImpl(bindingComponent, view);
      case  com.britevo.wifi.R.layout.content_camera_result:
        return new ContentCameraResultBindingImpl(bindingComponent, view);
      case  com.britevo.wifi.R.layout.content_remind_settings:
        return new ContentRemindSettingsBindingImpl(bindingComponent, view);
      case  com.britevo.wifi.R.layout.item_credit:
        return new ItemCreditBindingImpl(bindingComponent, view);
      case  com.britevo.wifi.R.layout.item_flash2:
        return new ItemFlash2BindingImpl(bindingComponent, view);
      case  com.britevo.wifi.R.layout.item_lecture_room2:
        return new ItemLectureRoom2BindingImpl(bindingComponent, view);
      case  com.britevo.wifi.R.layout.fragment_audio:
        return new FragmentAudioBindingImpl(bindingComponent, view);
      case  com.britevo.wifi.R.layout.item_lecture_room:
        return new ItemLectureRoomBindingImpl(bindingComponent, view);
      case  com.britevo.wifi.R.layout.item_record2:
        return new ItemRecord2BindingImpl(bindingComponent, view);
      case  com.britevo.wifi.R.layout.item_score_result:
        return new ItemScoreResultBindingImpl(bindingComponent, view);
    }
    return null;
  }
  /**
   * Variant for layouts with several root views. It returns null for every input, so none of these
   * layouts can be bound through an array of roots.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }
  /**
   * Expects tags of the form "layout/<name>_0", the shape every case below checks. A null tag or
   * any unmatched string returns 0, which is not one of the returned layout ids and so means no
   * layout.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // match on the tag's hash first, then confirm with equals
    final int code = tag.hashCode();
    // Two different strings can share a hash code, so the equals check in each case keeps a
    // colliding tag from being mapped to the wrong layout. On a mismatch, break leaves the switch
    // and the method returns 0.
    switch(code) {
      case 1633083005: {
        if(tag.equals("layout/activity_camera_result_0")) {
          return com.britevo.wifi.R.layout.activity_camera_result;
        }
        break;
      }
      case -1381327005: {
        if(tag.equals("layout/activity_remind_settings_0")) {
          return com.britevo.wifi.R.layout.activity_remind_settings;
        }
        break;
      }
      case -1684358979: {
        if(tag.equals("layout/content_camera_result_0")) {
          return com.britevo.wifi.R.layout.content_camera_result;
        }
        break;
      }
      case 1717627299: {
        if(tag.equals("layout/content_remind_settings_0")) {
          return com.britevo.wifi.R.layout.content_remind_settings;
        }
        break;
      }
      case 1393001969: {
        if(tag.equals("layout/item_credit_0")) {
          return com.britevo.wifi.R.layout.item_credit;
        }
        break;
      }
      case 1195653882: {
        if(tag.equals("layout/item_flash2_0")) {
          return com.britevo.wifi.R.layout.item_flash2;
        }
        break;
      }
      case -1925051520: {
        if(tag.equals("layout/item_lecture_room2_0")) {
          return com.britevo.wifi.R.layout.item_lecture_room2;
        }
        break;
      }
      case -1990032547: {
        if(tag.equals("layout/fragment_audio_0")) {
          return com.britevo.wifi.R.layout.fragment_audio;
        }
        break;
      }
      case 1739018228: {
        if(tag.equals("layout/item_lecture_room_0")) {
          return com.britevo.wifi.R.layout.item_lecture_room;
        }
        break;
      }
      case 552350923: {
        if(tag.equals("layout/item_record2_0")) {
          return com.britevo.wifi.R.layout.item_record2;
        }
        break;
      }
      case 711827426: {
        if(tag.equals("layout/item_score_result_0")) {
          return com.britevo.wifi.R.layout.item_score_result;
        }
        break;
      }
    }
    return 0;
  }
  /**
   * Bounds-checks before indexing. For example, id 1 gives "data", while id 4 or -1 gives null
   * instead of throwing ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * A string's position in sKeys is its numeric id, so reordering or inserting entries changes
   * which name each id resolves to. Index 0 is "_all".
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all",
      "data",
      "flash",
      "lecture"};
  }
}
