package com.galdelio.common.utils;

/**
 * 系统配置信息
 */
public class ConfigConstant {

	
	/**
	 * 云存储配置key
	 */
	public static final String CLOUD_STORAGE_CONFIG_KEY = "CLOUD_STORAGE_CONFIG_KEY";
	
}
