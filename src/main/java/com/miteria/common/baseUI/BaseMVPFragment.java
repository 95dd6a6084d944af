package com.miteria.common.baseUI;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

/**
 * A BaseFragment with a presenter P, created and attached to its model and to this fragment as
 * its view in onCreate, and destroyed with the fragment.
 */
public abstract class BaseMVPFragment<M, V, P> extends BaseFragment implements BaseView {
    protected P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = (P) MvpTypes.create(getClass(), BasePresenter.class);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter<Object, Object>) mPresenter).attach(MvpTypes.createModel(mPresenter), this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter<?, ?>) mPresenter).onDestroy();
        }
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onError(String msg) {
        if (!TextUtils.isEmpty(msg) && getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
