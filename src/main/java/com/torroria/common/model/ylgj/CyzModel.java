/*
 * Describes one profile reply as nested Serializable beans. The outer bean holds an int state, a
 * message, a boolean success flag and a data bean; the data bean groups a CyzBean, a CarBean, an
 * FbzQueryInfoDTOBean of three ints and a list of ListBean address pairs. Readers walk down from
 * data, and each of these references may be null, so every level needs a null check before its
 * fields are read. Nothing here computes or cross-checks any value.
 */
package com.torroria.common.model.ylgj;

import java.io.Serializable;
import java.util.List;

/** Reply of a driver's (carrier's) profile: the driver, the car, often-run lines and the shipper's relation. */
public class CyzModel implements Serializable {
    /**
     * state and success are separate fields and may disagree. An unset state reads as 0 and an
     * unset success as false.
     */
    private int state;
    private String message;
    private boolean success;
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The data bean's cyz, car and fbzQueryInfoDTO references are filled independently, so one can
     * be present while another is null.
     */
    public static class DataBean implements Serializable {
        /**
         * startAddress and arriveAddress on the data bean are separate from the pairs in list;
         * nothing requires this pair to appear among the listed ones or to stay out of them.
         */
        private String startAddress;
        private String arriveAddress;
        private String createTime;
        /**
         * score is text, so a numeric comparison or average needs parsing and must handle null.
         */
        private String score;
        private CyzBean cyz;
        private CarBean car;
        private FbzQueryInfoDTOBean fbzQueryInfoDTO;
        /**
         * list is null until set and is returned as the same object, so changes made through
         * getList alter this bean.
         */
        private List<ListBean> list;

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getArriveAddress() {
            return arriveAddress;
        }

        public void setArriveAddress(String arriveAddress) {
            this.arriveAddress = arriveAddress;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public CyzBean getCyz() {
            return cyz;
        }

        public void setCyz(CyzBean cyz) {
            this.cyz = cyz;
        }

        public CarBean getCar() {
            return car;
        }

        public void setCar(CarBean car) {
            this.car = car;
        }

        public FbzQueryInfoDTOBean getFbzQueryInfoDTO() {
            return fbzQueryInfoDTO;
        }

        public void setFbzQueryInfoDTO(FbzQueryInfoDTOBean fbzQueryInfoDTO) {
            this.fbzQueryInfoDTO = fbzQueryInfoDTO;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class CyzBean implements Serializable {
            private String id;
            private String name;
            private String tel;
            private String headPortrait;
            /**
             * This is CyzBean's own int state. It is independent of the outer reply state and of
             * FbzQueryInfoDTOBean.state, although all three share a name.
             */
            private int state;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }

        public static class CarBean implements Serializable {
            private String carType;
            /**
             * carLoad is a String while vlength is a double, so the two are read differently.
             * vlength defaults to 0.0 when absent, which looks like a real zero length.
             */
            private String carLoad;
            private String license;
            private double vlength;

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getCarLoad() {
                return carLoad;
            }

            public void setCarLoad(String carLoad) {
                this.carLoad = carLoad;
            }

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public double getVlength() {
                return vlength;
            }

            public void setVlength(double vlength) {
                this.vlength = vlength;
            }
        }

        public static class FbzQueryInfoDTOBean implements Serializable {
            /**
             * con, state and type are bare ints with no range set, and no constants here name
             * their values. Each reads 0 when unset, so 0 cannot mark a missing value.
             */
            private int con;
            private int state;
            private int type;

            public int getCon() {
                return con;
            }

            public void setCon(int con) {
                this.con = con;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        public static class ListBean implements Serializable {
            /**
             * Each ListBean is one start/arrive pair of Strings. Either side may be null, and no
             * pair is checked for duplicates.
             */
            private String startAddress;
            private String arriveAddress;

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public String getArriveAddress() {
                return arriveAddress;
            }

            public void setArriveAddress(String arriveAddress) {
                this.arriveAddress = arriveAddress;
            }
        }
    }
}
