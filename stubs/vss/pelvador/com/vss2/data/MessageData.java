// Stand-in for the VSS live room SDK pelvador.com.vss2 (vendor SDK, not served by any registry): a room message: its type, the parsed body and the raw IM info.
package pelvador.com.vss2.data;

public class MessageData {
    private String type;
    private Object t;
    private ResponseImMessageInfo imMessageInfo;

    public String getType() { return type; }

    public Object getT() { return t; }

    public ResponseImMessageInfo getImMessageInfo() { return imMessageInfo; }
}
