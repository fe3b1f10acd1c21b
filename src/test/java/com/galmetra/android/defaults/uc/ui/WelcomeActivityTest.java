/*
 * Checks the launcher's first-run and later-run routes. A fresh WelcomeActivity starts the guide,
 * and building the guide starts the login, finishes the guide and clears the first-login flag. A
 * second WelcomeActivity, built in the same test and the same Robolectric environment, then goes
 * straight to the login, which holds only because the flag was already cleared.
 */
package com.galmetra.android.defaults.uc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.galmetra.android.defaults.uc.repository.HelpLocalDataSource;
import com.galmetra.biz.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher: the guide on the first run, which leads on to the login once; later starts go to the login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void firstRunShowsTheGuideThenTheLogin() {
        Application app = RuntimeEnvironment.getApplication();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent guide = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), guide.getComponent().getClassName());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, guide).setup().get();
        // The login is read from the application's queue of started activities rather than from
        // the guide's own queue.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(help.isFinishing()); // the guide leaves the back stack, not left blank behind the login
        // The flag must be false at this point, or the second launch below would show the guide
        // again.
        assertFalse(HelpLocalDataSource.isFirstLoginSp());

        // Only set up and not kept, since all that matters is the activity this launch starts.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
