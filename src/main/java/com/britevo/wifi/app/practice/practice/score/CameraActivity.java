package com.britevo.wifi.app.practice.practice.score;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ImageView;

import com.britevo.wifi.R;
import com.britevo.wifi.api.API;
import com.britevo.wifi.api.MySubscriber;
import com.britevo.wifi.base.TakePhotoActivity;
import com.britevo.wifi.databinding.ActivityCameraResultBinding;
import com.britevo.wifi.model.Image;
import com.britevo.wifi.model.Practice;
import com.britevo.wifi.my.MyMultipartBody;
import com.britevo.wifi.my.MyProgress;
import com.britevo.wifi.my.MyToast;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import top.zibin.luban.Luban;

/**
 * Photographs the written page for the Practice under "data" (its member and practice_type say
 * whose writing it is), shows the photo, compresses and uploads it, has it graded (newgrade/)
 * and opens ScoreResultActivity with the graded practice. Backing out of the camera closes this
 * screen, and so does a failed upload or grading (after its message), back to where it started.
 */
public class CameraActivity extends TakePhotoActivity {

    ActivityCameraResultBinding binding;
    Practice practice;
    /** The uploaded photo, whose address the graded practice keeps. */
    private Image uploaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera_result);
        practice = (Practice) getIntent().getSerializableExtra("data");
        binding.setData(practice);
        if (savedInstanceState == null) {
            takePhoto();
            // takePhoto() creates the file only when some app can take the picture.
            if (imageFile == null) {
                MyToast.show("无法打开相机");
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO_CODE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        Glide.with(this).load(imageFile).into((ImageView) findViewById(R.id.image));
        grade();
    }

    private void grade() {
        showProgress();
        MyProgress.setMessage("上传中...");
        API.getService().uploadPractice(MyMultipartBody.getMultipartBody("imgFile", compress(imageFile)))
                .flatMap(new Func1<Image, Observable<Practice>>() {
                    @Override
                    public Observable<Practice> call(Image image) {
                        MyProgress.setMessage("评分中...");
                        uploaded = image;
                        return API.getService().postNewgrade(image);
                    }
                })
                .subscribe(new MySubscriber<Practice>() {
                    @Override
                    public void onNext(Practice graded) {
                        dismissProgress();
                        // The grade is the server's; whose writing it is stays as chosen.
                        graded.setMember(practice.getMember());
                        graded.setPractice_type(practice.getPractice_type());
                        if (graded.getPic_url() == null) {
                            graded.setPic_url(uploaded.getUrl());
                        }
                        startActivity(ScoreResultActivity.class, graded);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                });
    }

    /**
     * The photo made smaller by Luban; the photo itself when it cannot be compressed (the
     * server then judges it).
     */
    private File compress(File file) {
        try {
            List<File> files = Luban.with(this).load(file).get();
            return files.get(0);
        } catch (IOException e) {
            return file;
        }
    }
}
