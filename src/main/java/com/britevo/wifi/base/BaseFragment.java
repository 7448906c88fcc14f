package com.britevo.wifi.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.britevo.wifi.event.UserDataChangeEvent;
import com.britevo.wifi.model.Baby;
import com.britevo.wifi.model.Member;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

/**
 * Common base for the app's fragments: init() runs once the view exists, EventBus delivers to
 * the fragment while it lives, and the helpers match BaseActivity's.
 */
public class BaseFragment extends Fragment {

    /**
     * The requests whose replies fill the fragment's views; dropped when the views go.
     */
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the fragment's data into its views. Subclasses call super first.
     */
    protected void init() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserDataChangeEvent event) {
    }

    protected Member getMember() {
        return Member.getCurrUser();
    }

    protected Baby getBaby() {
        return Baby.getCurrent();
    }

    public void startActivity(Class c) {
        startActivity(new Intent(getActivity(), c));
    }

    /**
     * As in BaseActivity, every element goes under the "data" key.
     */
    public void startActivity(Class c, Serializable... data) {
        Intent intent = new Intent(getActivity(), c);
        for (Serializable datum : data) {
            intent.putExtra(BaseActivity.DATA, datum);
        }
        startActivity(intent);
    }
}
