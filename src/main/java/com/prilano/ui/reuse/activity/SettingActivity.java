/*
 * Builds its screen from a single SwitchCompat instead of a layout. The switch starts checked only
 * when the static app-wide default is MODE_NIGHT_YES, so follow-system or unset modes show as off.
 * Toggling sets that default, which AppCompat then applies to the activities already running.
 */
package com.prilano.ui.reuse.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import com.ilovelibrary.v3.patch1.rnm.R;

// Display settings: one switch that turns night mode on and off for the whole app.
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.setting_display);

        SwitchCompat switchNightMode = new SwitchCompat(this);
        switchNightMode.setText(R.string.night_mode);
        switchNightMode.setChecked(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);
        switchNightMode.setOnCheckedChangeListener((buttonView, isChecked) -> AppCompatDelegate.setDefaultNightMode(
                isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO));
        setContentView(switchNightMode);
    }
}
