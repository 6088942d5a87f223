/*
 * Shiro annotation handler registered for RequiresData whose assertAuthorized is empty. Methods
 * carrying that annotation therefore pass this handler without any permission check.
 */
package com.galdelio.modules.sys.shiro.exten.aop;

import com.galdelio.common.annotation.RequiresData;

import java.lang.annotation.Annotation;

import org.apache.shiro.authz.AuthorizationException;
import org.apache.shiro.authz.aop.AuthorizingAnnotationHandler;

/**
 * AOP处理：数据权限注解
 * 
 *
 */
public class DataAnnotationHandler extends AuthorizingAnnotationHandler {
    
    public DataAnnotationHandler() {
        super(RequiresData.class);
    }

    // 不做任何校验
    public void assertAuthorized(Annotation a) throws AuthorizationException {
    }


}
