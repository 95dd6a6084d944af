package com.app.sportydy.function.ticket.bean.request;

import lombok.Data;

/**
 * 创建机票订单请求
 */
@Data
public class CreateTicketRequest {

    private SeatBean fromSeat;//行程去程
    private SeatBean backSeat;//行程返程
    private int insuranceId;//保险套餐ID
    private String orderAmount;//订单总金额
    private String passengerIds;//乘客：多个逗号拼接
    private int passengerType;//乘机人类型
    private String phone;//联系人手机号
    private String routeType;//行程类型。OW：单程，RT：往返「去程，返程各给一个参数」，TS：多行程「多个行程，routeInfo字段描述有多少行程」

    @Data
    public static class SeatBean {

        private String arrCityCode;//到达城市代码
        private String depCityCode;//出发城市代码
        private String flightNo;//航班号
        private String flightTime;//出发日期
        private String policyId;//价格策略ID（可唯一匹配一条机票数据）
        private String seatCode;//舱位代码（搜索航班查询信息返回的字段）

    }
}
