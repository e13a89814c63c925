package com.ralvatra.bean;

import java.io.Serializable;

public class BeanProjectBp implements Serializable{

    /**
     * filename :
     * filelength : 233423
     * name : 融投资pdf
     * suffix : .pdf
     */

    public String filename;
    /**
     * Text, such as 233423; suffix keeps its dot, as in ".pdf".
     */
    public String filelength;
    public String name;
    public String suffix;
}
