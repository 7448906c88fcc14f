/*
 * Builds a title-less, full-width dialog anchored at the bottom whose ShareView closes the dialog
 * through its onChosen hook. setShare only forwards the Share to that view.
 */
package com.britevo.wifi.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.model.Share;

/**
 * A dialog at the bottom of the screen holding a ShareView: choosing a target shares the Share set
 * with setShare and closes the dialog; the close button just closes it.
 */
public class ShareDialog extends Dialog {

    /**
     * Both fields are filled by ButterKnife.bind in the constructor.
     */
    ShareView shareView;
    ImageView btnClose;

    public static ShareDialog newInstance(Activity activity) {
        return new ShareDialog(activity);
    }

    public ShareDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        window.setGravity(Gravity.BOTTOM);
        // Full screen width and only as tall as the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ShareView runs onChosen before calling platform.share, so the dialog is already
        // dismissed while the share proceeds.
        shareView.onChosen = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        };
    }

    public void setShare(Share share) {
        shareView.setShare(share);
    }

    /**
     * Only btn_close is handled; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
        }
    }
}
