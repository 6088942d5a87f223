package com.galdelio.common.utils;

import cn.hutool.core.date.DateUtil;

/**
 * 日期处理
 */
public class DateUtils {
	/** 当前时间，格式 yyyy-MM-dd HH:mm:ss */
	public static String formatData() {
		return DateUtil.now();
	}
}
