package com.miteria.common.baseUI;

/**
 * What a presenter may call on its view. Declared in Java so that implementors may take the
 * message as nullable or as non-null.
 */
public interface BaseView {

    /**
     * A request failed, or the server answered with an error; msg is the text to show. Ignored
     * unless the view overrides it (the MVP activities and fragments show it as a toast).
     */
    default void onError(String msg) {
    }

    /**
     * Asked by BasePresenter before a request made with the loading flag; does nothing unless the
     * view overrides it.
     */
    default void showLoadingDialog() {
    }

    /**
     * Asked by BasePresenter when a request made with the loading flag ends.
     */
    default void dismissLoading() {
    }
}
