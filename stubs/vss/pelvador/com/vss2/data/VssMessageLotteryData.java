// Stand-in for the VSS live room SDK pelvador.com.vss2 (vendor SDK, not served by any registry): a lottery push or result.
package pelvador.com.vss2.data;

import java.util.List;

public class VssMessageLotteryData {
    private String lottery_id;
    private List<LotteryWinnersBean> lottery_winners;

    public String getLottery_id() { return lottery_id; }
    public List<LotteryWinnersBean> getLottery_winners() { return lottery_winners; }

    public static class LotteryWinnersBean {
        private String lottery_id, lottery_user_id, lottery_user_nickname;

        public String getLottery_id() { return lottery_id; }
        public String getLottery_user_id() { return lottery_user_id; }
        public String getLottery_user_nickname() { return lottery_user_nickname; }
    }
}
