/*
 * Gives the app's data-binding fragments a view that is inflated once and reused, an optional
 * AdControl, optional EventBus registration, and a loading dialog shown through the child fragment
 * manager. onCreateView inflates and binds the layout on the first call, and later calls detach
 * and return the same view. onViewCreated then calls initViews for subclass setup, and onDestroy
 * releases the ad control and the subscription.
 */
package com.welvirio.wallpaper.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;

import common.core.app.AdControl;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {
    public V viewBinding;
    public View rootView;
    public AdControl adControl;

    public BaseCircleDialog circleDialog;

    //获取布局文件资源
    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    //页面初始化
    public void initViews() {
    }

    public boolean isUserEvent() {
        return false;
    }

    public boolean isUserADControl() {
        return false;
    }

    public void hideLoadDialog() {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the view is recreated, the kept rootView may still be attached to its old
        // container. Removing it first lets the framework attach it again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            //当rootView为null的时候需要加载页面
            int layoutId = getLayoutId(inflater, container, savedInstanceState);
            // attachToRoot is false because the fragment manager adds the returned view itself.
            rootView = inflater.inflate(layoutId, container, false);
            //viewBinding值就相当于findViewById的作用
            viewBinding = DataBindingUtil.bind(rootView);
            // Created only on the first inflate, so the same AdControl serves every later view.
            if (isUserADControl()) {
                adControl = new AdControl();
            }
        }

        // Runs on every onCreateView, but the isRegistered check keeps repeated register calls out;
        // unregister is called only in onDestroy.
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after every onCreateView, including when rootView is reused, so initViews can set
        // listeners on the same views more than once.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adControl != null) {
            adControl.destroy();
            // Cleared so nothing can reach the destroyed control afterwards.
            adControl = null;
        }

        if (isUserEvent()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    public void showLoadDialog(boolean cancelOutside) {
        CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
        dialogBuilder.setWidth(0.5f);
        dialogBuilder.setCanceledOnTouchOutside(cancelOutside);
        dialogBuilder.setCancelable(cancelOutside);
        dialogBuilder.setProgressText("努力加载中");
        dialogBuilder.setProgressStyle(1);
        // Uses the child fragment manager, so the dialog belongs to this fragment.
        circleDialog = dialogBuilder.show(getChildFragmentManager());
    }
}
