/*
 * Wraps a request so parameter values, header values and JSON bodies pass through HtmlUtil.filter
 * before the application reads them, while parameter names, header names and JSON keys stay as
 * they are. Bodies of any other type, such as multipart uploads, come through unchanged.
 */
package com.galdelio.common.xss;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HtmlUtil;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * XSS过滤处理：过滤参数、请求头与 JSON 请求体中的脚本
 */
public class XssHttpServletRequestWrapper extends HttpServletRequestWrapper {
	/**
	 * Big decimals carry fractional JSON numbers such as 0.1 exactly through the parse and rewrite
	 * instead of passing them through double.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper().enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);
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
		// A missing parameter stays null rather than becoming an empty array.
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
	 * JSON 请求体：过滤其中每个字符串值，键与结构不变
	 */
	@Override
	public ServletInputStream getInputStream() throws IOException {
		// A content type without application/json, or no content type at all, gets the raw stream.
		if (!StrUtil.containsIgnoreCase(getContentType(), "application/json")) {
			return super.getInputStream();
		}
		// The whole body is parsed, filtered and rewritten into memory, so a malformed JSON body
		// throws here instead of reaching the controller.
		ByteArrayInputStream body = new ByteArrayInputStream(MAPPER.writeValueAsBytes(filter(MAPPER.readTree(super.getInputStream()))));
		return new ServletInputStream() {
			@Override
			public int read() {
				return body.read();
			}

			@Override
			public boolean isFinished() {
				// Finished once the in-memory copy is drained; reads never block, which is why
				// isReady always answers true.
				return body.available() == 0;
			}

			@Override
			public boolean isReady() {
				return true;
			}

			@Override
			public void setReadListener(ReadListener listener) {
				throw new UnsupportedOperationException();
			}
		};
	}

	/**
	 * Replaces text nodes with filtered copies and recurses into object fields and array items in
	 * place; numbers, booleans and null come back unchanged.
	 */
	private static JsonNode filter(JsonNode node) {
		if (node.isTextual()) {
			return TextNode.valueOf(HtmlUtil.filter(node.asText()));
		}
		if (node.isObject()) {
			node.fields().forEachRemaining(field -> field.setValue(filter(field.getValue())));
		} else if (node.isArray()) {
			for (int i = 0; i < node.size(); i++) {
				((ArrayNode) node).set(i, filter(node.get(i)));
			}
		}
		return node;
	}

	/**
	 * 获取最原始的request
	 */
	public HttpServletRequest getOrgRequest() {
		return orgRequest;
	}
}
