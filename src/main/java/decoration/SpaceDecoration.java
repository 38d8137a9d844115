/*
 * Insets every item by the same fixed gap on all four sides.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unit.UnitUtils;

/**
 * An even gap around every item of a list.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * This is converted once from 6 dp. Neighbouring items end up twice this gap apart, because
     * each adds its own gap.
     */
    private final int space = UnitUtils.INSTANCE.dp2px(6.0F);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
