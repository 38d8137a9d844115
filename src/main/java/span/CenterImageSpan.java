package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span drawn centred on the text of its line. The drawable must have bounds.
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text's middle is (ascent + descent) / 2 from the baseline y.
        int transY = y + (fm.ascent + fm.descent - drawable.getBounds().height()) / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawImage(canvas, drawable);
        canvas.restore();
    }

    /**
     * Draws the drawable at the origin of the already translated canvas.
     */
    protected void drawImage(Canvas canvas, Drawable drawable) {
        drawable.draw(canvas);
    }
}
