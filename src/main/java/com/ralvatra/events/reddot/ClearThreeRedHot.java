package com.ralvatra.events.reddot;

/**
 * 交易筹划书、融资筹划书、服务筹划书
 */

public class ClearThreeRedHot {
   //清空交易筹划书、融资筹划书、服务筹划书的小红点和计数
}
