/*
 * A base presenter: attach stores the model and view, every public request helper funnels into
 * execute, and execute adds each subscription to one shared CompositeDisposable. The view is
 * reached for loading and error feedback only through the view field, which is null before attach
 * and after detachView. In those states, showLoading, dismissLoading and the error forwarding in
 * requestWithCallbacks do nothing, but the request itself is still subscribed.
 */
package com.miteria.common.baseUI;

import com.miteria.common.baseRx.BaseObserver;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A presenter with its model M and its view V, both set by attach. The request helpers all do the
 * same: subscribe the observer on an io thread, deliver on the main thread, and keep the
 * subscription until detachView, detach or onDestroy. With the loading flag the view shows its
 * loading dialog until the request ends.
 */
public abstract class BasePresenter<M, V> {
    /**
     * Null until attach, so getModel and its aliases return null before that; model calls made
     * through it then yield the null flowable that execute ignores.
     */
    private M model;
    private V view;
    /**
     * Final and reused, because detachView calls clear rather than dispose: clear disposes the
     * current requests but still accepts new ones, so the presenter keeps working after its view
     * is detached.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * No null checks, and a second attach replaces both fields without disposing requests already
     * running for the old view.
     */
    public void attach(M model, V view) {
        this.model = model;
        this.view = view;
    }

    /**
     * Unlike detachView and onDestroy, this also drops the model.
     */
    public void detach() {
        detachView();
        model = null;
    }

    /**
     * Clearing first disposes running requests so their observers get no further results once the
     * view is gone.
     */
    public void detachView() {
        disposables.clear();
        view = null;
    }

    public void onDestroy() {
        detachView();
    }

    public M getModel() {
        return model;
    }

    public M model() {
        return model;
    }

    public M modelOf() {
        return model;
    }

    public M getRequest() {
        return model;
    }

    public V getView() {
        return view;
    }

    public V view() {
        return view;
    }

    public V viewOf() {
        return view;
    }

    /**
     * The overloads without a flag pass false, except requestWithDialog and subscribeWithLoading,
     * which pass true; every overload with a flag passes it through unchanged.
     */
    public <T> void subscribe(Flowable<T> flowable, BaseObserver<? super T> observer) {
        execute(flowable, observer, false);
    }

    public <T> void subscribe(Flowable<T> flowable, BaseObserver<? super T> observer, boolean showLoading) {
        execute(flowable, observer, showLoading);
    }

    public <T> void request(Flowable<T> flowable, BaseObserver<? super T> observer) {
        execute(flowable, observer, false);
    }

    public <T> void request(Flowable<T> flowable, BaseObserver<? super T> observer, boolean showLoading) {
        execute(flowable, observer, showLoading);
    }

    public <T> void subscribeWithOptions(Flowable<T> flowable, BaseObserver<? super T> observer) {
        execute(flowable, observer, false);
    }

    public <T> void subscribeWithOptions(Flowable<T> flowable, BaseObserver<? super T> observer, boolean showLoading) {
        execute(flowable, observer, showLoading);
    }

    public <T> void requestWithOptions(Flowable<T> flowable, BaseObserver<? super T> observer) {
        execute(flowable, observer, false);
    }

    public <T> void requestWithOptions(Flowable<T> flowable, BaseObserver<? super T> observer, boolean showLoading) {
        execute(flowable, observer, showLoading);
    }

    /**
     * Shows the loading view by default; the three-argument form below can turn it off with false.
     */
    public <T> void requestWithDialog(Flowable<T> flowable, BaseObserver<? super T> observer) {
        execute(flowable, observer, true);
    }

    public <T> void requestWithDialog(Flowable<T> flowable, BaseObserver<? super T> observer, boolean showLoading) {
        execute(flowable, observer, showLoading);
    }

    public <T> void subscribeWithLoading(Flowable<T> flowable, BaseObserver<? super T> observer) {
        execute(flowable, observer, true);
    }

    public <T> void subscribeWithLoading(Flowable<T> flowable, BaseObserver<? super T> observer, boolean showLoading) {
        execute(flowable, observer, showLoading);
    }

    public <T> void simpleRequest(Flowable<T> flowable, BaseObserver<? super T> observer) {
        execute(flowable, observer, false);
    }

    public <T> void addSubscription(Flowable<T> flowable, BaseObserver<? super T> observer) {
        execute(flowable, observer, false);
    }

    public <T> void addRequest(Flowable<T> flowable, BaseObserver<? super T> observer) {
        execute(flowable, observer, false);
    }

    public <T> void addRequest(Flowable<T> flowable, BaseObserver<? super T> observer, boolean showLoading) {
        execute(flowable, observer, showLoading);
    }

    /**
     * For presenters without a view type: results and failures go to the two functions. With
     * showError the failure's message also reaches the view, if it is a BaseView.
     */
    public <T> void requestWithCallbacks(Flowable<T> flowable, final Function1<? super T, Unit> onNext,
                                         final Function1<? super Throwable, Unit> onError,
                                         boolean showLoading, final boolean showError) {
        execute(flowable, new BaseObserver<T>() {
            @Override
            public void onNext(T t) {
                // The base observer's own handling runs before the caller's function gets the
                // value.
                super.onNext(t);
                onNext.invoke(t);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view is read when the failure arrives, so after detachView the message is
                // dropped, but the caller's onError function still runs.
                if (showError && view instanceof BaseView) {
                    ((BaseView) view).onError(e.getMessage());
                }
                onError.invoke(e);
            }
        }, showLoading);
    }

    private <T> void execute(Flowable<T> flowable, BaseObserver<? super T> observer, boolean showLoading) {
        // A model call made through a null model gives a null flowable: nothing is sent.
        if (flowable == null) {
            return;
        }
        // subscribeOn moves the subscription, and so the request, onto an io thread; observeOn
        // hands results, errors and completion to the main thread.
        Flowable<T> stream = flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (showLoading) {
            // Called on the caller's thread before subscribing, so the view shows loading at once.
            showLoading();
            // doFinally fires once on completion, error or disposal, so clearing the requests in
            // detachView also ends the loading state.
            stream = stream.doFinally(this::dismissLoading);
        }
        // subscribeWith returns the observer itself, and that observer is the Disposable the
        // composite keeps.
        disposables.add(stream.subscribeWith(observer));
    }

    private void showLoading() {
        // Checked before BaseView: an MVP activity, though also a BaseView, gets its showLoading,
        // not showLoadingDialog.
        if (view instanceof BaseMVPActivity) {
            ((BaseMVPActivity<?, ?, ?>) view).showLoading();
        } else if (view instanceof BaseView) {
            ((BaseView) view).showLoadingDialog();
        }
    }

    private void dismissLoading() {
        if (view instanceof BaseView) {
            ((BaseView) view).dismissLoading();
        }
    }
}
