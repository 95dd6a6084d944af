package com.app.sportydy.custom.view.trans.listener;

/**
 * Hears a tap on a cell of a TransformersLayout; position indexes the list given to load.
 */
public interface OnTransformersItemClickListener {

    void onItemClick(int position);
}
