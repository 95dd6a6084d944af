package com.app.sportydy.custom.view.trans.holder;

import android.view.View;

/**
 * Makes the cells of a TransformersLayout: the layout of a cell, and the holder bound to it.
 */
public interface TransformersHolderCreator<T> {

    Holder<T> createHolder(View itemView);

    int getLayoutId();
}
