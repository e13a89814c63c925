package com.ralvatra.events;

// 质检提交后, 下载超级签名好的文件
public class DownloadSignDocEvent {
}
