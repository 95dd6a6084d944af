package com.app.sportydy.custom.view.trans.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One cell of a TransformersLayout. initView runs from the constructor, so the subclass finds its
 * views there once; onBind then shows the entry at position of listData.
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void onBind(Context context, List<T> listData, @Nullable T data, int position);
}
