/*
 * Holds a list of topic entries with an error code and message. Each entry, DataBean, can be
 * written to an Android Parcel and rebuilt from one. It also reports its showType as the item type
 * through the imported MultiItemEntity interface. Parcel support works through writeToParcel and a
 * protected Parcel constructor that must read fields in exactly the order they were written. The
 * nested ShowImgsBean list travels inside the same parcel through its own CREATOR. Only DataBean
 * and ShowImgsBean are Parcelable; the outer envelope is not.
 */
package com.app.sportydy.function.news.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TopicInfoData {

    private String errmsg;
    /**
     * Starts at -1 until setErrno runs, so an unset code never reads as 0.
     */
    private int errno=-1;
    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    /**
     * One topic entry. Its parcel form is the fixed sequence id, title, subtitle, readCount,
     * picUrl, topicType, showType, showImgs, detailUrl. A new field must go in at the same
     * position in both writeToParcel and the Parcel constructor.
     */
    public static class DataBean implements MultiItemEntity, Parcelable {

        private int id;
        private String title;
        private String subtitle;
        private String readCount;
        private String picUrl;
        private int topicType;
        /**
         * Also returned as the item type by getItemType, so it is the value a multi-item adapter
         * uses to tell entries apart.
         */
        private int showType;
        private String detailUrl;

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }



        @Override
        public int describeContents() {
            // Returns 0, the flag value meaning the parceled data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the contract with DataBean(Parcel). A Parcel carries no field
            // names, so swapping two lines would make the reader put values into the wrong fields
            // or read an int where a string was written.
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.subtitle);
            dest.writeString(this.readCount);
            dest.writeString(this.picUrl);
            dest.writeInt(this.topicType);
            dest.writeInt(this.showType);
            // writeTypedList writes a size, or a null marker, and then each ShowImgsBean through
            // its own writeToParcel. A null list therefore comes back as null from
            // createTypedArrayList on the reading side.
            dest.writeTypedList(this.showImgs);
            dest.writeString(this.detailUrl);
        }

        /**
         * Rebuilds an entry by reading values in the exact order writeToParcel wrote them. CREATOR
         * calls it, and the class declares no other constructor.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.subtitle = in.readString();
            this.readCount = in.readString();
            this.picUrl = in.readString();
            this.topicType = in.readInt();
            this.showType = in.readInt();
            // Rebuilds each image through ShowImgsBean.CREATOR into a new ArrayList, not the
            // sender's list instance.
            this.showImgs = in.createTypedArrayList(ShowImgsBean.CREATOR);
            this.detailUrl = in.readString();
        }

        /**
         * Declared below the parcel code but written between showType and detailUrl; the field's
         * place in the class has no effect on parcel order.
         */
        private List<ShowImgsBean> showImgs;


        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getReadCount() {
            return readCount;
        }

        public String getPicUrl() {
            return picUrl;
        }
        public String getDetailUrl() {
            return detailUrl;
        }

        public List<ShowImgsBean> getShowImgs() {
            return showImgs;
        }

        public int getTopicType() {
            return topicType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setShowImgs(List<ShowImgsBean> showImgs) {
            this.showImgs = showImgs;
        }

        public void setTopicType(int topicType) {
            this.topicType = topicType;
        }

        /**
         * Required by the Parcelable contract: Android reads this static field to create DataBean
         * objects and arrays when unparceling.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for the caller to fill.
                return new DataBean[size];
            }
        };

        /**
         * Returns showType unchanged, with no mapping or default. For example, showType 2 gives
         * item type 2, and an entry whose showType was never set gives 0.
         */
        @Override
        public int getItemType() {
            return showType;
        }

        /**
         * One image attached to a topic: an int w and h and a type and value string, parceled in
         * the order w, h, type, value. Like DataBean, it declares only a Parcel constructor.
         */
        public static class ShowImgsBean implements Parcelable {

            private int w;
            private int h;
            private String type;
            private String value;

            public int getW() {
                return w;
            }

            public int getH() {
                return h;
            }

            public String getType() {
                return type;
            }

            public String getValue() {
                return value;
            }

            public void setW(int w) {
                this.w = w;
            }

            public void setH(int h) {
                this.h = h;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order must match ShowImgsBean(Parcel) field for field, or values land in
                // the wrong fields when read back.
                dest.writeInt(this.w);
                dest.writeInt(this.h);
                dest.writeString(this.type);
                dest.writeString(this.value);
            }

            protected ShowImgsBean(Parcel in) {
                this.w = in.readInt();
                this.h = in.readInt();
                this.type = in.readString();
                this.value = in.readString();
            }

            /**
             * Used by the outer DataBean's createTypedArrayList call to rebuild each element of
             * showImgs.
             */
            public static final Creator<ShowImgsBean> CREATOR = new Creator<ShowImgsBean>() {
                @Override
                public ShowImgsBean createFromParcel(Parcel source) {
                    return new ShowImgsBean(source);
                }

                @Override
                public ShowImgsBean[] newArray(int size) {
                    return new ShowImgsBean[size];
                }
            };
        }
    }
}
