package net.branoren.takyon360;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompatActivity, so the theme's action bar is reached through
 * getSupportActionBar().
 */
public abstract class BaseActivity extends AppCompatActivity {
}
