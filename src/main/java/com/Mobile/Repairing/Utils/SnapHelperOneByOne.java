/*
 * Replaces LinearSnapHelper's choice of target with a step of at most one item from the item
 * nearest the snap point.
 */
package com.Mobile.Repairing.Utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

// Snaps a fling to the next or previous item only, one page at a time.
public class SnapHelperOneByOne extends LinearSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        View current = findSnapView(layoutManager);
        if (current == null) {
            return RecyclerView.NO_POSITION;
        }
        int position = layoutManager.getPosition(current);
        int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
        // The sign of the velocity picks the step: from item 4, a forward fling gives 5, a
        // backward fling gives 3, and zero velocity stays on 4.
        int target = velocity > 0 ? position + 1 : velocity < 0 ? position - 1 : position;
        // Clamped to the list: with 5 items, flinging forward from item 4 gives min(5, 4) = 4, and
        // flinging back from 0 gives max(0, -1) = 0.
        return Math.max(0, Math.min(target, layoutManager.getItemCount() - 1));
    }
}
