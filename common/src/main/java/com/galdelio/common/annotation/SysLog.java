/*
 * Labels a method with a text description that reflection can read at runtime; the controller
 * methods that change or move data carry it.
 */
package com.galdelio.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 系统日志注解
 *
 */
 @Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SysLog {
	
	public String value() default  ""; 
	
}
