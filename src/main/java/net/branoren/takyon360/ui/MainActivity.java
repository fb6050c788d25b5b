/*
 * Sets the main layout and, on first creation only, adds a CommunicateWPBoxFragment to the
 * container.
 */
package net.branoren.takyon360.ui;

import android.os.Bundle;

import net.branoren.takyon360.BaseActivity;
import net.branoren.takyon360.R;
import net.branoren.takyon360.ui.fragments.CommunicateWPBoxFragment;

/**
 * The launcher: hosts the weekly-plan message box under the action bar.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // On recreation the fragment manager restores the existing fragment, so adding again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new CommunicateWPBoxFragment())
                    .commit();
        }
    }
}
