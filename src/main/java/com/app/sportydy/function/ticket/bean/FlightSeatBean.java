/*
 * Holds one priced seat offer for a flight as plain fields with getters and setters, and
 * implements Android Parcelable so it can travel inside a Parcel. The Parcel constructor and
 * writeToParcel form a pair. Because a Parcel carries no field names, they must read and write the
 * same fields with the same types in the same order. The nested TgqPointChargesBean follows the
 * same pattern and travels inside the two fee lists through the typed-list calls.
 */
package com.app.sportydy.function.ticket.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only declared constructor takes a Parcel and is protected, so code outside the package and
 * subclasses gets instances through CREATOR. Fields that the parcel code skips keep their Java
 * defaults after unparceling.
 */
public class FlightSeatBean implements Parcelable {
    /**
     * The parcel order is ticketPrice, barePrice, price, basePrice, which differs from the
     * declaration order here. The parcel code, not this field list, fixes the order in the Parcel.
     */
    private int ticketPrice;
    private int price;

    private int barePrice;
    private int basePrice;

    private int childPriceType;
    private int childPrice;
    private String childCabin;
    private String discount;
    private String tag;
    private String carrier;
    private String flightNum;
    private String cabin;
    private String cabinCount;
    private String from;
    private String to;
    private String policyType;
    private String wrapperId;
    private String startTime;
    private String client;
    private String policyId;
    private String dptTime;
    private String tagName;
    private String tagProperty;
    private String requestId;
    private String luggage;
    private String businessExt;
    /**
     * Parceled with writeTypedList and rebuilt with createTypedArrayList, so a null list is
     * written as a null marker and comes back as null rather than empty.
     */
    private List<TgqPointChargesBean> tgqPointCharges;
    private String freeCheckBaggageWeight;
    /**
     * Typed Object, so any value can be stored here, and a reader must check its runtime type
     * before casting.
     */
    private Object freeCheckBaggageSize;
    private int minChangeFee;
    private int minReturnFee;
    /**
     * Holds the same element type as tgqPointCharges and is parceled right after it. Swapping the
     * two calls on only one side would swap the lists.
     */
    private List<TgqPointChargesBean> ctgqPointCharges;

    /**
     * Neither the Parcel constructor nor writeToParcel touches this list, so a copy rebuilt from a
     * Parcel holds null here.
     */
    private List<String> propertyList;


    /**
     * Nested Parcelable with five fields. Its only constructor takes a Parcel, so it is built
     * through its CREATOR, which the outer class passes to createTypedArrayList.
     */
    public static class TgqPointChargesBean implements Parcelable {
        private int returnFee;
        private String timeText;
        private boolean canShow;

        private int changeFee;
        private int time;

        /**
         * Reads returnFee, timeText, canShow, changeFee, time, matching the order in writeToParcel
         * below. Any change on one side must be repeated on the other, or every later value is
         * read from the wrong slot.
         */
        protected TgqPointChargesBean(Parcel in) {
            returnFee = in.readInt();
            timeText = in.readString();
            // A Parcel has no boolean slot here, so the flag is read as a byte. The writer emits 1
            // for true and 0 for false, and any nonzero byte reads back as true.
            canShow = in.readByte() != 0;
            changeFee = in.readInt();
            time = in.readInt();
        }

        /**
         * Android looks up a public static field with exactly this name when it rebuilds the type
         * from a Parcel. Renaming it breaks unparceling.
         */
        public static final Creator<TgqPointChargesBean> CREATOR = new Creator<TgqPointChargesBean>() {
            @Override
            public TgqPointChargesBean createFromParcel(Parcel in) {
                return new TgqPointChargesBean(in);
            }

            @Override
            public TgqPointChargesBean[] newArray(int size) {
                return new TgqPointChargesBean[size];
            }
        };

        public boolean isCanShow() {
            return canShow;
        }

        public void setCanShow(boolean canShow) {
            this.canShow = canShow;
        }

        public int getChangeFee() {
            return changeFee;
        }

        public void setChangeFee(int changeFee) {
            this.changeFee = changeFee;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getReturnFee() {
            return returnFee;
        }

        public void setReturnFee(int returnFee) {
            this.returnFee = returnFee;
        }

        public String getTimeText() {
            return timeText;
        }

        public void setTimeText(String timeText) {
            this.timeText = timeText;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(returnFee);
            dest.writeString(timeText);
            // For example, canShow true writes byte 1, and the reader sees 1 != 0, which gives
            // true.
            dest.writeByte((byte) (canShow ? 1 : 0));
            dest.writeInt(changeFee);
            dest.writeInt(time);
        }
    }

    public String getBusinessExt() {
        return businessExt;
    }

    public void setBusinessExt(String businessExt) {
        this.businessExt = businessExt;
    }

    public int getMinChangeFee() {
        return minChangeFee;
    }

    public void setMinChangeFee(int minChangeFee) {
        this.minChangeFee = minChangeFee;
    }

    public int getMinReturnFee() {
        return minReturnFee;
    }

    public void setMinReturnFee(int minReturnFee) {
        this.minReturnFee = minReturnFee;
    }

    public String getFreeCheckBaggageWeight() {
        return freeCheckBaggageWeight;
    }

    public void setFreeCheckBaggageWeight(String freeCheckBaggageWeight) {
        this.freeCheckBaggageWeight = freeCheckBaggageWeight;
    }

    /**
     * Returns whatever was stored, with no conversion. The value is not parceled, so after a
     * Parcel round trip it is null.
     */
    public Object getFreeCheckBaggageSize() {
        return freeCheckBaggageSize;
    }

    public void setFreeCheckBaggageSize(Object freeCheckBaggageSize) {
        this.freeCheckBaggageSize = freeCheckBaggageSize;
    }

