/*
 * Abstract holder for the item_lecture_room layout. It exposes the play button, background image,
 * title text and video view, and keeps the LectureRoom being shown for a subclass to bind through
 * setData. The static inflate and bind helpers all resolve to the library's inflateInternal or
 * bind with item_lecture_room. The short forms pass DataBindingUtil's default component, and the
 * deprecated long forms take the component explicitly.
 */
package com.britevo.wifi.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemLectureRoomBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView btnPlay;
    @NonNull
    public final com.britevo.wifi.my.MyImageView imageBg;
    @NonNull
    public final android.widget.TextView textTitle;
    /**
     * Public and final, so callers reach these views directly without a lookup by id, and the
     * references never change after construction.
     */
    @NonNull
    public final com.britevo.wifi.my.CustomVideoView videoView;
    @Bindable
    protected com.britevo.wifi.model.LectureRoom mData;

    /**
     * The view arguments arrive in the parameter order the subclass must follow; each is stored
     * once.
     */
    protected ItemLectureRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnPlay
        , com.britevo.wifi.my.MyImageView imageBg
        , android.widget.TextView textTitle
        , com.britevo.wifi.my.CustomVideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlay = btnPlay;
        this.imageBg = imageBg;
        this.textTitle = textTitle;
        this.videoView = videoView;
    }
    /**
     * Implementations must store the model and request a rebind.
     */
    public abstract void setData(@Nullable com.britevo.wifi.model.LectureRoom Data);
    @Nullable
    public com.britevo.wifi.model.LectureRoom getData() {
        return mData;
    }
    @NonNull
    public static ItemLectureRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemLectureRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ItemLectureRoomBinding>inflateInternal(inflater, com.britevo.wifi.R.layout.item_lecture_room, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLectureRoomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use {@link #inflate(android.view.LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemLectureRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller adds the returned view.
        return ViewDataBinding.<ItemLectureRoomBinding>inflateInternal(inflater, com.britevo.wifi.R.layout.item_lecture_room, null, false, component);
    }
    @NonNull
    public static ItemLectureRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use {@link #bind(android.view.View)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemLectureRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_lecture_room for the cast to this type to hold.
        return (ItemLectureRoomBinding)bind(component, view, com.britevo.wifi.R.layout.item_lecture_room);
    }
}
