/*
 * Copies one MyBatis-Plus page result into a serializable holder of rows and paging counts for the
 * response.
 */
package com.galdelio.common.utils;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 分页工具类
 */
@Data
public class PageUtils implements Serializable {
	private static final long serialVersionUID = 1L;
	private long totalCount;
	private long pageSize;
	private long totalPage;
	private long currPage;
	private List<?> list;

	public PageUtils(IPage<?> page) {
		this.list = page.getRecords();
		this.totalCount = page.getTotal();
		this.pageSize = page.getSize();
		this.currPage = page.getCurrent();
		// getPages rounds up: 25 rows at 10 per page give 3 pages, and a page size of 0 gives 0.
		this.totalPage = page.getPages();
	}
}
