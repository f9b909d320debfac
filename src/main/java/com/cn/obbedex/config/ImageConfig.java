package com.cn.obbedex.config;

/**
 * Describe:图片配置
 **/
public class ImageConfig {

    //图片文件夹名称
    public static final String IMAGE_CATALOG_URL = "mumu";
}
