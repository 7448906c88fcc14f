/*
 * Presents a labelled form row that holds either an editable text field or an image, set up from
 * XML attributes or setters. The two-argument constructor reads name, hint, content and isImage
 * from the InputView styleable. onFinishInflate then binds the views and calls init, which pushes
 * the stored fields into them. Each setter stores its value and reruns init, so the whole row is
 * redrawn on every change. Clicks on the text field are passed on to this view's own click
 * listener.
 */
package com.britevo.wifi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britevo.wifi.R;
import com.britevo.wifi.my.MyEditText;
import com.britevo.wifi.my.MyFrameLayout;
import com.britevo.wifi.my.MyImageView;
import com.britevo.wifi.my.MyTextView;

public class InputView extends MyFrameLayout implements View.OnClickListener {


    @BindView(R.id.text_star)
    TextView textStar;
    @BindView(R.id.text_name)
    MyTextView textName;
    @BindView(R.id.et_content)
    MyEditText etContent;
    @BindView(R.id.image_view)
    MyImageView imageView;

    private String name;
    private String hint;
    private CharSequence content;
    /**
     * There is no setter for this, so only the XML attribute can switch a row to image mode.
     */
    private boolean isImage;
    private String imageUrl;

    public InputView(@NonNull Context context) {
        super(context);
    }

    public InputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads attributes; the others leave the strings null and isImage
        // false.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.InputView, 0, 0);
        try {
            name = a.getString(R.styleable.InputView_name);
            hint = a.getString(R.styleable.InputView_hint);
            content = a.getString(R.styleable.InputView_content);
            isImage = a.getBoolean(R.styleable.InputView_isImage, false);
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            a.recycle();
        }
    }

    public InputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_input, this);
        ButterKnife.bind(this);
        init();
        etContent.setOnClickListener(this);
    }

    private void init() {
        // INVISIBLE keeps the hidden text field's space in image mode, while the image is removed
        // entirely (GONE) in text mode.
        etContent.setVisibility(isImage ? INVISIBLE : VISIBLE);
        imageView.setVisibility(isImage ? VISIBLE : GONE);
        // The star is hidden for image rows and for the row whose id is input_address.
        textStar.setVisibility(isImage || getId() == R.id.input_address ? GONE : VISIBLE);
        textName.setText(name);
        etContent.setHint(hint);
        etContent.setText(content);
        if (content != null) {
            // Puts the cursor after the text; e.g. content "abc" gives selection 3. Skipped when
            // content is null.
            etContent.setSelection(content.length());
        }
        imageView.setImage(imageUrl);
    }

    public void setContent(CharSequence content) {
        this.content = content;
        init();
    }

    public void setHint(String hint) {
        this.hint = hint;
        init();
    }

    public void setName(String name) {
        this.name = name;
        init();
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        init();
    }

    @Override
    public void onClick(View v) {
        // callOnClick runs the listener set on InputView itself, so a caller can treat the whole
        // row as one button even though the EditText receives the touch.
        callOnClick();
    }
}
