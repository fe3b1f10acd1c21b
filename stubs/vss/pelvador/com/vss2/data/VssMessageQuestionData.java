// Stand-in for the VSS live room SDK pelvador.com.vss2 (vendor SDK, not served by any registry): a question (and its answer).
package pelvador.com.vss2.data;

/**
 * Question record with an optional nested answer; nothing here assigns any field, so each getter
 * returns null or zero.
 */
public class VssMessageQuestionData {
    private int id, join_id;
    private String type, content, avatar, nick_name, created_at;
    private AnswerBean answer;

    public int getId() { return id; }
    public int getJoin_id() { return join_id; }
    public String getType() { return type; }
    public String getContent() { return content; }
    public String getAvatar() { return avatar; }
    public String getNick_name() { return nick_name; }
    public String getCreated_at() { return created_at; }
    public AnswerBean getAnswer() { return answer; }

    public static class AnswerBean {
        private int id, join_id;
        private String content, avatar, nick_name, created_at, is_open;

        public int getId() { return id; }
        public int getJoin_id() { return join_id; }
        public String getContent() { return content; }
        public String getAvatar() { return avatar; }
        public String getNick_name() { return nick_name; }
        public String getCreated_at() { return created_at; }
        public String getIs_open() { return is_open; }
    }
}
