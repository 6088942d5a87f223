package com.galdelio.common.xss;

import cn.hutool.http.HtmlUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * XSS过滤处理：过滤参数与请求头中的脚本
 */
public class XssHttpServletRequestWrapper extends HttpServletRequestWrapper {
	private HttpServletRequest orgRequest;

	public XssHttpServletRequestWrapper(HttpServletRequest request) {
		super(request);
		orgRequest = request;
	}

	@Override
	public String getParameter(String name) {
		String value = super.getParameter(name);
		return value == null ? null : HtmlUtil.filter(value);
	}

	@Override
	public String[] getParameterValues(String name) {
		String[] values = super.getParameterValues(name);
		if (values == null) {
			return null;
		}
		String[] filtered = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			filtered[i] = HtmlUtil.filter(values[i]);
		}
		return filtered;
	}

	@Override
	public String getHeader(String name) {
		String value = super.getHeader(name);
		return value == null ? null : HtmlUtil.filter(value);
	}

	/**
	 * 获取最原始的request
	 */
	public HttpServletRequest getOrgRequest() {
		return orgRequest;
	}
}
