/*
 * Turns setContentView(int) into a template for subclasses: after the layout is inflated it runs
 * initView, then setVbText, whose non-null result becomes the title, then bindEvent. onCreate
 * fills mContext and a fresh SdkPresenter, so subclasses must call super.onCreate before
 * setContentView. The View-based setContentView overloads skip these hooks.
 */
package com.garveto.hdbaiting.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garveto.baitingsdk.presenter.SdkPresenter;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
    protected Context mContext;
    protected SdkPresenter mSdkPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mSdkPresenter = new SdkPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initView();
        String title = setVbText();
        if (title != null) {
            setTitle(title);
        }
        bindEvent();
    }

    public abstract void initView();

    public abstract String setVbText();

    public abstract void bindEvent();
}
