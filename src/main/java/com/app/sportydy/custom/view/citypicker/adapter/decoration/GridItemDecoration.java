package com.app.sportydy.custom.view.citypicker.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the columns and rows of a grid of spanCount columns; none at the outer
 * edges.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
	private final int spanCount;
	private final int space;

	public GridItemDecoration(int spanCount, int space) {
		this.spanCount = spanCount;
		this.space = space;
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
							   @NonNull RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		if (position == RecyclerView.NO_POSITION) {
			return;
		}
		int column = position % spanCount;
		// Each column gives up the same width in total, so the cells stay equally wide.
		outRect.left = column * space / spanCount;
		outRect.right = space - (column + 1) * space / spanCount;
		if (position >= spanCount) {
			outRect.top = space;
		}
	}
}
