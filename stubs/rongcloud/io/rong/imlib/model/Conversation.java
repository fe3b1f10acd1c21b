// Stand-in for RongCloud IMKit/IMLib 2.x (SDK not served by any registry): a conversation with its top flag and notification status.
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {
    public enum ConversationType {
        /**
         * The chat room and customer service types (4 and 5) are absent here, unlike IMLib, so
         * setValue(4) gives PRIVATE.
         */
        PRIVATE(1), DISCUSSION(2), GROUP(3), SYSTEM(6), APP_PUBLIC_SERVICE(7), PUBLIC_SERVICE(8);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name().toLowerCase(Locale.US);
        }

        public static ConversationType setValue(int code) {
            for (ConversationType type : values()) {
                if (type.value == code) {
                    return type;
                }
            }
            return PRIVATE;
        }
    }

    public enum ConversationNotificationStatus { DO_NOT_DISTURB, NOTIFY }

    private ConversationType conversationType;
    private String targetId;
    private boolean top;

    public Conversation() {
    }

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(ConversationNotificationStatus notificationStatus) {
        this.notificationStatus = notificationStatus;
    }
}
