/*
 * Holds the parsed activity list; its ActiviesImageVO items carry path, redirect URL and title.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.valueobject.ActiviesImageVO;

import java.util.List;

/**
 * The activity list: {"activiesImageVOs":[{"path","redirectUrl","title"}...]}.
 */
public class ActivityCenter {
    private List<ActiviesImageVO> activiesImageVOs;

    public List<ActiviesImageVO> getActiviesImageVOs() {
        return activiesImageVOs;
    }
}
