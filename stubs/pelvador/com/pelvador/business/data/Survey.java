// Stand-in for the pelvador live SDK's questionnaire bean com.pelvador.business.data.Survey.
package com.pelvador.business.data;

import java.util.List;

public class Survey {
    public String surveyid, title;
    public List<Question> questions;

    public static class Question {
        public String id, content;
        // 0 单选, 1 多选, 2 问答
        public int type;
        public List<String> options;
    }
}
