/*
 * Shared string keys and fixed values for the course-learning screens: question-type codes, keys
 * for passing course details, course test result codes, and an enum that pairs each recommend
 * scope with its string code. Fields of an interface are implicitly public, static and final, so
 * every value here is a compile-time constant.
 */
package com.galmetra.android.defaults.els.constants;

public interface ElsConstants {

    String SOURCE_ID = "SourceId";

    String FROM = "from";

    String QUESTION_SINGLE_CHOICE = "SINGLE";
    String QUESTION_MULTIPLE_CHOICE = "MULTIPLE";
    String QUESTION_JUDGE = "TRUE_FALSE";
    int QUESTION_USER_CHOOSE_EMPTY_MASK = 0;

    float MAX_AVG_POINT = 5f;
    String RECOMMEND_TYPE_ALL_SUBORDINATE = "ALL_UNDER";
    int OTHERSTEP = 0x1FE;
    String IS_OPEN_DESC = "isOpenDesc";
    String COURSE_INFO = "courseInfo";
    String COURSE_COVER = "courseCover";
    String COURSE_ID = "courseId";
    String COURSE_NAME = "course_name";
    String COURSE_COVER_URL = "course_cover_url";
    String SCO_LIST_COUNT = "sco_list_count";
    String PROVIDER_CORPCODE = "providerCorpcode";

    String TESTS_IN_COURSE_PASSED = "PASS";
    String TESTS_IN_COURSE_UN_PASSED = "NO_PASS";
    String TESTS_IN_COURSE_NO_JOIN = "NO_JOIN";
    String TESTS_IN_COURSE_SKIP_TEMPORARY = "SKIP_TEMPORARY";

    /**
     * Each constant carries its code in scope. The ALL_UNDER value repeats
     * RECOMMEND_TYPE_ALL_SUBORDINATE above, so changing one does not change the other.
     */
    enum RECOMMEND_SCOPE {
        RECOMMEND_TYPE_ALL_SUBORDINATE("ALL_UNDER"),
        RECOMMEND_TYPE_DIRECT_SUBORDINATE("DIRECT_UNDER");
        String scope;

        RECOMMEND_SCOPE(String scope) {
            this.scope = scope;
        }

        public String getScope() {
            return scope;
        }
    }
}
