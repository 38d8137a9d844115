/*
 * Models one particle that moves outward along a ray and fades, drawn as a circle with a shared
 * Paint. The constructor places it at startRadius along baseAngle around the centre and picks a
 * random speed and a jittered travel angle. Callers must set duration and colour before update and
 * draw give useful results. update turns elapsed wall-clock time over duration into a distance
 * along the jittered angle, measured from the start point, and fades alpha faster for lower
 * speeds. Subclasses can reshape time through scaleTime and geometry through the compute methods.
 */
package ui.particle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cn.zenrevik.base.util.NumberUtils;
import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.kwmusiccar.KwApp;

import java.util.Random;

public class Particle {
    private boolean useAltColor;
    private float x;
    private float y;
    private float startX;
    private float startY;
    private float radius;
    public float alpha;
    float baseAngle;
    private float angle;
    private float speed;
    private long startTime;
    protected long duration;
    private int color;
    double startRadius;
    double endRadius;
    double centerX;
    double centerY;
    /**
     * Resolved from resources each time a particle is constructed.
     */
    private int whiteColor = KwApp.getInstance().getResources().getColor(R.color.white);
    private Paint paint;


    public Particle(double startRadius, double endRadius, double centerX, double centerY, float angle, Paint paint, Random random) {
        this.baseAngle = angle;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.centerX = centerX;
        this.centerY = centerY;
        this.paint = paint;
        initialize(random);
    }

    private Particle initialize(Random random) {
        radius = 1;
        startTime = System.currentTimeMillis();
        startX = computeStartX(startRadius, baseAngle);
        startY = computeStartY(startRadius, baseAngle);
        x = startX;
        y = startY;
        // nextInt(60) gives 0..59, so speed falls in 0.40..0.99.
        speed = (random.nextInt(60) + 40) / 100f;
        // random spread of up to 14 degrees, odd values to the other side
        int jitter = random.nextInt(15);
        // Example: 7 becomes -7 while 8 stays 8, so the offset ranges over -13..14 degrees.
        jitter = jitter % 2 == 1 ? -jitter : jitter;
        angle = baseAngle + jitter;
        alpha = 1;
        return this;
    }

    public void update() {
        long time = System.currentTimeMillis() - startTime;
        // Subclasses override scaleTime to stretch or compress the raw milliseconds before
        // progress is computed.
        float scaledTime = scaleTime(time);
        // a delayed particle does not move before its duration has passed
        if (this instanceof DelayedParticle && time < duration) {
            return;
        }

        // Example: with duration 1000 and 500 ms elapsed, progress is 0.5. With speed 0.5,
        // fadeProgress is 500/500 = 1, so alpha is 0. Progress is not clamped, so the point keeps
        // moving past endRadius after duration.
        float progress = NumberUtils.divide(scaledTime, duration);
        float fadeProgress = NumberUtils.divide(scaledTime, duration * speed);
        alpha = 1 - (fadeProgress > 1 ? 1 : fadeProgress);
        // The distance is measured from the start point, not from the centre, and is narrowed to
        // float.
        double r = (float) ((endRadius - startRadius) * progress);
        x = computeX(r, angle);
        y = computeY(r, angle);
    }

    /**
     *
     * @param elapsed elapsed time in milliseconds
     * @return time used to compute the progress
     */
    protected float scaleTime(long elapsed) {
        return elapsed;
    }

    public boolean draw(Canvas canvas) {
        if (alpha > 0) {
            int drawColor = useAltColor ? whiteColor : color;
            // The fade scales the colour's own alpha. For example, a colour alpha of 255 at 0.5
            // gives 127.
            int alphaValue = (int) (alpha * Color.alpha(drawColor));
            paint.setColor(drawColor);
            paint.setAlpha(alphaValue);
            canvas.drawCircle(x, y, radius, paint);
        }
        // Returns true whether or not the circle was drawn.
        return true;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setColor(int color) {
        this.color = color;
    }

    protected float computeX(double r, float angle) {
        // Angles are in degrees. Because Canvas y grows downward, positive angles turn clockwise
        // on screen.
        return (float) (startX + r * Math.cos(angle * Math.PI / 180));
    }

    protected float computeY(double r, float angle) {
        return (float) (startY + r * Math.sin(angle * Math.PI / 180));
    }

    protected float computeStartX(double r, float angle) {
        return (float) (centerX + r * Math.cos(angle * Math.PI / 180));
    }

    protected float computeStartY(double r, float angle) {
        return (float) (centerY + r * Math.sin(angle * Math.PI / 180));
    }
}
