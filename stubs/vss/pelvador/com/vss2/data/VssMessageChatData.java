// Stand-in for the VSS live room SDK pelvador.com.vss2 (vendor SDK, not served by any registry): a chat message body.
package pelvador.com.vss2.data;

import java.util.List;

public class VssMessageChatData {
    private String text_content, image_url;
    private List<String> image_urls;
    private ReplyMsgBean replyMsg;

    public String getText_content() { return text_content; }
    public String getImage_url() { return image_url; }
    public List<String> getImage_urls() { return image_urls; }
    public ReplyMsgBean getReplyMsg() { return replyMsg; }

    public static class ReplyMsgBean {
        private String nickName;
        private VssMessageChatData content;

        public String getNickName() { return nickName; }
        public VssMessageChatData getContent() { return content; }
    }
}
