// Stand-in for the VSS live room SDK pelvador.com.vss2 (vendor SDK, not served by any registry): the raw IM message (context and data are JSON text).
package pelvador.com.vss2.data;

public class ResponseImMessageInfo {
    private String data, context, channel, date_time;
    private int pv, uv;

    public String getData() { return data; }
    public String getContext() { return context; }
    public String getChannel() { return channel; }
    public String getDate_time() { return date_time; }
    public int getPv() { return pv; }
    public int getUv() { return uv; }
}
