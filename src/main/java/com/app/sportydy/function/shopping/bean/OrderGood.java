/*
 * Describes one goods item of a shop order (quantity, price text, date, an optional match line and
 * a specification list) and can be written to and rebuilt from a Parcel together with both nested
 * types. The Parcel constructor and writeToParcel must handle the fields in the same order. The
 * service line is rebuilt through its class loader, and the specification list through its
 * CREATOR.
 */
package com.app.sportydy.function.shopping.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One goods item of a shop order; id is the goods' id. detailType 1 is a scheduled product, 2 a
 * match (whose time and place are in serviceLineData).
 */
public class OrderGood implements Parcelable {

    private int id;
    private String goodsName;
    private String picUrl;
    private String price;
    private int number;
    private int detailType;
    private String scheduledDate;
    private ServiceLineDataBean serviceLineData;
    private List<SpecificationsBean> specifications;

    /**
     * The empty constructor keeps no-argument creation possible, since declaring the Parcel
     * constructor removes Java's implicit one.
     */
    public OrderGood() {
    }

    /**
     * Fields are read in the order writeToParcel writes them: an int, three strings, two ints, a
     * string, the service line, then the specification list. Reading out of step mixes values; for
     * example, swapping number and detailType would show a match's type 2 as its quantity.
     */
    protected OrderGood(Parcel in) {
        id = in.readInt();
        goodsName = in.readString();
        picUrl = in.readString();
        price = in.readString();
        number = in.readInt();
        detailType = in.readInt();
        scheduledDate = in.readString();
        // The class loader lets the Parcel find ServiceLineDataBean when rebuilding it, and a
        // service line written as null comes back as null.
        serviceLineData = in.readParcelable(ServiceLineDataBean.class.getClassLoader());
        // Each entry is rebuilt with SpecificationsBean.CREATOR, matching writeTypedList below; a
        // list written as null reads back as null.
        specifications = in.createTypedArrayList(SpecificationsBean.CREATOR);
    }

    /**
     * This is the platform's entry point for unparceling; newArray only allocates an empty array.
     */
    public static final Creator<OrderGood> CREATOR = new Creator<OrderGood>() {
        @Override
        public OrderGood createFromParcel(Parcel in) {
            return new OrderGood(in);
        }

        @Override
        public OrderGood[] newArray(int size) {
            return new OrderGood[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because neither this class nor its nested types carry file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(goodsName);
        dest.writeString(picUrl);
        dest.writeString(price);
        dest.writeInt(number);
        dest.writeInt(detailType);
        dest.writeString(scheduledDate);
        // The flags are passed on so the nested service line is written under the same conditions
        // as its parent.
        dest.writeParcelable(serviceLineData, flags);
        dest.writeTypedList(specifications);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getDetailType() {
        return detailType;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(String scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public ServiceLineDataBean getServiceLineData() {
        return serviceLineData;
    }

    public void setServiceLineData(ServiceLineDataBean serviceLineData) {
        this.serviceLineData = serviceLineData;
    }

    public List<SpecificationsBean> getSpecifications() {
        return specifications;
    }

    public void setSpecifications(List<SpecificationsBean> specifications) {
        this.specifications = specifications;
    }

    /**
     * Holds a match's city and start time, both as text; it is Parcelable, so it travels inside
     * the same Parcel as its OrderGood.
     */
    public static class ServiceLineDataBean implements Parcelable {

        private String cityName;
        private String matchStartTime;

        public ServiceLineDataBean() {
        }

        /**
         * Reads the city and then the start time, the same order writeToParcel writes them.
         */
        protected ServiceLineDataBean(Parcel in) {
            cityName = in.readString();
            matchStartTime = in.readString();
        }

        public static final Creator<ServiceLineDataBean> CREATOR = new Creator<ServiceLineDataBean>() {
            @Override
            public ServiceLineDataBean createFromParcel(Parcel in) {
                return new ServiceLineDataBean(in);
            }

            @Override
            public ServiceLineDataBean[] newArray(int size) {
                return new ServiceLineDataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cityName);
            dest.writeString(matchStartTime);
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getMatchStartTime() {
            return matchStartTime;
        }

        public void setMatchStartTime(String matchStartTime) {
            this.matchStartTime = matchStartTime;
        }
    }

    /**
     * One name and value pair of the goods' chosen specification; it is Parcelable, so the whole
     * list can be written with writeTypedList.
     */
    public static class SpecificationsBean implements Parcelable {

        private String specification;
        private String value;

        public SpecificationsBean() {
        }

        /**
         * Reads the name and then the value, matching writeToParcel's order.
         */
        protected SpecificationsBean(Parcel in) {
            specification = in.readString();
            value = in.readString();
        }

        /**
         * Lets createTypedArrayList rebuild each entry of the list.
         */
        public static final Creator<SpecificationsBean> CREATOR = new Creator<SpecificationsBean>() {
            @Override
            public SpecificationsBean createFromParcel(Parcel in) {
                return new SpecificationsBean(in);
            }

            @Override
            public SpecificationsBean[] newArray(int size) {
                return new SpecificationsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(specification);
            dest.writeString(value);
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
