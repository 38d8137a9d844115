package ui.particle;

import android.graphics.Paint;

import java.util.Random;

/**
 * A particle that stays at its start point until its duration has passed, then drifts and fades
 * like a plain one, its time counted from the end of that delay.
 */
public class DelayedParticle extends Particle {

    public DelayedParticle(double startRadius, double endRadius, double centerX, double centerY, float angle, Paint paint, Random random) {
        super(startRadius, endRadius, centerX, centerY, angle, paint, random);
    }

    @Override
    protected float scaleTime(long elapsed) {
        return elapsed - duration;
    }
}
