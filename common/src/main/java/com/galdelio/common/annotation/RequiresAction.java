/*
 * Marks a type or method with an action permission string; runtime retention lets the advisor in
 * ShiroConfig find it by reflection.
 */
package com.galdelio.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 动作权限注解：权限为 类名:动作
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequiresAction {
	String value();
}
