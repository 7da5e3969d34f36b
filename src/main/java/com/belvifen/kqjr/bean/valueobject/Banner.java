/*
 * Holds the parsed picture page; its content reuses ActiviesImageVO, the same item type as
 * ActivityCenter.
 */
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
        private List<ActiviesImageVO> content;

        public List<ActiviesImageVO> getContent() {
            return content;
        }
    }
}