    public String getLuggage() {
        return luggage;
    }

    public void setLuggage(String luggage) {
        this.luggage = luggage;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getTagProperty() {
        return tagProperty;
    }

    public void setTagProperty(String tagProperty) {
        this.tagProperty = tagProperty;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getBarePrice() {
        return barePrice;
    }

    public void setBarePrice(int barePrice) {
        this.barePrice = barePrice;
    }

    public int getChildPriceType() {
        return childPriceType;
    }

    public void setChildPriceType(int childPriceType) {
        this.childPriceType = childPriceType;
    }

    public String getDptTime() {
        return dptTime;
    }

    public void setDptTime(String dptTime) {
        this.dptTime = dptTime;
    }

    public String getWrapperId() {
        return wrapperId;
    }

    public void setWrapperId(String wrapperId) {
        this.wrapperId = wrapperId;
    }

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public int getChildPrice() {
        return childPrice;
    }

    public void setChildPrice(int childPrice) {
        this.childPrice = childPrice;
    }

    public String getChildCabin() {
        return childCabin;
    }

    public void setChildCabin(String childCabin) {
        this.childCabin = childCabin;
    }


    public List<String> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<String> propertyList) {
        this.propertyList = propertyList;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public List<TgqPointChargesBean> getCtgqPointCharges() {
        return ctgqPointCharges;
    }

    public void setCtgqPointCharges(List<TgqPointChargesBean> ctgqPointCharges) {
        this.ctgqPointCharges = ctgqPointCharges;
    }

    public List<TgqPointChargesBean> getTgqPointCharges() {
        return tgqPointCharges;
    }

    public void setTgqPointCharges(List<TgqPointChargesBean> tgqPointCharges) {
        this.tgqPointCharges = tgqPointCharges;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getFlightNum() {
        return flightNum;
    }

    public void setFlightNum(String flightNum) {
        this.flightNum = flightNum;
    }

    public String getCabin() {
        return cabin;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public String getCabinCount() {
        return cabinCount;
    }

    public void setCabinCount(String cabinCount) {
        this.cabinCount = cabinCount;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getPolicyType() {
        return policyType;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public int getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(int ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(int basePrice) {
        this.basePrice = basePrice;
    }


    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Reads four ints, then a run of strings, with ints for the child price type and child price
     * and the two minimum fees in between, and ends with the two fee lists. Each read must line up
     * with the matching write in writeToParcel.
     */
    protected FlightSeatBean(Parcel in) {
        ticketPrice = in.readInt();
        barePrice = in.readInt();
        price = in.readInt();
        basePrice = in.readInt();

        discount = in.readString();
        businessExt = in.readString();
        tag = in.readString();
        carrier = in.readString();
        flightNum = in.readString();
        cabin = in.readString();
        cabinCount = in.readString();
        from = in.readString();
        to = in.readString();
        policyType = in.readString();
        wrapperId = in.readString();
        startTime = in.readString();
        client = in.readString();
        policyId = in.readString();
        dptTime = in.readString();
        // These two ints sit between strings. Reading them as strings, or moving them on one side
        // only, would shift every later field, from childCabin to the fee lists.
        childPriceType = in.readInt();
        childPrice = in.readInt();
        childCabin = in.readString();
        tagName = in.readString();
        tagProperty = in.readString();

        requestId = in.readString();
        luggage = in.readString();

        minChangeFee = in.readInt();
        minReturnFee = in.readInt();
        freeCheckBaggageWeight = in.readString();
        // freeCheckBaggageSize is not written to the parcel

        tgqPointCharges = in.createTypedArrayList(TgqPointChargesBean.CREATOR);
        // Each fee list comes back as a new ArrayList built element by element with
        // TgqPointChargesBean.CREATOR, or as null when a null list was written.
        ctgqPointCharges = in.createTypedArrayList(TgqPointChargesBean.CREATOR);
    }

    /**
     * Used by Android to rebuild FlightSeatBean from a Parcel, and passed wherever a typed list or
     * array of this class is read.
     */
    public static final Creator<FlightSeatBean> CREATOR = new Creator<FlightSeatBean>() {
        @Override
        public FlightSeatBean createFromParcel(Parcel in) {
            return new FlightSeatBean(in);
        }

        @Override
        public FlightSeatBean[] newArray(int size) {
            return new FlightSeatBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the contract with the Parcel constructor. Add a new field at
        // the same position in both places, with the same int, string or list call.
        dest.writeInt(ticketPrice);
        dest.writeInt(barePrice);
        dest.writeInt(price);
        dest.writeInt(basePrice);
          dest.writeString(discount);
          dest.writeString(businessExt);
          dest.writeString(tag);
          dest.writeString(carrier);
          dest.writeString(flightNum);
          dest.writeString(cabin);
          dest.writeString(cabinCount);
          dest.writeString(from);
          dest.writeString(to);
          dest.writeString(policyType);
          dest.writeString(wrapperId);
          dest.writeString(startTime);
        dest.writeString(client);
          dest.writeString(policyId);
          dest.writeString(dptTime);
          dest.writeInt(childPriceType);
          dest.writeInt(childPrice);
          dest.writeString(childCabin);
          dest.writeString(tagName);
        dest.writeString(tagProperty);
          dest.writeString(requestId);
          dest.writeString(luggage);
          dest.writeInt(minChangeFee);
          dest.writeInt(minReturnFee);
          dest.writeString(freeCheckBaggageWeight);
          // Calls each element's writeToParcel after a length marker. For a null list, only a
          // marker is written, so the reader returns null.
          dest.writeTypedList(tgqPointCharges);
          dest.writeTypedList(ctgqPointCharges);
    }
}
