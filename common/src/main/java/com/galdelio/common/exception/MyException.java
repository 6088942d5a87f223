/*
 * Unchecked exception carrying a message and a result code; MyExceptionHandler turns it into an R
 * with both.
 */
package com.galdelio.common.exception;

/**
 * 自定义异常
 */
public class MyException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private String msg;
	/**
	 * Stays 500 unless the two-argument constructor sets another code.
	 */
	private int code = 500;

	public MyException(String msg) {
		super(msg);
		this.msg = msg;
	}

	public MyException(String msg, int code) {
		super(msg);
		this.msg = msg;
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public int getCode() {
		return code;
	}
}
