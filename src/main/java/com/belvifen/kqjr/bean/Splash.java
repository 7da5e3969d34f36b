package com.belvifen.kqjr.bean;

/**
 * Splash picture: {"initImageVO":{"path":"..."}}; the path is relative to the image host or a full URL.
 */
public class Splash {
    private InitImageVOBean initImageVO;

    public InitImageVOBean getInitImageVO() {
        return initImageVO;
    }

    public static class InitImageVOBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
