/*
 * A NavHostFragment that registers a DialogFragmentNavigator and a KwFragmentNavigator in place of
 * the superclass's own registration. Fragment destinations are placed in this fragment's id, or in
 * a fixed container id when it has none. The lifecycle callbacks add logging around the superclass
 * behaviour.
 */
package cn.zenrevik.base.uilib.kwnavigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import cn.zenrevik.base.log.Logger;
import cn.zenrevik.kwmusiccaDM.R;

public class KwNavHostFragment extends NavHostFragment {

    /**
     * 获取NavHostFragment的id
     */
    private int getContainerId()
    {
        int id = getId();
        // A fragment without a usable id reports 0 or NO_ID; in that case the fixed container id
        // is used.
        if (id == 0 || id == View.NO_ID)
            id = R.id.nav_host_fragment_container;

        return id;
    }

    /**
     * 创建KwFragmentNavigator
     */
    protected Navigator<? extends KwFragmentNavigator.Destination> createNavigator() {
        // Uses the child fragment manager and the container id from getContainerId; it is called
        // from onCreateNavController.
        return new KwFragmentNavigator(requireContext(), getChildFragmentManager(), getContainerId());
    }

    /**
     * This callback is called when the Fragment is attached to its context.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Logger.i("KwNavHostFragment", "onAttach");
    }

    /**
     * Called to do initial creation of the fragment
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.i("KwNavHostFragment", "onCreate");
    }

    /**
     * override superclass api, create DialogFragmentNavigator and KwFragmentNavigator
     * don't call super
     */
    @SuppressLint("MissingSuperCall")
    @Override
    @CallSuper
    protected void onCreateNavController(@NonNull NavController navController) {
        // super is not called, so the superclass registration is skipped and fragment destinations
        // are handled by the navigator from createNavigator.
        navController.getNavigatorProvider().addNavigator(
                new DialogFragmentNavigator(requireContext(), getChildFragmentManager()));
        // createNavigator is protected, so a subclass can supply its own navigator, as long as it
        // serves KwFragmentNavigator.Destination types.
        navController.getNavigatorProvider().addNavigator(createNavigator());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i("KwNavHostFragment", "onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.i("KwNavHostFragment", "onDetach");
    }
}
