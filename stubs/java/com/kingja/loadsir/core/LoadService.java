/*
 * Stand-in for LoadSir's LoadService (com.kingja.loadsir), a library not served here: puts a
 * LoadLayout where the target was (an Activity's content or a View in its parent) and switches it
 * between the target's content and the callbacks' views.
 */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.List;

public class LoadService<T> {
    private final LoadLayout loadLayout;

    LoadService(Object target, Callback.OnReloadListener onReloadListener, List<Callback> callbacks) {
        if (target == null) {
            loadLayout = null;
            return;
        }
        Context context;
        ViewGroup parent;
        View oldContent;
        int childIndex;
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            context = activity;
            parent = activity.findViewById(android.R.id.content);
            oldContent = parent.getChildAt(0);
            childIndex = 0;
        } else if (target instanceof View) {
            oldContent = (View) target;
            context = oldContent.getContext();
            parent = (ViewGroup) oldContent.getParent();
            childIndex = parent == null ? 0 : parent.indexOfChild(oldContent);
        } else {
            throw new IllegalArgumentException("The target must be within Activity, Fragment, View.");
        }
        ViewGroup.LayoutParams oldLayoutParams = oldContent.getLayoutParams();
        if (parent != null) {
            parent.removeView(oldContent);
        }
        loadLayout = new LoadLayout(context, onReloadListener);
        loadLayout.setupSuccessLayout(new SuccessCallback(oldContent, context, onReloadListener));
        if (parent != null) {
            if (oldLayoutParams != null) {
                parent.addView(loadLayout, childIndex, oldLayoutParams);
            } else {
                parent.addView(loadLayout, childIndex);
            }
        }
        // Unlike LoadSir, this stub shows no default callback after setup, because its builder
        // cannot set one. The layout starts on the target's own content until showCallback is
        // called.
        for (Callback callback : callbacks) {
            loadLayout.setupCallback(callback);
        }
    }

    public void showCallback(Class<? extends Callback> callback) {
        if (loadLayout != null) {
            loadLayout.showCallback(callback);
        }
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        if (loadLayout != null) {
            loadLayout.setCallBack(callback, transport);
        }
        return this;
    }
}
