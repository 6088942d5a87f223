package com.galdelio.common.utils;

import com.galdelio.common.constant.RStatusEnum;

import java.util.HashMap;

/**
 * 返回数据
 */
public class R extends HashMap<String, Object> {
	private static final long serialVersionUID = 1L;

	public R() {
		put("code", RStatusEnum.SUCCESS.getCode());
		put("msg", RStatusEnum.SUCCESS.getValue());
	}

	public static R error(String msg) {
		return error(RStatusEnum.ERROR.getCode(), msg);
	}

	public static R error(int code, String msg) {
		R r = new R();
		r.put("code", code);
		r.put("msg", msg);
		return r;
	}

	public static R ok() {
		return new R();
	}

	@Override
	public R put(String key, Object value) {
		super.put(key, value);
		return this;
	}
}
