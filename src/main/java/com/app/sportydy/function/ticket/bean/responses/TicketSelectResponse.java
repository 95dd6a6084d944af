/*
 * Models a flight-search reply: an error code and message plus a data payload describing the
 * searched route, cabin class, passenger type, the flights found and display tips. Lombok's @Data
 * generates the accessors, equals, hashCode and toString for every nested class. FlightsBean alone
 * is Parcelable, so a single flight can be written to an Android Parcel and rebuilt from it. Its
 * Parcel constructor and writeToParcel must keep the same field order and types.
 */
package com.app.sportydy.function.ticket.bean.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class TicketSelectResponse {

    private DataBean data;
    private String errmsg;
    /**
     * Status code returned beside errmsg; this class attaches no meaning to particular values.
     */
    private int errno;

    @Data
    public static class DataBean {

        private String arrCityCode;
        private String arrCityName;
        private int cabinClass;
        private String depCityCode;
        private String depCityName;
        private String flightTime;
        private int passengerType;
        /**
         * One entry per flight returned for the route described by the fields above.
         */
        private List<FlightsBean> flights;
        private List<TipsBean> tips;

        @Data
        public static class FlightsBean implements Parcelable{

            private String airlineLogo;
            private String airlineName;
            private String arrAirportCode;
            private String arrAirportName;
            private String arrTime;
            private int cabinClass;
            private String cabinCount;
            private int childPriceType;
            private int childTicketPrice;
            private String depAirportCode;
            private String depAirportName;
            private String depTime;
            private String flightNum;
            private String flightTimes;
            private String planeCnName;
            private String flightTime;
            private int productType;
            private int ticketPrice;
            private boolean meal;

            /**
             * Client-side selection flag rather than search data; it is still parcelled, as the
             * last byte, so selection state survives the transfer.
             */
            private boolean isItemIsSelect;//是否选中此项

            /**
             * Reads fields strictly in the sequence writeToParcel writes them. Adding, removing or
             * reordering a field on one side only shifts every later read and yields wrong values.
             */
            protected FlightsBean(Parcel in) {
                flightTime = in.readString();
                flightNum = in.readString();
                airlineLogo = in.readString();
                depAirportCode = in.readString();
                depAirportName = in.readString();
                arrAirportCode = in.readString();
                arrAirportName = in.readString();
                airlineName = in.readString();
                planeCnName = in.readString();
                depTime = in.readString();
                arrTime = in.readString();
                flightTimes = in.readString();
                // Ints are interleaved with strings, so the type sequence, not just the names, has
                // to match writeToParcel.
                ticketPrice = in.readInt();
                cabinCount = in.readString();
                productType = in.readInt();
                cabinClass = in.readInt();
                // A boolean arrives as a byte, and any non-zero value counts as true.
                meal = in .readByte()!= 0;
                childTicketPrice = in.readInt();
                childPriceType = in.readInt();
                isItemIsSelect = in. readByte() != 0;
            }

            /**
             * Parcelable requires this static CREATOR to rebuild instances; newArray only
             * allocates a typed array of the given size.
             */
            public static final Creator<FlightsBean> CREATOR = new Creator<FlightsBean>() {
                @Override
                public FlightsBean createFromParcel(Parcel in) {
                    return new FlightsBean(in);
                }

                @Override
                public FlightsBean[] newArray(int size) {
                    return new FlightsBean[size];
                }
            };

            @Override
            public int describeContents() {
                // Returns 0 because the parcel carries no file descriptors or other special
                // objects.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(flightTime);
                dest.writeString(flightNum);
                dest.writeString(airlineLogo);
                dest.writeString(depAirportCode);
                dest.writeString(depAirportName);
                dest.writeString(arrAirportCode);
                dest.writeString(arrAirportName);
                dest.writeString(airlineName);
                dest.writeString(planeCnName);
                dest.writeString(depTime);
                dest.writeString(arrTime);
                dest.writeString(flightTimes);
                dest.writeInt(ticketPrice);
                dest.writeString(cabinCount);
                dest.writeInt(productType);
                dest.writeInt(cabinClass);
                // Booleans are written as 1 or 0 to match the non-zero test in the Parcel
                // constructor.
                dest.writeByte((byte) (meal ? 1 : 0));
                dest.writeInt(childTicketPrice);
                dest.writeInt(childPriceType);
                dest.writeByte((byte) (isItemIsSelect ? 1 : 0));
            }
        }

        /**
         * Each tip pairs a title with content, and both carry text plus two colour strings.
         */
        @Data
        public static class TipsBean {

            private ContentBean content;
            private TitleBean title;

            @Data
            public static class ContentBean {

                private String color;
                private String floatColor;
                private String text;

            }

            @Data
            public static class TitleBean {

                private String color;
                private String floatColor;
                private String text;

            }
        }
    }
}
