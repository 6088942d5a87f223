/*
 * Marks a class or method with lists of property and field names, kept at runtime so reflection
 * can read them; each list defaults to one empty-string element.
 */
package com.galdelio.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequiresData {
	public String[] props() default {""};
	public String[] fields() default {""}; 
}
