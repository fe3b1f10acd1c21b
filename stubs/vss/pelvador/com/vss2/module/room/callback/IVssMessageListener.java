// Stand-in for the VSS live room SDK pelvador.com.vss2 (vendor SDK, not served by any registry): room message listener.
package pelvador.com.vss2.module.room.callback;

import pelvador.com.vss2.data.MessageData;

public interface IVssMessageListener {
    void onMessage(MessageData message);

    void onError(int code, String msg);
}
