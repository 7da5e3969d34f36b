package com.belvifen.kqjr.bean.valueobject;

import java.util.List;

/**
 * Pictures of the "more" page: {"basicImageVOPage":{"content":[{"path","redirectUrl","title"}...]}}.
 */
public class Banner {
    private BasicImageVOPageBean basicImageVOPage;

    public BasicImageVOPageBean getBasicImageVOPage() {
        return basicImageVOPage;
    }

    public static class BasicImageVOPageBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private String path;
            private String redirectUrl;
            private String title;

            public String getPath() {
                return path;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
