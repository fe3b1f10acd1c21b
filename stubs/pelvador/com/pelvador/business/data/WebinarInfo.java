// Stand-in for the pelvador live SDK's room info bean com.pelvador.business.data.WebinarInfo.
package com.pelvador.business.data;

public class WebinarInfo {
    public String webinar_id, user_id, join_id;
    public boolean chatforbid;
    public int question_status;
}
