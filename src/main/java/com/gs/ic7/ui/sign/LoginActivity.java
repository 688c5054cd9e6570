/*
 * Hosts the sign-in navigation graph in the user's chosen language, read from the saved "language"
 * preference with "en" as the default. Back on the register success screen closes the activity. An
 * "isRegister" extra makes the register screen the start destination.
 */
package com.gs.ic7.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.gs.ic7.R;
import com.luck.picture.lib.tools.SPUtils;

import app.locale.LocaleUtils;

public class LoginActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        // This runs before onCreate, so resources and strings resolve in the saved language from
        // the first lookup.
        String language = SPUtils.getInstance().getString("language", "en");
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, language));
    }

    @Override
    public void onBackPressed() {
        // Back from register_success_fragment closes the activity instead of returning to the form.
        NavController navController = Navigation.findNavController(this, R.id.login_nav_host);
        NavDestination currentFragment = navController.getCurrentDestination();
        // Any other destination uses normal back handling, which pops the navigation stack.
        if (currentFragment.getId() == R.id.register_success_fragment) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String language = SPUtils.getInstance().getString("language", "en");
        LocaleUtils.wrapContext(this, language);
        setContentView(R.layout.activity_login);
        Intent intent = getIntent();
        boolean isRegister = intent.getBooleanExtra("isRegister", false);
        // This must follow setContentView because the nav host is found there. The graph is
        // inflated afresh so its start destination can be changed before setGraph.
        if (isRegister) {
            NavController navController = Navigation.findNavController(this, R.id.login_nav_host);
            NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.login_navigation);
            navGraph.setStartDestination(R.id.register_fragment);
            // Without the extra, the nav host keeps the graph and start destination it already
            // has.
            navController.setGraph(navGraph);
        }
    }
}
