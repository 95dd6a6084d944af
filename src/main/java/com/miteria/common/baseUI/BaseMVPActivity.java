package com.miteria.common.baseUI;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

/**
 * A BaseActivity with a presenter P. Before the layout is built, the presenter from
 * createPresenter is attached to its model and to this activity as its view; it is destroyed with
 * the activity.
 */
public abstract class BaseMVPActivity<M, V, P> extends BaseActivity implements BaseView {
    protected P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = (P) createPresenter();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter<Object, Object>) mPresenter).attach(MvpTypes.createModel(mPresenter), this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter<?, ?>) mPresenter).onDestroy();
        }
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * The presenter class named as type argument of this activity, created with its no-argument
     * constructor; an override may return null for a screen without one.
     */
    public Object createPresenter() {
        return MvpTypes.create(getClass(), BasePresenter.class);
    }

    public void showLoading() {
    }

    @Override
    public void onError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
