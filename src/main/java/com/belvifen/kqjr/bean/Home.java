/*
 * Holds the parsed home page: the product list and the banner list, each read through a getter.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.valueobject.ProductVO;

import java.util.List;

/**
 * Home page: {"productVOs":[ProductVO...],"bannerVOs":[{"path","redirectUrl"}...]}.
 */
public class Home {
    private List<ProductVO> productVOs;
    private List<BannerVOsBean> bannerVOs;

    public List<ProductVO> getProductVOs() {
        return productVOs;
    }

    public List<BannerVOsBean> getBannerVOs() {
        return bannerVOs;
    }

    /**
     * A home banner: image path and the page it opens, without the title that ActiviesImageVO
     * carries.
     */
    public static class BannerVOsBean {
        private String path;
        private String redirectUrl;

        public String getPath() {
            return path;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }
}
