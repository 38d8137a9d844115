/*
 * Registers under the navigator name "fragment" and hands every navigate, pop, save and restore
 * call to one FragmentNavigator it owns. That navigator is built on the same context, fragment
 * manager and container id, and this class keeps no state of its own.
 */
package cn.zenrevik.base.uilib.kwnavigation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

/**
 * The fragment navigator of KwNavHostFragment: the graph's fragment destinations are shown in its
 * container, with the back stack kept as FragmentNavigator keeps it.
 */
@Navigator.Name("fragment")
public class KwFragmentNavigator extends Navigator<KwFragmentNavigator.Destination> {

    private final FragmentNavigator navigator;

    public KwFragmentNavigator(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        navigator = new FragmentNavigator(context, manager, containerId);
    }

    @NonNull
    @Override
    public Destination createDestination() {
        // Tying the destination to this navigator makes the NavController send its navigations
        // here, to be passed on.
        return new Destination(this);
    }

    @Nullable
    @Override
    public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args,
                                   @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
        return navigator.navigate(destination, args, navOptions, navigatorExtras);
    }

    @Override
    public boolean popBackStack() {
        // False when the inner navigator has nothing to pop.
        return navigator.popBackStack();
    }

    @Nullable
    @Override
    public Bundle onSaveState() {
        // The saved back stack belongs to the inner navigator alone, so it must be restored
        // through that same navigator in onRestoreState.
        return navigator.onSaveState();
    }

    @Override
    public void onRestoreState(@NonNull Bundle savedState) {
        navigator.onRestoreState(savedState);
    }

    public static class Destination extends FragmentNavigator.Destination {
        public Destination(@NonNull Navigator<? extends FragmentNavigator.Destination> navigator) {
            super(navigator);
        }
    }
}
