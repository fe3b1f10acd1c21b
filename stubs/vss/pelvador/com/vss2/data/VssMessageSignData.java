// Stand-in for the VSS live room SDK pelvador.com.vss2 (vendor SDK, not served by any registry): a sign-in push.
package pelvador.com.vss2.data;

public class VssMessageSignData {
    private String sign_id, sign_creator_id;
    private int sign_show_time;

    public String getSign_id() { return sign_id; }
    public String getSign_creator_id() { return sign_creator_id; }
    public int getSign_show_time() { return sign_show_time; }
}
