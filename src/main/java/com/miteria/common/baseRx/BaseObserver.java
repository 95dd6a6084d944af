package com.miteria.common.baseRx;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * The subscriber handed to the request helpers of BasePresenter. Subclasses override onNext and
 * onError and call super first. Failures arrive in onError as thrown: a ServerException carries
 * the server's message, a network failure the message of its IOException.
 */
public abstract class BaseObserver<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // The stream has ended; release the subscription.
        dispose();
    }

    @Override
    public void onComplete() {
        dispose();
    }
}
