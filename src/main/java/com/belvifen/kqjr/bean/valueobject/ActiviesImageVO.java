package com.belvifen.kqjr.bean.valueobject;

/**
 * One picture of the activity centre or the "more" page: the picture (path relative to the image
 * host or a full URL), the page it opens and its title.
 */
public class ActiviesImageVO {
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
