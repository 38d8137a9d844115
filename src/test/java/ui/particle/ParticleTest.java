/*
 * Checks Particle and DelayedParticle by advancing Robolectric's clock and reading the circle each
 * draw leaves on a shadowed Canvas. A fixed Random makes every position exact: a particle starts
 * at x 60, moves along x and fades until nothing is drawn.
 */
package ui.particle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.time.Duration;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowSystemClock;

/** Instrumented: currentTimeMillis follows the shadowed clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ui.particle")
public class ParticleTest {
    // speed 0.5, no jitter
    private final Random random = new Random() {
        @Override
        public int nextInt(int bound) { return bound == 60 ? 10 : 0; }
    };
    private final Canvas canvas = new Canvas();

    /** "x,y,alpha,rgb" drawn ms later, "" if none. */
    private String step(Particle p, long ms) {
        // The clock moves first, so update() sees the elapsed time through currentTimeMillis in
        // the instrumented package.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
        p.update();
        var c = (ShadowLegacyCanvas) shadowOf(canvas);
        // History is cleared before each draw so that getDrawnCircle(0) is this step's circle.
        // Only the rgb bits are kept, since alpha is reported on its own.
        c.resetCanvasHistory();
        p.draw(canvas);
        if (!c.hasDrawnCircle()) return "";
        var e = c.getDrawnCircle(0);
        return e.centerX + "," + e.centerY + "," + e.paint.getAlpha() + "," + Integer.toHexString(e.paint.getColor() & 0xFFFFFF);
    }

    private Particle init(Particle p) {
        p.setDuration(1000);
        p.setColor(Color.RED);
        return p;
    }

    @Test
    public void startsOnCircleDriftsFades() {
        var p = init(new Particle(10, 110, 50, 50, 0f, new Paint(), random));
        assertEquals("60.0,50.0,255,ff0000", step(p, 0));
        // After 250 ms the particle has moved 25 along x and alpha has fallen from 255 to 127. By
        // 500 ms nothing is drawn.
        assertEquals("85.0,50.0,127,ff0000", step(p, 250));
        assertEquals("", step(p, 250));
    }

    @Test
    public void delayedParticleWaits() {
        var p = init(new DelayedParticle(10, 110, 50, 50, 0f, new Paint(), random));
        // The delayed particle passes through the same positions and alphas as the plain one, only
        // later on the clock.
        assertEquals("60.0,50.0,255,ff0000", step(p, 500));
        assertEquals("85.0,50.0,127,ff0000", step(p, 750));
    }
}
