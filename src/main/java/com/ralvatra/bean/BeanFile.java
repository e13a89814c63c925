/*
 * Response holding a result code, an email address and a list of files, each with a name, a suffix
 * label and a stored filename path.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanFile {

    public int resultcode;
    public String email;
    public List<FileBean> file;

    public static class FileBean {
        /**
         * name : d3ba42dd2395ea6e89818f3ade929bef2.mp4
         * suffix : 自我介绍视频
         * filename : introduction/fd92dad5bd42c1e4064153cd16d2cc16.mp4
         */

        public String name;
        public String suffix;
        public String filename;
    }
}
