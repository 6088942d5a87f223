/*
 * Turns request parameters into a MyBatis-Plus Page while keeping every parameter in the map, so
 * callers can still read filter keys from it.
 */
package com.galdelio.common.utils;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 查询参数：page 当前页码，limit 每页条数
 */
public class Query<T> extends LinkedHashMap<String, Object> {
	private static final long serialVersionUID = 1L;

	private Page<T> page;

	public Query(Map<String, Object> params) {
		this.putAll(params);
		long currPage = 1;
		long limit = 10;
		// Missing keys default to page 1 and 10 rows; a non-numeric value throws
		// NumberFormatException. Example: page "3" and limit "20" ask for rows 41 to 60.
		if (params.get("page") != null) {
			currPage = Long.parseLong(params.get("page").toString());
		}
		if (params.get("limit") != null) {
			limit = Long.parseLong(params.get("limit").toString());
		}
		this.page = new Page<>(currPage, limit);
	}

	public Page<T> getPage() {
		return page;
	}
}
