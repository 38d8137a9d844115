/*
 * Launches MainActivity and checks two things once the catalogue replies: the navigation host
 * starts on YoungModeListFragment, and the list fills with the first page of books.
 */
package cn.zenrevik.kwmusiccar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zenrevik.kwmusiccaDM.R;
import cn.zenrevik.open.CatalogueServer;
import cn.zenrevik.kwmusiccar.youngmode.YoungModeListFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsYoungModeList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first idle runs the work due at once. idleFor then advances the clock by LATENCY_MS,
        // the delay CatalogueServer posts its replies with, so a reply to a request made at launch
        // is delivered before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CatalogueServer.LATENCY_MS));
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof YoungModeListFragment);
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Thirty books are expected on screen after the first reply.
        assertEquals(30, list.getAdapter().getItemCount());
    }
}
