/*
 * Holds the parsed notices for the home marquee. Each notice's equality rests on its id, so lists
 * of notices can be checked with contains or kept in hash-based sets.
 */
package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

/**
 * Notices for the home marquee: {"msgPageVO":{"totalPages":1,"content":[{"id","title"}...]}}.
 */
public class Messages {
    private MsgPageVOBean msgPageVO;

    public MsgPageVOBean getMsgPageVO() {
        return msgPageVO;
    }

    public static class MsgPageVOBean {
        private int totalPages;
        private List<ContentBean> content;

        public int getTotalPages() {
            return totalPages;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * Equal when the ids match, so a notice fetched again is recognised by contains.
         */
        public static class ContentBean {
            private long id;
            private String title;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Only the id is compared; two notices with the same id but different titles are
             * equal.
             */
            @Override
            public boolean equals(Object o) {
                return o instanceof ContentBean && ((ContentBean) o).id == id;
            }

            @Override
            public int hashCode() {
                // Folds the 64-bit id into 32 bits the same way Long.hashCode does, which keeps it
                // consistent with equals. For example, id 5 hashes to 5.
                return (int) (id ^ (id >>> 32));
            }
        }
    }
}
