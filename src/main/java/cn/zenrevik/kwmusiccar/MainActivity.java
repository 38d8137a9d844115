package cn.zenrevik.kwmusiccar;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cn.zenrevik.kwmusiccaDM.R;

/**
 * The launcher: hosts KwNavHostFragment on the young-mode graph.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
