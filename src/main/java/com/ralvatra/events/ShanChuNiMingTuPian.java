/*
 * Carries one int position, taken as given without any bounds check.
 */
package com.ralvatra.events;

// 成功删除匿名图片事件
public class ShanChuNiMingTuPian {

    public int position;

    public ShanChuNiMingTuPian(int position) {
        this.position = position;
    }
}
