/*
 * Inflates the template layout and puts a new TemplateFragment into its container. The Back key is
 * routed to that fragment.
 */
package com.teldalin.campo.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.teldalin.campo.R;

/** The container's page screen: a TemplateFragment over the page's web view. */
public class TemplateActivity extends CampoActivity {
    private TemplateFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.campo_template_activity);
        fragment = new TemplateFragment();
        // replace removes any fragment already in campo_fragment_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.campo_fragment_container, fragment).commit();
    }

    /**
     * Reads the current configuration on every call, so the answer follows rotation.
     */
    public boolean isLandScape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and passed to fragment.finish(true); every other key, or Back before
        // onCreate has set the fragment, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment != null) {
            fragment.finish(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
