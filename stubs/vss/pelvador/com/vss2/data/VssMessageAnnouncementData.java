// Stand-in for the VSS live room SDK pelvador.com.vss2 (vendor SDK, not served by any registry): a room announcement.
package pelvador.com.vss2.data;

public class VssMessageAnnouncementData {
    private String room_announcement_text;

    public String getRoom_announcement_text() { return room_announcement_text; }
}
