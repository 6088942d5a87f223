/*
 * Servlet filter that hands the rest of the chain an XssHttpServletRequestWrapper, so later
 * filters and controllers read filtered values; WebConfig registers it at lowest precedence.
 */
package com.galdelio.common.xss;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * XSS过滤
 */
public class XssFilter implements Filter {
	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		// The cast assumes an HTTP request.
		chain.doFilter(new XssHttpServletRequestWrapper((HttpServletRequest) request), response);
	}
}
