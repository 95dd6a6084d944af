package com.app.sportydy.function.home.bean;

import com.app.sportydy.function.match.bean.MatchItemBean;

/**
 * A match shown with the small layout in the home list.
 */
public class SmallMatchBean {

    private MatchItemBean bean;

    public MatchItemBean getBean() {
        return bean;
    }

    public void setBean(MatchItemBean bean) {
        this.bean = bean;
    }
}
