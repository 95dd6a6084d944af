package com.app.sportydy.function.home.bean;

import com.app.sportydy.function.match.bean.MatchItemBean;

/**
 * A match shown with the large layout in the home list.
 */
public class LargeMatchBean {

    private MatchItemBean bean;

    public MatchItemBean getBean() {
        return bean;
    }

    public void setBean(MatchItemBean bean) {
        this.bean = bean;
    }
}
