// Stand-in for the pelvador live SDK's room message server com.pelvador.business.MessageServer (renamed vendor SDK,
// not served): the room event bean and its callback.
package com.pelvador.business;

import java.util.ArrayList;
import java.util.List;

public class MessageServer {

    public interface Callback {
        void onEvent(MsgInfo msgInfo);
    }

    public static class MsgInfo {
        // -1: no event
        public int event = -1;
        public int status, device, sign_show_time;
        public String id, user_id, webinar_id, role, nick_name, content;
        public List<Lottery> lotteries = new ArrayList<>();
    }

    public static class Lottery {
        public String id, lottery_id, nick_name;
        public boolean isSelf;
    }
}
