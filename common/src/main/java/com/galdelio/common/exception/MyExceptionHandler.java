/*
 * Turns exceptions thrown from controllers into R bodies; Spring picks the handler whose exception
 * type is closest, so MyException and AuthorizationException never reach the catch-all.
 */
package com.galdelio.common.exception;

import com.galdelio.common.utils.R;

import org.apache.shiro.authz.AuthorizationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 异常处理器：异常以 R 返回
 */
@RestControllerAdvice
public class MyExceptionHandler {
	private Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * The HTTP status stays 200 here; the error shows only in the body's code, which is 500 unless
	 * the thrower chose another.
	 */
	@ExceptionHandler(MyException.class)
	public R handleMyException(MyException e) {
		return R.error(e.getCode(), e.getMsg());
	}

	@ExceptionHandler(AuthorizationException.class)
	@ResponseStatus(HttpStatus.FORBIDDEN)
	public R handleAuthorizationException(AuthorizationException e) {
		return R.error(HttpStatus.FORBIDDEN.value(), "没有权限，请联系管理员授权");
	}

	@ExceptionHandler(Exception.class)
	public R handleException(Exception e) {
		// Only this path logs; String.valueOf turns a null message into the text "null" rather
		// than a null msg.
		logger.error(e.getMessage(), e);
		return R.error(String.valueOf(e.getMessage()));
	}
}
