// Stand-in for RongCloud IMKit/IMLib 2.x (SDK not served by any registry): the screen of the conversation list link
// rong://<package>/conversationlist, holding the kit's ConversationListFragment.
package io.rong.imkit;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import io.rong.imkit.fragment.ConversationListFragment;

public class ConversationListActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(android.R.id.content + 1);
        setContentView(root);
        setTitle("会话");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(root.getId(), new ConversationListFragment()).commitNow();
        }
    }
}
