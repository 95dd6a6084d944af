/*
 * Wraps a list of topic entries that reuses TopicInfoData.DataBean, with no error code or message;
 * the list is null until setData runs.
 */
package com.app.sportydy.function.match.bean;

import com.app.sportydy.function.news.bean.TopicInfoData;

import java.util.List;

public class MatchNewsBean {


    private List<TopicInfoData.DataBean> data ;


    public List<TopicInfoData.DataBean> getData() {
        return data;
    }

    public void setData(List<TopicInfoData.DataBean> data) {
        this.data = data;
    }
}
