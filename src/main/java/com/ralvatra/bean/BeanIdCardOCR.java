/*
 * ID card OCR result: ret and msg report the outcome, and data holds the recognized fields such as
 * name, id, address, birth, validity, authority and image paths.
 */
package com.ralvatra.bean;

public class BeanIdCardOCR {

    public DataBean data;
    public int ret;
    public String msg;

    public static class DataBean {
        public String name;
        public String id;
        public String address;
        public String birth;
        public String nation;
        public String valid_date;
        public String frontimage;
        public String backimage;
        public String authority;
        public String sex;
    }
}
