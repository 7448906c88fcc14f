/*
 * A non-cancelable ProgressDialog that swaps in the load_dialog layout and binds its message text
 * and image with ButterKnife; setMessage also writes the text into that layout.
 */
package com.britevo.wifi.my;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.britevo.wifi.R;

public class CustomDialog extends ProgressDialog {
    TextView textMessage;
    MyImageView image;

    public CustomDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.load_dialog);
        ButterKnife.bind(this);
    }

    /**
     * textMessage is bound only in onCreate, which runs on show, so calling this before show
     * throws NullPointerException. MyProgress keeps that order.
     */
    @Override
    public void setMessage(CharSequence message) {
        super.setMessage(message);
        textMessage.setVisibility(View.VISIBLE);
        textMessage.setText(message);
    }
}
