package span;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/**
 * A centred image span whose image is clipped to a rounded label shape (radius half its height).
 */
public class RoundedImageSpan extends CenterImageSpan {

    public RoundedImageSpan(Drawable drawable) {
        super(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
    }

    @Override
    protected void drawImage(Canvas canvas, Drawable drawable) {
        RectF bounds = new RectF(drawable.getBounds());
        float radius = bounds.height() / 2;
        Path path = new Path();
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        drawable.draw(canvas);
    }
}
