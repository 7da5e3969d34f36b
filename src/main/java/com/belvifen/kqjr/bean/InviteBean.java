package com.belvifen.kqjr.bean;

import java.util.List;

/**
 * The user's invitations: the total reward (fen) and a page of invited users,
 * {"totalRewardAmount":0,"beInvitedUserPage":{"totalPages":1,"total":2,"content":[{"phone","realname","registerTime","rewardAmount"}...]}}.
 */
public class InviteBean {
    private long totalRewardAmount;
    private BeInvitedUserPageBean beInvitedUserPage;

    public long getTotalRewardAmount() {
        return totalRewardAmount;
    }

    public BeInvitedUserPageBean getBeInvitedUserPage() {
        return beInvitedUserPage;
    }

    public static class BeInvitedUserPageBean {
        private int totalPages;
        private int total;
        private List<ContentBean> content;

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotal() {
            return total;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * An invited user: masked phone and name, registration time ("yyyy-MM-dd HH:mm:ss") and
         * the reward earned for the invitation (fen).
         */
        public static class ContentBean {
            private String phone;
            private String realname;
            private String registerTime;
            private long rewardAmount;

            public String getPhone() {
                return phone;
            }

            public String getRealname() {
                return realname;
            }

            public String getRegisterTime() {
                return registerTime;
            }

            public long getRewardAmount() {
                return rewardAmount;
            }
        }
    }
}
