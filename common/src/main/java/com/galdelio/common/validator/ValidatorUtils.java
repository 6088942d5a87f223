/*
 * Runs Bean Validation on an object and reports all of its violations at once as one MyException.
 */
package com.galdelio.common.validator;

import com.galdelio.common.exception.MyException;

import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

/**
 * hibernate-validator校验工具类
 */
public class ValidatorUtils {
	/**
	 * Built once and shared by every call.
	 */
	private static Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

	/**
	 * 校验对象，不通过时抛出 MyException，消息为各项提示
	 */
	public static void validateEntity(Object object, Class<?>... groups) throws MyException {
		// No groups means the Default group; a SysAreaEntity with a blank name yields that field's
		// message, and several messages are joined by <br> in set order.
		Set<ConstraintViolation<Object>> constraintViolations = validator.validate(object, groups);
		if (!constraintViolations.isEmpty()) {
			throw new MyException(constraintViolations.stream().map(ConstraintViolation::getMessage)
					.collect(Collectors.joining("<br>")));
		}
	}
}
