// Stand-in for RongCloud IMKit/IMLib 2.x (SDK not served by any registry): a module adding plugins to the chat input bar.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
